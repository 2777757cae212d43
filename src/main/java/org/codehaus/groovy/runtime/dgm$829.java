package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$829 extends GeneratedMetaMethod {
    public dgm$829(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // argumentArray[0] must coerce to a ClassLoader, and null also passes the cast.
        return ResourceGroovyMethods.newObjectInputStream((File)object, (ClassLoader)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // There is no coercion, so argumentArray[0] must already be a ClassLoader or null.
        return ResourceGroovyMethods.newObjectInputStream((File)object, (ClassLoader)argumentArray[0]);
    }
}
