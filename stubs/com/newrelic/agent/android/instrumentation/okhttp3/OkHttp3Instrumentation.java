// Stand-in for the New Relic Android agent (com.newrelic.agent.android, not served): the agent's OkHttp 3
// wrappers, here plain pass-throughs to OkHttp.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Request;

public class OkHttp3Instrumentation {

    public static Request build(Request.Builder builder) {
        return builder.build();
    }
}
