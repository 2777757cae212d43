package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$790 extends GeneratedMetaMethod {
    public dgm$790(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The FileType comes first and the Closure second; both casts follow coercion, and null is
     * returned for the void call.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachFile((File) object, (groovy.io.FileType) argumentArray[0], (groovy.lang.Closure) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args must already be a FileType and a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachFile((File) object, (groovy.io.FileType) args[0], (groovy.lang.Closure) args[1]);
        return null;
    }}
