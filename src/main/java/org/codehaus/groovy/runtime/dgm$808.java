package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$808 extends GeneratedMetaMethod {
    public dgm$808(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Coerce so that index 0 casts to Writer and index 1 to Closure.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.filterLine((File)object, (Writer)argumentArray[0], (Closure)argumentArray[1]);
        // The filterLine result, if any, is not used, so callers always get null.
        return null;
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        ResourceGroovyMethods.filterLine((File)object, (Writer)argumentArray[0], (Closure)argumentArray[1]);
        // Same contract as doMethodInvoke, but without argument coercion.
        return null;
    }
}
