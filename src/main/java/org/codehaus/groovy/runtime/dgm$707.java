package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Mirror of the reader form: the OutputStream receiver and the String in args[0] go to newWriter,
 * and its return value is passed back unchanged.
 */
public class dgm$707 extends GeneratedMetaMethod {
    public dgm$707(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.newWriter((java.io.OutputStream) object, (java.lang.String) args[0]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.newWriter((java.io.OutputStream) object, (java.lang.String)args[0]);
    }

}
