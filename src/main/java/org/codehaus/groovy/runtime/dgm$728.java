package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Binds withReader to an InputStream receiver, taking one Closure argument.
 */
public class dgm$728 extends GeneratedMetaMethod {
    public dgm$728(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withReader((InputStream)object,(Closure) argumentArray[0]);
    }

    /**
     * No coercion runs here, so index 0 must already be a Closure or the cast throws
     * ClassCastException.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withReader((InputStream)object,(Closure)argumentArray[0]);
    }
}
