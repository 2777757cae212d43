package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;
import java.io.Writer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * filterLine writing to a Writer; the target returns nothing, so null is returned.
 */
public class DgmClosure682 extends GeneratedMetaMethod {
    public DgmClosure682(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerced array feeds the Writer and Closure casts.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        IOGroovyMethods.filterLine((InputStream) object, (Writer)argumentArray[0], (Closure)argumentArray[1]);
        // Explicit null because the target call is void.
        return null;
    }

    /**
     * Uncoerced form; also always returns null.
     */
    @Override
    public Object invoke(Object object, Object[] args) { IOGroovyMethods.filterLine((InputStream) object, (Writer)args[0], (Closure)args[1]); return null; }

}
