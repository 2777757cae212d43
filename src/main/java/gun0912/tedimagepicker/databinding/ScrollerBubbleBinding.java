/*
 * Scroller layout with a bubble and no bindable variables; it only maps its views into the
 * parent's fields. Five views are found by id and the root through its tag. executeBindings does
 * nothing but clear the pending flag, while setVariable and onFieldChange accept or ignore
 * everything.
 */
package gun0912.tedimagepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.IdRes;

public class ScrollerBubbleBinding extends ScrollerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout clRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 1 becomes flIndicator, slot 4 becomes flBackground and slot 5 becomes tvTitle in
        // the parent; slots 2 and 3 are the two image views.
        sViewsWithIds.put(IdRes.view_scroller, 1);
        sViewsWithIds.put(IdRes.iv_scroller_bg, 2);
        sViewsWithIds.put(IdRes.iv_scroller_indicator, 3);
        sViewsWithIds.put(IdRes.view_bubble, 4);
        sViewsWithIds.put(IdRes.tv_bubble, 5);
    }

    public ScrollerBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollerBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5], (FrameLayout) bindings[4], (FrameLayout) bindings[1]);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with a local field count of 0, so no observable field is
        // registered to report a change.
        return false;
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
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
