/*
 * Maps EnumType to and from a JSON string for Gson. Reading passes the string to
 * EnumType.fromString, and writing emits value.toString().
 */
package com.estimote.sdk.cloud.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.estimote.sdk.types.EnumType;

import java.lang.reflect.Type;

public class EnumStringAdapter implements JsonDeserializer<EnumType>, JsonSerializer<EnumType> {
  @Override
  public EnumType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // A non-primitive element makes getAsString throw before fromString runs.
    return EnumType.fromString(json.getAsString());
  }

  @Override
  public JsonElement serialize(EnumType value, Type type, JsonSerializationContext
      jsonSerializationContext) {
    return new JsonPrimitive(value.toString());
  }
}
