// Stand-in for the kbeanie image/file chooser library (not served), under the names the code calls.
package e.h.a.a;

import java.util.ArrayList;

public class ChosenVideos extends ArrayList<ChosenVideo> {
}
