package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges eachByte over an InputStream with one Closure; the target returns nothing, so null is
 * returned.
 */
public class DgmClosure670 extends GeneratedMetaMethod {
    public DgmClosure670(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array supplies the closure cast below.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        IOGroovyMethods.eachByte((InputStream) object, (Closure)argumentArray[0]);
        // Explicit null stands in for the void result expected by the Object signature.
        return null;
    }

    /**
     * Same as above without coercion; also always returns null.
     */
    @Override
    public Object invoke(Object object, Object[] args) { IOGroovyMethods.eachByte((InputStream) object , (Closure)args[0]); return null;  }

}
