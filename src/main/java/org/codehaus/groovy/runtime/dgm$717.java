package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Three arguments: args[0] is the separator, args[1] a String passed as the second parameter, and
 * args[2] the Closure. args needs at least three entries.
 */
public class dgm$717 extends GeneratedMetaMethod {
    public dgm$717(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.lang.String) args[0], (java.lang.String) args[1], (groovy.lang.Closure) args[2]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.lang.String)args[0], (java.lang.String)args[1], (groovy.lang.Closure)args[2]);
    }

}
