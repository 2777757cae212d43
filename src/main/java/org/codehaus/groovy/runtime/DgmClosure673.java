package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Reader;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Reader-receiver eachLine with a single Closure; differs from the InputStream form only by
 * receiver cast.
 */
public class DgmClosure673 extends GeneratedMetaMethod {
    public DgmClosure673(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerced array used so the cast sees converted values.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.eachLine((Reader) object, (Closure)argumentArray[0]);
    }

    /**
     * Direct path; a non-Reader receiver fails the cast.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.eachLine((Reader) object , (Closure)args[0]); }

}
