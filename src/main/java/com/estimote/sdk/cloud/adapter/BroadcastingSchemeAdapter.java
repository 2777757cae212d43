/*
 * Converts DeviceType values to and from JSON string labels for Gson, using two lookup maps built
 * once when the class loads. Only the nearable, iBeacon and Eddystone URL types are mapped.
 * Deserializing checks the label before the lookup and rejects any label that is not mapped.
 */
package com.estimote.sdk.cloud.adapter;

import com.estimote.sdk.connection.internal.devicetype.DeviceType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BroadcastingSchemeAdapter implements JsonDeserializer<DeviceType>, JsonSerializer<DeviceType> {
  /**
   * Label-to-type lookup used by deserialize; it is read-only after the static block.
   */
  static final Map<String, DeviceType> schemeByName;
  static final Map<DeviceType, String> nameByScheme;

  static {
    Map<String, DeviceType> byScheme = new HashMap<String, DeviceType>();
    byScheme.put(DeviceType.NEARABLE.label, DeviceType.NEARABLE);
    byScheme.put(DeviceType.IBEACON.label, DeviceType.IBEACON);
    byScheme.put(DeviceType.EDDYSTONE_URL.label, DeviceType.EDDYSTONE_URL);

    Map<DeviceType, String> byName = new HashMap<DeviceType, String>();
    // The inverse map is derived from the first map, so both directions hold the same pairs. If
    // two types shared a label, only the last put would survive, and the other type would be in
    // neither map.
    for (String scheme : byScheme.keySet()) {
      byName.put(byScheme.get(scheme), scheme);
    }

    schemeByName = Collections.unmodifiableMap(byScheme);
    nameByScheme = Collections.unmodifiableMap(byName);
  }

  @Override
  public DeviceType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // An unknown label becomes a JsonParseException here instead of a null result.
    if (!schemeByName.containsKey(json.getAsString())) {
      throw new JsonParseException("Unknown broadcasting scheme.");
    }
    return schemeByName.get(json.getAsString());
  }

  @Override
  public JsonElement serialize(DeviceType scheme, Type type, JsonSerializationContext jsonSerializationContext) {
    // Reads the label from the inverse map, which has entries only for the three registered types.
    return new JsonPrimitive(nameByScheme.get(scheme));
  }
}
