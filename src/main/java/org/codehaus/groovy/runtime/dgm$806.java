package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$806 extends GeneratedMetaMethod {
    public dgm$806(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Coercion maps the two arguments onto String and Closure, in that order, before casting.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.filterLine((File)object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // Without coercion, argumentArray must hold a String and then a Closure, or a cast fails.
        return ResourceGroovyMethods.filterLine((File)object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }
}
