package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$864 extends GeneratedMetaMethod {
    public dgm$864(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Receiver must be a CharSequence or the cast throws ClassCastException. A null receiver
     * reaches toURL as null.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.toURL((CharSequence) object);
    }

    /**
     * Same call, minus argument coercion.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.toURL((CharSequence) object);
    }

}
