package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$879 extends GeneratedMetaMethod {
    public dgm$879(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * File receiver with one Closure argument. dgm$880 covers a URL receiver, and dgm$881 adds a
     * String first.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withReader((File) object, (Closure) argumentArray[0]);
    }

    /**
     * No coercion, so args[0] must be a Closure.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withReader((File) object, (Closure) args[0]);
    }

}
