package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges splitEachLine with a CharSequence separator and a Closure; argument order is separator
 * first, closure second.
 */
public class DgmClosure1043 extends GeneratedMetaMethod {
    public DgmClosure1043(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The returned array is used, not the input, since coercion may replace elements with
        // converted values.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.splitEachLine((CharSequence) object, (CharSequence)argumentArray[0], (Closure)argumentArray[1]);
    }

    /**
     * Skips coercion entirely, so callers must already pass a CharSequence and a Closure.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.splitEachLine((CharSequence) object, (CharSequence)args[0], (Closure)args[1]); }

}
