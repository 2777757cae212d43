// Stand-in for the kbeanie image/file chooser library (not served), under the names the code calls.
package e.h.a.a;

public interface FileChooserListener {
    void onFileChosen(ChosenFile file);

    void onError(String reason);
}
