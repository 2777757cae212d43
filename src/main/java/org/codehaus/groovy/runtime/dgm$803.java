package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$803 extends GeneratedMetaMethod {
    public dgm$803(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Arguments are coerced before the cast so that a convertible argument reaches the Closure
        // cast as a Closure.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachObject((File)object, (Closure)argumentArray[0]);
        // The eachObject result, if any, is dropped, so callers always get null.
        return null;
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // This path skips coercion, so argumentArray[0] must already be a Closure.
        ResourceGroovyMethods.eachObject((File)object, (Closure)argumentArray[0]);
        return null;
    }
}
