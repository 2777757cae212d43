package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * InputStream eachLine whose first argument is a String, ahead of the closure.
 */
public class DgmClosure675 extends GeneratedMetaMethod {
    public DgmClosure675(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Keeps the coerced array so the String cast sees converted values.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.eachLine((InputStream) object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }

    /**
     * No coercion; args[0] must already be a String.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.eachLine((InputStream) object, (String)args[0], (Closure)args[1]); }

}
