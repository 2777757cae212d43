package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes newReader on a URL to ResourceGroovyMethods, with one String argument.
 */
public class NewReaderUrlStringMethod extends GeneratedMetaMethod {

    public NewReaderUrlStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.newReader((URL)object, (String)argumentArray[0]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so args[0] must already be a String or null.
            return ResourceGroovyMethods.newReader((URL)object, (String)args[0]);
    }
}
