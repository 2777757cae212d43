package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The ClassLoader comes before the Closure: args[0] is the loader and args[1] the Closure.
 * Swapping them fails the casts.
 */
public class dgm$724 extends GeneratedMetaMethod {
    public dgm$724(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.withObjectInputStream((java.io.InputStream) object, (java.lang.ClassLoader) args[0], (groovy.lang.Closure) args[1]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.withObjectInputStream((java.io.InputStream) object, (java.lang.ClassLoader)args[0], (groovy.lang.Closure)args[1]);
    }

}
