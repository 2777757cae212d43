// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. o.f_2 is AIRequest: a(query) sets the query,
// a(map) its parameters.
package b.a.o;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private String query;
    private final HashMap<String, JsonElement> parameters = new HashMap<>();

    public void a(String query) {
        this.query = query;
    }

    public void a(Map<String, JsonElement> parameters) {
        this.parameters.putAll(parameters);
    }

    public String getQuery() {
        return query;
    }

    public HashMap<String, JsonElement> getParameters() {
        return parameters;
    }
}
