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
 * Closure that hands its argument to CodeVisitorSupport's visitConstantExpression on the
 * this-object, skipping subclass overrides of that method.
 */
class TreeNodeBuildingVisitor$_visitConstantExpression_closure42 extends Closure implements GeneratedClosure {
    private static SoftReference $callSiteArray;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    static {
        __$swapInit();
    }

    private static CallSiteArray $createCallSiteArray() {
        Class owner = TreeNodeBuildingVisitor$_visitConstantExpression_closure42.class;
        String[] names = new String[0];
        return new CallSiteArray(owner, names);
    }

    private static CallSite[] $getCallSiteArray() {
        SoftReference reference = $callSiteArray;
        CallSiteArray array;
        // A cleared soft reference yields null from get(), which is treated the same as no cache
        // and triggers a rebuild.
        if (reference == null || (array = (CallSiteArray)reference.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    public TreeNodeBuildingVisitor$_visitConstantExpression_closure42(Object owner, Object thisObject) {
        super(owner, thisObject);
        $getCallSiteArray();
    }

    public static void __$swapInit() {
        // Builds the array once and discards it, leaving the field null so later calls start
        // fresh.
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
        // Comparing the class with itself is never unequal, so only the ClassInfo path below is
        // taken.
        if (TreeNodeBuildingVisitor$_visitConstantExpression_closure42.class != TreeNodeBuildingVisitor$_visitConstantExpression_closure42.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                ClassInfo created = $staticClassInfo = ClassInfo.getClassInfo(TreeNodeBuildingVisitor$_visitConstantExpression_closure42.class);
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
        // With no argument, doCall() passes null here, so the super visit receives a null node.
        return ScriptBytecodeAdapter.invokeMethodOnSuperN(CodeVisitorSupport.class, (GroovyObject)this.getThisObject(), "visitConstantExpression", new Object[]{it});
    }
}
