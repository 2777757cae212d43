/*
 * Reads and writes UUIDs as JSON strings for Gson.
 */
package com.estimote.sdk.cloud.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.UUID;

public class UuidAdapter implements JsonDeserializer<UUID>, JsonSerializer<UUID> {
  @Override
  public UUID deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
      context) throws JsonParseException {
    // UUID.fromString accepts either letter case and throws IllegalArgumentException on a
    // malformed string.
    return UUID.fromString(json.getAsString());
  }

  @Override
  public JsonElement serialize(UUID uuid, Type type, JsonSerializationContext
      jsonSerializationContext) {
    // Written in upper case, the same form CloudClient uses when it builds beacon ids from a UUID.
    return new JsonPrimitive(uuid.toString().toUpperCase());
  }
}
