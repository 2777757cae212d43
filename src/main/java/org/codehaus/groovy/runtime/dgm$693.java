package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The byte[] cast selects the byte-array overload of IOGroovyMethods.leftShift when this class is
 * compiled.
 */
public class dgm$693 extends GeneratedMetaMethod {
    public dgm$693(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.OutputStream) object, (byte[]) args[0]);
    }

    /**
     * No coercion here, so args[0] must already be a byte[] or null.
     */
    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.io.OutputStream) object, (byte[])args[0]);
    }

}
