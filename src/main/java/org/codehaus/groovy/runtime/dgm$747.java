package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * execute on a String receiver; doMethodInvoke coerces argumentArray but never uses it.
 */
public class dgm$747 extends GeneratedMetaMethod {
    public dgm$747(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((String)object);
    }

    /**
     * Only the receiver matters here, because argumentArray is not read.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((String)object);
    }
}
