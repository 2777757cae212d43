// Stand-in for SiliCompressor (com.iceteck.silicompressorr.SiliCompressor, not served). Nothing is
// compressed: the picture keeps its path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;

public class SiliCompressor {
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compress(String imagePath, File destination, boolean deleteSource) {
        // Returns the input path unchanged; destination and deleteSource are ignored, where
        // SiliCompressor writes a smaller copy there.
        return imagePath;
    }
}
