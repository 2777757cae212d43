/*
 * Part of the club server stand-in (see ClubServer): the api.ai assistant service (an outside AI
 * service, api.ai's v1 query endpoint) that the app's assistant screens ask through the api.ai
 * SDK (ai.api:sdk, ai.api:libai). The app points the SDK here with its assistant service setting
 * (dao/Configuration, System property assistant.service.url, see ClubServer.useAsCentralServer()):
 * the SDK posts each query to <service url>query?v=...&sessionId=... as the v1 JSON request
 * (query, lang, sessionId, timezone, originalRequest ...) and parses the v1 JSON response into its
 * AIResponse (id, timestamp, lang, result: resolvedQuery, action, parameters, metadata,
 * fulfillment.speech ...; status: code, errorType, errorDetails; sessionId).
 *
 * There is no agent to reach: the stand-in is a small agent that works each query out itself. Its
 * intents: the member number the app hands over (the "number" field of the request's
 * originalRequest data) is kept for the session, as the service's contexts were, and greeted; a
 * greeting, the time, the date, the member's number and a sum of two numbers are answered;
 * anything else goes to the fallback intent. An empty query is an error, as at the service (the
 * status says so; the SDK throws it as an AIServiceException).
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AssistantEndpoints {

    /** The service root under the central server's: http://127.0.0.1:PORT/apiai/v1/. */
    static final String ROOT = "apiai/v1/";

    private static final Pattern SUM = Pattern.compile(
            "(-?\\d+(?:\\.\\d+)?)\\s*(\\+|-|\\*|x|/|plus|minus|times|divided by)\\s*(-?\\d+(?:\\.\\d+)?)");

    private AssistantEndpoints() {
    }

    public static void register(ClubServer s) {
        // The agent's memory of each session (the SDK's sessionId): the member number it was handed.
        Map<String, String> memberNumbers = new HashMap<>();
        s.central("POST", ROOT + "query", c -> query(c, memberNumbers));
    }

    // ------------------------------------------------------------------ query

    private static Reply query(Call c, Map<String, String> memberNumbers) {
        JsonObject request = c.jsonObject();
        String sessionId = request.has("sessionId") ? request.get("sessionId").getAsString() : c.param("sessionId");
        String query = null;
        if (request.has("query") && request.get("query").isJsonArray() && request.getAsJsonArray("query").size() > 0) {
            query = request.getAsJsonArray("query").get(0).getAsString();
        }
        if (query == null || query.trim().isEmpty()) {
            JsonObject status = new JsonObject();
            status.addProperty("code", 400);
            status.addProperty("errorType", "bad_request");
            status.addProperty("errorDetails", "Query should not be empty");
            return answer(request, sessionId, null, status);
        }
        JsonObject parameters = new JsonObject();
        if (request.has("originalRequest") && request.getAsJsonObject("originalRequest").has("data")) {
            parameters = request.getAsJsonObject("originalRequest").getAsJsonObject("data").deepCopy();
        }
        TimeZone zone = request.has("timezone") ? TimeZone.getTimeZone(request.get("timezone").getAsString()) : TimeZone.getDefault();
        String text = query.trim().toLowerCase(Locale.US);
        String intent;
        String speech;
        Matcher sum = SUM.matcher(text);
        if (parameters.has("number")) {
            String number = parameters.get("number").getAsString();
            memberNumbers.put(sessionId, number);
            intent = "member.number.new";
            speech = "Hello, member " + number + ". I am the club assistant. How can I help you?";
        } else if (text.contains("member number")) {
            String number = memberNumbers.get(sessionId);
            intent = "member.number";
            speech = number == null ? "I do not know your member number yet." : "Your member number is " + number + ".";
        } else if (sum.find()) {
            double left = Double.parseDouble(sum.group(1));
            double right = Double.parseDouble(sum.group(3));
            String op = sum.group(2);
            double result = op.equals("+") || op.equals("plus") ? left + right
                    : op.equals("-") || op.equals("minus") ? left - right
                    : op.equals("/") || op.equals("divided by") ? left / right : left * right;
            intent = "smalltalk.sum";
            speech = sum.group(1) + " " + op + " " + sum.group(3) + " is " + shown(result) + ".";
        } else if (text.contains("time")) {
            intent = "smalltalk.time";
            speech = "It is " + format("h:mm a", zone) + ".";
        } else if (text.contains("date") || text.contains("day")) {
            intent = "smalltalk.date";
            speech = "Today is " + format("EEEE, MMMM d, yyyy", zone) + ".";
        } else if (text.matches("(hello|hi|hey|good (morning|afternoon|evening))\\b.*")) {
            intent = "smalltalk.greetings";
            speech = "Hello! How can I help you?";
        } else {
            intent = "input.unknown";
            speech = "Sorry, I did not get \"" + query.trim() + "\". You can ask me the time, the date, your member number or a sum.";
        }

        JsonObject metadata = new JsonObject();
        // intentId is the same string as the intent name in this stub, while api.ai gives each
        // intent its own generated id apart from its display name.
        metadata.addProperty("intentId", intent);
        // webhookUsed is always false here because no fulfillment webhook is ever called, so the
        // speech always comes from the matches above.
        metadata.addProperty("webhookUsed", false);
        metadata.addProperty("intentName", intent);
        JsonObject message = new JsonObject();
        message.addProperty("type", 0);
        message.addProperty("speech", speech);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject fulfillment = new JsonObject();
        fulfillment.addProperty("speech", speech);
        fulfillment.add("messages", messages);
        JsonObject result = new JsonObject();
        result.addProperty("source", "agent");
        result.addProperty("resolvedQuery", query);
        result.addProperty("action", intent);
        result.addProperty("actionIncomplete", false);
        result.add("parameters", parameters);
        // contexts is always an empty array here, while api.ai lists the session's active
        // contexts. The member number is kept on the server in memberNumbers, keyed by sessionId,
        // so the app never sees it or sends it back as a context.
        result.add("contexts", new JsonArray());
        result.add("metadata", metadata);
        result.add("fulfillment", fulfillment);
        // score is fixed at 1.0 here, while api.ai reports how confidently the query matched the
        // intent, as a value from 0 to 1.
        result.addProperty("score", 1.0);
        JsonObject status = new JsonObject();
        status.addProperty("code", 200);
        status.addProperty("errorType", "success");
        return answer(request, sessionId, result, status);
    }

    /** The v1 response: HTTP 200 always, the outcome in its status. */
    private static Reply answer(JsonObject request, String sessionId, JsonObject result, JsonObject status) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject response = new JsonObject();
        response.addProperty("id", UUID.randomUUID().toString());
        response.addProperty("timestamp", iso.format(new Date()));
        response.addProperty("lang", request.has("lang") ? request.get("lang").getAsString() : "en");
        if (result != null) {
            response.add("result", result);
        }
        response.add("status", status);
        response.addProperty("sessionId", sessionId);
        return Reply.bytes("application/json; charset=utf-8", ClubServer.GSON.toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private static String format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date());
    }

    private static String shown(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value);
    }
}
