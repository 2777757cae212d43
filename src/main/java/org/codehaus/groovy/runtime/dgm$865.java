package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$865 extends GeneratedMetaMethod {
    public dgm$865(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Only String receivers pass. Other CharSequence types fail the cast with ClassCastException.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.toURL((String) object);
    }

    /**
     * Skips coercion. The receiver cast is identical, so both paths fail alike for wrong types.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.toURL((String) object);
    }

}
