package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Closure-only form. dgm$878 is the variant with a String before the closure.
 */
public class dgm$877 extends GeneratedMetaMethod {
    public dgm$877(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withPrintWriter((File) object, (Closure) argumentArray[0]);
    }

    /**
     * args[0] must already be a Closure, since no coercion runs here.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withPrintWriter((File) object, (Closure) args[0]);
    }

}
