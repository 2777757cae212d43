package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$885 extends GeneratedMetaMethod {
    public dgm$885(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Calls withWriterAppend, not withWriter. The closure is the only argument, and the result
     * passes through.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withWriterAppend((File) object, (Closure) argumentArray[0]);
    }

    /**
     * No coercion runs before the Closure cast.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withWriterAppend((File) object, (Closure) args[0]);
    }

}
