package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes splitEachLine on a URL to ResourceGroovyMethods, with a String and a
 * Closure.
 */
public class SplitEachLineUrlStringMethod extends GeneratedMetaMethod {

    public SplitEachLineUrlStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The String comes first and the Closure last; the result of splitEachLine is returned
        // unchanged.
        return ResourceGroovyMethods.splitEachLine((URL)object, (String)argumentArray[0], (Closure)argumentArray[1]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so args[1] must already be a Closure or the cast
            // throws.
            return ResourceGroovyMethods.splitEachLine((URL)object, (String)args[0], (Closure)args[1]);
    }
}
