/*
 * Builds a horizontal box with Groovy's SwingBuilder inside a script, then checks each child's
 * type and preferred width, the error for a strut width that is not a number, and that the glue
 * and strut factories were loaded from the project's classes folder.
 */
package com.normevo.ccreakta.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import groovy.lang.GroovyShell;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * SwingBuilder's hglue and hstrut nodes are made by this build's HGlueFactory and HStrutFactory:
 * glue and struts of the asked width in a horizontal box, and a strut width that is no number is
 * refused with the factory's message.
 */
public class SwingBuilderStrutTest {

    /**
     * Each child is reported as its simple class name plus its preferred width. The hstrut('x')
     * call is caught, so its message comes back in the result map instead of failing the
     * evaluation.
     */
    private static final String SCRIPT = String.join("\n",
            "def sb = new groovy.swing.SwingBuilder()",
            "def box = sb.hbox { label('a'); hglue(); hstrut(10); hstrut(width: 7); hstrut(); label('b') }",
            "def error = null",
            "try { sb.hstrut('x') } catch (RuntimeException e) { error = e.message }",
            "[parts: box.components.collect { it.class.simpleName + ':' + (it.preferredSize.width as int) }, error: error]");

    @Test
    public void hglueAndHstrutGiveBoxFillersAndAWrongWidthIsRefused() throws Exception {
        // Headless mode is set before the script creates any Swing component.
        System.setProperty("java.awt.headless", "true");
        Map<?, ?> result = (Map<?, ?>) new GroovyShell().evaluate(SCRIPT);

        // hglue reports width 0, hstrut() with no argument gets 6, and both numeric forms keep
        // their given width.
        assertEquals(Arrays.asList("JLabel:9", "Filler:0", "Filler:10", "Filler:7", "Filler:6", "JLabel:9"),
                result.get("parts"));
        String error = String.valueOf(result.get("error"));
        assertTrue(error, error.contains("The value argument of 'hstrut' must be of type java.lang.Number"));

        // Only the factories are checked for origin; SwingBuilder itself may come from the jar.
        assertEquals(GroovyLibs.classesFolder(), GroovyLibs.codeSource("groovy.swing.factory.HGlueFactory"));
        assertEquals(GroovyLibs.classesFolder(), GroovyLibs.codeSource("groovy.swing.factory.HStrutFactory"));
    }
}
