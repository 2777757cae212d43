package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.OutputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * withWriter on an OutputStream with a String at index 0 and the Closure at index 1.
 */
public class dgm$735 extends GeneratedMetaMethod {
    public dgm$735(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withWriter((OutputStream)object,(String) argumentArray[0] ,(Closure) argumentArray[1]);
    }

    /**
     * Uncoerced; argument order is fixed by the positional casts, with the String first.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withWriter((OutputStream)object,(String)argumentArray[0] ,(Closure)argumentArray[1]);
    }
}
