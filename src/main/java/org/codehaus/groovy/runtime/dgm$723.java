package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Forwards the Closure in args[0] to withObjectInputStream and hands back its result unchanged.
 */
public class dgm$723 extends GeneratedMetaMethod {
    public dgm$723(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.withObjectInputStream((java.io.InputStream) object, (groovy.lang.Closure) args[0]);
    }

    /**
     * Without coercion, args[0] must already be a Closure or null.
     */
    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.withObjectInputStream((java.io.InputStream) object, (groovy.lang.Closure)args[0]);
    }

}
