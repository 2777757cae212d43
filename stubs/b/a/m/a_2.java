// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. m.a_2 is the Android AIConfiguration,
// a_3 its RecognitionEngine; p, q and o set the start, stop and cancel sounds.
package b.a.m;

import android.content.res.AssetFileDescriptor;

public class a_2 extends b.a.a_2 {
    public enum a_3 {
        System
    }

    public a_2(String apiKey, b.a.a_2.a_3 language, a_3 engine) {
        super(apiKey, language);
    }

    public void p(AssetFileDescriptor sound) {
    }

    public void q(AssetFileDescriptor sound) {
    }

    public void o(AssetFileDescriptor sound) {
    }
}
