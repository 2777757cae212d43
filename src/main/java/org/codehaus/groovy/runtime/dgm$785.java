package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class dgm$785 extends GeneratedMetaMethod {
    public dgm$785(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * The receiver must be a URL; intUnbox makes the first argument a primitive int, and the
     * Closure is read from index 1.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ResourceGroovyMethods.eachByte((java.net.URL) object, (int) DefaultTypeTransformation.intUnbox(argumentArray[0]), (groovy.lang.Closure) argumentArray[1]);
        return null;
    }

    /**
     * Uncoerced: args[0] goes through intUnbox and args[1] must already be a Closure; returns
     * null.
     */
    public Object invoke(Object object, Object[] args) {
        ResourceGroovyMethods.eachByte((java.net.URL) object, (int) DefaultTypeTransformation.intUnbox(args[0]), (groovy.lang.Closure) args[1]);
        return null;
    }}
