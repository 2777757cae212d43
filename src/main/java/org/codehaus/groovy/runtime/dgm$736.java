package org.codehaus.groovy.runtime;

import groovy.lang.Writable;

import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * write on a Writer receiver, taking a Writable; both paths discard any result and return null.
 */
public class dgm$736 extends GeneratedMetaMethod {
    public dgm$736(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        IOGroovyMethods.write((Writer)object,(Writable) argumentArray[0]);
        return null;
    }

    /**
     * Nothing coerces index 0 here, so a non-Writable argument throws ClassCastException; null is
     * always returned.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        IOGroovyMethods.write((Writer)object,(Writable)argumentArray[0]);
        return null;
    }
}
