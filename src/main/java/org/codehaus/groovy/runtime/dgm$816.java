package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$816 extends GeneratedMetaMethod {
    public dgm$816(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Coerce so that argumentArray[0] casts to String for this getText overload.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.getText((File)object, (String)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray[0] must already be a String or null, because nothing converts it here.
        return ResourceGroovyMethods.getText((File)object, (String)argumentArray[0]);
    }
}
