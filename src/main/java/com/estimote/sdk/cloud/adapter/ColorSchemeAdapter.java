package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.response.BeaconType;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializer;
import com.estimote.sdk.r.c.a.a.a.JsonElement;
import com.estimote.sdk.r.c.a.a.a.JsonPrimitive;
import com.estimote.sdk.r.c.a.a.a.JsonSerializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes BeaconType with toString and reads it with BeaconType.fromString; BeaconCloudClient
 * registers this adapter for its requests.
 */
public class ColorSchemeAdapter implements JsonSerializer<BeaconType>, JsonDeserializer<BeaconType> {
  @Override
  public BeaconType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    return BeaconType.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(BeaconType beaconType, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(beaconType.toString());
  }
}
