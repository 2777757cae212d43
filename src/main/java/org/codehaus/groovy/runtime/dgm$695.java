package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * args[0] is passed uncast, so its static type Object fixes the Object overload of leftShift for
 * any argument, null included.
 */
public class dgm$695 extends GeneratedMetaMethod {
    public dgm$695(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.OutputStream) object, args[0]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.OutputStream) object, args[0]);
    }

}
