package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class dgm$797 extends GeneratedMetaMethod {
    public dgm$797(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * intUnbox converts the first argument to a primitive int; the Closure is at index 1, and
     * eachLine's result is returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.eachLine((File) object, (int) DefaultTypeTransformation.intUnbox(argumentArray[0]), (groovy.lang.Closure) argumentArray[1]);
    }

    /**
     * Uncoerced: args[0] goes through intUnbox and args[1] must already be a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.eachLine((File) object, (int) DefaultTypeTransformation.intUnbox(args[0]), (groovy.lang.Closure) args[1]);
    }}
