/*
 * Part of the club server stand-in (see ClubServer): one call from the app as a handler sees it,
 * with the path parameters of the matched route, the query, the headers and the body.
 */
package clubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public final class Call {
    private final ClubServer server;
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, String> query;
    private final Headers headers;
    private final String body;
    private JsonElement json;

    Call(ClubServer server, String method, String path, Map<String, String> params, Map<String, String> query,
         Headers headers, String body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    public ClubServer server() {
        return server;
    }

    public Seed seed() {
        return server.seed();
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A {name} of the route's path, else a query parameter of that name, else null. */
    public String param(String name) {
        String value = params.get(name);
        return value != null ? value : query.get(name);
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String body() {
        return body;
    }

    /** The body as JSON; JsonNull when empty or not JSON. */
    public JsonElement json() {
        if (json == null) {
            try {
                json = body == null || body.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The body as a JSON object; an empty object when it is not one. */
    public JsonObject jsonObject() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }
}
