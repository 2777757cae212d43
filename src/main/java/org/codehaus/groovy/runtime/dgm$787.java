package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$787 extends GeneratedMetaMethod {
    public dgm$787(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The filter argument is passed uncast as Object; only index 1 must coerce to a Closure.
     * Returns null.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachDirMatch((File) object, argumentArray[0], (groovy.lang.Closure) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args[1] must already be a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachDirMatch((File) object, (java.lang.Object) args[0], (groovy.lang.Closure) args[1]);
        return null;
    }}
