/*
 * Reports where a class was loaded from, so tests can compare a class's origin with a project
 * class and with the Groovy runtime.
 */
package com.normevo.ccreakta.libs;

import java.net.URL;

/** Where a class was loaded from: the build's own classes folder, or a library jar. */
final class GroovyLibs {

    private GroovyLibs() {
    }

    /**
     * Class.forName loads and initialises the class and throws ClassNotFoundException when it is
     * not on the classpath.
     */
    static URL codeSource(String className) throws ClassNotFoundException {
        return Class.forName(className).getProtectionDomain().getCodeSource().getLocation();
    }

    /** The folder the project's compiled classes come from (app.resources is the project's own). */
    static URL classesFolder() throws ClassNotFoundException {
        return codeSource("app.resources.AttrIds");
    }

    /** The groovy-all jar the runtime comes from. */
    static URL groovyJar() throws ClassNotFoundException {
        return codeSource("groovy.lang.GroovyShell");
    }
}
