package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Reads from the Reader receiver, passing args[0] as the Writer and args[1] as the Closure to
 * transformChar. Null is always returned.
 */
public class dgm$719 extends GeneratedMetaMethod {
    public dgm$719(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        org.codehaus.groovy.runtime.IOGroovyMethods.transformChar((java.io.Reader) object, (java.io.Writer) args[0], (groovy.lang.Closure) args[1]);
        return null;
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        org.codehaus.groovy.runtime.IOGroovyMethods.transformChar((java.io.Reader) object, (java.io.Writer) args[0], (groovy.lang.Closure)args[1]);
        return null;
    }

}
