// Stand-in for TedImagePicker (gun0912.tedimagepicker, not served), under the shortened names the code
// calls: a_2 is TedImagePicker, a_2.a(context) is TedImagePicker.with(context), a_2.a_3 is its
// Builder and R(listener) is start(listener). There is no gallery here: starting the picker "picks" a
// small sample picture, written once into the app's cache, and hands its file Uri to the listener on
// the main thread.
package gun0912.tedimagepicker.k;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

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
            final Uri uri = samplePicture();
            if (uri == null || listener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSelected(uri);
                }
            });
        }

        private Uri samplePicture() {
            try {
                File file = new File(context.getCacheDir(), "picked_image.png");
                if (!file.exists()) {
                    Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.rgb(0x3F, 0x7F, 0xBF));
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                }
                return Uri.fromFile(file);
            } catch (Exception e) {
                Log.e("TedImagePicker", "sample picture", e);
                return null;
            }
        }
    }
}
