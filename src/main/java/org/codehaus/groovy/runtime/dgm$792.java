package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$792 extends GeneratedMetaMethod {
    public dgm$792(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Takes three arguments: a FileType, an uncast filter Object, then the Closure. Coercion runs
     * first, and null is returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachFileMatch((File) object, (groovy.io.FileType) argumentArray[0], argumentArray[1], (groovy.lang.Closure) argumentArray[2]);
        return null;
    }

    /**
     * Uncoerced: args[0] must already be a FileType and args[2] a Closure; args[1] is taken as is.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachFileMatch((File) object, (groovy.io.FileType) args[0], (java.lang.Object) args[1], (groovy.lang.Closure) args[2]);
        return null;
    }}
