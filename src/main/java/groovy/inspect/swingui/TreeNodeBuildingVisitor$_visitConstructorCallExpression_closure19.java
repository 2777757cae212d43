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
 * Closure that calls CodeVisitorSupport's visitConstructorCallExpression on the this-object with
 * the closure argument, ignoring overrides.
 */
class TreeNodeBuildingVisitor$_visitConstructorCallExpression_closure19 extends Closure implements GeneratedClosure {
    private static SoftReference $callSiteArray;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    static {
        __$swapInit();
    }

    private static CallSiteArray $createCallSiteArray() {
        Class owner = TreeNodeBuildingVisitor$_visitConstructorCallExpression_closure19.class;
        // No names are registered, so the call-site array is empty; the lookups only keep the
        // cache warm.
        String[] names = new String[0];
        return new CallSiteArray(owner, names);
    }

    private static CallSite[] $getCallSiteArray() {
        SoftReference reference = $callSiteArray;
        CallSiteArray array;
        // Rebuilt whenever the soft reference is missing or its referent was collected.
        if (reference == null || (array = (CallSiteArray)reference.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    public TreeNodeBuildingVisitor$_visitConstructorCallExpression_closure19(Object owner, Object thisObject) {
        super(owner, thisObject);
        $getCallSiteArray();
    }

    public static void __$swapInit() {
        // Clears the cache after priming it, so no array built before a swap is reused.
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
        // Always false because both operands are the same class literal; the metaclass comes from
        // the cached ClassInfo.
        if (TreeNodeBuildingVisitor$_visitConstructorCallExpression_closure19.class != TreeNodeBuildingVisitor$_visitConstructorCallExpression_closure19.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                ClassInfo created = $staticClassInfo = ClassInfo.getClassInfo(TreeNodeBuildingVisitor$_visitConstructorCallExpression_closure19.class);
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
        // Non-Groovy this-objects fail the cast with ClassCastException before the call is made.
        return ScriptBytecodeAdapter.invokeMethodOnSuperN(CodeVisitorSupport.class, (GroovyObject)this.getThisObject(), "visitConstructorCallExpression", new Object[]{it});
    }
}
