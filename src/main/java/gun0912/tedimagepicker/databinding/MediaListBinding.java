/*
 * Abstract base for the media list screen. It receives the fast scroller, the media and
 * selected-media recycler views and the selected-media frame from the subclass constructor and
 * exposes them as public final fields. It also holds the picker mode and a list of Uris, whose
 * setters subclasses implement.
 */
package gun0912.tedimagepicker.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gun0912.tedimagepicker.base.FastScroller;
import gun0912.tedimagepicker.config.type.PickerMode;

import java.util.List;

public abstract class MediaListBinding extends ViewDataBinding {

    protected MediaListBinding(Object _bindingComponent, View _root, int _localFieldCount, FastScroller fastScroller, RecyclerView rvMedia, RecyclerView rvSelected, FrameLayout flSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastScroller = fastScroller;
        this.rvMedia = rvMedia;
        this.rvSelected = rvSelected;
        this.flSelected = flSelected;
    }

    protected PickerMode mode;
    protected List<Uri> items;
    public final FastScroller fastScroller;
    public final RecyclerView rvMedia;
    public final RecyclerView rvSelected;
    public final FrameLayout flSelected;

    public abstract void setItems(List<Uri> Items);
    public abstract void setMode(PickerMode Mode);

}
