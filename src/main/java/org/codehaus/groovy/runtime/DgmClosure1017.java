package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Exposes StringGroovyMethods.readLines on a CharSequence receiver as a meta method; the receiver
 * is cast, so a non-CharSequence object fails with ClassCastException.
 */
public class DgmClosure1017 extends GeneratedMetaMethod {
    public DgmClosure1017(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array is discarded here because readLines takes no arguments beyond the
        // receiver.
        coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.readLines((CharSequence) object);
    }

    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.readLines((CharSequence) object); }

}
