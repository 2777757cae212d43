/*
 * Lazily built singleton that sends Eddystone EID lookups to Google's Proximity Beacon API through
 * a Retrofit interface. Every request gets a JSON content-type header, and bodies go through a
 * Gson instance that writes nulls and converts BeaconType with ColorSchemeAdapter. The SDK must be
 * given an application context and a Google API key before getInstance is called. The key is read
 * again on each fetch and sent as a query parameter, and results arrive asynchronously on the
 * caller's callback.
 */
package com.estimote.sdk.cloud;

import android.content.Context;

import com.estimote.sdk.SdkChecks;
import com.estimote.sdk.cloud.adapter.ColorSchemeAdapter;
import com.estimote.sdk.nearable.response.AdvertisedId;
import com.estimote.sdk.nearable.response.BeaconType;
import com.estimote.sdk.nearable.response.BeaconsResponse;
import com.estimote.sdk.nearable.response.ObservationsResponse;
import com.estimote.sdk.eddystone.Eddystone;
import com.estimote.sdk.util.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.estimote.sdk.repackaged.retrofit.retrofit.Callback;
import com.estimote.sdk.repackaged.retrofit.retrofit.RequestInterceptor;
import com.estimote.sdk.repackaged.retrofit.retrofit.RestAdapter;
import com.estimote.sdk.repackaged.retrofit.retrofit.converter.GsonConverter;

import java.util.ArrayList;

public class BeaconCloudClient {

  private final ProximityBeaconApi api;
  /**
   * Built on the first getInstance call, then reused for the life of the process.
   */
  private static BeaconCloudClient instance;

  private BeaconCloudClient(final Context context) {
    final RestAdapter.Builder restAdapterBuilder = new RestAdapter.Builder();

    // The same Gson from createSerializer encodes the request body and decodes the
    // BeaconsResponse.
    restAdapterBuilder.setConverter(new GsonConverter(createSerializer()));
    restAdapterBuilder.setRequestInterceptor(new RequestInterceptor() {
      @Override
      public void intercept(RequestFacade requestFacade) {
        requestFacade.addHeader("Content-Type", "application/json; charset=utf-8");
      }
    });

    restAdapterBuilder.setEndpoint("https://proximitybeacon.googleapis.com/v1beta1/");

    api = restAdapterBuilder.build().create(ProximityBeaconApi.class);
  }

  public static Gson createSerializer() {
    final GsonBuilder gsonBuilder = new GsonBuilder();
    // With serializeNulls, unset request fields go out as explicit JSON nulls rather than being
    // left out.
    gsonBuilder.serializeNulls();

    gsonBuilder.registerTypeAdapter(BeaconType.class, new ColorSchemeAdapter());

    return gsonBuilder.create();
  }

  public static BeaconCloudClient getInstance() {
    // Both checks run on every call, even after the instance exists, so a missing context or key
    // is caught each time.
    Preconditions.checkNotNull(SdkChecks.getApplicationContext(), "You need to initialize SDK first. EstimoteSDK.initialize(applicationContext, appId, appToken)");
    Preconditions.checkNotNull(SdkChecks.getGoogleApiKey(), "You need to initialize Google API Key first. EstimoteSDK.setGoogleApiKey(key)");

    if (instance == null) {
      synchronized (BeaconCloudClient.class) {
        instance = new BeaconCloudClient(SdkChecks.getApplicationContext());
      }
    }
    return instance;
  }

  public void fetchEddystoneEid(final Eddystone eid,
                                final Callback<BeaconsResponse> callback) {
    final ObservationsResponse base64EidRequest = new ObservationsResponse();

    // The request always carries exactly one observation, built from the given Eddystone.
    base64EidRequest.observations = new ArrayList<>();

    final ObservationsResponse.Observation observation = new ObservationsResponse.Observation();
    observation.advertisedId = new AdvertisedId();
    // The EID value is attached to the request.
    observation.advertisedId.id = eid.eid.eid;

    // Tags the id as an EID. ColorSchemeAdapter writes this through BeaconType.toString.
    observation.advertisedId.type = BeaconType.EDDYSTONE_EID;

    base64EidRequest.observations.add(observation);

    // The key goes into the key query parameter. The response, or the error, comes back through
    // callback.
    api.requestEddystoneEid(base64EidRequest, SdkChecks.getGoogleApiKey(), callback);
  }
}
