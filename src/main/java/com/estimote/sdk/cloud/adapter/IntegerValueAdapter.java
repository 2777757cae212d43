/*
 * Gson adapter that stores SensorLevel as its integer level field and rebuilds it with
 * SensorLevel.fromValue.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.SensorLevel;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Interprets {@link com.estimote.sdk.nearable.SensorLevel} as an integer on the JSON level.
 */
public class IntegerValueAdapter implements JsonSerializer<SensorLevel>, JsonDeserializer<SensorLevel> {
  @Override
  public SensorLevel deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // getAsInt needs a JSON number, or a string Gson can parse as one.
    return SensorLevel.fromValue(jsonElement.getAsInt());
  }

  @Override
  public JsonElement serialize(SensorLevel sensorLevel, Type type, JsonSerializationContext jsonSerializationContext) {
    // Writes the public level field, the same number fromValue reads back.
    return new JsonPrimitive(sensorLevel.level);
  }
}
