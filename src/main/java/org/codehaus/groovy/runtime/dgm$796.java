package org.codehaus.groovy.runtime;

import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$796 extends GeneratedMetaMethod {
    public dgm$796(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The receiver must be a URL; eachLine's result is passed back rather than replaced by null.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.eachLine((URL) object, (groovy.lang.Closure) argumentArray[0]);
    }

    /**
     * Uncoerced: args[0] must already be a Closure.
     */
    public Object invoke(Object object, Object[] args) {
        return ResourceGroovyMethods.eachLine((URL) object, (groovy.lang.Closure) args[0]);
    }}
