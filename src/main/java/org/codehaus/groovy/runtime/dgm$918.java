package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that dispatches to StringGroovyMethods.eachLine(String, Closure).
 */
public class dgm$918 extends GeneratedMetaMethod {

    public dgm$918(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // Cast to String, so other CharSequence types throw ClassCastException here.
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.eachLine((java.lang.String) object,(groovy.lang.Closure) args[0]);
    }

    /**
     * Uncoerced path; args[0] must already be a Closure.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.eachLine((java.lang.String) object,(groovy.lang.Closure) args[0]);
    }
}
