package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$826 extends GeneratedMetaMethod {
    public dgm$826(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The receiver is cast to URL, which selects the URL overload rather than the File one.
        return ResourceGroovyMethods.newInputStream((URL)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray is never read, so any length, including empty, works.
        return ResourceGroovyMethods.newInputStream((URL)object);
    }
}
