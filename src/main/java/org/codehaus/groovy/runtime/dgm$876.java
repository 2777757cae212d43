package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$876 extends GeneratedMetaMethod {
    public dgm$876(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Returns what withOutputStream returns. Needs a File receiver and at least one argument, a
     * Closure.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withOutputStream((File) object, (Closure) argumentArray[0]);
    }

    /**
     * Casts the raw args and skips coercion.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withOutputStream((File) object, (Closure) args[0]);
    }

}
