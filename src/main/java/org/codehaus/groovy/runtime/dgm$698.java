package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Binds leftShift on an ObjectOutputStream receiver with any Object argument.
 */
public class dgm$698 extends GeneratedMetaMethod {
    public dgm$698(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        // The call's result is not passed on, and both invoke paths always return null.
        org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.ObjectOutputStream) object, args[0]);
        return null;
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.ObjectOutputStream) object, args[0]);
        return null;
    }

}
