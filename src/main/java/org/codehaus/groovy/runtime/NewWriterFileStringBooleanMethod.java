package org.codehaus.groovy.runtime;

import java.io.File;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Meta method that routes newWriter on a File to ResourceGroovyMethods, with a String then a
 * boolean.
 */
public class NewWriterFileStringBooleanMethod extends GeneratedMetaMethod {

    public NewWriterFileStringBooleanMethod(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super (name, declaringClass, returnType, parameters);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // argumentArray[0] is the String; argumentArray[1] is unboxed through booleanUnbox, since
        // a boxed value cannot be cast to boolean.
        return ResourceGroovyMethods.newWriter((File)object, (String)argumentArray[0], DefaultTypeTransformation.booleanUnbox(argumentArray[1]));
    }

    public Object invoke(Object object, Object[] args) {
            // The order is the same on this uncoerced path: args[0] is the String and args[1] the
            // boolean.
            return ResourceGroovyMethods.newWriter((File)object, (String)args[0], DefaultTypeTransformation.booleanUnbox(args[1]));
    }
}
