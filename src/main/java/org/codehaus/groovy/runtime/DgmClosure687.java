package org.codehaus.groovy.runtime;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * getText on an InputStream with no arguments; see the String-argument form for the other
 * overload.
 */
public class DgmClosure687 extends GeneratedMetaMethod {
    public DgmClosure687(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Return value ignored; nothing is passed on.
        coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.getText((InputStream) object);
    }

    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.getText((InputStream) object ); }

}
