package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Reader counterpart of the String-separator splitEachLine. args[0] is the separator and args[1]
 * the Closure, in that order.
 */
public class dgm$715 extends GeneratedMetaMethod {
    public dgm$715(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.Reader) object, (java.lang.String) args[0], (groovy.lang.Closure) args[1]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.Reader) object, (java.lang.String)args[0], (groovy.lang.Closure)args[1]);
    }

}
