package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Reader;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Same withReader name as dgm$728, but the Reader cast on the receiver selects this overload.
 */
public class dgm$729 extends GeneratedMetaMethod {
    public dgm$729(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withReader((Reader)object,(Closure) argumentArray[0]);
    }

    /**
     * Arguments arrive uncoerced, so index 0 must already be a Closure.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return IOGroovyMethods.withReader((Reader)object,(Closure)argumentArray[0]);
    }
}
