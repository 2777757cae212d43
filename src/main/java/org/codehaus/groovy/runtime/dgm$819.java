package org.codehaus.groovy.runtime;

import java.net.URL;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$819 extends GeneratedMetaMethod {
    public dgm$819(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The contract is positional: after coercion, index 0 becomes a Map and index 1 a String.
        return ResourceGroovyMethods.getText((URL)object, (Map<?, ?>)argumentArray[0], (String)argumentArray[1]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // The arguments are not coerced, so a swapped Map and String fails at the first cast.
        return ResourceGroovyMethods.getText((URL)object, (Map<?, ?>)argumentArray[0], (String)argumentArray[1]);
    }
}
