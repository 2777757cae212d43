/*
 * Abstract base for header bindings that holds the folder (in the field named mode), a visibility
 * flag and a title, and declares the setters subclasses implement to store each value and schedule
 * a rebind.
 */
package gun0912.tedimagepicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.model.MediaFolder;

public abstract class HeaderBinding extends ViewDataBinding {

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    protected MediaFolder mode;
    protected boolean visible;
    protected String title;

    public abstract void setTitle(String title);
    public abstract void setVisible(boolean visible);
    public abstract void setFolder(MediaFolder folder);

}
