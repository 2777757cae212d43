package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * String-typed tr overload; receiver, source and replacement must all be Strings or the casts
 * fail.
 */
public class DgmClosure1086 extends GeneratedMetaMethod {
    public DgmClosure1086(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Reassignment matters: casts below run on the coerced arguments.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.tr((String) object, (String)argumentArray[0], (String)argumentArray[1]);
    }

    /**
     * No coercion here, so callers must supply exact String arguments.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.tr((String) object, (String)args[0], (String)args[1]); }

}
