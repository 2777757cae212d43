/*
 * Stamps each outgoing OkHttp request with a UTC time, an authorization value and a member session
 * header, then passes it down the chain and returns the response unchanged. It logs the request
 * before stamping, logs the stamped headers with the credential headers removed, and logs the
 * response URL afterwards.
 */
package com.normevo.ccreakta.newdesign.retrofit;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.normevo.ccreakta.utils.Utilities;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        System.nanoTime();
        // The headers logged here are only those the caller set, because the stamped ones are
        // added below.
        Utilities.logSystem(String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));
        // header() replaces any value already set under the same name, so a caller's own
        // Authorization or memberSession header is overwritten rather than duplicated.
        request = request.newBuilder()
                .tag("calls")
                .header("RequestUTCTime", Utilities.getUTCdatetimeAsString())
                .header("Authorization", Utilities.getEncryptedAuthKey())
                .header("memberSession", Utilities.getMemberSession())
                .build();
        // Credentials are kept out of the log
        Utilities.log("Headers: ", request.headers().newBuilder()
                .removeAll("Authorization")
                .removeAll("memberSession")
                .build().toString());
        okhttp3.Response response = chain.proceed(request);

        System.nanoTime();
        Utilities.log("Response: ", response.request().url() + "\n" + response.body());
        return response;
    }
}
