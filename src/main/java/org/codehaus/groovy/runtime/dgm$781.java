package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class dgm$781 extends GeneratedMetaMethod {
    public dgm$781(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * directorySize returns a primitive, which box wraps for the Object return type; the receiver
     * must be a File.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultTypeTransformation.box(ResourceGroovyMethods.directorySize((File) object));
    }

    /**
     * Skips coercion; args is never read here.
     */
    public Object invoke(Object object, Object[] args) {
        return DefaultTypeTransformation.box(ResourceGroovyMethods.directorySize((File) object));
    }}
