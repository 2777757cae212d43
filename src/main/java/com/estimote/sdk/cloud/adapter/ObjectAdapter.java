package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializer;
import com.estimote.sdk.r.c.a.a.a.JsonElement;
import com.estimote.sdk.r.c.a.a.a.JsonPrimitive;
import com.estimote.sdk.r.c.a.a.a.JsonSerializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes MacAddress with asString and reads it with MacAddress.fromString, so the two formats must
 * agree.
 */
public class ObjectAdapter implements JsonSerializer<MacAddress>, JsonDeserializer<MacAddress> {
  @Override
  public MacAddress deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    return MacAddress.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(MacAddress macAddress, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(macAddress.asString());
  }
}
