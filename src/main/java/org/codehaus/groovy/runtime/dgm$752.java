package org.codehaus.groovy.runtime;

import java.io.File;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * String receiver with a List at index 0 and a File at index 1; the List cast selects this
 * overload over dgm$751.
 */
public class dgm$752 extends GeneratedMetaMethod {
    public dgm$752(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.execute((String)object,(List) argumentArray[0] ,(File) argumentArray[1]);
    }

    /**
     * Uncoerced path, where the raw List cast does not check element types.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        return ProcessGroovyMethods.execute((String)object,(List)argumentArray[0] ,(File)argumentArray[1]);
    }
}
