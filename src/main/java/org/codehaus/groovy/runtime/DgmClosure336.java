package org.codehaus.groovy.runtime;

import java.util.concurrent.BlockingQueue;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges leftShift for a BlockingQueue receiver; the single argument is passed as a plain Object
 * with no cast.
 */
public class DgmClosure336 extends GeneratedMetaMethod {
    public DgmClosure336(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerced array kept even though the element is untyped, so any conversion still applies.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.leftShift((BlockingQueue) object, argumentArray[0]);
    }

    /**
     * Forwards args[0] unchanged and returns whatever leftShift returns.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return DefaultGroovyMethods.leftShift((BlockingQueue) object , args[0]); }

}
