package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$828 extends GeneratedMetaMethod {
    public dgm$828(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Coercion has no effect here, because only the File receiver is passed on.
        return ResourceGroovyMethods.newObjectInputStream((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray is ignored, so an empty array is fine.
        return ResourceGroovyMethods.newObjectInputStream((File)object);
    }
}
