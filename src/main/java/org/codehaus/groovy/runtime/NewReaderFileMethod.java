package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes newReader on a File to ResourceGroovyMethods, taking no arguments beyond
 * the receiver.
 */
public class NewReaderFileMethod extends GeneratedMetaMethod {

    public NewReaderFileMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.newReader((File)object);
    }

    public Object invoke(Object object, Object[] args) {
            // The receiver must already be a File, or the cast throws ClassCastException.
            return ResourceGroovyMethods.newReader((File)object);
    }
}
