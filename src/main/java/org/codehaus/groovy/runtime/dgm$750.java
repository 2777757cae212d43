package org.codehaus.groovy.runtime;

import java.io.File;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * As dgm$749, but a List at index 0 selects the List overload of execute.
 */
public class dgm$750 extends GeneratedMetaMethod {
    public dgm$750(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((String[])object,(List) argumentArray[0] ,(File) argumentArray[1]);
    }

    /**
     * The raw List cast checks only the container, not its elements, and the File must sit at
     * index 1.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((String[])object,(List)argumentArray[0] ,(File)argumentArray[1]);
    }
}
