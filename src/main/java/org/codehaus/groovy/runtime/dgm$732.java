package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.OutputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * withStream again, but the OutputStream cast selects a different overload from the InputStream
 * one in dgm$731.
 */
public class dgm$732 extends GeneratedMetaMethod {
    public dgm$732(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withStream((OutputStream)object,(Closure) argumentArray[0]);
    }

    /**
     * Casts without coercion; a null receiver or argument passes the casts unchanged.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withStream((OutputStream)object,(Closure)argumentArray[0]);
    }
}
