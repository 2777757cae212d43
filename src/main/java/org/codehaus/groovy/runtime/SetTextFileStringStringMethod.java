package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes setText on a File to ResourceGroovyMethods, with two String arguments.
 */
public class SetTextFileStringStringMethod extends GeneratedMetaMethod {

    public SetTextFileStringStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.setText((File)object, (String)argumentArray[0], (String)argumentArray[1]);
        // The call yields no value to pass back, so the dispatcher always receives null.
        return null;
    }

    public Object invoke(Object object, Object[] args) {
            ResourceGroovyMethods.setText((File)object, (String)args[0], (String)args[1]);
            // The order is fixed: args[0] and args[1] go through in the same positions, both
            // uncoerced.
            return null;
    }
}
