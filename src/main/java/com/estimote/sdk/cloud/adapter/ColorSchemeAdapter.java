/*
 * Gson adapter that writes BeaconType as a JSON string with toString and reads it with
 * BeaconType.fromString. BeaconCloudClient registers it for its API requests.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.response.BeaconType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ColorSchemeAdapter implements JsonSerializer<BeaconType>, JsonDeserializer<BeaconType> {
  @Override
  public BeaconType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // The request's type field, for example EDDYSTONE_EID, round-trips only while fromString
    // accepts toString's output.
    return BeaconType.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(BeaconType beaconType, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(beaconType.toString());
  }
}
