package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$820 extends GeneratedMetaMethod {
    public dgm$820(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Coercion must yield a byte[] at index 0, because the cast rejects every other type.
        return ResourceGroovyMethods.leftShift((File)object, (byte[])argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray[0] is cast straight to byte[], with no conversion from other types.
        return ResourceGroovyMethods.leftShift((File)object, (byte[])argumentArray[0]);
    }
}
