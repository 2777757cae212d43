/*
 * Abstract base for layouts with two image views and one Uri that exposes the left and right image
 * views as public final fields, holds the Uri, and leaves setUri to subclasses to store it and
 * schedule a rebind.
 */
package gun0912.tedimagepicker.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class UriImageBinding extends ViewDataBinding {

    protected UriImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
    }

    protected Uri uri;


    public final ImageView ivLeft;
    public final ImageView ivRight;

    public abstract void setUri(Uri Uri);

}
