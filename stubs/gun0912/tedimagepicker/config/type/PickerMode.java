package gun0912.tedimagepicker.config.type;

/**
 * Stand-in for TedImagePicker's selection mode (the library is not served): one item or several.
 */
public enum PickerMode {
    SINGLE,
    MULTI
}
