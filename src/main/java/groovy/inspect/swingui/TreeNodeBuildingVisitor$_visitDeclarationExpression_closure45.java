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
 * Closure that passes its argument to CodeVisitorSupport's visitDeclarationExpression on the
 * this-object, bypassing overrides.
 */
class TreeNodeBuildingVisitor$_visitDeclarationExpression_closure45 extends Closure implements GeneratedClosure {
    private static SoftReference $callSiteArray;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    static {
        __$swapInit();
    }

    private static CallSiteArray $createCallSiteArray() {
        Class owner = TreeNodeBuildingVisitor$_visitDeclarationExpression_closure45.class;
        String[] names = new String[0];
        return new CallSiteArray(owner, names);
    }

    private static CallSite[] $getCallSiteArray() {
        SoftReference reference = $callSiteArray;
        CallSiteArray array;
        // Rebuilds the array when it was never made or has been reclaimed by the collector.
        if (reference == null || (array = (CallSiteArray)reference.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    public TreeNodeBuildingVisitor$_visitDeclarationExpression_closure45(Object owner, Object thisObject) {
        super(owner, thisObject);
        $getCallSiteArray();
    }

    public static void __$swapInit() {
        // Leaves the cache null after one build, so the next access creates a fresh array.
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
        // Never true, since the same class is compared with itself.
        if (TreeNodeBuildingVisitor$_visitDeclarationExpression_closure45.class != TreeNodeBuildingVisitor$_visitDeclarationExpression_closure45.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                ClassInfo created = $staticClassInfo = ClassInfo.getClassInfo(TreeNodeBuildingVisitor$_visitDeclarationExpression_closure45.class);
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
        // If the this-object is not a GroovyObject, this cast throws ClassCastException.
        return ScriptBytecodeAdapter.invokeMethodOnSuperN(CodeVisitorSupport.class, (GroovyObject)this.getThisObject(), "visitDeclarationExpression", new Object[]{it});
    }
}
