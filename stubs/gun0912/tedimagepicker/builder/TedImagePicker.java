package gun0912.tedimagepicker.builder;

import android.content.Context;

import gun0912.tedimagepicker.builder.listener.OnSelectedListener;
import gun0912.tedimagepicker.builder.type.MediaType;

/**
 * Stand-in for TedImagePicker's entry point (the library is not served; there it is
 * gun0912.tedimagepicker.builder.TedImagePicker with its Builder). start() shows the picker over
 * the given activity and hands the tapped item's Uri to the listener. Pictures are listed from
 * the app's external Pictures folder, videos from its Movies folder.
 */
public class TedImagePicker {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder extends TedImagePickerBaseBuilder<Builder> {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void start(OnSelectedListener listener) {
            String heading = title != null ? title : (mediaType == MediaType.VIDEO ? "Select Video" : "Select Image");
            new TedImagePickerDialog(context, mediaType, heading, listener).show();
        }
    }
}
