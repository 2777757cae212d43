/*
 * Gson adapter that stores MacAddress as a JSON string, using asString to write and
 * MacAddress.fromString to read.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.MacAddress;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ObjectAdapter implements JsonSerializer<MacAddress>, JsonDeserializer<MacAddress> {
  @Override
  public MacAddress deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // The same fromString that parseBeacon uses on a device's Bluetooth address.
    return MacAddress.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(MacAddress macAddress, Type type, JsonSerializationContext jsonSerializationContext) {
    // The string must stay parseable by fromString for the value to round-trip.
    return new JsonPrimitive(macAddress.asString());
  }
}
