package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$888 extends GeneratedMetaMethod {
    public dgm$888(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Takes two String arguments in the order passed. write is void, so null is always returned.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.write((File) object, (String) argumentArray[0], (String) argumentArray[1]);
        return null;
    }

    /**
     * No coercion, so a non-String argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.write((File) object, (String) args[0], (String) args[1]);
        return null;
    }

}
