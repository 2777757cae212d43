package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * InputStream eachLine with a starting line number before the closure; the number is unboxed to
 * int.
 */
public class DgmClosure674 extends GeneratedMetaMethod {
    public DgmClosure674(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion precedes unboxing so the int comes from the converted argument.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Argument order is line number first, closure second.
        return IOGroovyMethods.eachLine((InputStream) object, DefaultTypeTransformation.intUnbox(argumentArray[0]), (Closure)argumentArray[1]);
    }

    /**
     * Uncoerced path still calls intUnbox, so args[0] must be numeric.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.eachLine((InputStream) object, DefaultTypeTransformation.intUnbox(args[0]), (Closure)args[1]); }

}
