// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. o.h_2 is Metadata: a() intent id, b() intent name.
package b.a.o;

public class h_2 {
    private final String intentId;
    private final String intentName;

    public h_2(String intentId, String intentName) {
        this.intentId = intentId;
        this.intentName = intentName;
    }

    public String a() {
        return intentId;
    }

    public String b() {
        return intentName;
    }
}
