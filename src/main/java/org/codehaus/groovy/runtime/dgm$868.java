package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$868 extends GeneratedMetaMethod {
    public dgm$868(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Argument order is fixed: the Map at index 0, the Closure at index 1. Swapping them throws
     * ClassCastException.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.traverse((File) object, (Map) argumentArray[0], (Closure) argumentArray[1]);
        // Void call, so null stands in for the result.
        return null;
    }

    /**
     * No coercion on this path.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.traverse((File) object, (Map) args[0], (Closure) args[1]);
        return null;
    }

}
