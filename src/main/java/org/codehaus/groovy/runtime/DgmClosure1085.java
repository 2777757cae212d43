package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Bridges tr on CharSequence receiver; the first argument is the source set and the second the
 * replacement set.
 */
public class DgmClosure1085 extends GeneratedMetaMethod {
    public DgmClosure1085(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced copy is used so later casts see converted argument values.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.tr((CharSequence) object, (CharSequence)argumentArray[0], (CharSequence)argumentArray[1]);
    }

    /**
     * Uncoerced path; both arguments must already be CharSequence.
     */
    @Override
    public Object invoke(Object object, Object[] args) { return StringGroovyMethods.tr((CharSequence) object, (CharSequence)args[0], (CharSequence)args[1]); }

}
