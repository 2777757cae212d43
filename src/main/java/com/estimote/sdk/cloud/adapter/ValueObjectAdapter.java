package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.event.EventType2;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes EventType2 with toString and reads it with EventType2.fromString, so those two must stay
 * inverse for values to round-trip.
 */
public class ValueObjectAdapter implements JsonSerializer<EventType2>, JsonDeserializer<EventType2> {

  @Override
  public EventType2 deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    return EventType2.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(EventType2 eventType, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(eventType.toString());
  }
}
