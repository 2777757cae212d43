/*
 * Binds one media grid cell. The item's Uri is loaded into the image view, and the selection state
 * drives a dim layer plus a count badge's text and background; the picker mode drives a selection
 * frame. Setters store selected (bit 1), mode (2), count (4), item (8) and visible (16) and then
 * request a rebind, while bit 32 is the refresh-all state. executeBindings derives values first,
 * adding helper bits to its local copy of the flags to record which selection branch applies, then
 * updates each view only when one of its inputs is dirty.
 */
package gun0912.tedimagepicker.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.binding.BindingAdapters;
import gun0912.tedimagepicker.binding.ViewBindingAdapters;
import gun0912.tedimagepicker.config.type.PickerMode;
import gun0912.tedimagepicker.drawable;
import gun0912.tedimagepicker.model.MediaItem;

public class ItemMediaBinding extends SelectableMediaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout flContainer;
    private final FrameLayout flSelected;
    private final View viewDim;
    private final TextView tvCount;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMediaBinding(DataBindingComponent bindingComponent, View root) {
        // Six tagged views fill slots 0 to 5; slot 1 becomes ivImage and slot 5 becomes flOverlay
        // in the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[5]);
        this.ivImage.setTag(null);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.flSelected = (FrameLayout) bindings[2];
        this.flSelected.setTag(null);
        this.viewDim = (View) bindings[3];
        this.viewDim.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvCount.setTag(null);
        this.flOverlay.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setItem(MediaItem Item) {
        this.item = Item;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setMode(PickerMode Mode) {
        this.mode = Mode;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected = this.selected;
        PickerMode mode = this.mode;
        int count = this.count;
        MediaItem item = this.item;
        boolean visible = this.visible;
        Drawable countBackground = null;
        // Mask 37 (selected, count or refresh-all) covers the count text. Mask 33 (selected or
        // refresh-all) covers the dim layer and the badge background, which do not depend on
        // count.
        if ((dirtyFlags & 37L) != 0L) {
            long flagBits;
            // bit 128 marks that the count text is shown, bit 64 that it is empty
            if ((dirtyFlags & 37L) != 0L) {
                flagBits = selected ? 128L : 64L;
                dirtyFlags |= flagBits;
            }

            if ((dirtyFlags & 33L) != 0L) {
                flagBits = selected ? 512L : 256L;
                dirtyFlags |= flagBits;
            }

            if ((dirtyFlags & 33L) != 0L) {
                if (selected) {
                    countBackground = AppCompatResources.getDrawable(this.tvCount.getContext(), drawable.bg_multi_image_selected);
                } else {
                    countBackground = AppCompatResources.getDrawable(this.tvCount.getContext(), drawable.bg_multi_image_unselected);
                }
            }
        }

        // isMulti is computed only when mask 34 (mode or refresh-all) is set, which is also the
        // only case in which it is applied to the selection frame.
        boolean isMulti = (dirtyFlags & 34L) != 0L && mode == PickerMode.MULTI;
        // A null item yields a null Uri, so loadImage receives null for an empty cell.
        Uri itemMediaUri = (dirtyFlags & 40L) != 0L && item != null ? item.getUri() : null;
        // The count string is built only when bit 128 was added above. Example: with selected
        // true, setCount(3) alone gives dirtyFlags 4, bit 128 is added and the badge text becomes
        // "3"; because 4 & 33 is 0, the dim layer and background are left as they were.
        String CounttostringValueOf = (dirtyFlags & 128L) != 0L ? String.valueOf(count) : null;
        String textViewCount = null;
        if ((dirtyFlags & 37L) != 0L) {
            // An unselected cell gets an empty badge text rather than its count.
            textViewCount = selected ? CounttostringValueOf : "";
        }

        if ((dirtyFlags & 40L) != 0L) {
            BindingAdapters.loadImage(this.ivImage, itemMediaUri);
        }

        if ((dirtyFlags & 34L) != 0L) {
            this.flSelected.setVisibility(ViewBindingAdapters.toVisibility(isMulti));
        }

        if ((dirtyFlags & 33L) != 0L) {
            // The dim layer's visibility follows selected, and the badge background is the
            // selected or unselected drawable chosen from the same flag.
            this.viewDim.setVisibility(ViewBindingAdapters.toVisibility(selected));
            ViewBindingAdapter.setBackground(this.tvCount, countBackground);
        }

        if ((dirtyFlags & 37L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCount, textViewCount);
        }

        if ((dirtyFlags & 48L) != 0L) {
            // Mask 48 is visible or refresh-all; the overlay frame's visibility follows visible.
            this.flOverlay.setVisibility(ViewBindingAdapters.toVisibility(visible));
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
            // Bit 32 alone satisfies every mask in executeBindings, so every view is refreshed on
            // the next pass.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }


}
