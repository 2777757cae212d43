package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Only the receiver is used and it must be an OutputStream. Whatever newObjectOutputStream returns
 * or throws goes straight to the caller.
 */
public class dgm$701 extends GeneratedMetaMethod {
    public dgm$701(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.newObjectOutputStream((java.io.OutputStream) object);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.newObjectOutputStream((java.io.OutputStream) object);
    }

}
