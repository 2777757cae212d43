package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes splitEachLine on a File to ResourceGroovyMethods, with a Pattern, a
 * String, then a Closure.
 */
public class SplitEachLineFilePatternStringMethod extends GeneratedMetaMethod {

    public SplitEachLineFilePatternStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The Pattern goes first, then the String, then the Closure at index 2; any other order
        // fails a cast.
        return ResourceGroovyMethods.splitEachLine((File)object, (Pattern)argumentArray[0], (String)argumentArray[1], (Closure)argumentArray[2]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so each element must already match its cast.
            return ResourceGroovyMethods.splitEachLine((File)object, (Pattern)args[0], (String)args[1], (Closure)args[2]);
    }
}
