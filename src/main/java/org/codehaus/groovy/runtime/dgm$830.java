package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$830 extends GeneratedMetaMethod {
    public dgm$830(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // No argument reaches newObjectOutputStream, so coercing the array changes nothing.
        return ResourceGroovyMethods.newObjectOutputStream((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // Only the File cast can fail here, because argumentArray is unused.
        return ResourceGroovyMethods.newObjectOutputStream((File)object);
    }
}
