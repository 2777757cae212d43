// Stand-in for the kbeanie multipicker library (not served), under the names the code calls.
package e.h.b.a.d;

public class ProcessedVideo {
    private final String path;

    public ProcessedVideo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
