package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$882 extends GeneratedMetaMethod {
    public dgm$882(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * URL receiver with a String, then a Closure. The File form of this call is dgm$881.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withReader((URL) object, (String) argumentArray[0], (Closure) argumentArray[1]);
    }

    /**
     * Uncoerced, so both arguments must already have those types.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withReader((URL) object, (String) args[0], (Closure) args[1]);
    }

}
