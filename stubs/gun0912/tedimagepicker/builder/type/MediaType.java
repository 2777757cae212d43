package gun0912.tedimagepicker.builder.type;

/**
 * Stand-in for TedImagePicker's media type (the library is not served; there it is
 * gun0912.tedimagepicker.builder.type.MediaType).
 */
public enum MediaType {
    IMAGE,
    VIDEO
}
