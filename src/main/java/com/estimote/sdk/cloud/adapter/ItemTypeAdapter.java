/*
 * Gson adapter that maps NearableType to and from lowercase JSON names such as "dog" or "fridge".
 * Both directions use one fixed table and its inverse. Reading is case-sensitive, and unknown
 * names read as UNKNOWN.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.NearableType;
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
 * Interprets {@link NearableType} as string on the JSON level.
 */
public class ItemTypeAdapter implements JsonSerializer<NearableType>, JsonDeserializer<NearableType> {

  static final Map<String, NearableType> stringToItemType;
  static final Map<NearableType, String> itemTypeToString;

  static {
    // Keys are matched exactly. Unlike ColorAdapter, the input is not lowercased first, so each
    // key must match the JSON text exactly.
    Map<String, NearableType> tempItemTypeMap = new HashMap<>();
    tempItemTypeMap.put("all", NearableType.ALL);
    tempItemTypeMap.put("dog", NearableType.DOG);
    tempItemTypeMap.put("car", NearableType.CAR);
    tempItemTypeMap.put("fridge", NearableType.FRIDGE);
    tempItemTypeMap.put("bag", NearableType.BAG);
    tempItemTypeMap.put("bike", NearableType.BIKE);
    tempItemTypeMap.put("chair", NearableType.CHAIR);
    tempItemTypeMap.put("bed", NearableType.BED);
    tempItemTypeMap.put("door", NearableType.DOOR);
    tempItemTypeMap.put("shoe", NearableType.SHOE);
    tempItemTypeMap.put("generic", NearableType.GENERIC);
    tempItemTypeMap.put("unknown", NearableType.UNKNOWN);

    Map<NearableType, String> tempColorMap = new HashMap<>();
    // Inverse table for serialize. Each NearableType appears once as a value, so each gets exactly
    // one name.
    for (String colorString : tempItemTypeMap.keySet()) {
      tempColorMap.put(tempItemTypeMap.get(colorString), colorString);
    }

    stringToItemType = Collections.unmodifiableMap(tempItemTypeMap);
    itemTypeToString = Collections.unmodifiableMap(tempColorMap);
  }

  @Override
  public NearableType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // Example: "dog" gives DOG, but "Dog" or "cat" gives UNKNOWN.
    return stringToItemType.containsKey(jsonElement.getAsString()) ? stringToItemType
        .get(jsonElement.getAsString()) : NearableType.UNKNOWN;
  }

  @Override
  public JsonElement serialize(NearableType nearableType, Type type, JsonSerializationContext jsonSerializationContext) {
    // Writes the table name, for example GENERIC becomes "generic".
    return new JsonPrimitive(itemTypeToString.get(nearableType));
  }
}
