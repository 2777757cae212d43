package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Meta method that dispatches to SocketGroovyMethods.accept(ServerSocket, boolean, Closure).
 */
public class dgm$890 extends GeneratedMetaMethod {

    public dgm$890(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // Coerce before casting: args[0] feeds the boolean flag, and args[1] must be a Closure or
        // the cast throws.
        args = coerceArgumentsToClasses(args);
        return SocketGroovyMethods.accept((java.net.ServerSocket) object,DefaultTypeTransformation.booleanUnbox(args[0]),(groovy.lang.Closure) args[1]);
    }

    /**
     * No coercion here, so callers must pass already matching argument types.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return SocketGroovyMethods.accept((java.net.ServerSocket) object,DefaultTypeTransformation.booleanUnbox(args[0]),(groovy.lang.Closure) args[1]);
    }
}
