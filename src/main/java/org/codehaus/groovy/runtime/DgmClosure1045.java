package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * String receiver and String separator overload of splitEachLine; both casts require exact String,
 * not any CharSequence.
 */
public class DgmClosure1045 extends GeneratedMetaMethod {
    public DgmClosure1045(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion result replaces the array so the String casts apply to converted arguments.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.splitEachLine((String) object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }

    /**
     * No coercion: both receiver and separator must already be Strings.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.splitEachLine((String) object, (String)args[0], (Closure)args[1]); }

}
