package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes splitEachLine on a File to ResourceGroovyMethods, with a Pattern and a
 * Closure.
 */
public class SplitEachLineFilePatternMethod extends GeneratedMetaMethod {

    public SplitEachLineFilePatternMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // This overload is separate from the String one so that a Pattern is dispatched here, not
        // to a String separator.
        return ResourceGroovyMethods.splitEachLine((File)object, (Pattern)argumentArray[0], (Closure)argumentArray[1]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so args[0] must already be a Pattern and args[1]
            // a Closure.
            return ResourceGroovyMethods.splitEachLine((File)object, (Pattern)args[0], (Closure)args[1]);
    }
}
