package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$812 extends GeneratedMetaMethod {
    public dgm$812(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // No arguments are read, but coercion still runs before the File cast.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.getBytes((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // The receiver must be a File, and argumentArray is ignored.
        return ResourceGroovyMethods.getBytes((File)object);
    }
}
