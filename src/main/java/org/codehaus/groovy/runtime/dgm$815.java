package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$815 extends GeneratedMetaMethod {
    public dgm$815(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // getText reads only the URL receiver, so the coerced array goes unused.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.getText((URL)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // A null receiver survives the URL cast and reaches getText as null.
        return ResourceGroovyMethods.getText((URL)object);
    }
}
