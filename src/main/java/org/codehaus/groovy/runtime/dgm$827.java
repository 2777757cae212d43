package org.codehaus.groovy.runtime;

import java.net.URL;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$827 extends GeneratedMetaMethod {
    public dgm$827(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // After coercion, argumentArray[0] must be a Map, whose entries are not type-checked by
        // the cast.
        return ResourceGroovyMethods.newInputStream((URL)object, (Map<?, ?>)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // The argument is not coerced, so argumentArray[0] must already be a Map or null.
        return ResourceGroovyMethods.newInputStream((URL)object, (Map<?, ?>)argumentArray[0]);
    }
}
