package org.codehaus.groovy.runtime;

import java.io.File;
import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * append on a File receiver with a Writer at index 0; null is always returned.
 */
public class dgm$772 extends GeneratedMetaMethod {
    public dgm$772(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File)object,(Writer) argumentArray[0]);
        return null;
    }

    /**
     * The Writer cast selects this overload; without coercion, any other type throws
     * ClassCastException.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        ResourceGroovyMethods.append((File)object,(Writer)argumentArray[0]);
        return null;
    }
}
