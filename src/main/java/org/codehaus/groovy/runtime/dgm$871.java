package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * File receiver variant. dgm$872 handles the URL receiver for the same method name.
 */
public class dgm$871 extends GeneratedMetaMethod {
    public dgm$871(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withInputStream((File) object, (Closure) argumentArray[0]);
    }

    /**
     * Skips coercion, so args[0] must already be a Closure and the receiver a File.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withInputStream((File) object, (Closure) args[0]);
    }

}
