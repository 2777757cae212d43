package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Three-argument InputStream eachLine: String, then an int line number, then the closure.
 */
public class DgmClosure677 extends GeneratedMetaMethod {
    public DgmClosure677(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerce first so index 1 unboxes from a converted value.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Indexes 0, 1, 2 map to String, int and Closure in that fixed order.
        return IOGroovyMethods.eachLine((InputStream) object, (String)argumentArray[0], DefaultTypeTransformation.intUnbox(argumentArray[1]), (Closure)argumentArray[2]);
    }

    /**
     * Uncoerced path with the same index mapping.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return IOGroovyMethods.eachLine((InputStream) object, (String)args[0], DefaultTypeTransformation.intUnbox(args[1]), (Closure)args[2]); }

}
