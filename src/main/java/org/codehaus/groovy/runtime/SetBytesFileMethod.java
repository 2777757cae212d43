package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes setBytes on a File to ResourceGroovyMethods, with one byte array
 * argument.
 */
public class SetBytesFileMethod extends GeneratedMetaMethod {

    public SetBytesFileMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.setBytes((File)object, (byte[])argumentArray[0]);
        // The call yields no value to pass back, so the dispatcher always receives null.
        return null;
    }

    public Object invoke(Object object, Object[] args) {
            ResourceGroovyMethods.setBytes((File)object, (byte[])args[0]);
            // args[0] must already be a byte[] here, since this path skips coercion.
            return null;
    }
}
