/*
 * Compiles a small Groovy script to the CONVERSION phase through ScriptToTreeNodeAdapter with the
 * Swing node maker, then checks the resulting tree by node labels. find locates a node depth first
 * and labels lists its direct children. For each node kind checked, the test then asserts that the
 * matching TreeNodeBuildingVisitor closure class is loaded from GroovyLibs.classesFolder().
 */
package com.normevo.ccreakta.libs;

import static org.junit.Assert.assertEquals;

import groovy.inspect.swingui.ScriptToTreeNodeAdapter;
import groovy.inspect.swingui.SwingTreeNodeMaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.TreeNode;

import org.codehaus.groovy.control.Phases;
import org.junit.Test;

/**
 * The AST browser builds its tree for a small script: the nodes under expression statements,
 * declarations, constructor calls and closure lists are there because this build's
 * TreeNodeBuildingVisitor closures ran and visited them.
 */
public class AstBrowserNodesTest {

    /**
     * Three top-level statements give "BlockStatement - (3)". The for header yields
     * ClosureListExpression. The loop body's if yields the Boolean condition and
     * ContinueStatement, and the lone ";" yields EmptyStatement.
     */
    private static final String SRC = "def x = 1\nprintln new Date()\nfor (int i = 0; i < 2; i++) { if (i) continue; ; }";

    @Test
    public void browserShowsTheNodesOfAScript() throws Exception {
        ScriptToTreeNodeAdapter adapter = new ScriptToTreeNodeAdapter(null, true, true, false, new SwingTreeNodeMaker());
        TreeNode root = (TreeNode) adapter.compile(SRC, Phases.CONVERSION);
        // The root's first child is the script's top-level block.
        TreeNode block = root.getChildAt(0);
        assertEquals("BlockStatement - (3)", block.toString());

        // Only direct children are compared, in order, so an extra or reordered child fails the
        // assertion.
        assertEquals(Collections.singletonList("Declaration - (x = 1)"), labels(find(block, "ExpressionStatement - DeclarationExpression")));
        assertEquals(listOf("Variable - x : java.lang.Object", "Constant - 1 : int"), labels(find(block, "Declaration - (x = 1)")));
        assertEquals(Collections.singletonList("ArgumentList - ()"), labels(find(block, "ConstructorCall - new Date()")));
        assertEquals(listOf("Declaration - (i = 0)", "Binary - (i < 2)", "PostfixExpression"), labels(find(block, "ClosureListExpression")));
        assertEquals(listOf("Boolean - i", "ContinueStatement", "EmptyStatement"), labels(find(block, "IfStatement")));

        // The closure class names are used exactly as they stand, numbers included.
        for (String closure : new String[] {"ExpressionStatement_closure6", "DeclarationExpression_closure45",
                "ConstantExpression_closure42", "ConstructorCallExpression_closure19", "ClosureListExpression_closure52",
                "ContinueStatement_closure14", "EmptyStatement_closure10"}) {
            String name = "groovy.inspect.swingui.TreeNodeBuildingVisitor$_visit" + closure;
            // The class name is the failure message, so a failure shows which closure came from
            // elsewhere.
            assertEquals(name, GroovyLibs.classesFolder(), GroovyLibs.codeSource(name));
        }
    }

    /**
     * An ArrayList is built here to compare with labels; List.equals compares elements in order,
     * whatever the list type.
     */
    private static List<String> listOf(String... labels) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, labels);
        return list;
    }

    private static List<String> labels(TreeNode node) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++) labels.add(node.getChildAt(i).toString());
        return labels;
    }

    /** The first node, depth first, whose label is the given one. */
    private static TreeNode find(TreeNode node, String label) {
        // A missing label fails with its name rather than with a null pointer in a later call.
        TreeNode found = search(node, label);
        if (found == null) throw new AssertionError("no node " + label);
        return found;
    }

    /**
     * The search is pre-order: a node is checked before its children, and the leftmost subtree is
     * searched first.
     */
    private static TreeNode search(TreeNode node, String label) {
        if (label.equals(node.toString())) return node;
        for (int i = 0; i < node.getChildCount(); i++) {
            TreeNode found = search(node.getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }
}
