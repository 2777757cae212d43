package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$822 extends GeneratedMetaMethod {
    public dgm$822(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // argumentArray[0] is passed without a cast, so leftShift receives any type, including
        // null.
        return ResourceGroovyMethods.leftShift((File)object, argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // Only the File cast can fail here, because the argument is not cast.
        return ResourceGroovyMethods.leftShift((File)object, argumentArray[0]);
    }
}
