package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * getText on a Process receiver; no arguments are read.
 */
public class dgm$758 extends GeneratedMetaMethod {
    public dgm$758(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.getText((Process)object);
    }

    /**
     * argumentArray is ignored, and a non-Process receiver throws ClassCastException.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.getText((Process)object);
    }
}
