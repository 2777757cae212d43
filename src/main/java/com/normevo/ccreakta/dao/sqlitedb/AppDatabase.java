/*
 * Keeps one lazily built Room database per process. It exposes the chat client, member and message
 * DAOs through abstract accessors that callers reach via getDatabase().
 */
package com.normevo.ccreakta.dao.sqlitedb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.normevo.ccreakta.dao.chat.ClientDao;
import com.normevo.ccreakta.dao.chat.MemberDao;
import com.normevo.ccreakta.dao.chat.MessagesDao;

public abstract class AppDatabase extends RoomDatabase{
    private static volatile AppDatabase INSTANCE;

    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The database name is the class's simple name, so renaming the class changes
                    // which database file is opened.
                    RoomDatabase.Builder<AppDatabase> builder= Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class, AppDatabase.class.getSimpleName());
                    builder.allowMainThreadQueries();
                    // Queries may run on the main thread. A schema version change with no
                    // migration wipes and recreates the tables instead of failing.
                    builder.fallbackToDestructiveMigration();
                    INSTANCE =builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract ClientDao clientDao();


    public abstract MemberDao memberDao();


    public abstract MessagesDao messagesDao();
}
