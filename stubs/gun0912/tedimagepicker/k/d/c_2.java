// Stand-in for TedImagePicker (gun0912.tedimagepicker, not served): c_2 is MediaType.
package gun0912.tedimagepicker.k.d;

public enum c_2 {
    IMAGE,
    VIDEO
}
