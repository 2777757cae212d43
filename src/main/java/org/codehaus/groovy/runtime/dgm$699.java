package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Takes no argument from args. Only the receiver, cast to InputStream, reaches
 * newObjectInputStream.
 */
public class dgm$699 extends GeneratedMetaMethod {
    public dgm$699(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.newObjectInputStream((java.io.InputStream) object);
    }

    /**
     * A receiver that is not an InputStream throws ClassCastException here.
     */
    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.newObjectInputStream((java.io.InputStream) object);
    }

}
