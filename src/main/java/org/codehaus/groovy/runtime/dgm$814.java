package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$814 extends GeneratedMetaMethod {
    public dgm$814(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Only the File receiver is used, so coercing argumentArray has no effect on the call.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.getText((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray is not read, and a null receiver passes the cast unchanged.
        return ResourceGroovyMethods.getText((File)object);
    }
}
