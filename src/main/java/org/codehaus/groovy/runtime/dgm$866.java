package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$866 extends GeneratedMetaMethod {
    public dgm$866(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Casts read the coerced array, not the caller's. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.traverse((File) object, (Closure) argumentArray[0]);
        // traverse is void, so this metamethod always yields null.
        return null;
    }

    /**
     * Arguments are used exactly as given.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.traverse((File) object, (Closure) args[0]);
        return null;
    }

}
