/*
 * Backs the app's Room database with three tables, MessageResponse, MemberCD and Client, and hands
 * out one DAO object for each. createOpenHelper wires a RoomOpenHelper delegate into the SQLite
 * open helper, so creating, opening, validating and rebuilding the schema all run through the
 * delegate's callbacks. Every SQL statement goes either through SQLiteInstrumentation, when the
 * handle is a framework SQLiteDatabase, or straight to the handle otherwise, with the same text in
 * both branches. The CREATE statements, the schema check, the invalidation tracker and
 * clearAllTables all name the same three tables, so a renamed or added table has to be changed in
 * each of them together.
 */
package com.normevo.ccreakta.dao.sqlitedb;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.normevo.ccreakta.dao.chat.ClientDao;
import com.normevo.ccreakta.dao.chat.ClientDao_Impl;
import com.normevo.ccreakta.dao.chat.MemberDao;
import com.normevo.ccreakta.dao.chat.MemberDao_Impl;
import com.normevo.ccreakta.dao.chat.MessagesDao;
import com.normevo.ccreakta.dao.chat.MessagesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements AppDatabase's DAO accessors and Room's setup hooks; every DAO it returns is bound to
 * this database instance.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled at most once by its accessor below; volatile lets
     * the accessor's unlocked first read see a fully built object that another thread wrote.
     */
    private volatile ClientDao _clientDao;

    private volatile MemberDao _memberDao;

    private volatile MessagesDao _messagesDao;

    /**
     * Builds the low-level open helper that the rest of Room uses; the delegate's callbacks run
     * later, when a connection is first requested.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 7, and the first hash passed after it is the same
        // identity hash that createAllTables stores, which the open helper compares with the
        // stored value on open to catch a schema change made without a version bump.
        final androidx.room.RoomOpenHelper _openHelper = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(7) {
            // Runs on a new database file and again after dropAllTables when the schema is
            // rebuilt; IF NOT EXISTS makes each statement harmless if its table is already there.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The (Object) cast lets the instanceof test compile against the unrelated
                // interface type; when the test holds, the statement is handed to
                // SQLiteInstrumentation so it is recorded, and otherwise the identical statement
                // runs directly on the handle. Every statement in this file uses this pattern.
                if ((Object) _db instanceof SQLiteDatabase) {
                    // messageId is the sole primary key; sentDate, readDate and the TEXT columns
                    // may be NULL while every other INTEGER column is NOT NULL, and
                    // onValidateSchema must mirror this exactly or opening fails.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `MessageResponse` (`messageId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `recipientId` INTEGER NOT NULL, `isGroupMsg` INTEGER NOT NULL, `message` TEXT, `sharedMsg` TEXT, `messageType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sentDate` INTEGER, `readDate` INTEGER, `groupMsgSenderName` TEXT, `friendId` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `loginMemberId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageResponse` (`messageId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `recipientId` INTEGER NOT NULL, `isGroupMsg` INTEGER NOT NULL, `message` TEXT, `sharedMsg` TEXT, `messageType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sentDate` INTEGER, `readDate` INTEGER, `groupMsgSenderName` TEXT, `friendId` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `loginMemberId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    // MemberCD is keyed by the TEXT column MemberCDUK, and clientId is its only
                    // NOT NULL column besides the key.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `MemberCD` (`MemberCDUK` TEXT NOT NULL, `memberNumber` TEXT, `password` TEXT, `clientId` INTEGER NOT NULL, `primaryEmail` TEXT, `encryptedMemberId` TEXT, PRIMARY KEY(`MemberCDUK`))");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `MemberCD` (`MemberCDUK` TEXT NOT NULL, `memberNumber` TEXT, `password` TEXT, `clientId` INTEGER NOT NULL, `primaryEmail` TEXT, `encryptedMemberId` TEXT, PRIMARY KEY(`MemberCDUK`))");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    // Client is keyed by clientId; clientServerPort is its one nullable INTEGER
                    // column, and all its other INTEGER columns are NOT NULL.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `Client` (`clientId` INTEGER NOT NULL, `clientName` TEXT, `uniqueId` TEXT, `protocol` TEXT, `clientServer` TEXT, `clientServerPort` INTEGER, `clientAdminEmail` TEXT, `applicationName` TEXT, `urlExt` TEXT, `isDataHolder` INTEGER NOT NULL, `status` TEXT, `version` INTEGER NOT NULL, `dataSourceType` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `servicesRoot` TEXT, `applicationRootUrl` TEXT, `freshdeskURL` TEXT, `freshdeskAPIKey` TEXT, `freshdeskAPIPassword` TEXT, `validationCode` TEXT, `publicKey` TEXT, `companyId` INTEGER NOT NULL, `siteId` INTEGER NOT NULL, `unit` TEXT, `tenantId` INTEGER NOT NULL, PRIMARY KEY(`clientId`))");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `Client` (`clientId` INTEGER NOT NULL, `clientName` TEXT, `uniqueId` TEXT, `protocol` TEXT, `clientServer` TEXT, `clientServerPort` INTEGER, `clientAdminEmail` TEXT, `applicationName` TEXT, `urlExt` TEXT, `isDataHolder` INTEGER NOT NULL, `status` TEXT, `version` INTEGER NOT NULL, `dataSourceType` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `servicesRoot` TEXT, `applicationRootUrl` TEXT, `freshdeskURL` TEXT, `freshdeskAPIKey` TEXT, `freshdeskAPIPassword` TEXT, `validationCode` TEXT, `publicKey` TEXT, `companyId` INTEGER NOT NULL, `siteId` INTEGER NOT NULL, `unit` TEXT, `tenantId` INTEGER NOT NULL, PRIMARY KEY(`clientId`))");
                }
                // room_master_table holds the identity hash that later opens read back to detect
                // schema changes.
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                // The row is written at a fixed id, so INSERT OR REPLACE keeps a single row even
                // if this runs again.
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '804f43bb846af4fcb230a4e749ef91e2')");
                } else {
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '804f43bb846af4fcb230a4e749ef91e2')");
                }
            }

            // Drops the three entity tables, leaving room_master_table, and then tells each
            // registered callback that a destructive migration happened; all rows in those tables
            // are lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `MessageResponse`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `MessageResponse`");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `MemberCD`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `MemberCD`");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `Client`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `Client`");
                }
                // mCallbacks holds the callbacks added on the database builder and may be null
                // when none were added, hence the check; callbacks run in the order they were
                // registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables on a new file and only forwards to the registered
            // callbacks, so the tables already exist when those callbacks run.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is set before the invalidation tracker is initialized and before the
            // callbacks run, so both already see the live handle.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migration steps and clears FTS sync triggers through DBUtil.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file, in the order MessageResponse, MemberCD, Client;
            // the first mismatch returns a failed result naming the entity class with the expected
            // and found layouts, and later tables are then not checked.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 15 matches the 15 columns of the CREATE statement; each Column gives
                // the name, declared type, not-null flag, primary-key position, default value
                // (none here) and its source.
                final HashMap<String, TableInfo.Column> _columnsMessageResponse = new HashMap<String, TableInfo.Column>(15);
                // Position 1 marks messageId as the first and only key column, and 0 on the others
                // means they are not part of the key. For example, sentDate is created as plain
                // INTEGER, so its not-null flag is false, while senderId is NOT NULL and gets
                // true.
                _columnsMessageResponse.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("recipientId", new TableInfo.Column("recipientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("isGroupMsg", new TableInfo.Column("isGroupMsg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("sharedMsg", new TableInfo.Column("sharedMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("sentDate", new TableInfo.Column("sentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("readDate", new TableInfo.Column("readDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("groupMsgSenderName", new TableInfo.Column("groupMsgSenderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("friendId", new TableInfo.Column("friendId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("loginMemberId", new TableInfo.Column("loginMemberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign-key and index sets mean the check also fails if the file has an
                // index or foreign key on this table that is not declared here.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageResponse = new TableInfo("MessageResponse", _columnsMessageResponse, _foreignKeysMessageResponse, _indicesMessageResponse);
                final TableInfo _existingMessageResponse = TableInfo.read(_db, "MessageResponse");
                // equals compares columns, foreign keys and indices; a table missing from the file
                // reads back with no columns and so also fails here.
                if (! _infoMessageResponse.equals(_existingMessageResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessageResponse(com.normevo.ccreakta.model.chat.MessageResponse).\n"
                            + " Expected:\n" + _infoMessageResponse + "\n"
                            + " Found:\n" + _existingMessageResponse);
                }
                // Same check for MemberCD with 6 columns, where MemberCDUK takes key position 1.
                final HashMap<String, TableInfo.Column> _columnsMemberCD = new HashMap<String, TableInfo.Column>(6);
                _columnsMemberCD.put("MemberCDUK", new TableInfo.Column("MemberCDUK", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberCD.put("memberNumber", new TableInfo.Column("memberNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberCD.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberCD.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberCD.put("primaryEmail", new TableInfo.Column("primaryEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberCD.put("encryptedMemberId", new TableInfo.Column("encryptedMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemberCD = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemberCD = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemberCD = new TableInfo("MemberCD", _columnsMemberCD, _foreignKeysMemberCD, _indicesMemberCD);
                final TableInfo _existingMemberCD = TableInfo.read(_db, "MemberCD");
                if (! _infoMemberCD.equals(_existingMemberCD)) {
                    return new RoomOpenHelper.ValidationResult(false, "MemberCD(com.normevo.ccreakta.coredata.MemberCD).\n"
                            + " Expected:\n" + _infoMemberCD + "\n"
                            + " Found:\n" + _existingMemberCD);
                }
                // Client check with 25 columns; clientServerPort is the only INTEGER column with a
                // false not-null flag, matching its plain INTEGER declaration.
                final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(25);
                _columnsClient.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("protocol", new TableInfo.Column("protocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("clientServer", new TableInfo.Column("clientServer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("clientServerPort", new TableInfo.Column("clientServerPort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("clientAdminEmail", new TableInfo.Column("clientAdminEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("applicationName", new TableInfo.Column("applicationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("urlExt", new TableInfo.Column("urlExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("isDataHolder", new TableInfo.Column("isDataHolder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("dataSourceType", new TableInfo.Column("dataSourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("servicesRoot", new TableInfo.Column("servicesRoot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("applicationRootUrl", new TableInfo.Column("applicationRootUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("freshdeskURL", new TableInfo.Column("freshdeskURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("freshdeskAPIKey", new TableInfo.Column("freshdeskAPIKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("freshdeskAPIPassword", new TableInfo.Column("freshdeskAPIPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("validationCode", new TableInfo.Column("validationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("publicKey", new TableInfo.Column("publicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("siteId", new TableInfo.Column("siteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClient.put("tenantId", new TableInfo.Column("tenantId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClient = new TableInfo("Client", _columnsClient, _foreignKeysClient, _indicesClient);
                final TableInfo _existingClient = TableInfo.read(_db, "Client");
                if (! _infoClient.equals(_existingClient)) {
                    return new RoomOpenHelper.ValidationResult(false, "Client(com.normevo.ccreakta.coredata.Client).\n"
                            + " Expected:\n" + _infoClient + "\n"
                            + " Found:\n" + _existingClient);
                }
                // Reached only when all three tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "804f43bb846af4fcb230a4e749ef91e2", "06df96fdf078062b584772eaea25e7ea");
        // The RoomOpenHelper is registered as the callback, so the create, upgrade and open events
        // of the underlying helper reach the delegate above; the file name and the helper factory
        // both come from the builder configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tracks changes to the three entity tables so that observers can be told after writes; the
     * empty maps mean there are no FTS shadow tables and no views to map. The names passed must
     * match the CREATE statements exactly.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageResponse","MemberCD","Client");
    }

    /**
     * Empties all three tables in one transaction and then compacts the file; a call on the main
     * thread fails in assertNotMainThread before anything is touched.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The RoomDatabase transaction methods keep the three deletes atomic: if any delete
            // throws, setTransactionSuccessful is skipped and endTransaction rolls all of them
            // back.
            super.beginTransaction();
            // No foreign keys are declared, so the order of the deletes does not matter.
            if ((Object) _db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `MessageResponse`");
            } else {
                _db.execSQL("DELETE FROM `MessageResponse`");
            }
            if ((Object) _db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `MemberCD`");
            } else {
                _db.execSQL("DELETE FROM `MemberCD`");
            }
            if ((Object) _db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `Client`");
            } else {
                _db.execSQL("DELETE FROM `Client`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint copies pending log pages into the main file before VACUUM,
            // and because it sits in finally it runs even when a delete failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while the caller still
            // holds an outer transaction on this connection.
            if (!_db.inTransaction()) {
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
                } else {
                    _db.execSQL("VACUUM");
                }
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing, so Room
     * can check that those converters were supplied when the database is built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MemberDao.class, MemberDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ClientDao.class, ClientDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the fast path skips the lock once the field is set, and the null
     * test is repeated inside the lock so two racing threads still create only one
     * MessagesDao_Impl. All three accessors lock on this, so their first calls wait on one
     * another.
     */
    @Override
    public MessagesDao messagesDao() {
        if (_messagesDao != null) {
            return _messagesDao;
        } else {
            synchronized(this) {
                if(_messagesDao == null) {
                    _messagesDao = new MessagesDao_Impl(this);
                }
                return _messagesDao;
            }
        }
    }

    /**
     * Same once-only creation as messagesDao, here for MemberDao_Impl.
     */
    @Override
    public MemberDao memberDao() {
        if (_memberDao != null) {
            return _memberDao;
        } else {
            synchronized(this) {
                if(_memberDao == null) {
                    _memberDao = new MemberDao_Impl(this);
                }
                return _memberDao;
            }
        }
    }

    /**
     * Same once-only creation for ClientDao_Impl.
     */
    @Override
    public ClientDao clientDao() {
        if (_clientDao != null) {
            return _clientDao;
        } else {
            synchronized(this) {
                if(_clientDao == null) {
                    _clientDao = new ClientDao_Impl(this);
                }
                return _clientDao;
            }
        }
    }
}
