package org.codehaus.groovy.runtime;

import java.net.URL;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes newReader on a URL to ResourceGroovyMethods, with one Map argument.
 */
public class NewReaderUrlMapMethod extends GeneratedMetaMethod {

    public NewReaderUrlMapMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.newReader((URL)object, (Map)argumentArray[0]);
    }

    public Object invoke(Object object, Object[] args) {
            // There is no coercion on this path, so args[0] must already be a Map or null, or the
            // cast throws.
            return ResourceGroovyMethods.newReader((URL)object, (Map)args[0]);
    }
}
