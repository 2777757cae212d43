/*
 * Builds one Retrofit-backed client for the cloud REST API and offers callback-based calls for
 * device lookup, device updates, analytics events and telemetry. The constructor wires a Gson with
 * custom type adapters, a request interceptor that adds JSON, user-agent and credential headers,
 * and an error handler that turns JSON error bodies into CloudException. Each public call forwards
 * to CloudService through wrapCallback, so callers see results only as CloudCallback success or
 * CloudException failure. getInstance needs the SDK application context to be set first and
 * creates the client on first use.
 */
package com.estimote.sdk.cloud.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.estimote.sdk.BeaconId;
import com.estimote.sdk.MacAddress;
import com.estimote.sdk.SdkChecks;
import com.estimote.sdk.cloud.CloudCallback;
import com.estimote.sdk.nearable.BroadcastingScheme;
import com.estimote.sdk.nearable.ConditionalBroadcasting;
import com.estimote.sdk.nearable.EstimoteColor;
import com.estimote.sdk.nearable.NearableInfo;
import com.estimote.sdk.nearable.NearableState;
import com.estimote.sdk.nearable.NearableType;
import com.estimote.sdk.nearable.OwnedDevice;
import com.estimote.sdk.nearable.SensorLevel;
import com.estimote.sdk.nearable.event.AnalyticsEvent;
import com.estimote.sdk.nearable.event.EventType;
import com.estimote.sdk.nearable.mesh.MeshType;
import com.estimote.sdk.connection.internal.devicetype.DeviceType;
import com.estimote.sdk.exception.CloudException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import okio.ByteString;
import okio.Okio;
import com.estimote.sdk.repackaged.retrofit.retrofit.Callback;
import com.estimote.sdk.repackaged.retrofit.retrofit.ErrorHandler;
import com.estimote.sdk.repackaged.retrofit.retrofit.RequestInterceptor;
import com.estimote.sdk.repackaged.retrofit.retrofit.RestAdapter;
import com.estimote.sdk.repackaged.retrofit.retrofit.RetrofitError;
import com.estimote.sdk.repackaged.retrofit.retrofit.client.Response;
import com.estimote.sdk.repackaged.retrofit.retrofit.converter.GsonConverter;
import com.estimote.sdk.types.EnumType;
import com.estimote.sdk.util.Preconditions;
import com.estimote.sdk.util.Logger;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Client for the cloud API behind one shared instance. Public calls report results through
 * CloudCallback, and failures arrive as CloudException.
 */
public class CloudClient {

  /**
   * Proxy from buildSyncAdapter, which sets no executors of its own; every request method below
   * goes through it.
   */
  private final CloudService service;

  /**
   * Created lazily by getInstance and returned on every later call.
   */
  private static CloudClient instance;

  protected CloudClient(Context context, String endpoint) {
    Gson gson = createGson();
    // The string built here is what the interceptor sends as the User-Agent header.
    String cookie = UserAgentProvider.buildUserAgent(context);
    SharedPreferences preferences = UserAgentProvider.getPreferences(context);

    this.service = buildSyncAdapter(endpoint, gson, cookie, preferences)
        .create(CloudService.class);
    final CloudService unused = buildAsyncAdapter(endpoint, gson, cookie, preferences)
        .create(CloudService.class);
  }

  private RestAdapter buildAsyncAdapter(String endpoint,
                                               Gson gson, String cookie, SharedPreferences preferences) {
    RestAdapter.Builder builder = new RestAdapter.Builder();
    builder.setLogLevel(getLogLevel());
    // Five worker threads carry out the HTTP work, and the callback executor is passed as null.
    builder.setExecutors(Executors.newFixedThreadPool(5), null);
    builder.setConverter(new GsonConverter(gson));
    builder.setRequestInterceptor(createRequestInterceptor(cookie, preferences));
    builder.setErrorHandler(createErrorHandler());
    builder.setEndpoint(endpoint);
    return builder.build();
  }

