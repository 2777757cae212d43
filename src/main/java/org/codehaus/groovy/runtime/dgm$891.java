package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that dispatches to SocketGroovyMethods.leftShift(Socket, byte[]).
 */
public class dgm$891 extends GeneratedMetaMethod {

    public dgm$891(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // Coercion precedes the cast, so args[0] must become a byte[]; any other type throws
        // ClassCastException.
        args = coerceArgumentsToClasses(args);
        return SocketGroovyMethods.leftShift((java.net.Socket) object,(byte[]) args[0]);
    }

    /**
     * Skips coercion, so callers must pass a byte[] directly.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return SocketGroovyMethods.leftShift((java.net.Socket) object,(byte[]) args[0]);
    }
}
