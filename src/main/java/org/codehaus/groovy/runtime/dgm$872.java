package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * URL receiver variant of withInputStream. A File receiver fails the cast here.
 */
public class dgm$872 extends GeneratedMetaMethod {
    public dgm$872(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.withInputStream((URL) object, (Closure) argumentArray[0]);
    }

    /**
     * args[0] is cast as given, without coercion. Passing no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.withInputStream((URL) object, (Closure) args[0]);
    }

}
