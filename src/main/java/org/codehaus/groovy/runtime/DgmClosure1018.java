package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Same readLines bridge as the CharSequence variant, but the receiver must be a String; any other
 * CharSequence fails the cast.
 */
public class DgmClosure1018 extends GeneratedMetaMethod {
    public DgmClosure1018(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Result ignored: no argument is passed on, so only the coercion call itself runs.
        coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.readLines((String) object);
    }

    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.readLines((String) object); }

}
