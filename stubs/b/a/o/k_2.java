// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. o.k_2 is Result: a() action, b() fulfillment,
// c() metadata, d() parameters, e() resolved query.
package b.a.o;

import com.google.gson.JsonElement;

import java.util.HashMap;

public class k_2 {
    private final String resolvedQuery;
    private final String action;
    private final Fulfillment fulfillment;
    private final h_2 metadata;
    private final HashMap<String, JsonElement> parameters;

    public k_2(String resolvedQuery, String action, Fulfillment fulfillment, h_2 metadata, HashMap<String, JsonElement> parameters) {
        this.resolvedQuery = resolvedQuery;
        this.action = action;
        this.fulfillment = fulfillment;
        this.metadata = metadata;
        this.parameters = parameters;
    }

    public String a() {
        return action;
    }

    public Fulfillment b() {
        return fulfillment;
    }

    public h_2 c() {
        return metadata;
    }

    public HashMap<String, JsonElement> d() {
        return parameters;
    }

    public String e() {
        return resolvedQuery;
    }
}
