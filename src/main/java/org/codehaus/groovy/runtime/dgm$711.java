package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * readLines with an explicit String taken from args[0]. invoke skips coercion, so a non-String
 * args[0] throws ClassCastException there.
 */
public class dgm$711 extends GeneratedMetaMethod {
    public dgm$711(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.readLines((java.io.InputStream) object, (java.lang.String) args[0]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.readLines((java.io.InputStream) object, (java.lang.String)args[0]);
    }

}
