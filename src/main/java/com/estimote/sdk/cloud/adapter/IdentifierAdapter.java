/*
 * Gson adapter that stores BeaconId as a plain JSON string, using asString to write and
 * BeaconId.fromString to read.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.BeaconId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IdentifierAdapter implements JsonSerializer<BeaconId>, JsonDeserializer<BeaconId> {
  @Override
  public BeaconId deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // Whatever BeaconId.fromString does with a malformed string comes through here unchanged.
    return BeaconId.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(BeaconId beaconId, Type type, JsonSerializationContext jsonSerializationContext) {
    // Output must stay in a form fromString accepts for the value to round-trip.
    return new JsonPrimitive((beaconId.asString()));
  }
}
