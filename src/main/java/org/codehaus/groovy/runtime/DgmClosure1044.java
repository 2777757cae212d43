package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Pattern-separator overload of splitEachLine on a CharSequence; chosen over the CharSequence
 * overload by the declared parameter classes.
 */
public class DgmClosure1044 extends GeneratedMetaMethod {
    public DgmClosure1044(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Reassigned so the casts below see coerced values rather than the raw caller arguments.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.splitEachLine((CharSequence) object, (Pattern)argumentArray[0], (Closure)argumentArray[1]);
    }

    /**
     * Uncoerced fast path; a String separator here would fail the Pattern cast.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.splitEachLine((CharSequence) object, (Pattern)args[0], (Closure)args[1]); }

}
