package org.codehaus.groovy.runtime;

import java.io.File;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Both the receiver and index 0 are raw Lists, and index 1 is the File.
 */
public class dgm$754 extends GeneratedMetaMethod {
    public dgm$754(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((List)object,(List) argumentArray[0] ,(File) argumentArray[1]);
    }

    /**
     * The raw List casts check only the container types, not their elements.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((List)object,(List)argumentArray[0] ,(File)argumentArray[1]);
    }
}
