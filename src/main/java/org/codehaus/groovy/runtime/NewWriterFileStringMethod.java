package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes newWriter on a File to ResourceGroovyMethods, with one String argument.
 */
public class NewWriterFileStringMethod extends GeneratedMetaMethod {

    public NewWriterFileStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.newWriter((File)object, (String)argumentArray[0]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so args[0] must already be a String or null, or
            // the cast throws.
            return ResourceGroovyMethods.newWriter((File)object, (String)args[0]);
    }
}
