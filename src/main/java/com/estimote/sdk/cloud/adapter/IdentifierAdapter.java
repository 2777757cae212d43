package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.BeaconId;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializer;
import com.estimote.sdk.r.c.a.a.a.JsonElement;
import com.estimote.sdk.r.c.a.a.a.JsonPrimitive;
import com.estimote.sdk.r.c.a.a.a.JsonSerializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes BeaconId with asString and reads it with BeaconId.fromString, so the two forms must
 * round-trip.
 */
public class IdentifierAdapter implements JsonSerializer<BeaconId>, JsonDeserializer<BeaconId> {
  @Override
  public BeaconId deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    return BeaconId.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(BeaconId beaconId, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive((beaconId.asString()));
  }
}
