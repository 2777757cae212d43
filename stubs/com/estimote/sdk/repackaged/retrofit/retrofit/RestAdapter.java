// Stand-in for the copy of Retrofit 1.x that the Estimote SDK carries repackaged
// (com.estimote.sdk.repackaged.retrofit.retrofit; the SDK also names it com.estimote.sdk.r.f.a).
// The real Retrofit 1.9 is served, but its package "retrofit" is the one the app's Retrofit 2 beta
// uses too, so the two cannot share the class path. Only the members the SDK calls are here.
//
// It also stands in for the Estimote cloud and Google's Proximity Beacon API, outside services this
// build cannot reach: create() gives a proxy that sends nothing over the network. Each call runs the
// request interceptor and writes its @Body with the converter, as a real request would, then answers
// as an account with no registered devices: a callback expecting a List gets an empty list, one
// expecting Void succeeds with null, and any other lookup fails with HTTP 404 and the JSON body
// {"message":"Not found"}, passed through the error handler. Every call is kept in calls() for the run.
package com.estimote.sdk.repackaged.retrofit.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.estimote.sdk.repackaged.retrofit.retrofit.client.Response;
import com.estimote.sdk.repackaged.retrofit.retrofit.converter.GsonConverter;
import com.estimote.sdk.repackaged.retrofit.retrofit.http.Body;
import com.estimote.sdk.repackaged.retrofit.retrofit.mime.TypedInput;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RestAdapter {

  public enum LogLevel {
    NONE, BASIC, HEADERS, FULL
  }

  /** One call made through a stand-in proxy: method name, headers the interceptor added, body. */
  public static final class Call {
    public final String endpoint;
    public final String method;
    public final Map<String, String> headers;
    public final String body;

    Call(String endpoint, String method, Map<String, String> headers, String body) {
      this.endpoint = endpoint;
      this.method = method;
      this.headers = headers;
      this.body = body;
    }

    @Override
    public String toString() {
      return method + " " + headers + " " + body;
    }
  }

  private static final List<Call> CALLS = Collections.synchronizedList(new ArrayList<Call>());

  /** The calls made so far in this run, oldest first. */
  public static List<Call> calls() {
    synchronized (CALLS) {
      return new ArrayList<>(CALLS);
    }
  }

  private final String endpoint;
  private final GsonConverter converter;
  private final RequestInterceptor interceptor;
  private final ErrorHandler errorHandler;
  private final Executor httpExecutor;
  private final Executor callbackExecutor;

  private RestAdapter(Builder builder) {
    this.endpoint = builder.endpoint;
    this.converter = builder.converter;
    this.interceptor = builder.interceptor;
    this.errorHandler = builder.errorHandler;
    this.httpExecutor = builder.httpExecutor != null ? builder.httpExecutor : Executors.newCachedThreadPool();
    this.callbackExecutor = builder.callbackExecutor != null ? builder.callbackExecutor : new Executor() {
      private final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable command) {
        handler.post(command);
      }
    };
  }

  @SuppressWarnings("unchecked")
  public <T> T create(Class<T> service) {
    return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
        new InvocationHandler() {
          @Override
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
              return method.invoke(this, args);
            }
            call(method, args);
            return null;
          }
        });
  }

  private void call(final Method method, final Object[] args) {
    // Synchronous and Observable-returning methods throw here, though Retrofit 1 serves them too.
    if (args == null || !(args[args.length - 1] instanceof Callback)) {
      throw new UnsupportedOperationException(method.getName() + ": only calls with a Callback are served");
    }
    @SuppressWarnings("unchecked")
    final Callback<Object> callback = (Callback<Object>) args[args.length - 1];
    httpExecutor.execute(new Runnable() {
      @Override
      public void run() {
        // Only the interceptor's headers are kept. The method's @Headers values are never read,
        // though Retrofit sends them.
        final Map<String, String> headers = new LinkedHashMap<>();
        if (interceptor != null) {
          interceptor.intercept(new RequestInterceptor.RequestFacade() {
            @Override
            public void addHeader(String name, String value) {
              headers.put(name, value);
            }
          });
        }
        String body = null;
        // Only @Body is read. @Path and @Query values are ignored, so no URL is built and a Call
        // records the bare endpoint.
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
          for (Annotation annotation : annotations[i]) {
            if (annotation instanceof Body && converter != null) {
              body = converter.toBody(args[i]);
            }
          }
        }
        CALLS.add(new Call(endpoint, method.getName(), headers, body));

        final Class<?> resultType = callbackResultType(method);
        if (resultType == Void.class || List.class.isAssignableFrom(resultType)) {
          final Object result = resultType == Void.class ? null : new ArrayList<>();
          final Response response = new Response(endpoint, 200, "OK",
              new TypedInput("application/json", result == null ? "" : "[]"));
          callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
              callback.success(result, response);
            }
          });
        } else {
          RetrofitError error = RetrofitError.httpError(endpoint, new Response(endpoint, 404, "Not Found",
              new TypedInput("application/json", "{\"message\":\"Not found\"}")));
          // A handler's replacement is wrapped with the 404 response still attached. Retrofit 1
          // wraps it as an unexpected error without a response.
          Throwable handled = errorHandler != null ? errorHandler.handleError(error) : error;
          final RetrofitError delivered = handled == error ? error
              : new RetrofitError(error.getMessage(), endpoint, error.getResponse(), handled);
          callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
              callback.failure(delivered);
            }
          });
        }
      }
    });
  }

  private static Class<?> callbackResultType(Method method) {
    Type[] types = method.getGenericParameterTypes();
    Type callbackType = types[types.length - 1];
    if (callbackType instanceof ParameterizedType) {
      Type result = ((ParameterizedType) callbackType).getActualTypeArguments()[0];
      if (result instanceof ParameterizedType) {
        result = ((ParameterizedType) result).getRawType();
      }
      if (result instanceof Class) {
        return (Class<?>) result;
      }
    }
    return Object.class;
  }

  public static class Builder {
    private String endpoint;
    private GsonConverter converter;
    private RequestInterceptor interceptor;
    private ErrorHandler errorHandler;
    private Executor httpExecutor;
    private Executor callbackExecutor;
    private LogLevel logLevel = LogLevel.NONE;

    public Builder setEndpoint(String endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    /**
     * Only a GsonConverter is accepted. Retrofit's builder takes any Converter.
     */
    public Builder setConverter(GsonConverter converter) {
      this.converter = converter;
      return this;
    }

    public Builder setRequestInterceptor(RequestInterceptor interceptor) {
      this.interceptor = interceptor;
      return this;
    }

    public Builder setErrorHandler(ErrorHandler errorHandler) {
      this.errorHandler = errorHandler;
      return this;
    }

    /** A null executor keeps the default: a thread pool for requests, the main thread for callbacks. */
    public Builder setExecutors(Executor httpExecutor, Executor callbackExecutor) {
      this.httpExecutor = httpExecutor;
      this.callbackExecutor = callbackExecutor;
      return this;
    }

    /**
     * The level is only stored and nothing is logged, whereas Retrofit logs requests at this
     * level.
     */
    public Builder setLogLevel(LogLevel logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public RestAdapter build() {
      if (endpoint == null) {
        throw new IllegalArgumentException("Endpoint may not be null.");
      }
      return new RestAdapter(this);
    }
  }
}
