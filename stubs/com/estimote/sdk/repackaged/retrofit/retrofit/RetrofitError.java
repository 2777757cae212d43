// Stand-in for the copy of Retrofit 1.x that the Estimote SDK carries repackaged
// (com.estimote.sdk.repackaged.retrofit.retrofit; the SDK also names it com.estimote.sdk.r.f.a).
// The real Retrofit 1.9 is served, but its package "retrofit" is the one the app's Retrofit 2 beta
// uses too, so the two cannot share the class path. Only the members the SDK calls are here.
package com.estimote.sdk.repackaged.retrofit.retrofit;

import com.estimote.sdk.repackaged.retrofit.retrofit.client.Response;

import java.io.IOException;

/** A failed call: an HTTP error (with its response) or a network failure (without). */
public class RetrofitError extends RuntimeException {

  private final String url;
  private final Response response;

  RetrofitError(String message, String url, Response response, Throwable exception) {
    super(message, exception);
    this.url = url;
    this.response = response;
  }

  /**
   * No Kind is recorded and there is no getBody. Retrofit 1.9's RetrofitError has both, so callers
   * here must read the response body themselves.
   */
  public static RetrofitError httpError(String url, Response response) {
    return new RetrofitError(response.getStatus() + " " + response.getReason(), url, response, null);
  }

  public static RetrofitError networkError(String url, IOException exception) {
    return new RetrofitError(exception.getMessage(), url, null, exception);
  }

  public String getUrl() {
    return url;
  }

  /** Null for a network failure. */
  public Response getResponse() {
    return response;
  }
}
