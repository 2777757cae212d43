package gun0912.tedimagepicker.k;

import android.content.Context;

import gun0912.tedimagepicker.k.d.MediaType;

/**
 * Stand-in for TedImagePicker's entry point (the library is not served; there it is
 * gun0912.tedimagepicker.builder.TedImagePicker with its Builder). start() shows the picker over
 * the given activity and hands the tapped item's Uri to the listener. Pictures are listed from
 * the app's external Pictures folder, videos from its Movies folder.
 */
public class TedImagePicker {

    public static ImagePickerBuilder with(Context context) {
        return new ImagePickerBuilder(context);
    }

    public static class ImagePickerBuilder {
        private final Context context;
        private MediaType mediaType = MediaType.IMAGE;
        private String title;

        ImagePickerBuilder(Context context) {
            this.context = context;
        }

        public ImagePickerBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public ImagePickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public void start(OnSelectedListener listener) {
            String heading = title != null ? title : (mediaType == MediaType.VIDEO ? "Select Video" : "Select Image");
            new TedImagePickerDialog(context, mediaType, heading, listener).show();
        }
    }
}
