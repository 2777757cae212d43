package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that dispatches to SocketGroovyMethods.leftShift(Socket, Object).
 */
public class dgm$892 extends GeneratedMetaMethod {

    public dgm$892(String name, CachedClass declaringClass, Class returnClass, Class[] arguments) {
        super(name, declaringClass, returnClass, arguments);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args){
        // The parameter is Object, so args[0] is passed uncast; only the receiver cast to Socket
        // can fail.
        args = coerceArgumentsToClasses(args);
        return SocketGroovyMethods.leftShift((java.net.Socket) object,args[0]);
    }

    /**
     * Same call without coercing the arguments.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return SocketGroovyMethods.leftShift((java.net.Socket) object,args[0]);
    }
}
