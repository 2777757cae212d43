package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * leftShift on a Process with index 0 passed as a plain Object, with no cast.
 */
public class dgm$760 extends GeneratedMetaMethod {
    public dgm$760(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.leftShift((Process)object,argumentArray[0]);
    }

    /**
     * Index 0 is never cast, so any value, including null, reaches leftShift as is.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.leftShift((Process)object,argumentArray[0]);
    }
}
