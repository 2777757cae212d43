/*
 * Runs a Groovy script against a temporary file and checks what the file holds and which generated
 * runtime classes handled each file call. The script writes one line, appends a second, then reads
 * them back line by line and as whole text. For each step it records the first stack-frame class
 * whose name starts with org.codehaus.groovy.runtime.dgm$. The test compares those names with
 * expected ones, and uses GroovyLibs to require that each class came from the project's classes
 * folder and not from the Groovy jar.
 */
package com.normevo.ccreakta.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Groovy's runtime writes and reads a file for a script through the generated meta-method
 * classes (dgm$N) of this build, not the copies in the groovy-all jar.
 */
public class GroovyFileScriptTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The dgm closure builds a fresh Throwable and returns the first matching class in its stack
     * trace, or null if none matches. Each step therefore records the class active at that moment.
     * The script's last expression, a map of used names, read lines and whole text, is what
     * evaluate returns.
     */
    private static final String SCRIPT = String.join("\n",
            "def dgm = { new Throwable().stackTrace*.className.find { it.startsWith('org.codehaus.groovy.runtime.dgm$') } }",
            "def used = [:]",
            "file.withWriter { w -> used.withWriter = dgm(); w << 'first line\\n' }",
            "file.withWriterAppend { w -> used.withWriterAppend = dgm(); w << 'second line\\n' }",
            "def lines = []",
            "file.eachLine { line -> used.eachLine = dgm(); lines << line }",
            "[used: used, lines: lines, text: file.text]");

    @Test
    @SuppressWarnings("unchecked")
    public void scriptWritesAndReadsAFileThroughOurMetaMethods() throws Exception {
        // newFile creates an empty file, so the expected text holds exactly the two written lines.
        File file = tmp.newFile("notes.txt");
        Binding binding = new Binding();
        // The script sees the temporary file under the binding name file.
        binding.setVariable("file", file);
        Map<String, Object> result = (Map<String, Object>) new GroovyShell(binding).evaluate(SCRIPT);

        // Reading the raw bytes shows that the append kept the first line instead of overwriting
        // it.
        assertEquals("first line\nsecond line\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("first line", "second line"), result.get("lines"));
        assertEquals("first line\nsecond line\n", result.get("text"));

        Map<String, String> used = (Map<String, String>) result.get("used");
        assertEquals("org.codehaus.groovy.runtime.dgm$883", used.get("withWriter"));
        assertEquals("org.codehaus.groovy.runtime.dgm$885", used.get("withWriterAppend"));
        assertEquals("org.codehaus.groovy.runtime.dgm$795", used.get("eachLine"));
        // Each assertion message is the class name, so a failure names the step that loaded from
        // the wrong place.
        for (String dgm : used.values()) {
            assertEquals(dgm, GroovyLibs.classesFolder(), GroovyLibs.codeSource(dgm));
            assertNotEquals(dgm, GroovyLibs.groovyJar(), GroovyLibs.codeSource(dgm));
        }
        assertTrue(GroovyLibs.groovyJar().toString().endsWith("groovy-all-2.3.2.jar"));
    }
}
