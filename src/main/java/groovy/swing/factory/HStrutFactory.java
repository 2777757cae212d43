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
import org.codehaus.groovy.runtime.BytecodeInterface8;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * Builder factory for horizontal struts. The width comes from the node value, or otherwise from
 * the "width" attribute, and falls back to 6 when neither is a Number.
 */
public class HStrutFactory
  extends AbstractFactory
  implements GroovyObject
{
  private static /* synthetic */ SoftReference $callSiteArray;
  
  private static /* synthetic */ ClassInfo $staticClassInfo;
  
  private static /* synthetic */ ClassInfo $staticClassInfo$;
  
  public static transient boolean __$stMC;
  
  public static long __timeStamp__239_neverHappen1401261645297;
  
  public static long __timeStamp;
  
  private transient MetaClass metaClass;
  
  static
  {
    __$swapInit();
    __timeStamp__239_neverHappen1401261645297 = Long.valueOf(0L);
    __timeStamp = Long.valueOf(1401261645297L);
  }
  
  public HStrutFactory()
  {
    $getCallSiteArray();
    this.metaClass = $getStaticMetaClass();
  }
  
  public Object newInstance(FactoryBuilderSupport builder, Object name, Object value, Map attributes)
  {
    // Indices 0 to 5 must match the order of the names set in $createCallSiteArray_1.
    CallSite[] callSites = $getCallSiteArray();
    // A non-null value that is not a Number is rejected here, before any attribute is touched.
    callSites[0].call(FactoryBuilderSupport.class, value, name, Number.class);
    CallSite site;
    // Without a value, the strut width is taken from the "width" attribute
    if (BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass()) {
      if (!ScriptBytecodeAdapter.compareNotEqual(value, null)) {
        site = callSites[2];
        value = site.call(attributes, "width");
      }
    } else if (!ScriptBytecodeAdapter.compareNotEqual(value, null)) {
      site = callSites[1];
      value = site.call(attributes, "width");
    }
    // A "width" attribute that is missing or not a Number falls through to the default width of 6.
    // When a value was given, any "width" attribute is left in the map.
    if ((value instanceof Number)) {
      // Non-integer widths are truncated by intValue, so 4.9 gives a strut 4 pixels wide.
      return callSites[3].call(Box.class, callSites[4].call((Number)ScriptBytecodeAdapter.castToType(value, Number.class)));
    }
    return callSites[5].call(Box.class, Integer.valueOf(6));
  }
  
  private static /* synthetic */ CallSiteArray $createCallSiteArray()
  {
    // The array length must equal the number of names assigned below.
    String[] names = new String[6];
    $createCallSiteArray_1(names);
    return new CallSiteArray(HStrutFactory.class, names);
  }
  
  private static /* synthetic */ void $createCallSiteArray_1(String[] names)
  {
    names[0] = "checkValueIsType";
    // Slots 1 and 2 both name "remove" because each branch above keeps its own call site, and each
    // site caches its dispatch separately.
    names[1] = "remove";
    names[2] = "remove";
    names[3] = "createHorizontalStrut";
    names[4] = "intValue";
    names[5] = "createHorizontalStrut";
  }
  
  /**
   * The cache is held softly and rebuilt when cleared, so callers must always go through this
   * method.
   */
  private static /* synthetic */ CallSite[] $getCallSiteArray()
  {
    SoftReference reference = $callSiteArray;
    CallSiteArray array;
    // The field is read once into a local so a concurrent clear cannot yield a null array after
    // the check.
    if (reference == null || (array = (CallSiteArray) reference.get()) == null) {
      array = $createCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
  }
  
  /**
   * The cache is built and then dropped, so the next call starts with fresh call sites.
   */
  public static void __$swapInit()
  {
    $getCallSiteArray();
    $callSiteArray = null;
  }
  
  /**
   * A missing class surfaces as NoClassDefFoundError, which is unchecked, carrying the original
   * message.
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
    if (HStrutFactory.class != HStrutFactory.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    // A racing first lookup may repeat the class-info fetch. Every result refers to the same
    // class, so any of them may be kept.
    ClassInfo info = $staticClassInfo;
    if (info == null) {
      info = ClassInfo.getClassInfo(HStrutFactory.class);
      $staticClassInfo = info;
    }
    return info.getMetaClass();
  }
  
  @Override
  public MetaClass getMetaClass()
  {
    // This reads the field once so a concurrent setMetaClass cannot return null between the check
    // and the return.
    MetaClass metaClass = this.metaClass;
    if (metaClass != null) {
      return metaClass;
    }
    // A null meta class is replaced by the per-class one and stored for later calls.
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
   * These forward to the inherited methods so the runtime can invoke superclass behaviour by name.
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
   * Dynamic property access, method calls and property writes by name go through the Groovy
   * runtime, so meta-class changes on this object apply to them.
   */
  public Object this$dist$get$2(String name)
  {
    $getCallSiteArray();
    Object[] values = {name};
    String[] strings = {"", ""};
    return ScriptBytecodeAdapter.getGroovyObjectProperty(HStrutFactory.class, this,
        ShortTypeHandling.castToString(new GStringImpl(values, strings)));
  }
  
  public Object this$dist$invoke$2(String name, Object args)
  {
    $getCallSiteArray();
    Object[] values = {name};
    String[] strings = {"", ""};
    return ScriptBytecodeAdapter.invokeMethodOnCurrentN(HStrutFactory.class, this,
        ShortTypeHandling.castToString(new GStringImpl(values, strings)),
        ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
  }
  
  public void this$dist$set$2(String name, Object value)
  {
    $getCallSiteArray();
    Object[] values = {name};
    String[] strings = {"", ""};
    ScriptBytecodeAdapter.setGroovyObjectProperty(value, HStrutFactory.class, this,
        ShortTypeHandling.castToString(new GStringImpl(values, strings)));
  }
}
