package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * One-argument form. dgm$874 takes a ClassLoader before the closure.
 */
public class dgm$873 extends GeneratedMetaMethod {
    public dgm$873(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withObjectInputStream((File) object, (Closure) argumentArray[0]);
    }

    /**
     * Result passes through unchanged. Without coercion, args[0] must already be a Closure or the
     * cast throws.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withObjectInputStream((File) object, (Closure) args[0]);
    }

}
