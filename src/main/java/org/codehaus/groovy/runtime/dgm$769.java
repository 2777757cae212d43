package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * append on a File receiver with a byte[] at index 0; any result is discarded and null is
 * returned.
 */
public class dgm$769 extends GeneratedMetaMethod {
    public dgm$769(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File)object,(byte[]) argumentArray[0]);
        return null;
    }

    /**
     * Always returns null; index 0 must already be a byte[], since nothing coerces it.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        ResourceGroovyMethods.append((File)object,(byte[])argumentArray[0]);
        return null;
    }
}
