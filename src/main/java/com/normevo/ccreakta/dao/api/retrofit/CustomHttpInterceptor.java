/*
 * Intercepts each OkHttp request and stamps it with a UTC time, an encrypted authorization key and
 * the member session. When DockActivity.encryptionEnabled is set, it also rewrites the URL and
 * replaces the body with its encrypted form before sending. Around the call it can log the request
 * line, headers, timing and response details through a Logger, gated by the volatile Level. At
 * NONE the output goes to a logger that discards it, while header stamping and encryption happen
 * at every level. Control passes through intercept, then chain.proceed, then optional response
 * logging in resolveBodyContent.
 */
package com.normevo.ccreakta.dao.api.retrofit;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.model.member.MemberSession;
import com.normevo.websockets.utils.EncryptionDecryption;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

@Instrumented
public final class CustomHttpInterceptor implements Interceptor {
    /**
     * Set only by the no-argument constructor, like gson; the Logger constructor leaves both null.
     */
    MemberSession memberSession;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Requests whose original URL contains this path keep their plain URL, though their body is
     * still encrypted when encryption is on.
     */
    private final String excludedService = "app-views/get-app-info";
    private String timeStamp;
    private String encryptionString = null;

    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Logs request and response lines.
         */
        BASIC,
        HEADERS,
        /**
         * Logs request and response lines and their respective headers.
         */
        BODY
    }

    /**
     * Sink for log lines; DEFAULT drops everything and also replaces the configured logger while
     * the level is NONE.
     */
    public interface Logger {
        void log(String message);

        /**
         * A {@link Logger} that discards all output.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
            }
        };
    }

    Gson gson;

    public CustomHttpInterceptor() {
        // Runs the Logger constructor first, so the discarding logger is used; the session and
        // Gson are created afterwards.
        this(Logger.DEFAULT);
        memberSession = new MemberSession();
        gson = new Gson();
    }

    private final Logger logger;

    public CustomHttpInterceptor(Logger logger) {
        this.logger = logger;
    }

    private volatile Level level = Level.NONE;
    /**
     * Change the level at which this interceptor logs.
     */
    public void setLevel(Level level) {
        this.level = level;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        // Read once into a local so that a concurrent setLevel cannot change the level partway
        // through one call.
        Level level = this.level;
        Request originalRequest = chain.request();
        // The auth headers and the URL and body encryption apply at every level; at NONE nothing is logged.
        Logger logger = level == Level.NONE ? Logger.DEFAULT : this.logger;
        // header() replaces any same-named header already on the request, so each call carries
        // current values from Utilities.
        Request request = originalRequest.newBuilder()
                                         .tag("calls")
                                         .header("RequestUTCTime",Utilities.getUTCdatetimeAsString())
                                         .header("Authorization", Utilities.getEncryptedAuthKey())
                                         .header("memberSession",Utilities.getMemberSession())
                                         .build();

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.BODY;
        boolean logOnlyBasic = level == Level.NONE;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // Without a connection, as in an application-level interceptor, the logged line reports
        // HTTP/1.1.
        Protocol protocol = connection != null ? connection.getProtocol() : Protocol.HTTP_1_1;
        String requestStartMessage =
                "--> " + request.method() + ' ' + requestPath(request.httpUrl()) + ' ' + protocol(protocol);
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);
        // The exclusion test uses the original URL, and the URL from Utilities.getUrlToEncrypt
        // replaces the one on the stamped request while its headers are kept.
        if (!originalRequest.url().toString().contains(excludedService) && DockActivity.encryptionEnabled) {

            String  urlToEncrypt=Utilities.getUrlToEncrypt(originalRequest.url().toString());
            request = request.newBuilder().url(urlToEncrypt).build();
        }
        if (logHeaders || hasRequestBody) {
            Headers headers = request.headers();
            for (int i = 0, count = logHeaders ? headers.size() : 0; i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            requestStartMessage = "--> END " + request.method();
            // Body encryption happens in this branch whenever there is a request body, at any
            // level.
            if (hasRequestBody) {
                // The body is copied into a buffer so its text can be read out for encryption.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

               Charset charset = UTF8;
               MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    contentType.charset(UTF8);
                }
                String bodyString = buffer.readString(charset);
                // Replace the body with its encrypted form when encryption is enabled.
                try {
                    if(DockActivity.encryptionEnabled) {
                        // If encryption throws, the error is logged and the unencrypted body is
                        // sent.
                        RequestBody encryptedBody= RequestBody.create(contentType,EncryptionDecryption.encrypt(bodyString, DockActivity.NSkey));
                        // method() keeps the original method. The encrypted body keeps the
                        // original content type.
                        request=request.newBuilder().method(request.method(), encryptedBody).build();
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                if (logOnlyBasic) {
                    logger.log("");
                    logger.log(buffer.readString(charset));
                }

                requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
            }
            if (logHeaders) {
                logger.log(requestStartMessage);
            }
        }

        // The measured time covers the rest of the chain, including the network round trip.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        // For example, a 512-byte body gives ", 512-byte body"; OkHttp reports an unknown length
        // as -1.
        String bodySize = logHeaders ? "" : ", " + responseBody.contentLength() + "-byte body";
        logger.log("<-- " + protocol(response.protocol()) + ' ' + response.code() + ' ' + response.message() + " ("
                + tookMs + "ms" + bodySize + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            resolveBodyContent(logOnlyBasic, response, responseBody);
        }
        return response;
    }

    /**
     * Returns the response unchanged; when asked to log, it buffers the whole body and reads a
     * clone, so the caller can still consume the body afterwards, and the byte count comes from
     * the buffer rather than the declared length.
     */
    private Response resolveBodyContent(boolean logResponseBody, Response response, ResponseBody responseBody) throws IOException {
        String responseBodyMessage="<-- END HTTP";
        if (logResponseBody) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.forName("UTF-8");
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            if (responseBody.contentLength() != 0) {
                logger.log("");
                logger.log(buffer.clone().readString(charset));
            }

            responseBodyMessage="<-- END HTTP (" + buffer.size() + "-byte body)";
        }
        logger.log(responseBodyMessage);
        return response;
    }

    /**
     * Maps HTTP_1_0 to "HTTP/1.0" and every other protocol, including HTTP/2 and SPDY, to
     * "HTTP/1.1".
     */
    private static String protocol(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    /**
     * Joins the encoded path and query, e.g. path /members/list with query page=2 gives
     * /members/list?page=2; with no query, only the path is returned.
     */
    private static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? (path + '?' + query) : path;
    }
}
