package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$875 extends GeneratedMetaMethod {
    public dgm$875(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Receiver is cast to File and argument 0 to Closure. The call's result is returned as is.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withObjectOutputStream((File) object, (Closure) argumentArray[0]);
    }

    /**
     * No coercion, so the arguments must match those types exactly.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withObjectOutputStream((File) object, (Closure) args[0]);
    }

}
