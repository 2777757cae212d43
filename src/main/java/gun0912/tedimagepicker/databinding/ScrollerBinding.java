/*
 * Abstract base for the scroller layout that keeps the title text view and the background and
 * indicator frames as public final fields. Its static inflate methods inflate layout_scroller
 * through ViewDataBinding.inflateInternal, and the shorter form uses the default component
 * registered with DataBindingUtil.
 */
package gun0912.tedimagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.LayoutRes;

public abstract class ScrollerBinding extends ViewDataBinding {

    protected ScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivScrollerBg, ImageView ivScrollerIndicator, TextView tvTitle, FrameLayout flBackground, FrameLayout flIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.flBackground = flBackground;
        this.flIndicator = flIndicator;
    }

    public static ScrollerBinding inflate(LayoutInflater inflater, ViewGroup viewgroup, boolean attach) {
        // getDefaultComponent returns null when no default DataBindingComponent has been set.
        return inflate(inflater, viewgroup, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollerBinding inflate(LayoutInflater inflater, ViewGroup viewgroup, boolean attach, Object dataBindingComponent) {
        // attach decides whether the inflated root is added to viewgroup, as with
        // LayoutInflater.inflate.
        return inflateInternal(inflater, LayoutRes.layout_scroller, viewgroup, attach, dataBindingComponent);
    }

    public final TextView tvTitle;
    public final FrameLayout flBackground;
    public final FrameLayout flIndicator;

}
