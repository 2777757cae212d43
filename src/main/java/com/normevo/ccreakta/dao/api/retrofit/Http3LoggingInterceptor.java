/*
 * Runs once per call in the OkHttp interceptor chain. It first rebuilds the request with three
 * extra headers. Unless logging is off, it then writes the request line, headers and body, lets
 * the chain proceed, and writes the response status, timing, headers and body. All output goes
 * through one log helper under the OkHttp tag, and the level is the only state, shared by every
 * call through the interceptor.
 */
package com.normevo.ccreakta.dao.api.retrofit;

import com.normevo.ccreakta.utils.Utilities;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * The OkHttp 3 counterpart of CustomHttpInterceptor for the Retrofit 2 services: stamps each
 * request with the UTC time, Authorization and memberSession headers and logs the traffic
 * according to Level.
 */
public final class Http3LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TAG = "OkHttp";

    public enum Level {
        /**
         * Headers are still added, nothing is logged.
         */
        NONE,
        /**
         * Logs request and response lines.
         */
        BASIC,
        /**
         * Logs request and response lines and their headers.
         */
        HEADERS,
        /**
         * Logs request and response lines, their headers and bodies.
         */
        BODY
    }

    /**
     * Volatile, so a level set on one thread is seen by calls running on others; it starts at
     * NONE, which sends no log lines.
     */
    private volatile Level level = Level.NONE;

    public Http3LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local, so a single request is logged at one level even if setLevel runs
        // midway.
        Level level = this.level;
        // header replaces any value of the same name already on the request instead of adding a
        // second one.
        Request request = chain.request().newBuilder()
                .header("RequestUTCTime", Utilities.getUTCdatetimeAsString())
                .header("Authorization", Utilities.getEncryptedAuthKey())
                .header("memberSession", Utilities.getMemberSession())
                .build();
        // Returns before any logging work, so at NONE the body is never read or buffered.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;
        // BODY implies headers; with BASIC only the two status lines are written, and the END
        // markers are skipped as well.
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Credentials are kept out of the log.
                if (!"Authorization".equalsIgnoreCase(name) && !"memberSession".equalsIgnoreCase(name)) {
                    log(name + ": " + headers.value(i));
                }
            }
            // The body is copied into a fresh buffer and read as text in its content type's
            // charset, or in UTF-8 when it has no content type.
            if (logBody && requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                log(buffer.readString(charset(requestBody.contentType())));
            }
            log("--> END " + request.method());
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        // Covers only the rest of the chain and the network, not the request logging above; for
        // example, a start of 1,000,000 ns and an end of 251,000,000 ns logs 250ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                log(headers.name(i) + ": " + headers.value(i));
            }
            ResponseBody responseBody = response.body();
            if (logBody && responseBody != null) {
                // Reads a clone of the buffered body, so the caller still gets all of it.
                BufferedSource source = responseBody.source();
                // Pulls the whole body into the source's buffer, so a large response is held in
                // memory while BODY logging is on.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // A length of 0 means an empty body, so nothing is printed; an unknown length of
                // -1 still prints whatever was buffered.
                if (responseBody.contentLength() != 0) {
                    log(buffer.clone().readString(charset(responseBody.contentType())));
                }
                log("<-- END HTTP (" + buffer.size() + "-byte body)");
            } else {
                log("<-- END HTTP");
            }
        }
        return response;
    }

    private static Charset charset(MediaType contentType) {
        // A content type without a charset parameter also falls back to UTF-8.
        return contentType != null ? contentType.charset(UTF8) : UTF8;
    }

    private static void log(String message) {
        Utilities.log(TAG, message);
    }
}
