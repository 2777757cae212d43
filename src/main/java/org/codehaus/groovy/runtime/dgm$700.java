package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Same target as the receiver-only form, but args[0] is passed as the ClassLoader. A null args[0]
 * passes the cast and is forwarded as null.
 */
public class dgm$700 extends GeneratedMetaMethod {
    public dgm$700(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.newObjectInputStream((java.io.InputStream) object, (java.lang.ClassLoader) args[0]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.newObjectInputStream((java.io.InputStream) object, (java.lang.ClassLoader)args[0]);
    }

}
