package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * execute on a String[] receiver; the argument array is never read.
 */
public class dgm$746 extends GeneratedMetaMethod {
    public dgm$746(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((String[])object);
    }

    /**
     * Ignores argumentArray entirely; only the receiver reaches execute.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((String[])object);
    }
}
