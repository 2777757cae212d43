package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$825 extends GeneratedMetaMethod {
    public dgm$825(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // newInputStream takes only the File, so the coerced array goes unused.
        return ResourceGroovyMethods.newInputStream((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // The receiver must be a File or null, and argumentArray is ignored.
        return ResourceGroovyMethods.newInputStream((File)object);
    }
}
