package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$800 extends GeneratedMetaMethod {
    public dgm$800(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The receiver must be a URL; the String precedes the Closure, and eachLine's result is
     * returned.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.eachLine((URL) object, (java.lang.String) argumentArray[0], (groovy.lang.Closure) argumentArray[1]);
    }

    /**
     * Uncoerced: args must already be a String and a Closure, else ClassCastException.
     */
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.eachLine((URL) object, (java.lang.String) args[0], (groovy.lang.Closure) args[1]);
    }}
