package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$805 extends GeneratedMetaMethod {
    public dgm$805(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // The receiver must be a URL, and arguments are coerced before the Closure cast.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.filterLine((URL)object, (Closure)argumentArray[0]);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // Unlike doMethodInvoke, this path casts the arguments without coercing them.
        return ResourceGroovyMethods.filterLine((URL)object, (Closure)argumentArray[0]);
    }
}
