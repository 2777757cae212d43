package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * leftShift on a Process with a byte[] at index 0; the cast selects this overload over the Object
 * one in dgm$760.
 */
public class dgm$759 extends GeneratedMetaMethod {
    public dgm$759(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.leftShift((Process)object,(byte[]) argumentArray[0]);
    }

    /**
     * No coercion here, so index 0 must already be a byte[] or null.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.leftShift((Process)object,(byte[])argumentArray[0]);
    }
}
