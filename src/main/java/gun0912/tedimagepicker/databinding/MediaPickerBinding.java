/*
 * Binds the media picker screen. The picker mode decides the visibility of the selected-media
 * list, and the Uri list is handed to that list through BindingAdapters.setUriItems. setMode marks
 * bit 1, setItems marks bit 2 and invalidateAll sets bit 4, each followed by a rebind request. The
 * media list and the fast scroller are only captured for callers; no value is bound to them here.
 */
package gun0912.tedimagepicker.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.IdRes;
import gun0912.tedimagepicker.base.FastScroller;
import gun0912.tedimagepicker.binding.BindingAdapters;
import gun0912.tedimagepicker.binding.ViewBindingAdapters;
import gun0912.tedimagepicker.config.type.PickerMode;

import java.util.List;

public class MediaPickerBinding extends MediaListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout llRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views looked up by id: slot 2 is the selected-media frame, slot 3 the media list and
        // slot 4 the fast scroller. Slots 0 and 1, the root and the selected list, are found
        // through their binding tags.
        sViewsWithIds.put(IdRes.view_selected_media, 2);
        sViewsWithIds.put(IdRes.rv_media, 3);
        sViewsWithIds.put(IdRes.fast_scroller, 4);
    }

    public MediaPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MediaPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parent's parameter order: 4 is the fast scroller, 3 is
        // rvMedia, 1 is rvSelected and 2 is flSelected.
        super(bindingComponent, root, 0, (FastScroller) bindings[4], (RecyclerView) bindings[3], (RecyclerView) bindings[1], (FrameLayout) bindings[2]);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvSelected.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItems(List<Uri> Items) {
        this.items = Items;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    public void setMode(PickerMode Mode) {
        this.mode = Mode;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PickerMode mode = this.mode;
        List<Uri> items = this.items;
        // Mask 5 is mode or refresh-all; isMulti is true only for PickerMode.MULTI, so a null mode
        // gives false.
        boolean isMulti = (dirtyFlags & 5L) != 0L && mode == PickerMode.MULTI;
        if ((dirtyFlags & 5L) != 0L) {
            this.rvSelected.setVisibility(ViewBindingAdapters.toVisibility(isMulti));
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Mask 6 is items or refresh-all. On the first pass after construction, this passes
            // whatever items holds, which is null if setItems has not been called yet.
            BindingAdapters.setUriItems(this.rvSelected, items, true);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return mDirtyFlags != 0; }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
