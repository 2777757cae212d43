package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$863 extends GeneratedMetaMethod {
    public dgm$863(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Only a String receiver passes the cast. A CharSequence such as StringBuilder throws
     * ClassCastException here.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.toURI((String) object);
    }

    /**
     * Same call as above, without coercing the argument array first.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.toURI((String) object);
    }

}
