package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$884 extends GeneratedMetaMethod {
    public dgm$884(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Index 0 is cast to String and index 1 to Closure. Reversed arguments throw
     * ClassCastException.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withWriter((File) object, (String) argumentArray[0], (Closure) argumentArray[1]);
    }

    /**
     * Same casts, applied to the arguments as given.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withWriter((File) object, (String) args[0], (Closure) args[1]);
    }

}
