package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges eachLine over an InputStream with only a Closure, returning the target's result.
 */
public class DgmClosure672 extends GeneratedMetaMethod {
    public DgmClosure672(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Reassigned so the Closure cast applies to the coerced element.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.eachLine((InputStream) object, (Closure)argumentArray[0]);
    }

    /**
     * No coercion; args[0] must already be a Closure.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.eachLine((InputStream) object , (Closure)args[0]); }

}
