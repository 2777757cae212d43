package org.codehaus.groovy.runtime;

import java.io.File;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$867 extends GeneratedMetaMethod {
    public dgm$867(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The single argument must cast to Map after coercion. A missing argument throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.traverse((File) object, (Map) argumentArray[0]);
        // Nothing comes back from traverse, so null is returned.
        return null;
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.traverse((File) object, (Map) args[0]);
        return null;
    }

}
