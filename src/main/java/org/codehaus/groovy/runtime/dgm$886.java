package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$886 extends GeneratedMetaMethod {
    public dgm$886(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Append form taking a String at index 0 before the Closure at index 1.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withWriterAppend((File) object, (String) argumentArray[0], (Closure) argumentArray[1]);
    }

    /**
     * Same order, and arguments are not coerced here.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withWriterAppend((File) object, (String) args[0], (Closure) args[1]);
    }

}
