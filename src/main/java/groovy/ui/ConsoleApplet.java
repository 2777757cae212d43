/*
 * Creates a Console when the applet starts, passes the applet to its run method, and calls exit on
 * that same Console when the applet stops, so the console field carries state from one lifecycle
 * call to the next. Calls go through a static array of call sites that is held by a soft reference
 * and rebuilt from three names whenever it is missing. Property and method dispatch goes through a
 * MetaClass that each instance fetches lazily from a shared, cached ClassInfo. The long run of
 * super$ methods lets the Groovy runtime reach inherited AWT, applet and Swing implementations. It
 * calls them directly where Java source can name them, and through invokeSuper's reflective lookup
 * where it cannot.
 */
package groovy.ui;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.BufferCapabilities;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.ImageCapabilities;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.dnd.DropTarget;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.im.InputContext;
import java.awt.im.InputMethodRequests;
import java.awt.image.BufferStrategy;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.VolatileImage;
import java.beans.PropertyChangeListener;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.AccessControlContext;
import java.util.Locale;
import java.util.Set;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleStateSet;
import javax.swing.JApplet;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.TransferHandler;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ExceptionUtils;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

public class ConsoleApplet extends JApplet implements GroovyObject {
    /**
     * Held softly, so the garbage collector may clear the CallSiteArray under memory pressure.
     * getCallSiteArray then builds a fresh one, and __$swapInit clears the field on purpose. Code
     * must not keep its own reference and assume it is still the cached one.
     */
    private static SoftReference callSiteArray;
    /**
     * Shared by all instances and filled on the first $getStaticMetaClass call. Later calls reuse
     * it and skip the ClassInfo.getClassInfo lookup.
     */
    private static ClassInfo staticClassInfo;
    private static ClassInfo unusedClassInfo;
    public static transient boolean  __$stMC;
    public static long             __timeStamp__239_neverHappen1401261646397;
    public static long             __timeStamp;
    /**
     * Set by start, or by setConsole, and read by stop and getConsole. It stays null on a fresh
     * applet until one of the two setters runs, and stop works on whatever instance is held here
     * when it is called.
     */
    private Console console;
    /**
     * Transient, so Java serialization leaves it out and a deserialized applet holds null here.
     * getMetaClass handles that case by looking the meta class up again.
     */
    private transient MetaClass metaClass;
    static {
        // Runs before either timestamp is assigned. It builds the call-site array once and then
        // drops the reference, so the first real use through getCallSiteArray builds it again.
        __$swapInit();
        __timeStamp__239_neverHappen1401261646397 = Long.valueOf(0L).longValue();
        __timeStamp = Long.valueOf(1401261646397L).longValue();
    }
    /**
     * The call-site cache is warmed first and its result discarded. The instance is then bound to
     * the class's shared MetaClass, which setMetaClass can later replace for this instance alone.
     */
    public ConsoleApplet()
    {
        getCallSiteArray();
        metaClass = $getStaticMetaClass();
    }
    public void start()
    {
        // Fetched once and indexed by position. Slot 0 is the constructor site, slot 1 is run and
        // slot 2 is exit, matching the order in which fillCallSiteNames fills the names.
        CallSite [] callSites = getCallSiteArray();
        try {
            // callConstructor builds a Console with no arguments, and castToType converts the
            // result to Console before it is stored. If the runtime hands back something that
            // cannot be converted, the failure goes out through the catch below and the field
            // keeps its old value.
            this.console = (Console) ScriptBytecodeAdapter.castToType(callSites[0].callConstructor(Console.class), Console.class);
        } catch (Throwable t) {
            // Passed on unchanged and undeclared, as Groovy's generated bytecode does.
            ExceptionUtils.sneakyThrow(t);
        }
        try {
            // Runs only after the field is assigned, so even if run fails the new Console is
            // already stored and a later stop reaches it. This applet is the single argument
            // passed to run.
            callSites[1].call(this.console, this);
        } catch (Throwable t) {
            // Whatever run throws, checked or not, leaves start without wrapping, even though
            // start declares no checked exceptions.
            ExceptionUtils.sneakyThrow(t);
        }
    }
    public void stop()
    {
        // Uses the same cached array as start, so the exit site in slot 2 is shared across calls.
        CallSite [] callSites = getCallSiteArray();
        try {
            // Calls exit on the Console currently held in the field. That is the one start
            // created, unless setConsole replaced it in between.
            callSites[2].call(this.console);
        } catch (Throwable t) {
            ExceptionUtils.sneakyThrow(t);
        }
    }
    /**
     * Sized to three, one slot per call site used by start and stop. Adding a site means growing
     * this array and adding a name in fillCallSiteNames at the index the caller reads.
     */
    private static CallSiteArray $createCallSiteArray_1()
    {
        String [] names = new String [3];
        fillCallSiteNames(names);
        return new CallSiteArray(ConsoleApplet.class, names);
    }
    private static void fillCallSiteNames(String[] names)
    {
        // Slot 0 is the site that start uses with callConstructor, not with call, so it names a
        // constructor rather than a method.
        names[0] = "<$constructor$>";
        // Slot 1 is invoked by start with the applet as its only argument.
        names[1] = "run";
        // Slot 2 is invoked by stop with no arguments.
        names[2] = "exit";
    }
    private static CallSite [] getCallSiteArray()
    {
        // The static field is read into a local once, so the null check and get work on the same
        // SoftReference even if another call replaces the field meanwhile.
        SoftReference reference = callSiteArray;
        // Two cases lead to a rebuild: the field is null, as after __$swapInit, or the reference
        // was cleared and get returns null.
        CallSiteArray array = reference == null ? null : (CallSiteArray) reference.get();
        if (array == null)
        {
            array = $createCallSiteArray_1();
            // Wraps the new array in a fresh SoftReference; the old reference, if any, is dropped.
            callSiteArray = new SoftReference(array);
        }
        // Returns the raw CallSite array, whose slots line up one to one with the names filled in
        // fillCallSiteNames.
        return array.array;
    }
    public MetaClass getMetaClass()
    {
        // A cached meta class is returned as is. Null only appears after deserialization or after
        // setMetaClass(null), and then the shared class meta class is fetched and cached again.
        if (this.metaClass != null)
        {
            return this.metaClass;
        }
        return this.metaClass = this.$getStaticMetaClass();
    }
    public Console getConsole()
    {
        return this.console;
    }
    public Object getProperty(String propertyName)
    {
        // Reads go through the current MetaClass, so a meta class installed with setMetaClass
        // changes how property names resolve for this instance only.
        return this.getMetaClass().getProperty(this, propertyName);
    }
    public Object invokeMethod(String name, Object args)
    {
        // Method calls by name are routed through the same per-instance MetaClass as property
        // access, with args passed on unchanged.
        return this.getMetaClass().invokeMethod(this, name, args);
    }
    public void setConsole(Console value)
    {
        // Only replaces the reference: the Console held before is not exited, and a later stop
        // acts on the new value.
        this.console = value;
    }
    public void setMetaClass(MetaClass value)
    {
        // Accepts null; the next getMetaClass call then falls back to the class's shared meta
        // class.
        this.metaClass = value;
    }
    public void setProperty(String propertyName, Object newValue)
    {
        // Writes go through the same per-instance MetaClass as getProperty, so both see the same
        // property rules.
        this.getMetaClass().setProperty(this, propertyName, newValue);
    }
    protected MetaClass $getStaticMetaClass()
    {
        if (ConsoleApplet.class == ConsoleApplet.class)
        {
            // The ClassInfo is cached in the static field, but its meta class is asked for on each
            // call rather than stored here. Instances keep whatever meta class they received at
            // construction.
            ClassInfo classInfo = staticClassInfo;
            if (classInfo == null)
            {
                classInfo = staticClassInfo = ClassInfo.getClassInfo(ConsoleApplet.class);
            }
            return classInfo.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }
    // Property and method dispatch hooks called by the Groovy runtime
    public Object this$dist$get$6(String name)
    {
        // Called only to make sure the call-site cache exists; its result is not used.
        getCallSiteArray();
        try {
            // The name is passed through a GString and castToString before the lookup.
            // getGroovyObjectProperty resolves it with ConsoleApplet as the sending class, so
            // lookup starts from this class's view of the object.
            return ScriptBytecodeAdapter.getGroovyObjectProperty(ConsoleApplet.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object [] {name}, new String [] {"", ""})));
        } catch (Throwable t) {
            ExceptionUtils.sneakyThrow(t);
            // Java requires a value on every path; sneakyThrow does not return normally, so this
            // null is never handed back.
            return null;
        }
    }
    public Object this$dist$invoke$6(String name, Object args)
    {
        getCallSiteArray();
        // There are no fixed arguments, and args is marked for spreading at position 0. A
        // list passed in becomes the individual call arguments, not one list argument.
        try {
            // The method is invoked on this object with ConsoleApplet as the sending class, so the
            // lookup starts from this class's own methods.
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN(ConsoleApplet.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object [] {name}, new String [] {"", ""})), ScriptBytecodeAdapter.despreadList(new Object [] {}, new Object [] {args}, new int [] {0}));
        } catch (Throwable t) {
            ExceptionUtils.sneakyThrow(t);
            return null;
        }
    }
    public void this$dist$set$6(String name, Object value)
    {
        getCallSiteArray();
        try {
            // The value comes first in the argument list here, ahead of the class, the receiver
            // and the property name.
            ScriptBytecodeAdapter.setGroovyObjectProperty(value, ConsoleApplet.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object [] {name}, new String [] {"", ""})));
        } catch (Throwable t) {
            ExceptionUtils.sneakyThrow(t);
        }
    }
    public static void __$swapInit()
    {
        // Builds the call-site array and then immediately clears the field. The array itself is
        // discarded, and the next getCallSiteArray call creates a new one.
        getCallSiteArray();
        callSiteArray = null;
    }
    static Class class$(String className)
    {
        try
        {
            // Loads and initializes the named class with the caller's class loader. It is used for
            // sun.java2d.pipe.Region, which this source cannot name as a type.
            return Class.forName(className);
        }
        catch(ClassNotFoundException exception)
        {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with
            // the same message, so bridges that name Region need no throws clause.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Calls an inherited AWT method that Java source cannot name from this package: package-private
     * in java.awt, or taking a type the JDK does not export (Region, ComponentPeer). Groovy's
     * bytecode called these with invokespecial. A package-private method cannot be overridden from
     * here, so the reflective call on this instance reaches the same method. It needs
     * --add-opens java.desktop/java.awt=ALL-UNNAMED; a method this JDK lacks (CausedFocusEvent.Cause
     * became FocusEvent.Cause in Java 9) gives NoSuchMethodError, as the bytecode would.
     */
    private Object invokeSuper(String name, Class<?>[] types, Object... args) {
        // Starts at JApplet, not at ConsoleApplet, so a same-named method declared in this class
        // is never the one looked up. The walk stops once getSuperclass returns null, after
        // Object.
        for (Class<?> type = JApplet.class; type != null; type = type.getSuperclass()) {
            Method method;
            try {
                // getDeclaredMethod matches the name and exact parameter types, including
                // non-public methods but not inherited ones, so each ancestor is asked in turn.
                // For example, if JApplet lacks a method and Component declares it, the loop skips
                // JApplet, Applet, Panel and Container before invoking Component's.
                method = type.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e) {
                continue;
            }
            // Without this, invoke would refuse the non-public members this helper exists for and
            // throw IllegalAccessException.
            method.setAccessible(true);
            try {
                // Boxed varargs are unboxed by reflection to the declared primitive parameter
                // types. A primitive result comes back boxed, which is why callers cast to Boolean
                // or Integer. An argument of the wrong type raises IllegalArgumentException, which
                // is not caught here.
                return method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper, so callers see exactly the exception the AWT
                // method threw, checked or not.
                ExceptionUtils.sneakyThrow(e.getCause());
                return null;
            } catch (IllegalAccessException e) {
                // Converts the checked exception into an error, so neither this helper nor any
                // bridge needs a throws clause.
                throw new IllegalAccessError(e.getMessage());
            }
        }
        // Reached only when no class from JApplet up to Object declares the name with exactly
        // these parameter types.
        throw new NoSuchMethodError(name);
    }

    // Bridges that let the Groovy runtime reach the superclass implementations

    public Object super$1$clone() throws CloneNotSupportedException {
        // Declares CloneNotSupportedException because the inherited clone does, and passes it on
        // as thrown.
        return super.clone();
    }

    public boolean super$1$equals(Object other) {
        return super.equals(other);
    }

    public void super$1$finalize() throws Throwable {
        // The throws clause is as broad as the inherited finalize's, so anything it raises passes
        // on unchanged.
        super.finalize();
    }

    public Class super$1$getClass() {
        // getClass is final, so this returns the same runtime class as calling getClass directly,
        // namely ConsoleApplet or a subclass.
        return super.getClass();
    }

    public int super$1$hashCode() {
        return super.hashCode();
    }

    public void super$1$notify() {
        // As with the other monitor methods below, the caller must hold this object's monitor, or
        // IllegalMonitorStateException is thrown.
        super.notify();
    }

    public void super$1$notifyAll() {
        super.notifyAll();
    }

    public void super$1$wait() throws InterruptedException {
        // Blocks until notified or interrupted, releasing this object's monitor while waiting;
        // InterruptedException passes on.
        super.wait();
    }

    public void super$1$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    public void super$1$wait(long timeout, int nanos) throws InterruptedException {
        // The nanos argument must lie between 0 and 999999, as the inherited wait requires, or an
        // IllegalArgumentException results.
        super.wait(timeout, nanos);
    }

    public boolean super$2$action(Event event, Object what) {
        // Reaches the old event-callback form of AWT event handling, which takes an Event rather
        // than an AWTEvent.
        return super.action(event, what);
    }

    public void super$2$add(PopupMenu popup) {
        // Attaches a popup menu to this component through the inherited Component method rather
        // than the Container add overloads further down.
        super.add(popup);
    }

    public void super$2$addComponentListener(ComponentListener listener) {
        super.addComponentListener(listener);
    }

    public void super$2$addFocusListener(FocusListener listener) {
        super.addFocusListener(listener);
    }

    public void super$2$addHierarchyBoundsListener(HierarchyBoundsListener listener) {
        super.addHierarchyBoundsListener(listener);
    }

    public void super$2$addHierarchyListener(HierarchyListener listener) {
        super.addHierarchyListener(listener);
    }

    public void super$2$addInputMethodListener(InputMethodListener listener) {
        super.addInputMethodListener(listener);
    }

    public void super$2$addKeyListener(KeyListener listener) {
        super.addKeyListener(listener);
    }

    public void super$2$addMouseListener(MouseListener listener) {
        super.addMouseListener(listener);
    }

    public void super$2$addMouseMotionListener(MouseMotionListener listener) {
        super.addMouseMotionListener(listener);
    }

    public void super$2$addMouseWheelListener(MouseWheelListener listener) {
        super.addMouseWheelListener(listener);
    }

    public void super$2$adjustListeningChildrenOnParent(long mask, int num) {
        // Reached reflectively, so the long and int arguments travel boxed and are unboxed again
        // to the exact parameter types listed in the Class array.
        invokeSuper("adjustListeningChildrenOnParent", new Class<?>[] {long.class, int.class}, mask, num);
    }

    public void super$2$applyCompoundShape(Object shape) {
        // The parameter is typed Object because Region cannot be named here. class$ loads Region
        // on each call, and a shape of any other type makes Method.invoke throw
        // IllegalArgumentException.
        invokeSuper("applyCompoundShape", new Class<?>[] {class$("sun.java2d.pipe.Region")}, shape);
    }

    public void super$2$applyCurrentShape() {
        // An empty type array selects the no-argument declaration. A same-named overload with
        // parameters would need its own bridge and type array.
        invokeSuper("applyCurrentShape", new Class<?>[] {});
    }

    public boolean super$2$areBoundsValid() {
        // The reflective call yields a Boolean, which is cast and unboxed to the primitive result.
        // The declared method returns boolean, so the result is never null.
        return (Boolean) invokeSuper("areBoundsValid", new Class<?>[] {});
    }

    public boolean super$2$areInputMethodsEnabled() {
        return (Boolean) invokeSuper("areInputMethodsEnabled", new Class<?>[] {});
    }

    public void super$2$autoProcessMouseWheel(MouseWheelEvent event) {
        invokeSuper("autoProcessMouseWheel", new Class<?>[] {MouseWheelEvent.class}, event);
    }

    public Rectangle super$2$bounds() {
        // Old name for reading the bounds; it returns a Rectangle just as getBounds does.
        return super.bounds();
    }

    public boolean super$2$canBeFocusOwner() {
        return (Boolean) invokeSuper("canBeFocusOwner", new Class<?>[] {});
    }

    public boolean super$2$canBeFocusOwnerRecursively() {
        return (Boolean) invokeSuper("canBeFocusOwnerRecursively", new Class<?>[] {});
    }

    public int super$2$checkImage(Image image, int width, int height, ImageObserver observer) {
        // Unlike the two-argument overload, this one checks the image's status at the given width
        // and height, reporting it to the observer.
        return super.checkImage(image, width, height, observer);
    }

    public int super$2$checkImage(Image image, ImageObserver observer) {
        return super.checkImage(image, observer);
    }

    public void super$2$checkTreeLock() {
        // Returns nothing on success; any error raised by the inherited check passes out through
        // invokeSuper's unwrapping.
        invokeSuper("checkTreeLock", new Class<?>[] {});
    }

    public boolean super$2$checkWindowClosingException() {
        return (Boolean) invokeSuper("checkWindowClosingException", new Class<?>[] {});
    }

    public AWTEvent super$2$coalesceEvents(AWTEvent existingEvent, AWTEvent newEvent) {
        // Receives the event already queued and the new one; the inherited version decides whether
        // they merge and returns the merged event or null.
        return super.coalesceEvents(existingEvent, newEvent);
    }

    public boolean super$2$contains(int x, int y) {
        // Tests a point in this component's own coordinates, not the parent's.
        return super.contains(x, y);
    }

    public boolean super$2$contains(Point point) {
        return super.contains(point);
    }

    public void super$2$createBufferStrategy(int numBuffers) {
        // Two createBufferStrategy overloads are reached reflectively. They differ only in the
        // Class array, which is what picks between them.
        invokeSuper("createBufferStrategy", new Class<?>[] {int.class}, numBuffers);
    }

    public void super$2$createBufferStrategy(int numBuffers, BufferCapabilities capabilities) {
        invokeSuper("createBufferStrategy", new Class<?>[] {int.class, BufferCapabilities.class}, numBuffers, capabilities);
    }

    public Image super$2$createImage(int width, int height) {
        return super.createImage(width, height);
    }

    public Image super$2$createImage(ImageProducer producer) {
        return super.createImage(producer);
    }

    public VolatileImage super$2$createVolatileImage(int width, int height) {
        return super.createVolatileImage(width, height);
    }

    public VolatileImage super$2$createVolatileImage(int width, int height, ImageCapabilities capabilities) throws AWTException {
        // Passes on AWTException when the requested image capabilities cannot be met.
        return super.createVolatileImage(width, height, capabilities);
    }

    public void super$2$disable() {
        super.disable();
    }

    public void super$2$disableEvents(long eventsToDisable) {
        super.disableEvents(eventsToDisable);
    }

    public void super$2$dispatchEvent(AWTEvent event) {
        super.dispatchEvent(event);
    }

    public boolean super$2$dispatchMouseWheelToAncestor(MouseWheelEvent event) {
        // The mouse wheel event is handed to the inherited logic that may pass it up to an
        // ancestor, and the boxed boolean result is unboxed here.
        return (Boolean) invokeSuper("dispatchMouseWheelToAncestor", new Class<?>[] {MouseWheelEvent.class}, event);
    }

    public void super$2$enable() {
        super.enable();
    }

    public void super$2$enable(boolean enabled) {
        // Old-style toggle that enables or disables the component according to the flag.
        super.enable(enabled);
    }

    public void super$2$enableEvents(long eventsToEnable) {
        super.enableEvents(eventsToEnable);
    }

    public void super$2$enableInputMethods(boolean enable) {
        super.enableInputMethods(enable);
    }

    public boolean super$2$eventTypeEnabled(int type) {
        return (Boolean) invokeSuper("eventTypeEnabled", new Class<?>[] {int.class}, type);
    }

    public Component super$2$findUnderMouseInWindow(PointerInfo pointerInfo) {
        // PointerInfo is public, so its class can be named in the type array directly; the
        // inherited method finds the component under the mouse.
        return (Component) invokeSuper("findUnderMouseInWindow", new Class<?>[] {PointerInfo.class}, pointerInfo);
    }

    public void super$2$firePropertyChange(String propertyName, byte oldValue, byte newValue) {
        // Java picks a firePropertyChange overload by the declared primitive types, so each bridge
        // fixes which overload is reached. Passing int values to this byte form needs an explicit
        // narrowing cast first.
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, char oldValue, char newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, double oldValue, double newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, float oldValue, float newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, int oldValue, int newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, long oldValue, long newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // The Object form is the general case; the primitive forms below box their values into the
        // same kind of property-change event.
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, short oldValue, short newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void super$2$firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public AccessControlContext super$2$getAccessControlContext() {
        // The result type is public, so it is cast directly; the method itself is reached
        // reflectively.
        return (AccessControlContext) invokeSuper("getAccessControlContext", new Class<?>[] {});
    }

    public int super$2$getAccessibleIndexInParent() {
        // The Integer cast and unboxing mirror the Boolean handling used by the boolean bridges.
        return (Integer) invokeSuper("getAccessibleIndexInParent", new Class<?>[] {});
    }

    public AccessibleStateSet super$2$getAccessibleStateSet() {
        return (AccessibleStateSet) invokeSuper("getAccessibleStateSet", new Class<?>[] {});
    }

    public Image super$2$getBackBuffer() {
        return (Image) invokeSuper("getBackBuffer", new Class<?>[] {});
    }

    public Color super$2$getBackground() {
        return super.getBackground();
    }

    public int super$2$getBaseline(int width, int height) {
        return super.getBaseline(width, height);
    }

    public Component.BaselineResizeBehavior super$2$getBaselineResizeBehavior() {
        return super.getBaselineResizeBehavior();
    }

    public Rectangle super$2$getBounds() {
        return super.getBounds();
    }

    public Rectangle super$2$getBounds(Rectangle rectangle) {
        // The given Rectangle receives the bounds and is returned, so no new object is needed.
        return super.getBounds(rectangle);
    }

    public int super$2$getBoundsOp() {
        // Reads the inherited bounds-operation state reflectively, unboxing the int it returns.
        return (Integer) invokeSuper("getBoundsOp", new Class<?>[] {});
    }

    public BufferStrategy super$2$getBufferStrategy() {
        return (BufferStrategy) invokeSuper("getBufferStrategy", new Class<?>[] {});
    }

    public ColorModel super$2$getColorModel() {
        return super.getColorModel();
    }

    public ComponentListener[] super$2$getComponentListeners() {
        return super.getComponentListeners();
    }

    public ComponentOrientation super$2$getComponentOrientation() {
        return super.getComponentOrientation();
    }

    public Container super$2$getContainer() {
        return (Container) invokeSuper("getContainer", new Class<?>[] {});
    }

    public Window super$2$getContainingWindow() {
        return (Window) invokeSuper("getContainingWindow", new Class<?>[] {});
    }

    public Cursor super$2$getCursor() {
        return super.getCursor();
    }

    public Cursor super$2$getCursor_NoClientCode() {
        // Reaches the inherited cursor lookup that the other bridge, getCursor, does not expose.
        return (Cursor) invokeSuper("getCursor_NoClientCode", new Class<?>[] {});
    }

    public DropTarget super$2$getDropTarget() {
        return super.getDropTarget();
    }

    public Container super$2$getFocusCycleRootAncestor() {
        return super.getFocusCycleRootAncestor();
    }

    public FocusListener[] super$2$getFocusListeners() {
        return super.getFocusListeners();
    }

    public boolean super$2$getFocusTraversalKeysEnabled() {
        return super.getFocusTraversalKeysEnabled();
    }

    public Set super$2$getFocusTraversalKeys_NoIDCheck(int id) {
        // The raw Set is returned unchecked, just as the reflective call yields it.
        return (Set) invokeSuper("getFocusTraversalKeys_NoIDCheck", new Class<?>[] {int.class}, id);
    }

    public Font super$2$getFont() {
        return super.getFont();
    }

    public FontMetrics super$2$getFontMetrics(Font font) {
        return super.getFontMetrics(font);
    }

    public Font super$2$getFont_NoClientCode() {
        return (Font) invokeSuper("getFont_NoClientCode", new Class<?>[] {});
    }

    public Color super$2$getForeground() {
        return super.getForeground();
    }

    public GraphicsConfiguration super$2$getGraphicsConfiguration() {
        return super.getGraphicsConfiguration();
    }

    public GraphicsConfiguration super$2$getGraphicsConfiguration_NoClientCode() {
        return (GraphicsConfiguration) invokeSuper("getGraphicsConfiguration_NoClientCode", new Class<?>[] {});
    }

    public Graphics super$2$getGraphics_NoClientCode() {
        return (Graphics) invokeSuper("getGraphics_NoClientCode", new Class<?>[] {});
    }

    public Object super$2$getHWPeerAboveMe() {
        // Typed Object because the peer type cannot be named here; callers get whatever the
        // inherited method returns, possibly null.
        return invokeSuper("getHWPeerAboveMe", new Class<?>[] {});
    }

    public int super$2$getHeight() {
        return super.getHeight();
    }

    public HierarchyBoundsListener[] super$2$getHierarchyBoundsListeners() {
        return super.getHierarchyBoundsListeners();
    }

    public HierarchyListener[] super$2$getHierarchyListeners() {
        return super.getHierarchyListeners();
    }

    public boolean super$2$getIgnoreRepaint() {
        return super.getIgnoreRepaint();
    }

    public InputContext super$2$getInputContext() {
        return super.getInputContext();
    }

    public InputMethodListener[] super$2$getInputMethodListeners() {
        return super.getInputMethodListeners();
    }

    public InputMethodRequests super$2$getInputMethodRequests() {
        return super.getInputMethodRequests();
    }

    public KeyListener[] super$2$getKeyListeners() {
        return super.getKeyListeners();
    }

    public Point super$2$getLocation() {
        return super.getLocation();
    }

    public Point super$2$getLocation(Point point) {
        // Fills in and returns the given Point instead of allocating a new one.
        return super.getLocation(point);
    }

    public Point super$2$getLocationOnScreen() {
        return super.getLocationOnScreen();
    }

    public Point super$2$getLocationOnScreen_NoTreeLock() {
        // Reached reflectively; the result is cast to Point without copying.
        return (Point) invokeSuper("getLocationOnScreen_NoTreeLock", new Class<?>[] {});
    }

    public Point super$2$getLocationOnWindow() {
        return (Point) invokeSuper("getLocationOnWindow", new Class<?>[] {});
    }

    public MouseListener[] super$2$getMouseListeners() {
        return super.getMouseListeners();
    }

    public MouseMotionListener[] super$2$getMouseMotionListeners() {
        return super.getMouseMotionListeners();
    }

    public Point super$2$getMousePosition() {
        // Returns null when the pointer is not over this component.
        return super.getMousePosition();
    }

    public MouseWheelListener[] super$2$getMouseWheelListeners() {
        return super.getMouseWheelListeners();
    }

    public String super$2$getName() {
        return super.getName();
    }

    public Container super$2$getNativeContainer() {
        return (Container) invokeSuper("getNativeContainer", new Class<?>[] {});
    }

    public Component super$2$getNextFocusCandidate() {
        return (Component) invokeSuper("getNextFocusCandidate", new Class<?>[] {});
    }

    public Object super$2$getNormalShape() {
        return invokeSuper("getNormalShape", new Class<?>[] {});
    }

    public Object super$2$getObjectLock() {
        return invokeSuper("getObjectLock", new Class<?>[] {});
    }

    public Container super$2$getParent() {
        return super.getParent();
    }

    public Container super$2$getParent_NoClientCode() {
        return (Container) invokeSuper("getParent_NoClientCode", new Class<?>[] {});
    }

    public Object super$2$getPeer() {
        // The peer comes back as a plain Object, for the same reason as getHWPeerAboveMe.
        return invokeSuper("getPeer", new Class<?>[] {});
    }

    public PropertyChangeListener[] super$2$getPropertyChangeListeners() {
        return super.getPropertyChangeListeners();
    }

    public PropertyChangeListener[] super$2$getPropertyChangeListeners(String propertyName) {
        // Returns only the listeners registered for the named property, not those registered for
        // all properties.
        return super.getPropertyChangeListeners(propertyName);
    }

    public int super$2$getSiblingIndexAbove() {
        return (Integer) invokeSuper("getSiblingIndexAbove", new Class<?>[] {});
    }

    public int super$2$getSiblingIndexBelow() {
        return (Integer) invokeSuper("getSiblingIndexBelow", new Class<?>[] {});
    }

    public Dimension super$2$getSize() {
        return super.getSize();
    }

    public Dimension super$2$getSize(Dimension dimension) {
        return super.getSize(dimension);
    }

    public Toolkit super$2$getToolkit() {
        return super.getToolkit();
    }

    public Toolkit super$2$getToolkitImpl() {
        return (Toolkit) invokeSuper("getToolkitImpl", new Class<?>[] {});
    }

    public Object super$2$getTreeLock() {
        // Returns the lock object AWT uses for component-tree operations; callers synchronize on
        // it rather than on this applet.
        return super.getTreeLock();
    }

    public int super$2$getWidth() {
        return super.getWidth();
    }

    public int super$2$getX() {
        return super.getX();
    }

    public int super$2$getY() {
        return super.getY();
    }

    public boolean super$2$gotFocus(Event event, Object what) {
        return super.gotFocus(event, what);
    }

    public boolean super$2$handleEvent(Event event) {
        return super.handleEvent(event);
    }

    public boolean super$2$hasFocus() {
        return super.hasFocus();
    }

    public void super$2$hide() {
        super.hide();
    }

    public boolean super$2$imageUpdate(Image image, int flags, int x, int y, int width, int height) {
        // The flags combine ImageObserver constants; the boolean result says whether further
        // updates are wanted.
        return super.imageUpdate(image, flags, x, y, width, height);
    }

    public boolean super$2$inside(int x, int y) {
        return super.inside(x, y);
    }

    public void super$2$invalidateIfValid() {
        invokeSuper("invalidateIfValid", new Class<?>[] {});
    }

    public boolean super$2$isAutoFocusTransferOnDisposal() {
        // Boolean result reached reflectively; its setter counterpart,
        // super$2$setAutoFocusTransferOnDisposal, also goes through invokeSuper.
        return (Boolean) invokeSuper("isAutoFocusTransferOnDisposal", new Class<?>[] {});
    }

    public boolean super$2$isBackgroundSet() {
        return super.isBackgroundSet();
    }

    public boolean super$2$isCoalescingEnabled() {
        return (Boolean) invokeSuper("isCoalescingEnabled", new Class<?>[] {});
    }

    public boolean super$2$isCursorSet() {
        return super.isCursorSet();
    }

    public boolean super$2$isDisplayable() {
        return super.isDisplayable();
    }

    public boolean super$2$isDoubleBuffered() {
        return super.isDoubleBuffered();
    }

    public boolean super$2$isEnabled() {
        return super.isEnabled();
    }

    public boolean super$2$isEnabledImpl() {
        return (Boolean) invokeSuper("isEnabledImpl", new Class<?>[] {});
    }

    public boolean super$2$isFocusOwner() {
        return super.isFocusOwner();
    }

    public boolean super$2$isFocusTraversable() {
        return super.isFocusTraversable();
    }

    public boolean super$2$isFocusTraversableOverridden() {
        return (Boolean) invokeSuper("isFocusTraversableOverridden", new Class<?>[] {});
    }

    public boolean super$2$isFocusable() {
        return super.isFocusable();
    }

    public boolean super$2$isFontSet() {
        return super.isFontSet();
    }

    public boolean super$2$isForegroundSet() {
        return super.isForegroundSet();
    }

    public boolean super$2$isLightweight() {
        return super.isLightweight();
    }

    public boolean super$2$isMaximumSizeSet() {
        return super.isMaximumSizeSet();
    }

    public boolean super$2$isMinimumSizeSet() {
        return super.isMinimumSizeSet();
    }

    public boolean super$2$isMixingNeeded() {
        return (Boolean) invokeSuper("isMixingNeeded", new Class<?>[] {});
    }

    public boolean super$2$isNonOpaqueForMixing() {
        return (Boolean) invokeSuper("isNonOpaqueForMixing", new Class<?>[] {});
    }

    public boolean super$2$isOpaque() {
        return super.isOpaque();
    }

    public boolean super$2$isPreferredSizeSet() {
        return super.isPreferredSizeSet();
    }

    public boolean super$2$isRecursivelyVisible() {
        return (Boolean) invokeSuper("isRecursivelyVisible", new Class<?>[] {});
    }

    public boolean super$2$isShowing() {
        return super.isShowing();
    }

    public boolean super$2$isValid() {
        return super.isValid();
    }

    public boolean super$2$isVisible() {
        return super.isVisible();
    }

    public boolean super$2$isVisible_NoClientCode() {
        return (Boolean) invokeSuper("isVisible_NoClientCode", new Class<?>[] {});
    }

    public boolean super$2$keyDown(Event event, int key) {
        return super.keyDown(event, key);
    }

    public boolean super$2$keyUp(Event event, int key) {
        return super.keyUp(event, key);
    }

    public void super$2$list() {
        // Prints the component listing to System.out; the overloads below take an explicit stream
        // or writer.
        super.list();
    }

    public void super$2$list(PrintStream out) {
        super.list(out);
    }

    public void super$2$list(PrintWriter out) {
        super.list(out);
    }

    public Point super$2$location() {
        // Old name for getLocation, returning the position in the parent's coordinates.
        return super.location();
    }

    public boolean super$2$lostFocus(Event event, Object what) {
        return super.lostFocus(event, what);
    }

    public boolean super$2$mouseDown(Event event, int x, int y) {
        return super.mouseDown(event, x, y);
    }

    public boolean super$2$mouseDrag(Event event, int x, int y) {
        return super.mouseDrag(event, x, y);
    }

    public boolean super$2$mouseEnter(Event event, int x, int y) {
        return super.mouseEnter(event, x, y);
    }

    public boolean super$2$mouseExit(Event event, int x, int y) {
        return super.mouseExit(event, x, y);
    }

    public boolean super$2$mouseMove(Event event, int x, int y) {
        return super.mouseMove(event, x, y);
    }

    public boolean super$2$mouseUp(Event event, int x, int y) {
        return super.mouseUp(event, x, y);
    }

    public void super$2$move(int x, int y) {
        super.move(x, y);
    }

    public void super$2$nextFocus() {
        super.nextFocus();
    }

    public void super$2$paintAll(Graphics graphics) {
        super.paintAll(graphics);
    }

    public Point super$2$pointRelativeToComponent(Point point) {
        // Translates a point reflectively; the Point result is cast directly.
        return (Point) invokeSuper("pointRelativeToComponent", new Class<?>[] {Point.class}, point);
    }

    public boolean super$2$postEvent(Event event) {
        // Hands the old-style Event to the inherited posting logic and returns whether it was
        // handled.
        return super.postEvent(event);
    }

    public boolean super$2$prepareImage(Image image, int width, int height, ImageObserver observer) {
        return super.prepareImage(image, width, height, observer);
    }

    public boolean super$2$prepareImage(Image image, ImageObserver observer) {
        return super.prepareImage(image, observer);
    }

    public void super$2$printAll(Graphics graphics) {
        super.printAll(graphics);
    }

    public void super$2$processComponentEvent(ComponentEvent event) {
        super.processComponentEvent(event);
    }

    public void super$2$processFocusEvent(FocusEvent event) {
        super.processFocusEvent(event);
    }

    public void super$2$processHierarchyBoundsEvent(HierarchyEvent event) {
        super.processHierarchyBoundsEvent(event);
    }

    public void super$2$processHierarchyEvent(HierarchyEvent event) {
        super.processHierarchyEvent(event);
    }

    public void super$2$processInputMethodEvent(InputMethodEvent event) {
        super.processInputMethodEvent(event);
    }

    public void super$2$processKeyEvent(KeyEvent event) {
        super.processKeyEvent(event);
    }

    public void super$2$processMouseEvent(MouseEvent event) {
        // Reaches the inherited dispatch to registered mouse listeners without going through any
        // override in this class.
        super.processMouseEvent(event);
    }

    public void super$2$processMouseMotionEvent(MouseEvent event) {
        super.processMouseMotionEvent(event);
    }

    public void super$2$processMouseWheelEvent(MouseWheelEvent event) {
        super.processMouseWheelEvent(event);
    }

    public void super$2$relocateComponent() {
        invokeSuper("relocateComponent", new Class<?>[] {});
    }

    public void super$2$remove(MenuComponent popup) {
        // Takes a MenuComponent, so it removes a popup. Removing a child Component goes through
        // super$3$remove or super$6$remove.
        super.remove(popup);
    }

    public void super$2$removeComponentListener(ComponentListener listener) {
        super.removeComponentListener(listener);
    }

    public void super$2$removeFocusListener(FocusListener listener) {
        super.removeFocusListener(listener);
    }

    public void super$2$removeHierarchyBoundsListener(HierarchyBoundsListener listener) {
        super.removeHierarchyBoundsListener(listener);
    }

    public void super$2$removeHierarchyListener(HierarchyListener listener) {
        super.removeHierarchyListener(listener);
    }

    public void super$2$removeInputMethodListener(InputMethodListener listener) {
        super.removeInputMethodListener(listener);
    }

    public void super$2$removeKeyListener(KeyListener listener) {
        super.removeKeyListener(listener);
    }

    public void super$2$removeMouseListener(MouseListener listener) {
        super.removeMouseListener(listener);
    }

    public void super$2$removeMouseMotionListener(MouseMotionListener listener) {
        super.removeMouseMotionListener(listener);
    }

    public void super$2$removeMouseWheelListener(MouseWheelListener listener) {
        super.removeMouseWheelListener(listener);
    }

    public void super$2$removePropertyChangeListener(PropertyChangeListener listener) {
        super.removePropertyChangeListener(listener);
    }

    public void super$2$removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        super.removePropertyChangeListener(propertyName, listener);
    }

    public void super$2$repaint() {
        // Requests a repaint of the whole component; the overloads below limit it by area or by
        // delay in milliseconds.
        super.repaint();
    }

    public void super$2$repaint(int x, int y, int width, int height) {
        super.repaint(x, y, width, height);
    }

    public void super$2$repaint(long time) {
        // The argument is the maximum delay in milliseconds before the update.
        super.repaint(time);
    }

    public void super$2$requestFocus() {
        super.requestFocus();
    }

    public boolean super$2$requestFocus(FocusEvent.Cause cause) {
        // The public requestFocus(Cause) returns void; the (false, cause) form does the same request
        // and reports its result.
        return super$2$requestFocus(false, cause);
    }

    public boolean super$2$requestFocus(boolean temporary) {
        return super.requestFocus(temporary);
    }

    public boolean super$2$requestFocus(boolean temporary, FocusEvent.Cause cause) {
        // FocusEvent.Cause is a public type, so its class object is named directly, unlike Region;
        // only the method itself needs reflection.
        return (Boolean) invokeSuper("requestFocus", new Class<?>[] {boolean.class, FocusEvent.Cause.class}, temporary, cause);
    }

    public boolean super$2$requestFocusHelper(boolean temporary, boolean focusedWindowChangeAllowed) {
        // The two requestFocusHelper bridges differ only in their type arrays, and each array must
        // list the parameters in declared order.
        return (Boolean) invokeSuper("requestFocusHelper", new Class<?>[] {boolean.class, boolean.class}, temporary, focusedWindowChangeAllowed);
    }

    public boolean super$2$requestFocusHelper(boolean temporary, boolean focusedWindowChangeAllowed, FocusEvent.Cause cause) {
        return (Boolean) invokeSuper("requestFocusHelper", new Class<?>[] {boolean.class, boolean.class, FocusEvent.Cause.class}, temporary, focusedWindowChangeAllowed, cause);
    }

    public boolean super$2$requestFocusInWindow() {
        return super.requestFocusInWindow();
    }

    public boolean super$2$requestFocusInWindow(FocusEvent.Cause cause) {
        // Reached reflectively because this overload is not reachable from Java source here, while
        // the no-argument and boolean forms are called directly.
        return (Boolean) invokeSuper("requestFocusInWindow", new Class<?>[] {FocusEvent.Cause.class}, cause);
    }

    public boolean super$2$requestFocusInWindow(boolean temporary) {
        return super.requestFocusInWindow(temporary);
    }

    public boolean super$2$requestFocusInWindow(boolean temporary, FocusEvent.Cause cause) {
        return (Boolean) invokeSuper("requestFocusInWindow", new Class<?>[] {boolean.class, FocusEvent.Cause.class}, temporary, cause);
    }

    public void super$2$reshape(int x, int y, int width, int height) {
        // Old name for setBounds, taking the same four values.
        super.reshape(x, y, width, height);
    }

    public void super$2$revalidate() {
        super.revalidate();
    }

    public void super$2$revalidateSynchronously() {
        // Reached reflectively; it returns nothing, and errors pass out unwrapped through
        // invokeSuper.
        invokeSuper("revalidateSynchronously", new Class<?>[] {});
    }

    public void super$2$setAutoFocusTransferOnDisposal(boolean value) {
        invokeSuper("setAutoFocusTransferOnDisposal", new Class<?>[] {boolean.class}, value);
    }

    public void super$2$setBackground(Color color) {
        super.setBackground(color);
    }

    public void super$2$setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
    }

    public void super$2$setBounds(Rectangle rectangle) {
        super.setBounds(rectangle);
    }

    public void super$2$setBoundsOp(int op) {
        invokeSuper("setBoundsOp", new Class<?>[] {int.class}, op);
    }

    public void super$2$setComponentOrientation(ComponentOrientation orientation) {
        super.setComponentOrientation(orientation);
    }

    public void super$2$setCursor(Cursor cursor) {
        super.setCursor(cursor);
    }

    public void super$2$setDropTarget(DropTarget target) {
        super.setDropTarget(target);
    }

    public void super$2$setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void super$2$setFocusTraversalKeysEnabled(boolean enabled) {
        super.setFocusTraversalKeysEnabled(enabled);
    }

    public void super$2$setFocusTraversalKeys_NoIDCheck(int id, Set keystrokes) {
        // The raw Set of keystrokes is passed unchecked; reflection does not check its element
        // type.
        invokeSuper("setFocusTraversalKeys_NoIDCheck", new Class<?>[] {int.class, Set.class}, id, keystrokes);
    }

    public void super$2$setFocusable(boolean focusable) {
        super.setFocusable(focusable);
    }

    public void super$2$setForeground(Color color) {
        super.setForeground(color);
    }

    public void super$2$setGraphicsConfiguration(GraphicsConfiguration configuration) {
        // Changes the graphics configuration reflectively; the public getter is reached directly
        // by super$2$getGraphicsConfiguration.
        invokeSuper("setGraphicsConfiguration", new Class<?>[] {GraphicsConfiguration.class}, configuration);
    }

    public void super$2$setIgnoreRepaint(boolean ignoreRepaint) {
        super.setIgnoreRepaint(ignoreRepaint);
    }

    public void super$2$setLocale(Locale locale) {
        super.setLocale(locale);
    }

    public void super$2$setLocation(int x, int y) {
        super.setLocation(x, y);
    }

    public void super$2$setLocation(Point point) {
        super.setLocation(point);
    }

    public void super$2$setMaximumSize(Dimension dimension) {
        super.setMaximumSize(dimension);
    }

    public void super$2$setMinimumSize(Dimension dimension) {
        super.setMinimumSize(dimension);
    }

    public void super$2$setName(String name) {
        super.setName(name);
    }

    public void super$2$setPreferredSize(Dimension dimension) {
        super.setPreferredSize(dimension);
    }

    public void super$2$setSize(int width, int height) {
        super.setSize(width, height);
    }

    public void super$2$setSize(Dimension dimension) {
        super.setSize(dimension);
    }

    public void super$2$setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public void super$2$show() {
        // Old name for making the component visible; super$2$show(boolean) chooses showing or
        // hiding by the flag.
        super.show();
    }

    public void super$2$show(boolean visible) {
        super.show(visible);
    }

    public Dimension super$2$size() {
        return super.size();
    }

    public void super$2$subtractAndApplyShape(Object shape) {
        // Same Region handling as applyCompoundShape: the shape must really be a Region or invoke
        // fails with IllegalArgumentException.
        invokeSuper("subtractAndApplyShape", new Class<?>[] {class$("sun.java2d.pipe.Region")}, shape);
    }

    public void super$2$subtractAndApplyShapeBelowMe() {
        invokeSuper("subtractAndApplyShapeBelowMe", new Class<?>[] {});
    }

    public String super$2$toString() {
        // Reaches the inherited string form, not any override declared in this class.
        return super.toString();
    }

    public void super$2$transferFocus() {
        super.transferFocus();
    }

    public boolean super$2$transferFocus(boolean clearOnFailure) {
        // This boolean overload reports whether focus moved, while the public no-argument form
        // returns nothing.
        return (Boolean) invokeSuper("transferFocus", new Class<?>[] {boolean.class}, clearOnFailure);
    }

    public void super$2$transferFocusBackward() {
        super.transferFocusBackward();
    }

    public boolean super$2$transferFocusBackward(boolean clearOnFailure) {
        return (Boolean) invokeSuper("transferFocusBackward", new Class<?>[] {boolean.class}, clearOnFailure);
    }

    public void super$2$transferFocusUpCycle() {
        super.transferFocusUpCycle();
    }

    public void super$2$updateCursorImmediately() {
        invokeSuper("updateCursorImmediately", new Class<?>[] {});
    }

    public void super$2$updateZOrder() {
        invokeSuper("updateZOrder", new Class<?>[] {});
    }

    public Component super$3$add(Component component) {
        // Returns the component it was given, so calls can be chained or the argument checked.
        return super.add(component);
    }

    public Component super$3$add(Component component, int index) {
        return super.add(component, index);
    }

    public Component super$3$add(String name, Component component) {
        return super.add(name, component);
    }

    public void super$3$add(Component component, Object constraints) {
        // The constraint forms return nothing, unlike the name and index forms above.
        super.add(component, constraints);
    }

    public void super$3$add(Component component, Object constraints, int index) {
        super.add(component, constraints, index);
    }

    public void super$3$addContainerListener(ContainerListener listener) {
        super.addContainerListener(listener);
    }

    public void super$3$addPropertyChangeListener(PropertyChangeListener listener) {
        super.addPropertyChangeListener(listener);
    }

    public void super$3$addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        super.addPropertyChangeListener(propertyName, listener);
    }

    public void super$3$adjustDecendantsOnParent(int num) {
        // The name is used as declared in the superclass; the type array must match that exact
        // spelling for getDeclaredMethod to find it.
        invokeSuper("adjustDecendantsOnParent", new Class<?>[] {int.class}, num);
    }

    public void super$3$adjustDescendants(int num) {
        invokeSuper("adjustDescendants", new Class<?>[] {int.class}, num);
    }

    public void super$3$adjustListeningChildren(long mask, int num) {
        invokeSuper("adjustListeningChildren", new Class<?>[] {long.class, int.class}, mask, num);
    }

    public void super$3$applyComponentOrientation(ComponentOrientation orientation) {
        super.applyComponentOrientation(orientation);
    }

    public boolean super$3$areFocusTraversalKeysSet(int id) {
        return super.areFocusTraversalKeysSet(id);
    }

    public boolean super$3$canContainFocusOwner(Component focusOwnerCandidate) {
        return (Boolean) invokeSuper("canContainFocusOwner", new Class<?>[] {Component.class}, focusOwnerCandidate);
    }

    public void super$3$checkGD(String stringId) {
        invokeSuper("checkGD", new Class<?>[] {String.class}, stringId);
    }

    public void super$3$clearCurrentFocusCycleRootOnHide() {
        invokeSuper("clearCurrentFocusCycleRootOnHide", new Class<?>[] {});
    }

    public void super$3$clearMostRecentFocusOwnerOnHide() {
        invokeSuper("clearMostRecentFocusOwnerOnHide", new Class<?>[] {});
    }

    public boolean super$3$containsFocus() {
        return (Boolean) invokeSuper("containsFocus", new Class<?>[] {});
    }

    public int super$3$countComponents() {
        return super.countComponents();
    }

    public int super$3$countHierarchyMembers() {
        return (Integer) invokeSuper("countHierarchyMembers", new Class<?>[] {});
    }

    public void super$3$createChildHierarchyEvents(int id, long changeFlags, boolean enabledOnToolkit) {
        // Three boxed arguments are unboxed to int, long and boolean in that order, matching the
        // type array.
        invokeSuper("createChildHierarchyEvents", new Class<?>[] {int.class, long.class, boolean.class}, id, changeFlags, enabledOnToolkit);
    }

    public int super$3$createHierarchyEvents(int id, Component changed, Container changedParent, long changeFlags, boolean enabledOnToolkit) {
        // The five-entry type array must list the parameter types in declared order, or the lookup
        // falls through to NoSuchMethodError.
        return (Integer) invokeSuper("createHierarchyEvents", new Class<?>[] {int.class, Component.class, Container.class, long.class, boolean.class}, id, changed, changedParent, changeFlags, enabledOnToolkit);
    }

    public void super$3$decreaseComponentCount(Component component) {
        invokeSuper("decreaseComponentCount", new Class<?>[] {Component.class}, component);
    }

    public void super$3$deliverEvent(Event event) {
        super.deliverEvent(event);
    }

    public void super$3$dispatchEventImpl(AWTEvent event) {
        invokeSuper("dispatchEventImpl", new Class<?>[] {AWTEvent.class}, event);
    }

    public void super$3$dispatchEventToSelf(AWTEvent event) {
        invokeSuper("dispatchEventToSelf", new Class<?>[] {AWTEvent.class}, event);
    }

    public void super$3$doLayout() {
        super.doLayout();
    }

    public boolean super$3$eventEnabled(AWTEvent event) {
        return (Boolean) invokeSuper("eventEnabled", new Class<?>[] {AWTEvent.class}, event);
    }

    public Component super$3$findComponentAt(int x, int y) {
        return super.findComponentAt(x, y);
    }

    public Component super$3$findComponentAt(int x, int y, boolean ignoreEnabled) {
        // The three-argument form is reached reflectively, while the two-argument and Point forms
        // are called directly.
        return (Component) invokeSuper("findComponentAt", new Class<?>[] {int.class, int.class, boolean.class}, x, y, ignoreEnabled);
    }

    public Component super$3$findComponentAt(Point point) {
        return super.findComponentAt(point);
    }

    public Component super$3$findComponentAtImpl(int x, int y, boolean ignoreEnabled) {
        return (Component) invokeSuper("findComponentAtImpl", new Class<?>[] {int.class, int.class, boolean.class}, x, y, ignoreEnabled);
    }

    public Accessible super$3$getAccessibleAt(Point point) {
        return (Accessible) invokeSuper("getAccessibleAt", new Class<?>[] {Point.class}, point);
    }

    public Accessible super$3$getAccessibleChild(int index) {
        return (Accessible) invokeSuper("getAccessibleChild", new Class<?>[] {int.class}, index);
    }

    public int super$3$getAccessibleChildrenCount() {
        return (Integer) invokeSuper("getAccessibleChildrenCount", new Class<?>[] {});
    }

    public float super$3$getAlignmentX() {
        return super.getAlignmentX();
    }

    public float super$3$getAlignmentY() {
        return super.getAlignmentY();
    }

    public Component super$3$getComponent(int index) {
        // An index outside the current child count raises ArrayIndexOutOfBoundsException from the
        // inherited method.
        return super.getComponent(index);
    }

    public Component super$3$getComponentAt(int x, int y) {
        return super.getComponentAt(x, y);
    }

    public Component super$3$getComponentAt(Point point) {
        return super.getComponentAt(point);
    }

    public int super$3$getComponentCount() {
        return super.getComponentCount();
    }

    public int super$3$getComponentZOrder(Component component) {
        return super.getComponentZOrder(component);
    }

    public Component[] super$3$getComponents() {
        return super.getComponents();
    }

    public Component[] super$3$getComponentsSync() {
        // The reflective result is cast to Component[] as returned, with no copy made here.
        return (Component[]) invokeSuper("getComponentsSync", new Class<?>[] {});
    }

    public Component[] super$3$getComponents_NoClientCode() {
        return (Component[]) invokeSuper("getComponents_NoClientCode", new Class<?>[] {});
    }

    public ContainerListener[] super$3$getContainerListeners() {
        return super.getContainerListeners();
    }

    public Component super$3$getDropTargetEventTarget(int x, int y, boolean includeSelf) {
        return (Component) invokeSuper("getDropTargetEventTarget", new Class<?>[] {int.class, int.class, boolean.class}, x, y, includeSelf);
    }

    public Set super$3$getFocusTraversalKeys(int id) {
        return super.getFocusTraversalKeys(id);
    }

    public FocusTraversalPolicy super$3$getFocusTraversalPolicy() {
        return super.getFocusTraversalPolicy();
    }

    public Container super$3$getHeavyweightContainer() {
        return (Container) invokeSuper("getHeavyweightContainer", new Class<?>[] {});
    }

    public Insets super$3$getInsets() {
        return super.getInsets();
    }

    public LayoutManager super$3$getLayout() {
        return super.getLayout();
    }

    public Object[] super$3$getListeners(Class listenerType) {
        // Returns listeners of the given listener type. The raw Class parameter means no
        // compile-time check that it is a listener type.
        return super.getListeners(listenerType);
    }

    public Dimension super$3$getMaximumSize() {
        return super.getMaximumSize();
    }

    public Dimension super$3$getMinimumSize() {
        return super.getMinimumSize();
    }

    public Component super$3$getMouseEventTarget(int x, int y, boolean includeSelf) {
        return (Component) invokeSuper("getMouseEventTarget", new Class<?>[] {int.class, int.class, boolean.class}, x, y, includeSelf);
    }

    public Point super$3$getMousePosition(boolean allowChildren) {
        // With the flag true, a pointer over a child still counts as over this container.
        return super.getMousePosition(allowChildren);
    }

    public Object super$3$getOpaqueShape() {
        return invokeSuper("getOpaqueShape", new Class<?>[] {});
    }

    public Dimension super$3$getPreferredSize() {
        return super.getPreferredSize();
    }

    public Container super$3$getTraversalRoot() {
        return (Container) invokeSuper("getTraversalRoot", new Class<?>[] {});
    }

    public boolean super$3$hasHeavyweightDescendants() {
        return (Boolean) invokeSuper("hasHeavyweightDescendants", new Class<?>[] {});
    }

    public boolean super$3$hasLightweightDescendants() {
        return (Boolean) invokeSuper("hasLightweightDescendants", new Class<?>[] {});
    }

    public void super$3$increaseComponentCount(Component component) {
        invokeSuper("increaseComponentCount", new Class<?>[] {Component.class}, component);
    }

    public void super$3$initializeFocusTraversalKeys() {
        invokeSuper("initializeFocusTraversalKeys", new Class<?>[] {});
    }

    public Insets super$3$insets() {
        return super.insets();
    }

    public void super$3$invalidate() {
        super.invalidate();
    }

    public void super$3$invalidateParent() {
        invokeSuper("invalidateParent", new Class<?>[] {});
    }

    public void super$3$invalidateTree() {
        invokeSuper("invalidateTree", new Class<?>[] {});
    }

    public boolean super$3$isAncestorOf(Component component) {
        return super.isAncestorOf(component);
    }

    public boolean super$3$isFocusCycleRoot() {
        return super.isFocusCycleRoot();
    }

    public boolean super$3$isFocusCycleRoot(Container container) {
        return super.isFocusCycleRoot(container);
    }

    public boolean super$3$isFocusTraversalPolicyProvider() {
        return super.isFocusTraversalPolicyProvider();
    }

    public boolean super$3$isFocusTraversalPolicySet() {
        return super.isFocusTraversalPolicySet();
    }

    public boolean super$3$isRecursivelyVisibleUpToHeavyweightContainer() {
        return (Boolean) invokeSuper("isRecursivelyVisibleUpToHeavyweightContainer", new Class<?>[] {});
    }

    public boolean super$3$isSameOrAncestorOf(Component component, boolean allowChildren) {
        return (Boolean) invokeSuper("isSameOrAncestorOf", new Class<?>[] {Component.class, boolean.class}, component, allowChildren);
    }

    public void super$3$layout() {
        // Old name for doLayout.
        super.layout();
    }

    public void super$3$lightweightPaint(Graphics graphics) {
        invokeSuper("lightweightPaint", new Class<?>[] {Graphics.class}, graphics);
    }

    public void super$3$lightweightPrint(Graphics graphics) {
        invokeSuper("lightweightPrint", new Class<?>[] {Graphics.class}, graphics);
    }

    public void super$3$list(PrintStream out, int indent) {
        super.list(out, indent);
    }

    public void super$3$list(PrintWriter out, int indent) {
        super.list(out, indent);
    }

    public Component super$3$locate(int x, int y) {
        return super.locate(x, y);
    }

    public Dimension super$3$minimumSize() {
        return super.minimumSize();
    }

    public void super$3$mixOnHiding(boolean isLightweight) {
        // Boxed boolean argument, unboxed by reflection to the primitive parameter.
        invokeSuper("mixOnHiding", new Class<?>[] {boolean.class}, isLightweight);
    }

    public void super$3$mixOnReshaping() {
        invokeSuper("mixOnReshaping", new Class<?>[] {});
    }

    public void super$3$mixOnShowing() {
        invokeSuper("mixOnShowing", new Class<?>[] {});
    }

    public void super$3$mixOnValidating() {
        invokeSuper("mixOnValidating", new Class<?>[] {});
    }

    public void super$3$mixOnZOrderChanging(int oldZorder, int newZorder) {
        invokeSuper("mixOnZOrderChanging", new Class<?>[] {int.class, int.class}, oldZorder, newZorder);
    }

    public int super$3$numListening(long mask) {
        return (Integer) invokeSuper("numListening", new Class<?>[] {long.class}, mask);
    }

    public void super$3$paint(Graphics graphics) {
        // Reaches the inherited container paint, which paints child components.
        super.paint(graphics);
    }

    public void super$3$paintComponents(Graphics graphics) {
        super.paintComponents(graphics);
    }

    public void super$3$paintHeavyweightComponents(Graphics graphics) {
        invokeSuper("paintHeavyweightComponents", new Class<?>[] {Graphics.class}, graphics);
    }

    public void super$3$postProcessKeyEvent(KeyEvent event) {
        invokeSuper("postProcessKeyEvent", new Class<?>[] {KeyEvent.class}, event);
    }

    public boolean super$3$postsOldMouseEvents() {
        return (Boolean) invokeSuper("postsOldMouseEvents", new Class<?>[] {});
    }

    public void super$3$preProcessKeyEvent(KeyEvent event) {
        invokeSuper("preProcessKeyEvent", new Class<?>[] {KeyEvent.class}, event);
    }

    public Dimension super$3$preferredSize() {
        return super.preferredSize();
    }

    public void super$3$print(Graphics graphics) {
        super.print(graphics);
    }

    public void super$3$printComponents(Graphics graphics) {
        super.printComponents(graphics);
    }

    public void super$3$printHeavyweightComponents(Graphics graphics) {
        invokeSuper("printHeavyweightComponents", new Class<?>[] {Graphics.class}, graphics);
    }

    public void super$3$processContainerEvent(ContainerEvent event) {
        super.processContainerEvent(event);
    }

    public void super$3$processEvent(AWTEvent event) {
        // Reaches the inherited general event dispatch, which forwards container events before
        // falling back to component handling.
        super.processEvent(event);
    }

    public void super$3$proxyEnableEvents(long events) {
        invokeSuper("proxyEnableEvents", new Class<?>[] {long.class}, events);
    }

    public void super$3$recursiveApplyCurrentShape() {
        // The three recursiveApplyCurrentShape bridges are told apart only by their type arrays:
        // none, one int, or two ints.
        invokeSuper("recursiveApplyCurrentShape", new Class<?>[] {});
    }

    public void super$3$recursiveApplyCurrentShape(int fromZorder) {
        invokeSuper("recursiveApplyCurrentShape", new Class<?>[] {int.class}, fromZorder);
    }

    public void super$3$recursiveApplyCurrentShape(int fromZorder, int toZorder) {
        invokeSuper("recursiveApplyCurrentShape", new Class<?>[] {int.class, int.class}, fromZorder, toZorder);
    }

    public void super$3$recursiveSubtractAndApplyShape(Object shape) {
        invokeSuper("recursiveSubtractAndApplyShape", new Class<?>[] {class$("sun.java2d.pipe.Region")}, shape);
    }

    public void super$3$recursiveSubtractAndApplyShape(Object shape, int fromZorder) {
        // Adds an int z-order bound to the Region form. The shape and the bound must match the
        // listed types, or invoke fails.
        invokeSuper("recursiveSubtractAndApplyShape", new Class<?>[] {class$("sun.java2d.pipe.Region"), int.class}, shape, fromZorder);
    }

    public void super$3$recursiveSubtractAndApplyShape(Object shape, int fromZorder, int toZorder) {
        invokeSuper("recursiveSubtractAndApplyShape", new Class<?>[] {class$("sun.java2d.pipe.Region"), int.class, int.class}, shape, fromZorder, toZorder);
    }

    public void super$3$remove(int index) {
        // Removes the child at the index; an out-of-range index raises an exception from the
        // inherited method.
        super.remove(index);
    }

    public void super$3$removeAll() {
        super.removeAll();
    }

    public void super$3$removeContainerListener(ContainerListener listener) {
        super.removeContainerListener(listener);
    }

    public void super$3$removeNotify() {
        // Reaches the inherited teardown of native resources, not any override in this class.
        super.removeNotify();
    }

    public void super$3$setComponentZOrder(Component component, int index) {
        super.setComponentZOrder(component, index);
    }

    public void super$3$setFocusCycleRoot(boolean focusCycleRoot) {
        super.setFocusCycleRoot(focusCycleRoot);
    }

    public void super$3$setFocusTraversalKeys(int id, Set keystrokes) {
        super.setFocusTraversalKeys(id, keystrokes);
    }

    public void super$3$setFocusTraversalPolicy(FocusTraversalPolicy policy) {
        super.setFocusTraversalPolicy(policy);
    }

    public void super$3$setFocusTraversalPolicyProvider(boolean provider) {
        super.setFocusTraversalPolicyProvider(provider);
    }

    public void super$3$setFont(Font font) {
        super.setFont(font);
    }

    public void super$3$transferFocusDownCycle() {
        super.transferFocusDownCycle();
    }

    public boolean super$3$updateGraphicsData(GraphicsConfiguration configuration) {
        // The boolean result comes back boxed from reflection and is unboxed here.
        return (Boolean) invokeSuper("updateGraphicsData", new Class<?>[] {GraphicsConfiguration.class}, configuration);
    }

    public void super$3$validate() {
        super.validate();
    }

    public void super$3$validateTree() {
        super.validateTree();
    }

    public void super$3$validateUnconditionally() {
        invokeSuper("validateUnconditionally", new Class<?>[] {});
    }

    public void super$4$addNotify() {
        // Reaches the inherited creation of native resources for this component.
        super.addNotify();
    }

    public String super$4$constructComponentName() {
        // Reached reflectively, returning the inherited component name as a String.
        return (String) invokeSuper("constructComponentName", new Class<?>[] {});
    }

    public void super$5$destroy() {
        // The inherited destroy, distinct from stop, which in this class exits the Console.
        super.destroy();
    }

    public AppletContext super$5$getAppletContext() {
        return super.getAppletContext();
    }

    public String super$5$getAppletInfo() {
        return super.getAppletInfo();
    }

    public AudioClip super$5$getAudioClip(URL url) {
        return super.getAudioClip(url);
    }

    public AudioClip super$5$getAudioClip(URL url, String name) {
        return super.getAudioClip(url, name);
    }

    public URL super$5$getCodeBase() {
        return super.getCodeBase();
    }

    public URL super$5$getDocumentBase() {
        return super.getDocumentBase();
    }

    public Image super$5$getImage(URL url) {
        return super.getImage(url);
    }

    public Image super$5$getImage(URL url, String name) {
        return super.getImage(url, name);
    }

    public Locale super$5$getLocale() {
        return super.getLocale();
    }

    public String super$5$getParameter(String name) {
        return super.getParameter(name);
    }

    public String[][] super$5$getParameterInfo() {
        return super.getParameterInfo();
    }

    public void super$5$init() {
        // Reaches the inherited init, which this class does not override.
        super.init();
    }

    public boolean super$5$isActive() {
        return super.isActive();
    }

    public boolean super$5$isValidateRoot() {
        return super.isValidateRoot();
    }

    public void super$5$play(URL url) {
        super.play(url);
    }

    public void super$5$play(URL url, String name) {
        super.play(url, name);
    }

    public void super$5$resize(int width, int height) {
        super.resize(width, height);
    }

    public void super$5$resize(Dimension dimension) {
        super.resize(dimension);
    }

    public void super$5$setStub(AppletStub stub) {
        super.setStub(stub);
    }

    public void super$5$showStatus(String message) {
        super.showStatus(message);
    }

    public void super$5$start() {
        // Reaches the inherited start, bypassing this class's start, so no Console is created and
        // the console field is left as it is.
        super.start();
    }

    public void super$5$stop() {
        // Reaches the inherited stop, bypassing this class's stop, so exit is not called on the
        // held Console.
        super.stop();
    }

    public void super$6$addImpl(Component component, Object constraints, int index) {
        // With root-pane checking enabled, the inherited add sends children to the content pane
        // rather than adding them to the applet directly.
        super.addImpl(component, constraints, index);
    }

    public JRootPane super$6$createRootPane() {
        // Returns a new root pane from the inherited factory; it does not install it, which
        // setRootPane does.
        return super.createRootPane();
    }

    public AccessibleContext super$6$getAccessibleContext() {
        return super.getAccessibleContext();
    }

    public Container super$6$getContentPane() {
        return super.getContentPane();
    }

    public Component super$6$getGlassPane() {
        return super.getGlassPane();
    }

    public Graphics super$6$getGraphics() {
        return super.getGraphics();
    }

    public JMenuBar super$6$getJMenuBar() {
        return super.getJMenuBar();
    }

    public JLayeredPane super$6$getLayeredPane() {
        return super.getLayeredPane();
    }

    public JRootPane super$6$getRootPane() {
        return super.getRootPane();
    }

    public TransferHandler super$6$getTransferHandler() {
        return super.getTransferHandler();
    }

    public boolean super$6$isRootPaneCheckingEnabled() {
        // Tells whether adds and layout changes are being sent on to the content pane, as addImpl
        // above depends on.
        return super.isRootPaneCheckingEnabled();
    }

    public String super$6$paramString() {
        return super.paramString();
    }

    public void super$6$remove(Component component) {
        // Removes a child Component, in contrast with super$2$remove, which takes a MenuComponent.
        super.remove(component);
    }

    public void super$6$repaint(long time, int x, int y, int width, int height) {
        super.repaint(time, x, y, width, height);
    }

    public void super$6$setContentPane(Container contentPane) {
        // Passing null makes the root pane throw IllegalComponentStateException.
        super.setContentPane(contentPane);
    }

    public void super$6$setGlassPane(Component glassPane) {
        super.setGlassPane(glassPane);
    }

    public void super$6$setJMenuBar(JMenuBar menuBar) {
        super.setJMenuBar(menuBar);
    }

    public void super$6$setLayeredPane(JLayeredPane layeredPane) {
        super.setLayeredPane(layeredPane);
    }

    public void super$6$setLayout(LayoutManager manager) {
        super.setLayout(manager);
    }

    public void super$6$setRootPane(JRootPane rootPane) {
        super.setRootPane(rootPane);
    }

    public void super$6$setRootPaneCheckingEnabled(boolean enabled) {
        // Turning checking off makes later adds go to the applet itself instead of its content
        // pane.
        super.setRootPaneCheckingEnabled(enabled);
    }

    public void super$6$setTransferHandler(TransferHandler handler) {
        super.setTransferHandler(handler);
    }

    public void super$6$update(Graphics graphics) {
        // The inherited update paints directly without clearing the background first.
        super.update(graphics);
    }

}
