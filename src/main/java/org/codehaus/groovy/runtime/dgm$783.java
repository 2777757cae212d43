package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$783 extends GeneratedMetaMethod {
    public dgm$783(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The receiver must be a URL, not a File; the Closure cast follows coercion, and null is
     * returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachByte((URL) object, (groovy.lang.Closure) argumentArray[0]);
        return null;
    }

    /**
     * Uncoerced: args[0] must already be a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachByte((URL) object, (groovy.lang.Closure) args[0]);
        return null;
    }}
