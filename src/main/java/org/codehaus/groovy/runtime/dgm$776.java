package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$776 extends GeneratedMetaMethod {
    public dgm$776(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The first argument is passed uncast, so any value is accepted; only the second must coerce
     * to String.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File) object, argumentArray[0], (java.lang.String) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args[1] must already be a String; returns null.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.append((File) object, (java.lang.Object) args[0], (java.lang.String) args[1]);
        return null;
    }}
