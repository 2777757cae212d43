package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The InputStream cast on args[0] binds the stream-to-stream overload of IOGroovyMethods.leftShift
 * rather than the byte[] one.
 */
public class dgm$694 extends GeneratedMetaMethod {
    public dgm$694(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.OutputStream) object, (java.io.InputStream) args[0]);
    }

    /**
     * Without coercion, an args[0] that is not an InputStream throws ClassCastException.
     */
    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.OutputStream) object, (java.io.InputStream)args[0]);
    }

}
