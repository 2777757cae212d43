package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$883 extends GeneratedMetaMethod {
    public dgm$883(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Closure-only form. dgm$884 takes a String before the closure, and dgm$885 calls
     * withWriterAppend instead.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withWriter((File) object, (Closure) argumentArray[0]);
    }

    /**
     * args[0] must already be a Closure, since no coercion runs.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withWriter((File) object, (Closure) args[0]);
    }

}
