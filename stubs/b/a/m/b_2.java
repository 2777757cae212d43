// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. m.b_2 is AIDataService; a(request) is request(request). There is no assistant
// service to reach: the stand-in is a small agent that works each query out itself. Its intents:
// the member number the app hands over ("number" parameter) is kept for the session, as the
// service's contexts were, and greeted; a greeting, the time, the date, the member's number and a
// sum of two numbers are answered; anything else goes to the fallback intent. An empty query is an
// error, as at the service. The session id is kept in the app's preferences, as the SDK kept it,
// so every service object of the app talks in one session.
package b.a.m;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import b.a.a_1;
import b.a.o.Fulfillment;
import b.a.o.e_2;
import b.a.o.f_2;
import b.a.o.h_2;
import b.a.o.k_2;
import b.a.o.l_2;

public class b_2 {
    /** The agent's memory of each session: the member number it was handed. */
    private static final Map<String, String> MEMBER_NUMBERS = new HashMap<>();
    private static final Pattern SUM = Pattern.compile(
            "(-?\\d+(?:\\.\\d+)?)\\s*(\\+|-|\\*|x|/|plus|minus|times|divided by)\\s*(-?\\d+(?:\\.\\d+)?)");

    private final String sessionId;

    public b_2(Context context, a_2 config) {
        SharedPreferences preferences = context.getSharedPreferences("APIAI_preferences", Context.MODE_PRIVATE);
        String id = preferences.getString("sessionId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("sessionId", id).apply();
        }
        sessionId = id;
    }

    public e_2 a(f_2 request) throws a_1 {
        String query = request.getQuery();
        if (query == null || query.trim().isEmpty()) {
            throw new a_1("Query should not be empty");
        }
        HashMap<String, JsonElement> parameters = request.getParameters();
        String text = query.trim().toLowerCase(Locale.US);
        String intent;
        String speech;
        Matcher sum = SUM.matcher(text);
        if (parameters.containsKey("number")) {
            String number = parameters.get("number").getAsString();
            synchronized (MEMBER_NUMBERS) {
                MEMBER_NUMBERS.put(sessionId, number);
            }
            intent = "member.number.new";
            speech = "Hello, member " + number + ". I am the club assistant. How can I help you?";
        } else if (text.contains("member number")) {
            String number;
            synchronized (MEMBER_NUMBERS) {
                number = MEMBER_NUMBERS.get(sessionId);
            }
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
            speech = "It is " + new SimpleDateFormat("h:mm a", Locale.US).format(new Date()) + ".";
        } else if (text.contains("date") || text.contains("day")) {
            intent = "smalltalk.date";
            speech = "Today is " + new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US).format(new Date()) + ".";
        } else if (text.matches("(hello|hi|hey|good (morning|afternoon|evening))\\b.*")) {
            intent = "smalltalk.greetings";
            speech = "Hello! How can I help you?";
        } else {
            intent = "input.unknown";
            speech = "Sorry, I did not get \"" + query.trim() + "\". You can ask me the time, the date, your member number or a sum.";
        }
        return new e_2(new k_2(query, intent, new Fulfillment(speech), new h_2(intent, intent), parameters),
                new l_2(200, "success"));
    }

    private static String shown(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value);
    }
}
