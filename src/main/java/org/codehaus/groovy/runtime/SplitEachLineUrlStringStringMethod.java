package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes splitEachLine on a URL to ResourceGroovyMethods, with two Strings then a
 * Closure.
 */
public class SplitEachLineUrlStringStringMethod extends GeneratedMetaMethod {

    public SplitEachLineUrlStringStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The order is fixed: both Strings go in their given order, and the Closure is always at
        // index 2.
        return ResourceGroovyMethods.splitEachLine((URL)object, (String)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so each element must already match its cast.
            return ResourceGroovyMethods.splitEachLine((URL)object, (String)args[0], (String)args[1], (Closure)args[2]);
    }
}
