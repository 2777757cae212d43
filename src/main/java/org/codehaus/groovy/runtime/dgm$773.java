package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$773 extends GeneratedMetaMethod {
    public dgm$773(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Coerces arguments to the declared parameter classes before the call; append is void, so
     * callers always get null.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.append((File) object, argumentArray[0]);
        return null;
    }

    /**
     * Skips coercion, so args must already match.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.append((File) object, args[0]);
        return null;
    }}
