/*
 * Binds a badge layout's text view and image view to a text, a visibility flag and a color. Each
 * setter stores its value, marks one dirty bit and requests a rebind. executeBindings then takes
 * and clears the pending bits under the lock and pushes only the values whose bits are set; bit 16
 * means "refresh everything" after invalidateAll. The visibility flag is split between the two
 * views: the text view gets its negation and the image view gets the flag itself.
 */
package gun0912.tedimagepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.binding.BindingAdapters;
import gun0912.tedimagepicker.binding.ViewBindingAdapters;

public class BadgeBinding extends ItemStateBinding {

    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final FrameLayout flRoot;
    private final ImageView ivBadge;
    private final TextView tvBadge;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with the
     * refresh-all bit 16, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }

    public BadgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array with the tagged views; this
        // layout needs no id table and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Each captured view has its binding tag cleared, and the constructor ends with invalidateAll
     * so the first pass sets every view.
     */
    private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvBadge = (TextView) bindings[1];
        this.tvBadge.setTag(null);
        this.ivBadge = (ImageView) bindings[2];
        this.ivBadge.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setColor(Integer Color) {
        this.color = Color;
        synchronized(this) {
            // Bit 4 belongs to color; executeBindings tests it through mask 20 (4 | 16), which
            // updates both the text color and the image tint together.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.badgeVisible);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer Count) {
        this.badgeCount = Count;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.badgeCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under the same lock the setters use. A setter that runs
            // while the views are being updated marks its bit afresh and causes another pass, so
            // its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        Integer color = this.color;
        boolean visible = this.visible;

        boolean IsVisiblevisible = false;
        // Mask 24 is visible (8) or refresh-all (16). Example: setVisible(true) alone leaves
        // dirtyFlags at 8, so the text view gets toVisibility(false) and the image view gets
        // toVisibility(true), while the text and color branches (masks 18 and 20) are skipped.
        if ((dirtyFlags & 24L) != 0L) {
            IsVisiblevisible = !visible;
        }

        if ((dirtyFlags & 18L) != 0L) {
            // Mask 18 is text (2) or refresh-all (16).
            TextViewBindingAdapter.setText(this.tvBadge, text);
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.tvBadge.setVisibility(ViewBindingAdapters.toVisibility(IsVisiblevisible));
            this.ivBadge.setVisibility(ViewBindingAdapters.toVisibility(visible));
        }

        if ((dirtyFlags & 20L) != 0L) {
            BindingAdapters.setTextViewColor(this.tvBadge, color);
            BindingAdapters.setImageViewColor(this.ivBadge, color);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, since bit 16 alone already satisfies every mask
            // checked in executeBindings.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

}
