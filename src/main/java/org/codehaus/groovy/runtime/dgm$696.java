package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The Writer receiver cast and the uncast args[0] bind the Writer and Object overload of
 * leftShift, so the argument may be any type or null.
 */
public class dgm$696 extends GeneratedMetaMethod {
    public dgm$696(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.Writer) object, args[0]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.Writer) object, args[0]);
    }

}
