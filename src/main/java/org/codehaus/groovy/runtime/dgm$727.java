package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Binds withPrintWriter to a Writer receiver; index 0 must be a Closure.
 */
public class dgm$727 extends GeneratedMetaMethod {
    public dgm$727(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withPrintWriter((Writer)object,(Closure) argumentArray[0]);
    }

    /**
     * Skips argument coercion, so a non-Closure at index 0 throws ClassCastException here.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withPrintWriter((Writer)object,(Closure)argumentArray[0]);
    }
}
