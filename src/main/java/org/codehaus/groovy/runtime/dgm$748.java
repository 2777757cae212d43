package org.codehaus.groovy.runtime;

import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * execute on a List receiver with no arguments; the raw List cast does not check element types.
 */
public class dgm$748 extends GeneratedMetaMethod {
    public dgm$748(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((List)object);
    }

    /**
     * argumentArray is ignored; only the receiver reaches execute.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((List)object);
    }
}
