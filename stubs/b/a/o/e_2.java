// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. o.e_2 is AIResponse: b() its Result, c() its Status.
package b.a.o;

public class e_2 {
    private final k_2 result;
    private final l_2 status;

    public e_2(k_2 result, l_2 status) {
        this.result = result;
        this.status = status;
    }

    public k_2 b() {
        return result;
    }

    public l_2 c() {
        return status;
    }
}
