package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class dgm$784 extends GeneratedMetaMethod {
    public dgm$784(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * intUnbox turns the first argument into a primitive int; the Closure comes second, so
     * argument order matters.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachByte((File) object, (int) DefaultTypeTransformation.intUnbox(argumentArray[0]), (groovy.lang.Closure) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args[0] goes through intUnbox and args[1] must already be a Closure; returns
     * null.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachByte((File) object, (int) DefaultTypeTransformation.intUnbox(args[0]), (groovy.lang.Closure) args[1]);
        return null;
    }}
