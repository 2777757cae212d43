// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. m.d_2 is GsonFactory; a() gives its Gson.
package b.a.m;

import com.google.gson.Gson;

public class d_2 {
    public static Gson a() {
        return new Gson();
    }
}
