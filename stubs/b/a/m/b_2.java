// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. m.b_2 is AIDataService; a(request) is
// request(request). There is no assistant service to reach: the stand-in answers each query with a
// plain fixed reply (a greeting for the first, member-number request), and an empty query with an
// error, as the service did.
package b.a.m;

import android.content.Context;

import b.a.a_1;
import b.a.o.Fulfillment;
import b.a.o.e_2;
import b.a.o.f_2;
import b.a.o.h_2;
import b.a.o.k_2;
import b.a.o.l_2;

public class b_2 {
    public static final String GREETING = "Hello, I am the club assistant. How can I help you?";
    public static final String REPLY = "Thank you. The club staff will get back to you about: ";

    public b_2(Context context, a_2 config) {
    }

    public e_2 a(f_2 request) throws a_1 {
        String query = request.getQuery();
        if (query == null || query.trim().isEmpty()) {
            throw new a_1("Query should not be empty");
        }
        String speech = request.getParameters().containsKey("number") ? GREETING : REPLY + query.trim();
        return new e_2(new k_2(query, "input.unknown", new Fulfillment(speech), new h_2("stand-in", "Default"), request.getParameters()),
                new l_2(200, "success"));
    }
}
