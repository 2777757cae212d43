package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * eachByte overload taking a buffer length before the closure; the length is unboxed to a
 * primitive int.
 */
public class DgmClosure671 extends GeneratedMetaMethod {
    public DgmClosure671(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion happens before intUnbox so a converted number is unboxed, not the raw argument.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // intUnbox turns the boxed first argument into the int length the target expects.
        IOGroovyMethods.eachByte((InputStream) object, DefaultTypeTransformation.intUnbox(argumentArray[0]), (Closure)argumentArray[1]);
        // Always null because the target call has no result.
        return null;
    }

    /**
     * Uncoerced path still unboxes args[0]; it must already be a numeric value.
     */
    @Override
    public Object invoke(Object object, Object[] args) { IOGroovyMethods.eachByte((InputStream) object, DefaultTypeTransformation.intUnbox(args[0]), (Closure)args[1]); return null; }

}
