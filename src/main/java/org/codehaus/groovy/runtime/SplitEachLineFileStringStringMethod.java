package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes splitEachLine on a File to ResourceGroovyMethods, with two Strings then
 * a Closure.
 */
public class SplitEachLineFileStringStringMethod extends GeneratedMetaMethod {

    public SplitEachLineFileStringStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The order is fixed: both Strings go in their given order, and the Closure is always the
        // last element, index 2.
        return ResourceGroovyMethods.splitEachLine((File)object, (String)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so each element must already match its cast.
            return ResourceGroovyMethods.splitEachLine((File)object, (String)args[0], (String)args[1], (Closure)args[2]);
    }
}
