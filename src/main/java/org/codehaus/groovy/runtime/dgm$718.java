package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Same shape as the String version, but args[0] must be a Pattern. args[1] is the second String
 * parameter and args[2] the Closure.
 */
public class dgm$718 extends GeneratedMetaMethod {
    public dgm$718(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.util.regex.Pattern) args[0], (java.lang.String) args[1], (groovy.lang.Closure) args[2]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.util.regex.Pattern)args[0], (java.lang.String)args[1], (groovy.lang.Closure)args[2]);
    }

}
