/*
 * Abstract base for badge-style bindings that holds a text, a visibility flag, a color and a badge
 * count, and declares a setter for each that subclasses implement by storing the value and
 * scheduling a rebind.
 */
package gun0912.tedimagepicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStateBinding extends ViewDataBinding {

    protected ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected String text;
    protected boolean visible;
    protected Integer color;
    protected Integer badgeCount;

    public abstract void setColor(Integer color);
    public abstract void setVisible(boolean Visible);
    public abstract void setText(String Text);
    public abstract void setCount(Integer Count);

}
