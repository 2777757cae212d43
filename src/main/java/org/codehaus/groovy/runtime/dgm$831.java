package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class dgm$831 extends GeneratedMetaMethod {
    public dgm$831(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass ,returnType, parameters);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The coerced array is unused, since newOutputStream takes just the File.
        return ResourceGroovyMethods.newOutputStream((File)object);
    }

    @Override
    public Object invoke(Object object, Object[] argumentArray) {
        // argumentArray may be empty, because no element is read.
        return ResourceGroovyMethods.newOutputStream((File)object);
    }
}
