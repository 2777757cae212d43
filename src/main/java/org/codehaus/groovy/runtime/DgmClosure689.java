package org.codehaus.groovy.runtime;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * getText on an InputStream with one String argument, distinct from the no-argument form.
 */
public class DgmClosure689 extends GeneratedMetaMethod {
    public DgmClosure689(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Reassigned so the String cast sees the coerced value.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.getText((InputStream) object, (String)argumentArray[0]);
    }

    /**
     * No coercion; args[0] must already be a String.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.getText((InputStream) object, (String)args[0]); }

}
