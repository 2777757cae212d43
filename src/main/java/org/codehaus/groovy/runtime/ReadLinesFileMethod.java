package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes readLines on a File to ResourceGroovyMethods, taking no arguments beyond
 * the receiver.
 */
public class ReadLinesFileMethod extends GeneratedMetaMethod {

    public ReadLinesFileMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.readLines((File)object);
    }

    public Object invoke(Object object, Object[] args) {
            // The receiver must already be a File, or the cast throws ClassCastException.
            return ResourceGroovyMethods.readLines((File)object);
    }
}
