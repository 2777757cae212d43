// Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served), under the shortened names
// the code calls: a_2.h(context) is SiliCompressor.with(context) and b(path, folder, delete) is
// compress(path, destination, deleteSource). Nothing is compressed: the picture keeps its path.
package e.f.a;

import android.content.Context;

import java.io.File;

public class a_2 {
    public static a_2 h(Context context) {
        return new a_2();
    }

    public String b(String imagePath, File destination, boolean deleteSource) {
        return imagePath;
    }
}
