package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Writer;
import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$809 extends GeneratedMetaMethod {
    public dgm$809(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Coercion runs before the Writer and Closure casts at indices 0 and 1.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.filterLine((URL)object, (Writer)argumentArray[0], (Closure)argumentArray[1]);
        // This always yields null, whatever filterLine does.
        return null;
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // The arguments are cast as given, without coercion.
        ResourceGroovyMethods.filterLine((URL)object, (Writer)argumentArray[0], (Closure)argumentArray[1]);
        return null;
    }
}
