package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$813 extends GeneratedMetaMethod {
    public dgm$813(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // The coerced array goes unused, since getBytes takes only the URL receiver.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.getBytes((URL)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray is ignored, and a receiver that is not a URL throws ClassCastException.
        return ResourceGroovyMethods.getBytes((URL)object);
    }
}
