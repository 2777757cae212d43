package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;
import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Four-part filterLine: Writer, then String, then Closure, in that fixed index order; void target.
 */
public class DgmClosure684 extends GeneratedMetaMethod {
    public DgmClosure684(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerce first so each cast applies to converted arguments.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        IOGroovyMethods.filterLine((InputStream) object, (Writer)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
        // Null because the target returns nothing.
        return null;
    }

    /**
     * Same index mapping without coercion; returns null.
     */
    @Override
    public Object invoke(Object object, Object[] args) { IOGroovyMethods.filterLine((InputStream) object, (Writer)args[0], (String)args[1], (Closure)args[2]); return null; }

}
