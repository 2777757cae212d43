package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Meta method that dispatches to StringGroovyMethods.eachLine(String, int, Closure).
 */
public class dgm$920 extends GeneratedMetaMethod {

    public dgm$920(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // The String receiver cast separates this from the CharSequence overload in dgm$919;
        // args[0] unboxes to int, args[1] is the Closure.
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.eachLine((java.lang.String) object,DefaultTypeTransformation.intUnbox(args[0]),(groovy.lang.Closure) args[1]);
    }

    /**
     * Skips coercion, so the int argument and the Closure must arrive ready.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.eachLine((java.lang.String) object,DefaultTypeTransformation.intUnbox(args[0]),(groovy.lang.Closure) args[1]);
    }
}
