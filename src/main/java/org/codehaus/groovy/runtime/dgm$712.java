package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Forwards the byte[] in args[0] to setBytes on the OutputStream receiver. The call's result is
 * discarded and null is returned.
 */
public class dgm$712 extends GeneratedMetaMethod {
    public dgm$712(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        org.codehaus.groovy.runtime.IOGroovyMethods.setBytes((java.io.OutputStream) object, (byte[]) args[0]);
        return null;
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        org.codehaus.groovy.runtime.IOGroovyMethods.setBytes((java.io.OutputStream) object, (byte[])args[0]);
        return null;
    }

}
