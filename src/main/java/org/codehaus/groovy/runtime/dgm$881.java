package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$881 extends GeneratedMetaMethod {
    public dgm$881(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Two arguments in order: a String at index 0, then the Closure. Fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withReader((File) object, (String) argumentArray[0], (Closure) argumentArray[1]);
    }

    /**
     * Same casts on the uncoerced array.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withReader((File) object, (String) args[0], (Closure) args[1]);
    }

}
