package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$874 extends GeneratedMetaMethod {
    public dgm$874(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Index 0 must be the ClassLoader and index 1 the Closure. Swapping them throws
     * ClassCastException.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withObjectInputStream((File) object, (ClassLoader) argumentArray[0], (Closure) argumentArray[1]);
    }

    /**
     * The same order applies here, with no coercion beforehand.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withObjectInputStream((File) object, (ClassLoader) args[0], (Closure) args[1]);
    }

}
