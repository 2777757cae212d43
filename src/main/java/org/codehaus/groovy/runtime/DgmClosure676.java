package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Reader;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Reader eachLine with a starting line number unboxed to int before the closure.
 */
public class DgmClosure676 extends GeneratedMetaMethod {
    public DgmClosure676(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced copy feeds intUnbox and the Closure cast.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Order matters: number at index 0, closure at index 1.
        return IOGroovyMethods.eachLine((Reader) object, DefaultTypeTransformation.intUnbox(argumentArray[0]), (Closure)argumentArray[1]);
    }

    /**
     * Skips coercion but still unboxes args[0].
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.eachLine((Reader) object, DefaultTypeTransformation.intUnbox(args[0]), (Closure)args[1]); }

}
