package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * pipeTo with the receiver Process first and the index 0 Process second, using the same casts as
 * dgm$761.
 */
public class dgm$762 extends GeneratedMetaMethod {
    public dgm$762(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.pipeTo((Process)object,(Process) argumentArray[0]);
    }

    /**
     * Uncoerced, so both values must already be Processes.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.pipeTo((Process)object,(Process)argumentArray[0]);
    }
}
