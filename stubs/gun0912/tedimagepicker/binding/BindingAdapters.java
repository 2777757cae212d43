package gun0912.tedimagepicker.binding;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import gun0912.tedimagepicker.adapter.SelectedMediaAdapter;

/**
 * Stand-in for TedImagePicker's binding adapters (the library is not served; it loads images with
 * Glide, this with ImageView.setImageURI).
 */
public class BindingAdapters {

    public static void loadImage(ImageView imageView, Uri uri) {
        imageView.setImageURI(uri);
    }

    /** Hands the selected media to the strip's adapter; scrolls to the newest when asked. */
    public static void setUriItems(RecyclerView recyclerView, List<Uri> items, boolean scrollToLast) {
        if (!(recyclerView.getAdapter() instanceof SelectedMediaAdapter)) {
            return;
        }
        SelectedMediaAdapter adapter = (SelectedMediaAdapter) recyclerView.getAdapter();
        adapter.replaceAll(items);
        if (scrollToLast && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** A null color leaves the view's own color. */
    public static void setTextViewColor(TextView textView, Integer color) {
        if (color != null) {
            textView.setTextColor(color);
        }
    }

    /** A null color leaves the image untinted. */
    public static void setImageViewColor(ImageView imageView, Integer color) {
        if (color != null) {
            imageView.setImageTintList(ColorStateList.valueOf(color));
        }
    }
}
