// Stand-in for TedImagePicker (gun0912.tedimagepicker, not served): b_2 is TedImagePickerBaseBuilder;
// K(type) is mediaType(type).
package gun0912.tedimagepicker.k;

import gun0912.tedimagepicker.k.d.c_2;

public class b_2<B extends b_2<B>> {
    protected c_2 mediaType = c_2.IMAGE;

    @SuppressWarnings("unchecked")
    public B K(c_2 mediaType) {
        this.mediaType = mediaType;
        return (B) this;
    }
}
