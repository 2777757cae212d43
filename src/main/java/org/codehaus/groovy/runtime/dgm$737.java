package org.codehaus.groovy.runtime;

import java.io.BufferedWriter;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * writeLine on a BufferedWriter receiver; a plain Writer receiver fails this cast.
 */
public class dgm$737 extends GeneratedMetaMethod {
    public dgm$737(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        IOGroovyMethods.writeLine((BufferedWriter)object,(String) argumentArray[0]);
        return null;
    }

    /**
     * Always returns null; index 0 must be a String or null, since nothing coerces it.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        IOGroovyMethods.writeLine((BufferedWriter)object,(String)argumentArray[0]);
        return null;
    }
}
