package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.net.ServerSocket;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$889 extends GeneratedMetaMethod {
    public dgm$889(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Delegates to SocketGroovyMethods, not ResourceGroovyMethods. The receiver must be a
     * ServerSocket and argument 0 a Closure.
     */
    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return SocketGroovyMethods.accept((ServerSocket) object, (Closure) argumentArray[0]);
    }

    /**
     * The result of accept is returned unchanged, without coercing args first.
     */
    @Override
    public Object invoke(Object object, Object[] args) {
        return SocketGroovyMethods.accept((ServerSocket) object, (Closure) args[0]);
    }

}
