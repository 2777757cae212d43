// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. a_1 is AIServiceException.
package b.a;

public class a_1 extends Exception {
    public a_1(String message) {
        super(message);
    }
}
