package org.codehaus.groovy.runtime;

import java.io.File;
import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$821 extends GeneratedMetaMethod {
    public dgm$821(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The argument is coerced before the cast so that index 0 matches the InputStream
        // overload.
        return ResourceGroovyMethods.leftShift((File)object, (InputStream)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // Without coercion, an argument that is not an InputStream fails the cast here.
        return ResourceGroovyMethods.leftShift((File)object, (InputStream)argumentArray[0]);
    }
}
