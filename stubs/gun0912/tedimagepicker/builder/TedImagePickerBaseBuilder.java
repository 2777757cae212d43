package gun0912.tedimagepicker.builder;

import gun0912.tedimagepicker.builder.type.MediaType;

/**
 * Stand-in for TedImagePicker's builder settings (the library is not served; there it is
 * gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder): the media type to list and the
 * picker's title.
 */
public class TedImagePickerBaseBuilder<B extends TedImagePickerBaseBuilder<B>> {
    protected MediaType mediaType = MediaType.IMAGE;
    protected String title;

    @SuppressWarnings("unchecked")
    public B mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B title(String title) {
        this.title = title;
        return (B) this;
    }
}
