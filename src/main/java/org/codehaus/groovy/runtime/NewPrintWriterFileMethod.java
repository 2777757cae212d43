package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes a call on a File receiver to ResourceGroovyMethods.newPrintWriter,
 * taking no arguments beyond the receiver.
 */
public class NewPrintWriterFileMethod extends GeneratedMetaMethod {

    public NewPrintWriterFileMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.newPrintWriter((File)object);
    }

    public Object invoke(Object object, Object[] args) {
            // The receiver must already be a File, or the cast throws ClassCastException.
            return ResourceGroovyMethods.newPrintWriter((File)object);
    }
}
