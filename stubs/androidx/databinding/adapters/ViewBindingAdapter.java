package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for androidx.databinding:databinding-adapters' ViewBindingAdapter.
 */
public class ViewBindingAdapter {

    /**
     * Always calls setBackground; the library's adapter falls back to setBackgroundDrawable below
     * API 16.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
