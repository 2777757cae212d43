package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * splitEachLine takes a String separator from args[0] and the Closure from args[1]. Both must be
 * present, or indexing args throws ArrayIndexOutOfBoundsException.
 */
public class dgm$713 extends GeneratedMetaMethod {
    public dgm$713(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.lang.String) args[0], (groovy.lang.Closure) args[1]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.lang.String)args[0], (groovy.lang.Closure)args[1]);
    }

}
