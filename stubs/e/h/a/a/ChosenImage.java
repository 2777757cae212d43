// Stand-in for the kbeanie image/file chooser library (not served), under the names the code calls.
package e.h.a.a;

public class ChosenImage extends ChosenFile {
    public ChosenImage(String filePath, String extension) {
        super(filePath, extension);
    }
}
