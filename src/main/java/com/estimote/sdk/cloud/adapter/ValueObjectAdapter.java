package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.event.EventType2;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonDeserializer;
import com.estimote.sdk.r.c.a.a.a.JsonElement;
import com.estimote.sdk.r.c.a.a.a.JsonPrimitive;
import com.estimote.sdk.r.c.a.a.a.JsonSerializationContext;
import com.estimote.sdk.r.c.a.a.a.JsonSerializer;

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
