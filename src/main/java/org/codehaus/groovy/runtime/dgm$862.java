package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Receiver is cast to CharSequence, so any other receiver type throws ClassCastException before
 * toURI runs.
 */
public class dgm$862 extends GeneratedMetaMethod {
    public dgm$862(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.toURI((CharSequence) object);
    }

    /**
     * Same call, without argument coercion.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.toURI((CharSequence) object);
    }

}
