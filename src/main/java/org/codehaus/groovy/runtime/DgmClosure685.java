package org.codehaus.groovy.runtime;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges getBytes on an InputStream; takes no arguments beyond the receiver.
 */
public class DgmClosure685 extends GeneratedMetaMethod {
    public DgmClosure685(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Result discarded since no argument is forwarded.
        coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.getBytes((InputStream) object);
    }

    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.getBytes((InputStream) object ); }

}
