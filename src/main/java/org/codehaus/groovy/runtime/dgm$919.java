package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Meta method that dispatches to StringGroovyMethods.eachLine(CharSequence, int, Closure).
 */
public class dgm$919 extends GeneratedMetaMethod {

    public dgm$919(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // After coercion args[0] is unboxed to the int parameter and args[1] is cast to Closure,
        // matching the (int, Closure) order.
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.eachLine((java.lang.CharSequence) object,DefaultTypeTransformation.intUnbox(args[0]),(groovy.lang.Closure) args[1]);
    }

    /**
     * Without coercion, args[0] must already suit intUnbox and args[1] must be a Closure.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.eachLine((java.lang.CharSequence) object,DefaultTypeTransformation.intUnbox(args[0]),(groovy.lang.Closure) args[1]);
    }
}
