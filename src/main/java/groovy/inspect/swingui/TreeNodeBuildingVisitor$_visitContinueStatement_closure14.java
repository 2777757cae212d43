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
 * Closure forwarding its argument to CodeVisitorSupport's visitContinueStatement on the
 * this-object, not to any override.
 */
class TreeNodeBuildingVisitor$_visitContinueStatement_closure14 extends Closure implements GeneratedClosure {
    private static SoftReference $callSiteArray;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    static {
        __$swapInit();
    }

    private static CallSiteArray $createCallSiteArray() {
        Class owner = TreeNodeBuildingVisitor$_visitContinueStatement_closure14.class;
        String[] names = new String[0];
        return new CallSiteArray(owner, names);
    }

    private static CallSite[] $getCallSiteArray() {
        SoftReference reference = $callSiteArray;
        CallSiteArray array;
        // A null reference or a collected referent both lead to a new array.
        if (reference == null || (array = (CallSiteArray)reference.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    public TreeNodeBuildingVisitor$_visitContinueStatement_closure14(Object owner, Object thisObject) {
        super(owner, thisObject);
        $getCallSiteArray();
    }

    public static void __$swapInit() {
        // Primes and then drops the cache, so the field is null after static initialization.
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
        // Self-comparison of one class literal, never true; the ClassInfo branch always runs.
        if (TreeNodeBuildingVisitor$_visitContinueStatement_closure14.class != TreeNodeBuildingVisitor$_visitContinueStatement_closure14.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                // Two threads may both see null and each store a ClassInfo; the later write wins.
                ClassInfo created = $staticClassInfo = ClassInfo.getClassInfo(TreeNodeBuildingVisitor$_visitContinueStatement_closure14.class);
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
        // The no-arg doCall routes here with null as the visited statement.
        return ScriptBytecodeAdapter.invokeMethodOnSuperN(CodeVisitorSupport.class, (GroovyObject)this.getThisObject(), "visitContinueStatement", new Object[]{it});
    }
}
