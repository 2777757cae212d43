package groovy.swing.factory;

import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.util.AbstractFactory;
import groovy.util.FactoryBuilderSupport;

import java.lang.ref.SoftReference;
import java.util.Map;

import javax.swing.Box;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * Builder factory for horizontal glue. It takes no value and ignores its attributes, so every node
 * yields a fresh glue component.
 */
public class HGlueFactory
  extends AbstractFactory
  implements GroovyObject
{
  private static /* synthetic */ SoftReference $callSiteArray;
  
  private static /* synthetic */ ClassInfo $staticClassInfo;
  
  private static /* synthetic */ ClassInfo $staticClassInfo$;
  
  public static transient boolean __$stMC;
  
  public static long __timeStamp__239_neverHappen1401261645296;
  
  public static long __timeStamp;
  
  private transient MetaClass metaClass;
  
  static
  {
    __$swapInit();
    __timeStamp__239_neverHappen1401261645296 = Long.valueOf(0L);
    __timeStamp = Long.valueOf(1401261645296L);
  }
  
  /**
   * The call-site cache is filled before the meta class is resolved, so the first dynamic call
   * from this instance does not pay for building it.
   */
  public HGlueFactory()
  {
    $getCallSiteArray();
    this.metaClass = $getStaticMetaClass();
  }
  
  public Object newInstance(FactoryBuilderSupport builder, Object name, Object value, Map attributes)
  {
    // Indices 0 and 1 must match the order of the names set in $createCallSiteArray_1. Reordering
    // either side sends a call to the wrong method.
    CallSite[] callSites = $getCallSiteArray();
    // This rejects any value given to the node before a component is made, so a failed check
    // creates nothing.
    callSites[0].call(FactoryBuilderSupport.class, value, name);
    return callSites[1].call(Box.class);
  }
  
  private static /* synthetic */ CallSiteArray $createCallSiteArray()
  {
    // The array length must equal the number of names assigned below. A missing slot would leave a
    // null method name in the cache.
    String[] names = new String[2];
    $createCallSiteArray_1(names);
    return new CallSiteArray(HGlueFactory.class, names);
  }
  
  private static /* synthetic */ void $createCallSiteArray_1(String[] names)
  {
    names[0] = "checkValueIsNull";
    names[1] = "createHorizontalGlue";
  }
  
  /**
   * The cache is held softly, so the garbage collector may clear it under memory pressure. It is
   * then rebuilt on the next call, and callers must always go through this method rather than read
   * the field.
   */
  private static /* synthetic */ CallSite[] $getCallSiteArray()
  {
    SoftReference reference = $callSiteArray;
    CallSiteArray array;
    // The reference is read once into a local, so a clear between the null check and the get
    // cannot produce a null array.
    if (reference == null || (array = (CallSiteArray) reference.get()) == null) {
      array = $createCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
  }
  
  /**
   * This builds the cache once and then drops the reference. The next call rebuilds it, which
   * gives a fresh set of call sites after a class reload.
   */
  public static void __$swapInit()
  {
    $getCallSiteArray();
    $callSiteArray = null;
  }
  
  /**
   * A missing class is rethrown as an Error, so callers see a linkage failure instead of a checked
   * exception.
   */
  static Class class$(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  protected MetaClass $getStaticMetaClass()
  {
    if (HGlueFactory.class != HGlueFactory.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    // This caches the class info statically. Concurrent first calls may each look it up, and the
    // last one written wins, which is harmless because they resolve the same class.
    ClassInfo info = $staticClassInfo;
    if (info == null) {
      info = ClassInfo.getClassInfo(HGlueFactory.class);
      $staticClassInfo = info;
    }
    return info.getMetaClass();
  }
  
  @Override
  public MetaClass getMetaClass()
  {
    // This reads the field once so a concurrent setMetaClass cannot change the value between the
    // check and the return.
    MetaClass metaClass = this.metaClass;
    if (metaClass != null) {
      return metaClass;
    }
    // A null meta class, whether never set or reset through setMetaClass(null), falls back to the
    // per-class meta class and stores it.
    return this.metaClass = $getStaticMetaClass();
  }
  
  @Override
  public Object getProperty(String property)
  {
    return getMetaClass().getProperty(this, property);
  }
  
  @Override
  public Object invokeMethod(String method, Object arguments)
  {
    return getMetaClass().invokeMethod(this, method, arguments);
  }
  
  @Override
  public void setMetaClass(MetaClass metaClass)
  {
    this.metaClass = metaClass;
  }
  
  @Override
  public void setProperty(String property, Object value)
  {
    getMetaClass().setProperty(this, property, value);
  }
  
  /**
   * These forward to the inherited methods so dynamic dispatch can reach superclass behaviour that
   * this class may shadow.
   */
  public Object super$1$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
  
  public boolean super$1$equals(Object other)
  {
    return super.equals(other);
  }
  
  public void super$1$finalize() throws Throwable
  {
    super.finalize();
  }
  
  public Class super$1$getClass()
  {
    return super.getClass();
  }
  
  public int super$1$hashCode()
  {
    return super.hashCode();
  }
  
  public void super$1$notify()
  {
    super.notify();
  }
  
  public void super$1$notifyAll()
  {
    super.notifyAll();
  }
  
  public String super$1$toString()
  {
    return super.toString();
  }
  
  public void super$1$wait() throws InterruptedException
  {
    super.wait();
  }
  
  public void super$1$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }
  
  public void super$1$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }
  
  public boolean super$2$isHandlesNodeChildren()
  {
    return super.isHandlesNodeChildren();
  }
  
  public boolean super$2$isLeaf()
  {
    return super.isLeaf();
  }
  
  public void super$2$onFactoryRegistration(FactoryBuilderSupport builder, String registeredName, String groupName)
  {
    super.onFactoryRegistration(builder, registeredName, groupName);
  }
  
  public boolean super$2$onHandleNodeAttributes(FactoryBuilderSupport builder, Object node, Map attributes)
  {
    return super.onHandleNodeAttributes(builder, node, attributes);
  }
  
  public boolean super$2$onNodeChildren(FactoryBuilderSupport builder, Object node, Closure childContent)
  {
    return super.onNodeChildren(builder, node, childContent);
  }
  
  public void super$2$onNodeCompleted(FactoryBuilderSupport builder, Object parent, Object node)
  {
    super.onNodeCompleted(builder, parent, node);
  }
  
  public void super$2$setChild(FactoryBuilderSupport builder, Object parent, Object child)
  {
    super.setChild(builder, parent, child);
  }
  
  public void super$2$setParent(FactoryBuilderSupport builder, Object parent, Object child)
  {
    super.setParent(builder, parent, child);
  }
  
  /**
   * Property reads, method calls and writes on this object are routed through the Groovy runtime
   * by name, so meta-class changes apply to them.
   */
  public Object this$dist$get$2(String name)
  {
    $getCallSiteArray();
    Object[] values = {name};
    String[] strings = {"", ""};
    return ScriptBytecodeAdapter.getGroovyObjectProperty(HGlueFactory.class, this,
        ShortTypeHandling.castToString(new GStringImpl(values, strings)));
  }
  
  public Object this$dist$invoke$2(String name, Object args)
  {
    $getCallSiteArray();
    Object[] values = {name};
    String[] strings = {"", ""};
    return ScriptBytecodeAdapter.invokeMethodOnCurrentN(HGlueFactory.class, this,
        ShortTypeHandling.castToString(new GStringImpl(values, strings)),
        ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
  }
  
  public void this$dist$set$2(String name, Object value)
  {
    $getCallSiteArray();
    Object[] values = {name};
    String[] strings = {"", ""};
    ScriptBytecodeAdapter.setGroovyObjectProperty(value, HGlueFactory.class, this,
        ShortTypeHandling.castToString(new GStringImpl(values, strings)));
  }
}
