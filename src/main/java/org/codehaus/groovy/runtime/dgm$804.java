package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$804 extends GeneratedMetaMethod {
    public dgm$804(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Coerce first so the Closure cast below accepts convertible arguments; a wrong type still
        // throws ClassCastException.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.filterLine((File)object, (Closure)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // There is no coercion here, so argumentArray[0] must already be a Closure.
        return ResourceGroovyMethods.filterLine((File)object, (Closure)argumentArray[0]);
    }
}
