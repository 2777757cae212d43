package gun0912.tedimagepicker.util;

import java.util.Locale;

/**
 * Stand-in for TedImagePicker's text formatting (the library is not served): a title with the
 * number of items, e.g. "All (12)".
 */
public class TextFormatter {

    public static String format(String title, int count) {
        if (title == null) {
            return String.valueOf(count);
        }
        return String.format(Locale.getDefault(), "%s (%d)", title, count);
    }
}
