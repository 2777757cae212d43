package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$870 extends GeneratedMetaMethod {
    public dgm$870(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The result of withDataOutputStream passes straight through. The receiver must be a File and
     * argument 0 a Closure.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withDataOutputStream((File) object, (Closure) argumentArray[0]);
    }

    /**
     * Without coercion, a non-Closure args[0] throws ClassCastException.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withDataOutputStream((File) object, (Closure) args[0]);
    }

}
