package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$817 extends GeneratedMetaMethod {
    public dgm$817(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // argumentArray[0] is coerced and then cast to String for the URL overload.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.getText((URL)object, (String)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // This is a raw cast, so an argument that is not a String throws ClassCastException
        // instead of being converted.
        return ResourceGroovyMethods.getText((URL)object, (String)argumentArray[0]);
    }
}
