// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. o.b_2 is AIError.
package b.a.o;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