  /**
   * Same setup as buildAsyncAdapter except for setExecutors, so Retrofit's default executors
   * apply.
   */
  private RestAdapter buildSyncAdapter(String endpoint,
                                               Gson gson, String cookie, SharedPreferences preferences) {
    RestAdapter.Builder builder = new RestAdapter.Builder();
    builder.setLogLevel(getLogLevel());
    builder.setConverter(new GsonConverter(gson));
    builder.setRequestInterceptor(createRequestInterceptor(cookie, preferences));
    builder.setErrorHandler(createErrorHandler());
    builder.setEndpoint(endpoint);
    return builder.build();
  }

  /**
   * Returns a new Gson on each call, with one custom adapter per cloud type. uploadSamples and
   * sendTelemetry also use it to build their JSON trees, so request bodies are serialized the same
   * way as the converter's.
   */
  public static Gson createGson() {
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(MacAddress.class, new ObjectAdapter());
    builder.registerTypeAdapter(BeaconId.class, new IdentifierAdapter());
    builder.registerTypeAdapter(BroadcastingScheme.class, new BeaconTypeAdapter());
    builder.registerTypeAdapter(EstimoteColor.class, new ColorAdapter());
    builder.registerTypeAdapter(SensorLevel.class, new IntegerValueAdapter());
    builder.registerTypeAdapter(ConditionalBroadcasting.class, new MotionModeAdapter());
    builder.registerTypeAdapter(NearableType.class, new ItemTypeAdapter());
    builder.registerTypeAdapter(Date.class, new DateAdapter());
    builder.registerTypeAdapter(EventType.class, new ValueObjectAdapter());
    builder.registerTypeAdapter(UUID.class, new UuidAdapter());
    builder.registerTypeAdapter(DeviceType.class, new BroadcastingSchemeAdapter());
    builder.registerTypeAdapter(EnumType.class, new EnumStringAdapter());
    builder.registerTypeAdapter(MeshType.class, new CategoryAdapter());
    return builder.create();
  }

  /**
   * Runs on every request and picks credentials in this order: a stored auth cookie wins; if there
   * is none and an app id is set, Basic auth is built from appId:appToken in Base64; otherwise no
   * credential header is added. Example: app id "app" and token "tok" give "Basic YXBwOnRvaw==".
   */
  public static RequestInterceptor createRequestInterceptor(final String userAgent,
                                                              final SharedPreferences preferences) {
    return new RequestInterceptor() {
      @Override
      public void intercept(RequestInterceptor.RequestFacade request) {
        String value;
        String header;

        request.addHeader("Accept", "application/json");
        request.addHeader("User-Agent", userAgent);

        if (preferences.contains("auth_cookie")) {
          value = preferences.getString("auth_cookie", "-");
          header = "Cookie";
        } else if (!TextUtils.isEmpty(SdkChecks.getAppId())) {
          value = "Basic "
              + ByteString.encodeUtf8(SdkChecks.getAppId() + ":"
              + SdkChecks.getAppToken()).base64();
          header = "Authorization";
        } else {
          // With neither credential present, only the Accept and User-Agent headers are sent.
          return;
        }

        request.addHeader(header, value);
      }
    };
  }

  /**
   * Tries to read the failed response body as a flat JSON object. If it has a "message" key, the
   * handler returns a CloudException with the HTTP status and that message. Any other outcome,
   * including a body that can't be read or parsed, returns the original RetrofitError.
   */
  private ErrorHandler createErrorHandler() {
    return new ErrorHandler() {
      @Override
      public Throwable handleError(RetrofitError retrofitError) {
        try {
          String json = Okio.buffer(Okio.source(retrofitError.getResponse().getBody().in())).readUtf8();

          // The target type is a map of strings, so a body with nested objects fails to parse and
          // ends in the catch.
          Type mapType = new TypeToken<Map<String, String>>() {
          }.getType();
          Gson gson = new Gson();
          Map<String, String> errorMap = gson.fromJson(json, mapType);

          int statusCode = 0;
          if (retrofitError.getResponse() != null) {
            statusCode = retrofitError.getResponse().getStatus();
          }

          if (errorMap.containsKey("message")) {
            return new CloudException(statusCode, errorMap.get("message"));
          }
        } catch (Exception notParsable) {
          // Body missing or not a JSON message; fall back to the original error.
        }
        return retrofitError;
      }
    };
  }

