package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * args[0] is cast to String and forwarded with the InputStream receiver to newReader. A null
 * passes the cast unchanged.
 */
public class dgm$705 extends GeneratedMetaMethod {
    public dgm$705(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.newReader((java.io.InputStream) object, (java.lang.String) args[0]);
    }

    /**
     * invoke skips coercion, so args[0] must already be a String.
     */
    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.newReader((java.io.InputStream) object, (java.lang.String)args[0]);
    }

}
