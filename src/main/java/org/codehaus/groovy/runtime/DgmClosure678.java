package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.ObjectInputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges eachObject over an ObjectInputStream; the target has no result, so null is returned.
 */
public class DgmClosure678 extends GeneratedMetaMethod {
    public DgmClosure678(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerced array supplies the Closure cast.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        IOGroovyMethods.eachObject((ObjectInputStream) object, (Closure)argumentArray[0]);
        // Null stands in for the void result.
        return null;
    }

    /**
     * Direct path; always returns null.
     */
    @Override
    public Object invoke(Object object, Object[] args) { IOGroovyMethods.eachObject((ObjectInputStream) object , (Closure)args[0]); return null; }

}
