// Stand-in for the kbeanie image/file chooser library (not served), under the names the code calls.
package e.h.a.a;

public interface ChooserListener {
    void onImageChosen(ChosenImage image);

    void onImagesChosen(ChosenImages images);

    void onError(String reason);
}
