package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class dgm$801 extends GeneratedMetaMethod {
    public dgm$801(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The order is String, int, Closure, and only the int at index 1 goes through intUnbox;
     * eachLine's result is returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.eachLine((File) object, (java.lang.String) argumentArray[0], (int) DefaultTypeTransformation.intUnbox(argumentArray[1]), (groovy.lang.Closure) argumentArray[2]);
    }

    /**
     * Uncoerced: args[0] must already be a String and args[2] a Closure; args[1] is unboxed.
     */
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.eachLine((File) object, (java.lang.String) args[0], (int) DefaultTypeTransformation.intUnbox(args[1]), (groovy.lang.Closure) args[2]);
    }}
