package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * withWriter on a Writer receiver; the Writer cast selects this overload over the OutputStream one
 * in dgm$733.
 */
public class dgm$734 extends GeneratedMetaMethod {
    public dgm$734(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withWriter((Writer)object,(Closure) argumentArray[0]);
    }

    /**
     * No coercion step, so index 0 must already be a Closure.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withWriter((Writer)object,(Closure)argumentArray[0]);
    }
}
