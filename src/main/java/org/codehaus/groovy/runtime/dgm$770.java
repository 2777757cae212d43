package org.codehaus.groovy.runtime;

import java.io.File;
import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * append on a File receiver with an InputStream at index 0; both paths return null.
 */
public class dgm$770 extends GeneratedMetaMethod {
    public dgm$770(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File)object,(InputStream) argumentArray[0]);
        return null;
    }

    /**
     * No coercion; the InputStream cast selects this overload over the byte[], Reader and Writer
     * ones.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        ResourceGroovyMethods.append((File)object,(InputStream)argumentArray[0]);
        return null;
    }
}
