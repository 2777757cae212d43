package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$795 extends GeneratedMetaMethod {
    public dgm$795(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Unlike the void wrappers, this passes eachLine's result back to the caller rather than
     * returning null.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.eachLine((File) object, (groovy.lang.Closure) argumentArray[0]);
    }

    /**
     * Uncoerced: args[0] must already be a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.eachLine((File) object, (groovy.lang.Closure) args[0]);
    }}
