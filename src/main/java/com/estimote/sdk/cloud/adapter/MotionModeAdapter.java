/*
 * Gson adapter that maps ConditionalBroadcasting to three readable JSON phrases, ignoring case
 * when reading. Any phrase it does not know reads as OFF, and any value besides OFF and
 * MOTION_ONLY is written as "flip to stop".
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.ConditionalBroadcasting;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Interprets {@link ConditionalBroadcasting} as string on the JSON level.
 */
public class MotionModeAdapter implements JsonSerializer<ConditionalBroadcasting>,
    JsonDeserializer<ConditionalBroadcasting> {

  @Override
  public ConditionalBroadcasting deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {

    // The phrase "flip to stop" maps to FLIP_TO_SLEEP. Anything besides the two phrases, including
    // "off" or an empty string, falls through to OFF.
    if ("flip to stop".equalsIgnoreCase(jsonElement.getAsString())) {
      return ConditionalBroadcasting.FLIP_TO_SLEEP;
    } else if ("motion only".equalsIgnoreCase(jsonElement.getAsString())) {
      return ConditionalBroadcasting.MOTION_ONLY;
    } else {
      return ConditionalBroadcasting.OFF;
    }
  }

  @Override
  public JsonElement serialize(ConditionalBroadcasting conditionalBroadcasting, Type type, JsonSerializationContext jsonSerializationContext) {

    // The three outputs are the strings deserialize maps back, so OFF, MOTION_ONLY and
    // FLIP_TO_SLEEP each round-trip.
    if (conditionalBroadcasting == ConditionalBroadcasting.OFF) {
      return new JsonPrimitive("off");
    } else if (conditionalBroadcasting == ConditionalBroadcasting.MOTION_ONLY) {
      return new JsonPrimitive("motion only");
    } else {
      return new JsonPrimitive("flip to stop");
    }
  }
}
