// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. Fulfillment: a() is its speech.
package b.a.o;

public class Fulfillment {
    private final String speech;

    public Fulfillment(String speech) {
        this.speech = speech;
    }

    public String a() {
        return speech;
    }
}
