/*
 * Hands out Retrofit proxies of WebServices, building one the first time a given services root and
 * timeout pair is asked for and returning the cached proxy after that. The single factory instance
 * owns one Jackson mapper, which every converter it creates shares.
 */
package com.normevo.ccreakta.dao.api.retrofit;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.JacksonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds the WebServices proxy for a services root: an OkHttp client whose CustomHttpInterceptor
 * stamps every request with the time, auth and member session headers, and a Jackson converter for
 * the Response wrapper. Proxies are kept per services root (and timeout), so every operation on
 * the same club shares one client.
 */
public class WebServiceFactory {
    private static WebServiceFactory instance;
    /**
     * Keyed by root and timeout, and only touched inside the synchronized getter, because HashMap
     * has no locking of its own.
     */
    private final Map<String, WebServices> services = new HashMap<>();
    private final ObjectMapper mapper;

    private WebServiceFactory() {
        mapper = new ObjectMapper();
        // Fields the app's classes lack are skipped instead of failing the read, and objects with
        // no properties serialize as empty JSON instead of throwing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    }

    public static synchronized WebServiceFactory getInstance() {
        if (instance == null) {
            instance = new WebServiceFactory();
        }
        return instance;
    }

    public WebServices getWebServices(String servicesRoot) {
        // A timeout of 0 selects the default timeouts.
        return getWebServices(servicesRoot, 0);
    }

    /**
     * A positive timeout (seconds) bounds connecting to and reading from the club's services, as the
     * club ping does with 10; with 0 the usual 30 second connect and 60 second read timeouts apply.
     */
    public synchronized WebServices getWebServices(String servicesRoot, long timeout) {
        // The timeout is part of the key, so root R asked for with 10 and with 0 gets two separate
        // clients, keyed R#10 and R#0; a null root is keyed as null#0.
        String key = servicesRoot + "#" + timeout;
        WebServices webServices = services.get(key);
        if (webServices == null) {
            OkHttpClient httpClient = new OkHttpClient();
            // Any timeout of 0 or below falls back to the defaults; for example, 10 gives 10
            // seconds for connect, read and write, while 0 gives 30, 60 and 60.
            httpClient.setConnectTimeout(timeout > 0 ? timeout : 30, TimeUnit.SECONDS);
            httpClient.setReadTimeout(timeout > 0 ? timeout : 60, TimeUnit.SECONDS);
            httpClient.setWriteTimeout(timeout > 0 ? timeout : 60, TimeUnit.SECONDS);
            CustomHttpInterceptor interceptor = new CustomHttpInterceptor();
            interceptor.setLevel(CustomHttpInterceptor.Level.BODY);
            httpClient.interceptors().add(interceptor);
            Retrofit retrofit = new Retrofit.Builder()
                    // Calls with a full @Url (dynamicCall, e.g. the help desk's ticket address) come
                    // with no services root; Retrofit still wants a base address.
                    .baseUrl(servicesRoot == null || servicesRoot.isEmpty() ? "http://localhost/" : servicesRoot)
                    .addConverterFactory(JacksonConverterFactory.create(mapper))
                    .client(httpClient)
                    .build();
            webServices = retrofit.create(WebServices.class);
            services.put(key, webServices);
        }
        return webServices;
    }
}
