package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * or on two Processes: the receiver is the first operand and index 0 the second.
 */
public class dgm$761 extends GeneratedMetaMethod {
    public dgm$761(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.or((Process)object,(Process) argumentArray[0]);
    }

    /**
     * Index 0 is cast to Process without coercion, so any other type throws ClassCastException.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.or((Process)object,(Process)argumentArray[0]);
    }
}
