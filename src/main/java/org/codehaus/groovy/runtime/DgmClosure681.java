package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * filterLine on an InputStream with a String then a Closure, returning the target's result.
 */
public class DgmClosure681 extends GeneratedMetaMethod {
    public DgmClosure681(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Reassigned so both casts see coerced arguments.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.filterLine((InputStream) object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }

    /**
     * No coercion; argument types must already match.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.filterLine((InputStream) object, (String)args[0], (Closure)args[1]); }

}
