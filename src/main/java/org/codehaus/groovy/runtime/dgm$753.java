package org.codehaus.groovy.runtime;

import java.io.File;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * List receiver with a String[] at index 0 and a File at index 1.
 */
public class dgm$753 extends GeneratedMetaMethod {
    public dgm$753(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((List)object,(String[]) argumentArray[0] ,(File) argumentArray[1]);
    }

    /**
     * Casts without coercion, so a String[] receiver where a List is expected throws
     * ClassCastException.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((List)object,(String[])argumentArray[0] ,(File)argumentArray[1]);
    }
}
