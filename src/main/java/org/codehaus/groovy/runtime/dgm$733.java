package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.OutputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * withWriter on an OutputStream receiver with only a Closure, unlike dgm$735, which also takes a
 * String.
 */
public class dgm$733 extends GeneratedMetaMethod {
    public dgm$733(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withWriter((OutputStream)object,(Closure) argumentArray[0]);
    }

    /**
     * Uncoerced path, so index 0 must already be a Closure.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withWriter((OutputStream)object,(Closure)argumentArray[0]);
    }
}
