package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes readLines on a URL to ResourceGroovyMethods, with one String argument.
 */
public class ReadLinesUrlStringMethod extends GeneratedMetaMethod {

    public ReadLinesUrlStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.readLines((URL)object, (String)argumentArray[0]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so args[0] must already be a String or null.
            return ResourceGroovyMethods.readLines((URL)object, (String)args[0]);
    }
}
