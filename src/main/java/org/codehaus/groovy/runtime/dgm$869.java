package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$869 extends GeneratedMetaMethod {
    public dgm$869(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Returns whatever withDataInputStream returns, unchanged. The argument at index 0 must pass
     * the Closure cast.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withDataInputStream((File) object, (Closure) argumentArray[0]);
    }

    /**
     * Uncoerced, so args[0] must already be a Closure or the cast fails.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withDataInputStream((File) object, (Closure) args[0]);
    }

}
