/*
 * Declares the REST calls the client makes through Retrofit. Each method takes a Callback, so
 * Retrofit runs it asynchronously and returns nothing to the caller. Path parameters fill the id
 * and identifier placeholders, and calls with a body declare JSON in UTF-8 as their content type.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.NearableInfo;
import com.estimote.sdk.nearable.OwnedDevice;
import com.google.gson.JsonElement;
import com.estimote.sdk.repackaged.retrofit.retrofit.Callback;
import com.estimote.sdk.repackaged.retrofit.retrofit.http.Body;
import com.estimote.sdk.repackaged.retrofit.retrofit.http.Headers;
import com.estimote.sdk.repackaged.retrofit.retrofit.http.Path;

import java.util.List;

public interface CloudService {
  public void listBeacons(Callback<List<OwnedDevice>> callback);

  /**
   * encode = false puts the identifier into the path as it is, so the colons in a UUID:major:minor
   * id are not percent-encoded.
   */
  public void fetchBeaconById(@Path(encode = false, value = "id") String identifier, Callback<OwnedDevice> callback);

  @Headers("Content-type: application/json; charset=utf-8")
  public void postEvents(@Body JsonElement events, Callback<Void> callback);

  void fetchDeviceByIdentifier(@Path("identifier") String identifier, Callback<NearableInfo> callback);

  @Headers("Content-type: application/json; charset=utf-8")
  void updateDeviceByIdentifier(@Path("identifier") String identifier, @Body NearableInfo nearableInfo,
                                Callback<NearableInfo> callback);

  @Headers("Content-type: application/json; charset=utf-8")
  void postTelemetry(@Body JsonElement telemetry, Callback<Void> callback);
}