  /**
   * Fails fast through Preconditions when the SDK has no application context yet. Otherwise it
   * creates the client on the first call and returns that same client afterwards.
   */
  public static CloudClient getInstance() {
    Preconditions.checkNotNull(SdkChecks.getApplicationContext(), "You need to initialize SDK first. " +
        "EstimoteSDK.initialize(applicationContext, appId, appToken)");
    if (instance == null) {
      synchronized (CloudClient.class) {
        instance = new CloudClient(SdkChecks.getApplicationContext(), "https://cloud.vendor.example");
      }
    }
    return instance;
  }

  public static boolean hasAuthCookie(Context context) {
    SharedPreferences preferences = UserAgentProvider.getPreferences(context);
    return preferences.contains("auth_cookie");
  }

  /**
   * True when a stored auth cookie exists or an app id is set, which are the same two conditions
   * that make the interceptor add a credential header.
   */
  public static boolean isAuthenticated() {
    return (SdkChecks.getApplicationContext() != null && hasAuthCookie(SdkChecks.getApplicationContext())) ||
        !TextUtils.isEmpty(SdkChecks.getAppId());
  }

  /**
   * Fixed at NONE, so neither adapter logs requests.
   */
  public static RestAdapter.LogLevel getLogLevel() {
    return RestAdapter.LogLevel.NONE;
  }

  /**
   * Adapts a Retrofit Callback to CloudCallback and turns every failure into a CloudException.
   */
  public static <T> Callback<T> wrapCallback(final CloudCallback<T> callback) {
    return new Callback<T>() {
      @Override
      public void success(T result, Response response) {
        callback.onSuccess(result);
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        retrofitError.printStackTrace();
        // A CloudException built by the error handler is expected as the cause of the
        // RetrofitError and is passed on unchanged. Anything else is wrapped in a new
        // CloudException, so onFailure always gets a CloudException.
        if (retrofitError.getCause() instanceof CloudException) {
          callback.onFailure((CloudException) retrofitError.getCause());
        } else {
          callback.onFailure(new CloudException(retrofitError));
        }
      }
    };
  }

  /**
   * Returns at once; the device info or the error arrives later through the callback.
   */
  public void getDevice(String identifier, CloudCallback<NearableInfo> callback) {
    service.fetchDeviceByIdentifier(identifier, wrapCallback(callback));
  }

  public void listBeacons(CloudCallback<List<OwnedDevice>> callback) {
    service.listBeacons(wrapCallback(callback));
  }

  /**
   * Samples are turned into a JsonElement with the custom adapters before posting, so the body
   * matches the cloud's field formats.
   */
  public void uploadSamples(List<AnalyticsEvent> samples, CloudCallback<Void> callback) {
    Gson gson = createGson();
    service.postEvents(gson.toJsonTree(samples), wrapCallback(callback));
  }

  /**
   * Builds the id as the upper-case UUID, major and minor joined by colons. For example, UUID
   * 12345678-aaaa-bbbb-cccc-1234567890ab, major 100 and minor 7 give
   * "12345678-AAAA-BBBB-CCCC-1234567890AB:100:7". The 30 is only the builder's starting capacity,
   * and it grows as needed.
   */
  public void fetchBeaconByUuidMajorMinor(UUID proximityUuid, int major, int minor,
                                          CloudCallback<OwnedDevice> callback) {
    StringBuilder sb = new StringBuilder(30);
    sb.append(proximityUuid.toString().toUpperCase());
    sb.append(":");
    sb.append(major);
    sb.append(":");
    sb.append(minor);

    service.fetchBeaconById(sb.toString(), wrapCallback(callback));
  }

  public void updateDevice(BeaconId id, NearableInfo nearable, CloudCallback<NearableInfo> callback) {
    // The path segment comes from id.asString().
    service.updateDeviceByIdentifier(id.asString(), nearable, wrapCallback(callback));
  }

  /**
   * Fire-and-forget: success is ignored and failure only logs a warning with the message, so the
   * caller gets no result.
   */
  public void sendTelemetry(List<NearableState> nearables) {
    Gson gson = createGson();
    service.postTelemetry(gson.toJsonTree(nearables), wrapCallback(new CloudCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        // Do nothing - telemetry successfully sent.
      }

      @Override
      public void onFailure(CloudException e) {
        Logger.warning("Unable to send telemetry data " + e.getMessage());
      }
    }));
  }
}
