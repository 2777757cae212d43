package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Output-side counterpart: the OutputStream receiver and the Closure in args[0] go to
 * withObjectOutputStream, and its result is returned.
 */
public class dgm$725 extends GeneratedMetaMethod {
    public dgm$725(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.withObjectOutputStream((java.io.OutputStream) object, (groovy.lang.Closure) args[0]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.withObjectOutputStream((java.io.OutputStream) object, (groovy.lang.Closure)args[0]);
    }

}
