package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes setText on a File to ResourceGroovyMethods, with one String argument.
 */
public class SetTextFileMethod extends GeneratedMetaMethod {

    public SetTextFileMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.setText((File)object, (String)argumentArray[0]);
        // The call yields no value to pass back, so the dispatcher always receives null.
        return null;
    }

    public Object invoke(Object object, Object[] args) {
            ResourceGroovyMethods.setText((File)object, (String)args[0]);
            // args[0] must already be a String or null here, since this path skips coercion.
            return null;
    }
}
