package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$775 extends GeneratedMetaMethod {
    public dgm$775(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Coerces first so the Writer and String casts see converted values; the call is void, so null
     * is returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File) object, (java.io.Writer) argumentArray[0], (java.lang.String) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args must already be a Writer and a String, else ClassCastException.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.append((File) object, (java.io.Writer) args[0], (java.lang.String) args[1]);
        return null;
    }}
