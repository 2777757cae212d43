package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Meta method that routes newWriter on a File to ResourceGroovyMethods, with one boolean argument.
 */
public class NewWriterFileBooleanMethod extends GeneratedMetaMethod {

    public NewWriterFileBooleanMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The boxed argument is unboxed through DefaultTypeTransformation rather than cast to a
        // primitive.
        return ResourceGroovyMethods.newWriter((File)object, DefaultTypeTransformation.booleanUnbox(argumentArray[0]));
    }

    public Object invoke(Object object, Object[] args) {
            // Unboxing goes through booleanUnbox here too, because Object[] cannot carry a
            // primitive boolean.
            return ResourceGroovyMethods.newWriter((File)object, DefaultTypeTransformation.booleanUnbox(args[0]));
    }
}
