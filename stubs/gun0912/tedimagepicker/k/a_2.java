// Stand-in for TedImagePicker (gun0912.tedimagepicker, not served), under the shortened names the code
// calls: a_2 is TedImagePicker, a_2.a(context) is TedImagePicker.with(context), a_2.a_3 is its
// Builder and R(listener) is start(listener). It hands on to this folder's TedImagePicker, which shows
// the pictures (or videos) of the app's folder and gives the tapped one's Uri to the listener.
package gun0912.tedimagepicker.k;

import android.content.Context;
import android.net.Uri;

import gun0912.tedimagepicker.k.d.MediaType;
import gun0912.tedimagepicker.k.d.c_2;

public class a_2 {

    public interface OnSelectedListener {
        void onSelected(Uri uri);
    }

    public static a_3 a(Context context) {
        return new a_3(context);
    }

    public static class a_3 extends b_2<a_3> {
        private final Context context;

        a_3(Context context) {
            this.context = context;
        }

        public void R(final OnSelectedListener listener) {
            TedImagePicker.with(context)
                    .setMediaType(mediaType == c_2.VIDEO ? MediaType.VIDEO : MediaType.IMAGE)
                    .start(listener::onSelected);
        }
    }
}
