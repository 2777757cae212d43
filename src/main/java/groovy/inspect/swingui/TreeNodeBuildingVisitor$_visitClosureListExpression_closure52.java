package groovy.inspect.swingui;

import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.ast.CodeVisitorSupport;
import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

/**
 * Closure that forwards its single argument to the CodeVisitorSupport version of
 * visitClosureListExpression on the closure's this-object, bypassing any override in that object's
 * class.
 */
class TreeNodeBuildingVisitor$_visitClosureListExpression_closure52 extends Closure implements GeneratedClosure {
    private static SoftReference $callSiteArray;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    static {
        __$swapInit();
    }

    private static CallSiteArray $createCallSiteArray() {
        Class owner = TreeNodeBuildingVisitor$_visitClosureListExpression_closure52.class;
        String[] names = new String[0];
        return new CallSiteArray(owner, names);
    }

    private static CallSite[] $getCallSiteArray() {
        SoftReference reference = $callSiteArray;
        CallSiteArray array;
        // The soft reference may be cleared under memory pressure; the array is then rebuilt, so
        // callers must never keep the result across calls.
        if (reference == null || (array = (CallSiteArray)reference.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    public TreeNodeBuildingVisitor$_visitClosureListExpression_closure52(Object owner, Object thisObject) {
        super(owner, thisObject);
        $getCallSiteArray();
    }

    /**
     * Forces one build and then drops it, so the next call after class init or a swap always
     * recreates the array.
     */
    public static void __$swapInit() {
        $getCallSiteArray();
        $callSiteArray = null;
    }

    static Class class$(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Both sides name the same class, so this test is always false and the cached ClassInfo
        // branch is the one that runs.
        if (TreeNodeBuildingVisitor$_visitClosureListExpression_closure52.class != TreeNodeBuildingVisitor$_visitClosureListExpression_closure52.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                ClassInfo created = $staticClassInfo = ClassInfo.getClassInfo(TreeNodeBuildingVisitor$_visitClosureListExpression_closure52.class);
                info = created;
            }

            return info.getMetaClass();
        }
    }

    public Object doCall() {
        $getCallSiteArray();
        return this.doCall((Object)null);
    }

    public Object doCall(Object it) {
        $getCallSiteArray();
        // The this-object is cast to GroovyObject, so a closure created with a non-Groovy
        // this-object fails here with ClassCastException.
        return ScriptBytecodeAdapter.invokeMethodOnSuperN(CodeVisitorSupport.class, (GroovyObject)this.getThisObject(), "visitClosureListExpression", new Object[]{it});
    }
}
