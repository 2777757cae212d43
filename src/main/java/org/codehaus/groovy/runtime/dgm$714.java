package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The Pattern cast on args[0] selects the regex overload of splitEachLine. A String in that slot
 * fails the cast in invoke.
 */
public class dgm$714 extends GeneratedMetaMethod {
    public dgm$714(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.util.regex.Pattern) args[0], (groovy.lang.Closure) args[1]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.splitEachLine((java.io.InputStream) object, (java.util.regex.Pattern)args[0], (groovy.lang.Closure)args[1]);
    }

}
