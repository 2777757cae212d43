// Stand-in for the copy of Retrofit 1.x that the Estimote SDK carries repackaged
// (com.estimote.sdk.repackaged.retrofit.retrofit; the SDK also names it com.estimote.sdk.r.f.a).
// The real Retrofit 1.9 is served, but its package "retrofit" is the one the app's Retrofit 2 beta
// uses too, so the two cannot share the class path. Only the members the SDK calls are here.
package com.estimote.sdk.repackaged.retrofit.retrofit.client;

import com.estimote.sdk.repackaged.retrofit.retrofit.mime.TypedInput;

/** An HTTP response: status, reason and body. */
public final class Response {
  private final String url;
  private final int status;
  private final String reason;
  private final TypedInput body;

  /**
   * There is no headers list, unlike Retrofit's Response, which takes and returns the response
   * headers.
   */
  public Response(String url, int status, String reason, TypedInput body) {
    this.url = url;
    this.status = status;
    this.reason = reason;
    this.body = body;
  }

  public String getUrl() {
    return url;
  }

  public int getStatus() {
    return status;
  }

  public String getReason() {
    return reason;
  }

  public TypedInput getBody() {
    return body;
  }
}
