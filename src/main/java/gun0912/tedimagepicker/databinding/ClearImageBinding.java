/*
 * Binds a layout of two image views to a single Uri. setUri stores the Uri, marks bit 1 and
 * requests a rebind, and executeBindings loads that Uri into the right-hand view when bit 1 or the
 * refresh-all bit 2 is set. The view registered under iv_clear is handed to the parent as ivLeft
 * and gets no binding here.
 */
package gun0912.tedimagepicker.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.IdRes;
import gun0912.tedimagepicker.binding.BindingAdapters;

public class ClearImageBinding extends UriImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout clRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // iv_clear is found by its id and placed in slot 2; slots 0 and 1, the root and the other
        // image view, are found through their binding tags.
        sViewsWithIds.put(IdRes.iv_clear, 2);
    }

    public ClearImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClearImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes ivLeft and slot 1 becomes ivRight; only ivRight carried a binding tag
        // that needs clearing.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        this.ivRight.setTag(null);
        this.clRoot = (ConstraintLayout)bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setUri(Uri Uri) {
        this.uri = Uri;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.uri);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Uri uri = this.uri;

        // Mask 3 is uri (1) or refresh-all (2), so the first pass after construction loads
        // whatever uri holds at that point, null included.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.loadImage(this.ivRight, uri);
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
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
