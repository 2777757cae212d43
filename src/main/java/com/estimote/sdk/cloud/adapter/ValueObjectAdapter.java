package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.event.EventType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes EventType with toString and reads it with EventType.fromString, so those two must stay
 * inverse for values to round-trip.
 */
public class ValueObjectAdapter implements JsonSerializer<EventType>, JsonDeserializer<EventType> {

  @Override
  public EventType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    return EventType.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(EventType eventType, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(eventType.toString());
  }
}
