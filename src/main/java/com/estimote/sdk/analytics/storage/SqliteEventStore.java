/*
 * Persists analytics events as rows of one SQLite table opened through DatabaseHelper. saveEvent
 * keeps the table at no more than maxEvents rows by deleting the oldest-timestamp rows before
 * inserting. loadEvents reads rows oldest first up to a limit, size counts rows, and
 * deleteEventsBefore removes rows up to a timestamp. toContentValues and readEvent convert between
 * an AnalyticsEvent and a row, storing a missing location as null latitude and longitude.
 */
package com.estimote.sdk.analytics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.estimote.sdk.nearable.event.AnalyticsEvent;
import com.estimote.sdk.nearable.event.EventType;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SqliteEventStore implements EventStore {

  private final DatabaseHelper helper;
  /**
   * Row cap enforced by saveEvent.
   */
  private int maxEvents = 1000;

  public SqliteEventStore(Context context) {
    this.helper = new DatabaseHelper(context);
  }

  /**
   * Columns are looked up by name; a stored foreground of 1 becomes true and any other value
   * false, and the event type is rebuilt from its stored label through EventType.fromString.
   */
  private AnalyticsEvent readEvent(Cursor cursor) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.deviceId = cursor.getString(cursor.getColumnIndex(Table.DEVICE_ID));
    event.event =
        EventType.fromString(cursor.getString(cursor.getColumnIndex(Table.EVENT_TYPE)));
    event.foreground = cursor.getInt(cursor.getColumnIndex(Table.FOREGROUND)) == 1;
    event.region = cursor.getString(cursor.getColumnIndex(Table.REGION));
    event.gpsLocation =
        hasLocation(cursor)
            ? new AnalyticsEvent.Coordinates(
                cursor.getDouble(cursor.getColumnIndex(Table.LATITUDE)),
                cursor.getDouble(cursor.getColumnIndex(Table.LONGITUDE)))
            : null;
    event.timestamp = cursor.getLong(cursor.getColumnIndex(Table.TIMESTAMP));
    return event;
  }

  /**
   * A location counts as present if either column is non-null; toContentValues writes both or
   * neither.
   */
  private boolean hasLocation(Cursor cursor) {
    return !cursor.isNull(cursor.getColumnIndex(Table.LATITUDE))
        || !cursor.isNull(cursor.getColumnIndex(Table.LONGITUDE));
  }

  /**
   * The limit is appended as text, so buildSelectQuery(1, "timestamp") gives "select timestamp
   * from events order by timestamp asc limit 1".
   */
  private String buildSelectQuery(int maxEvents, String columns) {
    return "select "
        + columns
        + " from "
        + Table.NAME
        + " order by "
        + Table.TIMESTAMP
        + " asc limit "
        + maxEvents;
  }

  /**
   * Booleans are stored as 1 or 0 and the event type by its label, the forms readEvent expects
   * when reading back.
   */
  private ContentValues toContentValues(AnalyticsEvent event) {
    ContentValues values = new ContentValues();
    values.put(Table.DEVICE_ID, event.deviceId);
    values.put(Table.EVENT_TYPE, event.event.label);
    values.put(Table.FOREGROUND, event.foreground ? 1 : 0);
    values.put(Table.REGION, event.region);
    AnalyticsEvent.Coordinates location = event.gpsLocation;
    values.put(Table.LATITUDE, (location != null) ? location.latitude : null);
    values.put(Table.LONGITUDE, (location != null) ? location.longitude : null);
    values.put(Table.TIMESTAMP, event.timestamp);
    return values;
  }

  @Override
  public void deleteEventsBefore(long timestamp) {
    SQLiteDatabase database = helper.getWritableDatabase();
    // The comparison is inclusive: for 5000, rows stamped 4999 and 5000 are deleted and 5001 is
    // kept.
    String selection = Table.TIMESTAMP + " <= ?";
    String[] selectionArgs = {String.valueOf(timestamp)};

    if(!(database instanceof SQLiteDatabase)) {
      database.delete(Table.NAME, selection, selectionArgs);
    }
    else
      {
        SQLiteInstrumentation.delete(database, Table.NAME, selection, selectionArgs);
      }
  }

  @Override
  public void saveEvent(AnalyticsEvent event) {
    // delete one record if we cannot add another
    if (size() + 1 > maxEvents) {
      SQLiteDatabase db = helper.getWritableDatabase();
      // The subquery picks the single oldest timestamp and every row with that timestamp is
      // deleted, so a full table of 1000 rows holds at most 999 before the insert.
      String whereClause =
          Table.TIMESTAMP + " in (" + buildSelectQuery(1, Table.TIMESTAMP) + ")";
      if(!(db instanceof SQLiteDatabase)) {
        db.delete(Table.NAME, whereClause, null);
      }
      else
      {
        SQLiteInstrumentation.delete(db, Table.NAME, whereClause, null);
      }
    }

    SQLiteDatabase db = this.helper.getWritableDatabase();
    ContentValues values = toContentValues(event);
    // Add the new event
    if(!(db instanceof SQLiteDatabase)) {
      db.insert(Table.NAME, null, values);
    }
    else
      {
        SQLiteInstrumentation.insert(db, Table.NAME, null, values);
      }
  }

  @Override
  public List<AnalyticsEvent> loadEvents(int count) {
    List<AnalyticsEvent> events = new ArrayList<AnalyticsEvent>();
    SQLiteDatabase db = this.helper.getReadableDatabase();
    String rawQuery = buildSelectQuery(count, "*");
    Cursor cursor;
    if(!(db instanceof SQLiteDatabase)) {
      cursor = db.rawQuery(rawQuery, null);
    }
    else
      {
        cursor =  SQLiteInstrumentation.rawQuery(db, rawQuery, null);
      }
    while (cursor.moveToNext()) {
      AnalyticsEvent event = readEvent(cursor);
      events.add(event);
    }
    cursor.close();

    return events;
  }

  @Override
  public int size() {
    SQLiteDatabase db = this.helper.getReadableDatabase();
    Cursor countCursor;
    if(!(db instanceof SQLiteDatabase)) {
      countCursor = db.rawQuery("select count(*) from " + Table.NAME, null);
    }
    else
      {
        countCursor = SQLiteInstrumentation.rawQuery(db, "select count(*) from " + Table.NAME, null);
      }
    // A count(*) query yields exactly one row, so a single moveToNext positions the cursor on the
    // result.
    countCursor.moveToNext();
    int size = countCursor.getInt(0);
    countCursor.close();
    return size;
  }

  /** Names of the analytics database, its events table and the table's columns. */
  private static final class Table {
    static final String DATABASE_NAME = "ESTIMOTE_ANALYTICS.db";
    /**
     * Raising this makes onUpgrade drop and recreate the table, discarding stored events.
     */
    static final int DATABASE_VERSION = 1;
    static final String NAME = "events";
    static final String DEVICE_ID = "deviceId";
    static final String EVENT_TYPE = "event_type";
    static final String FOREGROUND = "foreground";
    static final String LATITUDE = "latitude";
    static final String LONGITUDE = "longitude";
    static final String REGION = "region";
    static final String TIMESTAMP = "timestamp";
  }

  /**
   * Opens ESTIMOTE_ANALYTICS.db and creates the events table when the file is first made.
   */
  @Instrumented
  private class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
      super(context, Table.DATABASE_NAME, null, Table.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      if(!(db instanceof SQLiteDatabase)) {
        db.execSQL(
                "CREATE TABLE "
                        + Table.NAME
                        + " ("
                        + Table.DEVICE_ID
                        + " text, "
                        + Table.EVENT_TYPE
                        + " text, "
                        + Table.FOREGROUND
                        + " integer, "
                        + Table.LATITUDE
                        + " real, "
                        + Table.LONGITUDE
                        + " real, "
                        + Table.REGION
                        + " text, "
                        + Table.TIMESTAMP
                        + " integer)");
      }
      else
      {
    SQLiteInstrumentation.execSQL(db, "CREATE TABLE "
                + Table.NAME
                + " ("
                + Table.DEVICE_ID
                + " text, "
                + Table.EVENT_TYPE
                + " text, "
                + Table.FOREGROUND
                + " integer, "
                + Table.LATITUDE
                + " real, "
                + Table.LONGITUDE
                + " real, "
                + Table.REGION
                + " text, "
                + Table.TIMESTAMP
                + " integer)");
    }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      if(!(db instanceof SQLiteDatabase)) {
       db.execSQL("DROP TABLE IF EXISTS " + Table.NAME);
      }
      else
      {
        SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS " + Table.NAME);
      }
      onCreate(db);
    }
  }
}
