package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Reader receiver with a Pattern separator. The receiver cast and the casts on args[0] and args[1]
 * together fix which splitEachLine overload is bound.
 */
public class dgm$716 extends GeneratedMetaMethod {
    public dgm$716(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.Reader) object, (java.util.regex.Pattern) args[0], (groovy.lang.Closure) args[1]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.Reader) object, (java.util.regex.Pattern)args[0], (groovy.lang.Closure)args[1]);
    }

}
