package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$774 extends GeneratedMetaMethod {
    public dgm$774(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Coerces first so the Reader and String casts see converted values; the call is void, so null
     * is returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File) object, (java.io.Reader) argumentArray[0], (java.lang.String) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args must already be a Reader and a String, else ClassCastException.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.append((File) object, (java.io.Reader) args[0], (java.lang.String) args[1]);
        return null;
    }}
