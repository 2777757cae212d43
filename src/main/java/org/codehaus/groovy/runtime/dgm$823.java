package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$823 extends GeneratedMetaMethod {
    public dgm$823(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // No arguments are used, so coercion does not affect the call.
        return ResourceGroovyMethods.newDataInputStream((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray is ignored, and the newDataInputStream result is returned as is.
        return ResourceGroovyMethods.newDataInputStream((File)object);
    }
}
