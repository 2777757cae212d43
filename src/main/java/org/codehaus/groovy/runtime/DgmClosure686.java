package org.codehaus.groovy.runtime;

import java.io.BufferedReader;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges getText for a BufferedReader receiver; chosen over the Reader overload by receiver
 * class.
 */
public class DgmClosure686 extends GeneratedMetaMethod {
    public DgmClosure686(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerced array unused because no argument is forwarded.
        coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.getText((BufferedReader) object);
    }

    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.getText((BufferedReader) object ); }

}
