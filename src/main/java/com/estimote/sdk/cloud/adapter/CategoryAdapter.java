/*
 * Gson adapter that writes MeshType as a JSON string with toString and reads it back with
 * MeshType.fromString.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.nearable.mesh.MeshType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Interprets {@link com.estimote.sdk.nearable.mesh.MeshType} as string on the JSON level.
 */
public class CategoryAdapter implements JsonSerializer<MeshType>, JsonDeserializer<MeshType> {
  @Override
  public MeshType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    // A value survives a round trip only while MeshType.fromString accepts every string its
    // toString produces.
    return MeshType.fromString(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(MeshType category, Type type, JsonSerializationContext jsonSerializationContext) {
    // The written form is whatever MeshType.toString returns.
    return new JsonPrimitive(category.toString());
  }
}
