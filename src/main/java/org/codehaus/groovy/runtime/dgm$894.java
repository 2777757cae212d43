package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that dispatches to SocketGroovyMethods.withStreams(Socket, Closure).
 */
public class dgm$894 extends GeneratedMetaMethod {

    public dgm$894(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // Coercion must come first, or a value needing conversion fails the Closure cast; the
        // receiver must be a Socket.
        args = coerceArgumentsToClasses(args);
        return SocketGroovyMethods.withStreams((java.net.Socket) object,(groovy.lang.Closure) args[0]);
    }

    /**
     * No coercion, so args[0] must already be a Closure.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return SocketGroovyMethods.withStreams((java.net.Socket) object,(groovy.lang.Closure) args[0]);
    }
}
