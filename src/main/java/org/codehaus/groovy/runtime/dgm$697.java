package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The receiver must be an Appendable. args[0] stays Object, so the Appendable and Object overload
 * of leftShift is bound whatever the argument's runtime type.
 */
public class dgm$697 extends GeneratedMetaMethod {
    public dgm$697(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);

        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.lang.Appendable) object, args[0]);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return org.codehaus.groovy.runtime.IOGroovyMethods.leftShift((java.lang.Appendable) object, args[0]);
    }

}
