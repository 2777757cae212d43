package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$782 extends GeneratedMetaMethod {
    public dgm$782(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Coerces first so the Closure cast sees a converted value; eachByte is void, so null is
     * returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachByte((File) object, (groovy.lang.Closure) argumentArray[0]);
        return null;
    }

    /**
     * Uncoerced: args[0] must already be a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachByte((File) object, (groovy.lang.Closure) args[0]);
        return null;
    }}
