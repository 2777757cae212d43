/*
 * Binds a folder header row. It sets a name line built from the title and the folder's item count,
 * a subtitle holding the folder name, and an up or down arrow. Setters for title (bit 1), visible
 * (bit 2) and folder (bit 4) store the value and request a rebind, while bit 8 is the refresh-all
 * state set by invalidateAll. executeBindings first derives every value from its snapshot of the
 * dirty bits, then applies each one under the matching mask, so a single setter call only touches
 * the views that depend on it.
 */
package gun0912.tedimagepicker.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.binding.ViewBindingAdapters;
import gun0912.tedimagepicker.drawable;
import gun0912.tedimagepicker.model.MediaFolder;
import gun0912.tedimagepicker.model.MediaItem;
import gun0912.tedimagepicker.util.TextFormatter;

import java.util.List;

public class FolderHeaderBinding extends HeaderBinding {

    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final LinearLayout llRoot;
    private final TextView tvSubtitle;
    private final TextView tvName;
    private final ImageView ivArrow;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }

    public FolderHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views fill slots 0 to 3; no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FolderHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSubtitle = (TextView) bindings[1];
        this.tvSubtitle.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.ivArrow = (ImageView) bindings[3];
        this.ivArrow.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.folderVisible);
        super.requestRebind();
    }

    @Override
    public void setFolder(MediaFolder Folder) {
        // The folder is kept in the inherited field named mode.
        this.mode = Folder;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.folder);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        boolean visible = this.visible;
        MediaFolder folder = this.mode;
        String FoldersubTitle = null;
        String NameMediaItemSize = null;
        Drawable arrow = null;
        boolean IsBettwenVisible = false;
        // Mask 13 is title, folder or refresh-all, because the name text depends on both the title
        // and the folder's item count.
        if ((dirtyFlags & 13L) != 0L) {
            List<MediaItem> FolderBErfore = null;
            if (folder != null) {
                FolderBErfore = folder.getItems();
            }

            // A null folder or a null item list counts as 0 items. Example: a folder with 12 items
            // and title t gives TextFormatter.format(t, 12); with no folder it gives format(t, 0).
            int SizeFolderAfter = 0;
            if (FolderBErfore != null) {
                SizeFolderAfter = FolderBErfore.size();
            }

            NameMediaItemSize = TextFormatter.format(title, SizeFolderAfter);
            // The nested mask 12 (folder or refresh-all) recomputes the subtitle and the row
            // visibility only when the folder may have changed, not on a title-only change.
            if ((dirtyFlags & 12L) != 0L) {
                if (folder != null) {
                    FoldersubTitle = folder.getName();
                }

                if (folder != null) {
                    IsBettwenVisible = true;
                } else {
                    IsBettwenVisible = false;
                }
            }
        }

        // Mask 10 is visible or refresh-all. The arrow drawable is the "up" variant while visible
        // is true and the "down" variant otherwise, loaded through AppCompatResources with the
        // arrow view's own context.
        if ((dirtyFlags & 10L) != 0L) {
            long flagBits;
            if ((dirtyFlags & 10L) != 0L) {
                flagBits = visible ? 32L : 16L;
                dirtyFlags |= flagBits;
            }

            Context context;
            if (visible) {
                context = this.ivArrow.getContext();
                arrow = AppCompatResources.getDrawable(context, drawable.ic_arrow_drop_up_black_24dp);
            } else {
                context = this.ivArrow.getContext();
                arrow = AppCompatResources.getDrawable(context, drawable.ic_arrow_drop_down_black_24dp);
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            // The row's visibility is derived from whether a folder is set; with a null folder the
            // subtitle text is set to null.
            this.llRoot.setVisibility(ViewBindingAdapters.toVisibility(IsBettwenVisible));
            TextViewBindingAdapter.setText(this.tvSubtitle, FoldersubTitle);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.tvName, NameMediaItemSize);
        }

        if ((dirtyFlags & 10L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, arrow);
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
            // Bit 8 alone satisfies masks 13, 12 and 10, so all four views are refreshed on the
            // next pass.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
