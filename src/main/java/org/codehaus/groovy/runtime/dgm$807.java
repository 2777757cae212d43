package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$807 extends GeneratedMetaMethod {
    public dgm$807(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // The argument order is fixed: index 0 becomes a String and index 1 a Closure.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.filterLine((URL)object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // The raw arguments are cast directly, so a mismatched type throws ClassCastException
        // instead of being converted.
        return ResourceGroovyMethods.filterLine((URL)object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }
}
