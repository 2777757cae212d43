package org.codehaus.groovy.runtime;

import java.io.Reader;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * getText on a plain Reader; a BufferedReader receiver is bridged separately.
 */
public class DgmClosure688 extends GeneratedMetaMethod {
    public DgmClosure688(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerced array unused since the call takes only the receiver.
        coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.getText((Reader) object);
    }

    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.getText((Reader) object ); }

}
