package gun0912.tedimagepicker;

/**
 * Stand-in for TedImagePicker's generated BR (the library is not served): the ids of the binding
 * variables its bindings notify about.
 */
public class BR {
    public static final int _all = 0;
    public static final int badgeCount = 1;
    public static final int badgeVisible = 2;
    public static final int color = 3;
    public static final int count = 4;
    public static final int folder = 5;
    public static final int folderVisible = 6;
    public static final int item = 7;
    public static final int items = 8;
    public static final int mode = 9;
    public static final int selected = 10;
    public static final int text = 11;
    public static final int title = 12;
    public static final int uri = 13;
    public static final int visible = 14;
}
