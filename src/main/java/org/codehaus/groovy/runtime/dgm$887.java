package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$887 extends GeneratedMetaMethod {
    public dgm$887(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The String argument is cast after coercion. write returns nothing, so the metamethod result
     * is always null.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.write((File) object, (String) argumentArray[0]);
        return null;
    }

    /**
     * Uncoerced args[0] must already be a String.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.write((File) object, (String) args[0]);
        return null;
    }

}
