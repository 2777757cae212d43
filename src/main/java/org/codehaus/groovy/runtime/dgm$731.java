package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * withStream on an InputStream receiver with one Closure argument.
 */
public class dgm$731 extends GeneratedMetaMethod {
    public dgm$731(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withStream((InputStream)object,(Closure) argumentArray[0]);
    }

    /**
     * Skips coercion; index 0 must already be a Closure or the cast fails.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withStream((InputStream)object,(Closure)argumentArray[0]);
    }
}
