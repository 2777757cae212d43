package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that dispatches to StringGroovyMethods.eachLine(CharSequence, Closure).
 */
public class dgm$917 extends GeneratedMetaMethod {

    public dgm$917(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // The receiver is cast to CharSequence, not String; dgm$918 handles the String overload.
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.eachLine((java.lang.CharSequence) object,(groovy.lang.Closure) args[0]);
    }

    /**
     * Nothing is coerced here, so callers must supply a Closure in args[0].
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.eachLine((java.lang.CharSequence) object,(groovy.lang.Closure) args[0]);
    }
}
