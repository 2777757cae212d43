package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$824 extends GeneratedMetaMethod {
    public dgm$824(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Only the File receiver matters, and the coerced array is never read.
        return ResourceGroovyMethods.newDataOutputStream((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // A null receiver passes the File cast and goes on to newDataOutputStream.
        return ResourceGroovyMethods.newDataOutputStream((File)object);
    }
}
