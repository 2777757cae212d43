package org.codehaus.groovy.runtime;

import java.io.File;
import java.io.Reader;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * append on a File receiver with a Reader at index 0; null is always returned.
 */
public class dgm$771 extends GeneratedMetaMethod {
    public dgm$771(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File)object,(Reader) argumentArray[0]);
        return null;
    }

    /**
     * Uncoerced, so a Writer or InputStream at index 0 fails this Reader cast.
     */
    public Object invoke(Object object, Object[] argumentArray) {
        ResourceGroovyMethods.append((File)object,(Reader)argumentArray[0]);
        return null;
    }
}
