package org.codehaus.groovy.runtime;

import java.net.URL;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes newReader on a URL to ResourceGroovyMethods, with a Map then a String.
 */
public class NewReaderUrlMapStringMethod extends GeneratedMetaMethod {

    public NewReaderUrlMapStringMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.newReader((URL)object, (Map)argumentArray[0], (String)argumentArray[1]);
    }

    public Object invoke(Object object, Object[] args) {
            // The argument order is fixed: args[0] is the Map and args[1] the String, with no
            // coercion on this path.
            return ResourceGroovyMethods.newReader((URL)object, (Map)args[0], (String)args[1]);
    }
}
