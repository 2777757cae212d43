package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Two-argument withReader: index 0 is a String and index 1 the Closure, both cast by position.
 */
public class dgm$730 extends GeneratedMetaMethod {
    public dgm$730(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withReader((InputStream)object,(String) argumentArray[0] ,(Closure) argumentArray[1]);
    }

    /**
     * No coercion before the casts, so swapped or mistyped arguments throw ClassCastException.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withReader((InputStream)object,(String)argumentArray[0] ,(Closure)argumentArray[1]);
    }
}
