package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * String receiver with a precompiled Pattern separator; the closure is always the second argument.
 */
public class DgmClosure1046 extends GeneratedMetaMethod {
    public DgmClosure1046(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Keeps the coerced array so a converted Pattern reaches the cast below.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.splitEachLine((String) object, (Pattern)argumentArray[0], (Closure)argumentArray[1]);
    }

    /**
     * Direct call without coercion; argument types must already match exactly.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.splitEachLine((String) object, (Pattern)args[0], (Closure)args[1]); }

}
