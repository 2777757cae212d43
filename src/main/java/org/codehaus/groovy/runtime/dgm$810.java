package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$810 extends GeneratedMetaMethod {
    public dgm$810(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // The three arguments are coerced by position to Writer, String and Closure before
        // casting.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.filterLine((File)object, (Writer)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
        // This always returns null, whatever filterLine does.
        return null;
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // There is no coercion, so a caller passing convertible but unconverted values gets
        // ClassCastException.
        ResourceGroovyMethods.filterLine((File)object, (Writer)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
        return null;
    }
}
