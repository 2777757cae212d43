package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that dispatches to SocketGroovyMethods.withObjectStreams(Socket, Closure).
 */
public class dgm$893 extends GeneratedMetaMethod {

    public dgm$893(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // Coercion runs before casting, letting a coercible args[0] reach the Closure parameter;
        // the receiver must be a Socket.
        args = coerceArgumentsToClasses(args);
        return SocketGroovyMethods.withObjectStreams((java.net.Socket) object,(groovy.lang.Closure) args[0]);
    }

    /**
     * Uncoerced variant: args[0] must already be a Closure.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return SocketGroovyMethods.withObjectStreams((java.net.Socket) object,(groovy.lang.Closure) args[0]);
    }
}
