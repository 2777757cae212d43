// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. o.l_2 is Status: b() code, d() error type.
package b.a.o;

public class l_2 {
    private final int code;
    private final String errorType;

    public l_2(int code, String errorType) {
        this.code = code;
        this.errorType = errorType;
    }

    public int b() {
        return code;
    }

    public String d() {
        return errorType;
    }
}
