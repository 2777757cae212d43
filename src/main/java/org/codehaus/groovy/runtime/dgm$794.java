package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$794 extends GeneratedMetaMethod {
    public dgm$794(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The FileType precedes the Closure; both casts follow coercion, and null is returned because
     * eachFileRecurse is void.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachFileRecurse((File) object, (groovy.io.FileType) argumentArray[0], (groovy.lang.Closure) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args must already be a FileType and a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachFileRecurse((File) object, (groovy.io.FileType) args[0], (groovy.lang.Closure) args[1]);
        return null;
    }}
