/*
 * Gson adapter that maps EstimoteColor to and from short lowercase JSON names, such as "mint" for
 * MINT_COCKTAIL. Both directions use one table and its inverse. Reading ignores case, and
 * unmatched names read as UNKNOWN.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.EstimoteColor;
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
 * Interprets {@link EstimoteColor} as string on the JSON level.
 */
public class ColorAdapter implements JsonSerializer<EstimoteColor>, JsonDeserializer<EstimoteColor> {

  static final Map<String, EstimoteColor> stringToColor;
  static final Map<EstimoteColor, String> colorToString;

  static {
    // Keys must stay lowercase, because deserialize lowercases its input before the lookup. A key
    // with capitals could never match.
    Map<String, EstimoteColor> tempColorMap = new HashMap<>();
    tempColorMap.put("mint", EstimoteColor.MINT_COCKTAIL);
    tempColorMap.put("blueberry", EstimoteColor.BLUEBERRY_PIE);
    tempColorMap.put("ice", EstimoteColor.ICY_MARSHMALLOW);
    tempColorMap.put("beetroot", EstimoteColor.SWEET_BEETROOT);
    tempColorMap.put("lemon", EstimoteColor.LEMON_TART);
    tempColorMap.put("candy", EstimoteColor.CANDY_FLOSS);
    tempColorMap.put("vanilla", EstimoteColor.VANILLA_JELLO);
    tempColorMap.put("liquorice", EstimoteColor.LIQUORICE_SWIRL);
    tempColorMap.put("white", EstimoteColor.WHITE);
    tempColorMap.put("transparent", EstimoteColor.TRANSPARENT);
    tempColorMap.put("unknown", EstimoteColor.UNKNOWN);

    Map<EstimoteColor, String> tempStringMap = new HashMap<>();
    // Inverse table for serialize. Each color appears once as a value, so every mapped color gets
    // exactly one name.
    for (String colorString : tempColorMap.keySet()) {
      tempStringMap.put(tempColorMap.get(colorString), colorString);
    }

    stringToColor = Collections.unmodifiableMap(tempColorMap);
    colorToString = Collections.unmodifiableMap(tempStringMap);
  }

  @Override
  public EstimoteColor deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // Example: "Mint" lowercases to "mint" and gives MINT_COCKTAIL, while "green" is not a key and
    // gives UNKNOWN.
    return stringToColor.containsKey(jsonElement.getAsString().toLowerCase())
        ? stringToColor.get(jsonElement.getAsString().toLowerCase())
        : EstimoteColor.UNKNOWN;
  }

  @Override
  public JsonElement serialize(EstimoteColor estimoteColor, Type type, JsonSerializationContext jsonSerializationContext) {
    // Writes the short name, not the enum name, so BLUEBERRY_PIE is written as "blueberry".
    return new JsonPrimitive(colorToString.get(estimoteColor));
  }
}
