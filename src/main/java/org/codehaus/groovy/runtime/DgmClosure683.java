package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Reader;
import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Reader-receiver variant of the Writer filterLine; returns null since the target is void.
 */
public class DgmClosure683 extends GeneratedMetaMethod {
    public DgmClosure683(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Keeps coerced values for the casts below.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        IOGroovyMethods.filterLine((Reader) object, (Writer)argumentArray[0], (Closure)argumentArray[1]);
        // Null replaces the absent result.
        return null;
    }

    /**
     * Direct path without coercion, returning null.
     */
    @Override
    public Object invoke(Object object, Object[] args) { IOGroovyMethods.filterLine((Reader) object, (Writer)args[0], (Closure)args[1]); return null; }

}
