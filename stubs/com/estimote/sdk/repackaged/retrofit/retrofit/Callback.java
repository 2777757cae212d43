// Stand-in for the copy of Retrofit 1.x that the Estimote SDK carries repackaged
// (com.estimote.sdk.repackaged.retrofit.retrofit; the SDK also names it com.estimote.sdk.r.f.a).
// The real Retrofit 1.9 is served, but its package "retrofit" is the one the app's Retrofit 2 beta
// uses too, so the two cannot share the class path. Only the members the SDK calls are here.
package com.estimote.sdk.repackaged.retrofit.retrofit;

import com.estimote.sdk.repackaged.retrofit.retrofit.client.Response;

/** Receives the result of an asynchronous call, on the callback executor. */
public interface Callback<T> {
  void success(T t, Response response);

  void failure(RetrofitError error);
}
