/*
 * Gson adapter that maps BroadcastingScheme to and from a lowercase JSON string through one fixed
 * table and its inverse. Only three schemes are in the table. Reading is case-sensitive, and any
 * string not in the table reads as ESTIMOTE_DEFAULT.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.BroadcastingScheme;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Interprets {@link BroadcastingScheme} as string on the JSON level.
 */
public class BeaconTypeAdapter implements JsonSerializer<BroadcastingScheme>, JsonDeserializer<BroadcastingScheme> {

  /**
   * Both maps are read-only after the static block, so they can be shared without copying.
   */
  static final Map<String, BroadcastingScheme> stringToType;
  static final Map<BroadcastingScheme, String> typeToString;

  static {
    Map<String, BroadcastingScheme> tempTypeMap = new HashMap<>();
    tempTypeMap.put("estimote", BroadcastingScheme.ESTIMOTE_DEFAULT);
    tempTypeMap.put("eddystone_uid", BroadcastingScheme.EDDYSTONE_UID);
    tempTypeMap.put("eddystone_url", BroadcastingScheme.EDDYSTONE_URL);

    Map<BroadcastingScheme, String> tempColorMap = new HashMap<>();
    // The inverse is built from the forward table. This works only while every scheme appears once
    // as a value, since a repeated value would keep just one of its strings.
    for (String colorString : tempTypeMap.keySet()) {
      tempColorMap.put(tempTypeMap.get(colorString), colorString);
    }

    stringToType = Collections.unmodifiableMap(tempTypeMap);
    typeToString = Collections.unmodifiableMap(tempColorMap);
  }

  @Override
  public BroadcastingScheme deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // Exact match only, so "eddystone_uid" gives EDDYSTONE_UID, but "Eddystone_UID" falls back to
    // ESTIMOTE_DEFAULT.
    return stringToType.containsKey(jsonElement.getAsString())
        ? stringToType.get(jsonElement.getAsString())
        : BroadcastingScheme.ESTIMOTE_DEFAULT;
  }

  @Override
  public JsonElement serialize(BroadcastingScheme beaconType, Type type, JsonSerializationContext jsonSerializationContext) {
    // Only the three schemes in the table have a string here.
    return new JsonPrimitive(typeToString.get(beaconType));
  }
}
