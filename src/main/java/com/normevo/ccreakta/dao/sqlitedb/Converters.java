/*
 * Turns values that a column cannot hold directly into storable forms and back: string lists and
 * MessageShared objects to and from JSON text through a new Gson on each call, and Date to and
 * from a millisecond Long.
 */
package com.normevo.ccreakta.dao.sqlitedb;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.model.chat.MessageShared;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

@Instrumented
public class Converters {

    @TypeConverter
    public static String fromArrayLisr(ArrayList<String> countryLang) {

        return GsonInstrumentation.toJson(new Gson(),countryLang);
    }

    @TypeConverter
    public static ArrayList<String> fromString(String countryLang) {
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type, which a plain
        // class literal would lose.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return  GsonInstrumentation.fromJson(new Gson(),countryLang,listType);
    }

    @TypeConverter
    public static MessageShared messageShared(String countryLang) {
        return  GsonInstrumentation.fromJson(new Gson(),countryLang,MessageShared.class);
    }

    @TypeConverter
    public static String toMessageShared(MessageShared countryLang) {
        return GsonInstrumentation.toJson(new Gson(),countryLang);
    }

    /**
     * Null maps to null in both directions, so nullable columns round-trip; for example, 0 becomes
     * the epoch Date and converts back to 0.
     */
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

}
