package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Same argument layout as transformChar, forwarded to transformLine. Any result is dropped and
 * callers always get null.
 */
public class dgm$720 extends GeneratedMetaMethod {
    public dgm$720(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        org.codehaus.groovy.runtime.IOGroovyMethods.transformLine((java.io.Reader) object, (java.io.Writer) args[0], (groovy.lang.Closure) args[1]);
        return null;
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        org.codehaus.groovy.runtime.IOGroovyMethods.transformLine((java.io.Reader) object, (java.io.Writer) args[0], (groovy.lang.Closure)args[1]);
        return null;
    }

}
