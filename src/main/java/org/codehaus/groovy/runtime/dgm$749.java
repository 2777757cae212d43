package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * execute on a String[] receiver with a String[] at index 0 and a File at index 1.
 */
public class dgm$749 extends GeneratedMetaMethod {
    public dgm$749(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((String[])object,(String[]) argumentArray[0] ,(File) argumentArray[1]);
    }

    /**
     * Skips coercion; both casts are positional, so the String[] must come before the File.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((String[])object,(String[])argumentArray[0] ,(File)argumentArray[1]);
    }
}
