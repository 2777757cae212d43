/*
 * Declares a data-bound media cell: the image and overlay views every concrete binding exposes,
 * the values bound to the cell, and abstract setters a subclass implements to store those values
 * and update the views.
 */
package gun0912.tedimagepicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.config.type.PickerMode;
import gun0912.tedimagepicker.model.MediaItem;

/**
 * Base for one media cell: the image, the overlay, and the item's selection state and place.
 */
public abstract class SelectableMediaBinding extends ViewDataBinding {

    /**
     * The views are fixed at construction together with the root. The bound values start at false,
     * null and 0 until a setter runs.
     */
    protected SelectableMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, FrameLayout flOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.flOverlay = flOverlay;
    }

    /**
     * Protected so subclasses can read the values when they update views. Nothing in this class
     * writes them.
     */
    protected boolean selected;
    protected PickerMode mode;
    protected int count;
    protected MediaItem item;
    protected boolean visible;

    public final ImageView ivImage;
    public final FrameLayout flOverlay;

    public abstract void setSelected(boolean Selected);
    public abstract void setItem(MediaItem Item);
    public abstract void setMode(PickerMode Mode);
    public abstract void setCount(int Count);
    public abstract void setVisible(boolean Visible);

}
