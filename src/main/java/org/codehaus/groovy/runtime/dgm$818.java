package org.codehaus.groovy.runtime;

import java.net.URL;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$818 extends GeneratedMetaMethod {
    public dgm$818(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The cast checks only that argumentArray[0] is a Map; the key and value types are not
        // verified.
        return ResourceGroovyMethods.getText((URL)object, (Map<?, ?>)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // Coercion is skipped, so argumentArray[0] must already be a Map or null.
        return ResourceGroovyMethods.getText((URL)object, (Map<?, ?>)argumentArray[0]);
    }
}
