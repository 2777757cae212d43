package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that routes newReader on a URL to ResourceGroovyMethods, taking no arguments beyond
 * the receiver.
 */
public class NewReaderUrlMethod extends GeneratedMetaMethod {

    public NewReaderUrlMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.newReader((URL)object);
    }

    public Object invoke(Object object, Object[] args) {
            // The receiver must already be a URL, or the cast throws ClassCastException.
            return ResourceGroovyMethods.newReader((URL)object);
    }
}
