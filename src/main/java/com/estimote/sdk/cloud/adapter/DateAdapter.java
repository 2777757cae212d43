/*
 * Gson adapter that writes Date as a UTC timestamp string with millisecond precision and a literal
 * Z suffix. It reads the same pattern back. One formatter is shared and locked on each use.
 */
package com.estimote.sdk.cloud.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Interprets Date as UTC string on the JSON level.
 */
public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

  /**
   * The Z is a quoted literal, not a zone pattern, so the UTC zone set below is the only thing
   * that makes it true. The US locale keeps the digits ASCII.
   */
  private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
      Locale.US);

  static {
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  @Override
  public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    try {
      // SimpleDateFormat holds mutable parsing state, and this instance is static, so parse and
      // format both lock on it.
      synchronized (dateFormat) {
        return dateFormat.parse(jsonElement.getAsString());
      }
    } catch (ParseException e) {
      // Wraps the checked ParseException so Gson reports a bad timestamp as a JSON parse failure.
      throw new JsonParseException(e);
    }
  }

  @Override
  public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
    synchronized (dateFormat) {
      return new JsonPrimitive(dateFormat.format(date));
    }
  }
}
