/*
 * Keeps one lazily built Retrofit instance, shared process-wide through static fields. It is
 * configured with a Jackson mapper, an OkHttp client with timeouts and body-level logging, and a
 * main-thread callback executor. The instance is built only when the configured client has a
 * non-empty services root, which becomes the base URL. clearWebServiceInstance drops it, so the
 * next getRetrofitInstance call rebuilds it. getRetrofitInstance returns null when nothing could
 * be built or the network is unavailable, so callers must check for null.
 */
package com.normevo.ccreakta.newdesign.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.api.retrofit.Http3LoggingInterceptor;
import com.normevo.ccreakta.utils.Utilities;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitBaseInstance {
    private static Retrofit retrofit;
    /**
     * Replaced by a new client each time a build of retrofit is attempted, and left in place by
     * clearWebServiceInstance.
     */
    private static OkHttpClient httpClient;

    public static void clearWebServiceInstance() {
        if (retrofit != null) {
            retrofit = null;
        }
    }

    public static Retrofit getRetrofitInstance() {

        try {
            if (retrofit == null) {
                final ObjectMapper mapper = new ObjectMapper();

                // Lets Jackson read and write fields, getters, setters and creators of any
                // visibility, so model classes need no public accessors.
                mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.ANY);

                httpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(new Http3LoggingInterceptor().setLevel(Http3LoggingInterceptor.Level.BODY))
                        .build();

                Client client = Configuration.getInstance().getClient();
                // Without a usable services root, retrofit stays null and the method returns null;
                // the next call tries again, building another OkHttp client each time.
                if (client != null && client.getServicesRoot() != null && !client.getServicesRoot().isEmpty()) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(client.getServicesRoot());
                    builder.addConverterFactory(JacksonConverterFactory.create(mapper));
                    builder.client(httpClient);
                    // Retrofit hands results to the main thread when it knows it runs on Android,
                    // which it tells by the VM's name; the main thread is given here, so results
                    // reach the screens on it under any VM.
                    builder.callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper runs every Retrofit callback, including
                            // RetrofitCallback's dialog and loader calls, on the UI thread.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    });
                    retrofit = builder.build();
                }
            }
        } catch (Exception ex) {
            // A failure during the build is logged by message only, and retrofit keeps whatever
            // value it had before.
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        // The network check runs on every call, even with a cached instance, and a built instance
        // is kept, so it is returned again once the network is back.
        if (retrofit == null || !Utilities.isNetworkAvailable(BaseApplication.getAppContext())) {
            return null;
        } else {
            return retrofit;
        }


    }


}
