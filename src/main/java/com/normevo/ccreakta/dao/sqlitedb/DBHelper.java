/*
 * Keeps one shared SQLiteOpenHelper for the whole app: every DbOperations instance gets the same
 * helper through getInstance, and the file is created on the first database request.
 */
package com.normevo.ccreakta.dao.sqlitedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite file for the records kept by DbOperations. Tables are made by DbOperations
 * from the record classes, one table per class, so this helper creates none itself.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "NorthstarCoreData.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_MEMBER_NAME = "Member";
    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads calling at once cannot each build a helper; the application
     * context is kept when there is one, so the long-lived helper does not hold on to an activity.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
