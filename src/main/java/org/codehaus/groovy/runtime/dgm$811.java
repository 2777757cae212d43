package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Writer;
import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$811 extends GeneratedMetaMethod {
    public dgm$811(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // The URL receiver is followed by arguments coerced by position to Writer, String and
        // Closure.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.filterLine((URL)object, (Writer)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
        // Callers always receive null from this method.
        return null;
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // The casts apply to the raw arguments, so a wrong type or order fails here.
        ResourceGroovyMethods.filterLine((URL)object, (Writer)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
        return null;
    }
}
