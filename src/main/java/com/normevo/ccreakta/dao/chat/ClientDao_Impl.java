/*
 * Stores and loads Client rows in the `Client` table through a RoomDatabase. The constructor
 * builds three statement adapters that share one column order: insert-or-replace, delete by
 * clientId, and update-or-replace keyed by clientId. Each write method runs its adapter inside a
 * transaction. Both read methods run a SELECT, find the 25 columns by name and copy each row into
 * a new Client, keeping SQL NULL as Java null for the nullable fields. All work runs on the
 * calling thread.
 */
package com.normevo.ccreakta.dao.chat;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.normevo.ccreakta.coredata.Client;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientDao_Impl implements ClientDao {
  /**
   * Database that owns every statement and transaction used here; all three adapters are built
   * against it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter; its statement text comes from createQuery and each Client is bound into it by
   * bind.
   */
  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  /**
   * Deletes by clientId only; the other fields of the passed Client are not read.
   */
  private final EntityDeletionOrUpdateAdapter<Client> __deletionAdapterOfClient;

  /**
   * Rewrites every column of the row whose clientId matches the passed Client.
   */
  private final EntityDeletionOrUpdateAdapter<Client> __updateAdapterOfClient;

  /**
   * Builds all three adapters once against the given database and keeps them for the life of this
   * object.
   */
  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that clashes with an existing row on the key or another
        // unique column deletes that row and stores the new one instead of failing. The 25
        // placeholders follow the column list order, and bind must match it position for position.
        return "INSERT OR REPLACE INTO `Client` (`clientId`,`clientName`,`uniqueId`,`protocol`,`clientServer`,`clientServerPort`,`clientAdminEmail`,`applicationName`,`urlExt`,`isDataHolder`,`status`,`version`,`dataSourceType`,`isDefault`,`servicesRoot`,`applicationRootUrl`,`freshdeskURL`,`freshdeskAPIKey`,`freshdeskAPIPassword`,`validationCode`,`publicKey`,`companyId`,`siteId`,`unit`,`tenantId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        // clientId is bound with bindLong and no null branch, so it is always written as a number;
        // isDataHolder, version, dataSourceType, isDefault, companyId, siteId and tenantId follow
        // the same rule.
        stmt.bindLong(1, value.getClientId());
        // Each nullable text field writes SQL NULL when absent, since bindString rejects null. For
        // example, a Client whose name is null stores NULL in clientName, and both readers below
        // turn it back into null.
        if (value.getClientName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientName());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueId());
        }
        if (value.getProtocol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtocol());
        }
        if (value.getClientServer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientServer());
        }
        // The port is the one numeric field with a null branch: a missing port is stored as NULL,
        // while a port of 8080 is bound as the long 8080.
        if (value.getClientServerPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getClientServerPort());
        }
        if (value.getClientAdminEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientAdminEmail());
        }
        if (value.getApplicationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApplicationName());
        }
        if (value.getUrlExt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrlExt());
        }
        // isDataHolder takes position 10, between urlExt at 9 and status at 11; positions 12 to 14
        // are also bound as plain numbers with no null branch.
        stmt.bindLong(10, value.getIsDataHolder());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        stmt.bindLong(12, value.getVersion());
        stmt.bindLong(13, value.getDataSourceType());
        stmt.bindLong(14, value.getIsDefault());
        if (value.getServicesRoot() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServicesRoot());
        }
        if (value.getApplicationRootUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApplicationRootUrl());
        }
        if (value.getFreshdeskURL() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFreshdeskURL());
        }
        if (value.getFreshdeskAPIKey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFreshdeskAPIKey());
        }
        if (value.getFreshdeskAPIPassword() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFreshdeskAPIPassword());
        }
        if (value.getValidationCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getValidationCode());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPublicKey());
        }
        // companyId and siteId, at positions 22 and 23, are always bound as numbers; of the last
        // four columns only unit at 24 can be NULL.
        stmt.bindLong(22, value.getCompanyId());
        stmt.bindLong(23, value.getSiteId());
        if (value.getUnit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUnit());
        }
        // Position 25, the last placeholder, must stay in step with tenantId's place in the column
        // list.
        stmt.bindLong(25, value.getTenantId());
      }
    };
    this.__deletionAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // A Client whose clientId matches no row deletes nothing and raises no error.
        return "DELETE FROM `Client` WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        stmt.bindLong(1, value.getClientId());
      }
    };
    this.__updateAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // The SET list reuses the insert column order for placeholders 1 to 25, and the WHERE
        // clause takes a 26th. With OR REPLACE, an update that collides with another row on a
        // unique column deletes that row instead of aborting.
        return "UPDATE OR REPLACE `Client` SET `clientId` = ?,`clientName` = ?,`uniqueId` = ?,`protocol` = ?,`clientServer` = ?,`clientServerPort` = ?,`clientAdminEmail` = ?,`applicationName` = ?,`urlExt` = ?,`isDataHolder` = ?,`status` = ?,`version` = ?,`dataSourceType` = ?,`isDefault` = ?,`servicesRoot` = ?,`applicationRootUrl` = ?,`freshdeskURL` = ?,`freshdeskAPIKey` = ?,`freshdeskAPIPassword` = ?,`validationCode` = ?,`publicKey` = ?,`companyId` = ?,`siteId` = ?,`unit` = ?,`tenantId` = ? WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        // Binds the same 25 values in the same order as the insert adapter, so a change to one
        // bind must be made in both.
        stmt.bindLong(1, value.getClientId());
        if (value.getClientName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientName());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueId());
        }
        if (value.getProtocol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtocol());
        }
        if (value.getClientServer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientServer());
        }
        if (value.getClientServerPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getClientServerPort());
        }
        if (value.getClientAdminEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientAdminEmail());
        }
        if (value.getApplicationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApplicationName());
        }
        if (value.getUrlExt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrlExt());
        }
        stmt.bindLong(10, value.getIsDataHolder());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        stmt.bindLong(12, value.getVersion());
        stmt.bindLong(13, value.getDataSourceType());
        stmt.bindLong(14, value.getIsDefault());
        if (value.getServicesRoot() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServicesRoot());
        }
        if (value.getApplicationRootUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApplicationRootUrl());
        }
        if (value.getFreshdeskURL() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFreshdeskURL());
        }
        if (value.getFreshdeskAPIKey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFreshdeskAPIKey());
        }
        if (value.getFreshdeskAPIPassword() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFreshdeskAPIPassword());
        }
        if (value.getValidationCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getValidationCode());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPublicKey());
        }
        stmt.bindLong(22, value.getCompanyId());
        stmt.bindLong(23, value.getSiteId());
        if (value.getUnit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUnit());
        }
        stmt.bindLong(25, value.getTenantId());
        // The WHERE placeholder takes the same clientId as position 1. For clientId 7 the
        // statement sets clientId = 7 where clientId = 7, so updateClient cannot change the key,
        // and a Client with an unknown id updates no row.
        stmt.bindLong(26, value.getClientId());
      }
    };
  }

  /**
   * This DAO only reads and writes values that the statement and cursor handle directly, so it
   * declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addClient(final Client client) {
    // Room's guard against running this blocking write inside a suspending transaction; it runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back; otherwise the insert commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClient.insert(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClient(final Client client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it removed, but that count is not passed back to the caller.
      __deletionAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Client> getAllClients() {
    // The query has no placeholders, so acquire is asked for 0 arguments; the pooled statement is
    // handed back by release in finally.
    final String _sql = "SELECT * FROM Client";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Column lookup and mapping sit inside try, so the cursor and statement are freed even when a
    // lookup throws.
    try {
      // Each column is found by name once per query. getColumnIndexOrThrow throws if a column is
      // absent, so a table missing any of these 25 columns fails here instead of yielding wrong
      // values.
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfClientServer = CursorUtil.getColumnIndexOrThrow(_cursor, "clientServer");
      final int _cursorIndexOfClientServerPort = CursorUtil.getColumnIndexOrThrow(_cursor, "clientServerPort");
      final int _cursorIndexOfClientAdminEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAdminEmail");
      final int _cursorIndexOfApplicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationName");
      final int _cursorIndexOfUrlExt = CursorUtil.getColumnIndexOrThrow(_cursor, "urlExt");
      final int _cursorIndexOfIsDataHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataHolder");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDataSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSourceType");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfServicesRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesRoot");
      final int _cursorIndexOfApplicationRootUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRootUrl");
      final int _cursorIndexOfFreshdeskURL = CursorUtil.getColumnIndexOrThrow(_cursor, "freshdeskURL");
      final int _cursorIndexOfFreshdeskAPIKey = CursorUtil.getColumnIndexOrThrow(_cursor, "freshdeskAPIKey");
      final int _cursorIndexOfFreshdeskAPIPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "freshdeskAPIPassword");
      final int _cursorIndexOfValidationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "validationCode");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      // Sized to the row count; an empty table gives an empty list and the loop body never runs.
      final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row and the loop
      // stops after the last.
      while(_cursor.moveToNext()) {
        final Client _item;
        // Each row gets a new Client filled through setters. Fields read with getInt and no isNull
        // check are the ones written without a null branch.
        _item = new Client();
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        final String _tmpClientName;
        // isNull is checked first so a stored NULL reaches the setter as null; the same pattern
        // repeats for every nullable text column.
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        _item.setClientName(_tmpClientName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _item.setProtocol(_tmpProtocol);
        final String _tmpClientServer;
        if (_cursor.isNull(_cursorIndexOfClientServer)) {
          _tmpClientServer = null;
        } else {
          _tmpClientServer = _cursor.getString(_cursorIndexOfClientServer);
        }
        _item.setClientServer(_tmpClientServer);
        // Read into an Integer rather than an int, so a NULL port comes back as null instead of a
        // number.
        final Integer _tmpClientServerPort;
        if (_cursor.isNull(_cursorIndexOfClientServerPort)) {
          _tmpClientServerPort = null;
        } else {
          _tmpClientServerPort = _cursor.getInt(_cursorIndexOfClientServerPort);
        }
        _item.setClientServerPort(_tmpClientServerPort);
        final String _tmpClientAdminEmail;
        if (_cursor.isNull(_cursorIndexOfClientAdminEmail)) {
          _tmpClientAdminEmail = null;
        } else {
          _tmpClientAdminEmail = _cursor.getString(_cursorIndexOfClientAdminEmail);
        }
        _item.setClientAdminEmail(_tmpClientAdminEmail);
        final String _tmpApplicationName;
        if (_cursor.isNull(_cursorIndexOfApplicationName)) {
          _tmpApplicationName = null;
        } else {
          _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
        }
        _item.setApplicationName(_tmpApplicationName);
        final String _tmpUrlExt;
        if (_cursor.isNull(_cursorIndexOfUrlExt)) {
          _tmpUrlExt = null;
        } else {
          _tmpUrlExt = _cursor.getString(_cursorIndexOfUrlExt);
        }
        _item.setUrlExt(_tmpUrlExt);
        _item.setIsDataHolder(_cursor.getInt(_cursorIndexOfIsDataHolder));
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        // version, dataSourceType and isDefault are read with getInt and no isNull check, matching
        // how the adapters write them.
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setDataSourceType(_cursor.getInt(_cursorIndexOfDataSourceType));
        _item.setIsDefault(_cursor.getInt(_cursorIndexOfIsDefault));
        final String _tmpServicesRoot;
        if (_cursor.isNull(_cursorIndexOfServicesRoot)) {
          _tmpServicesRoot = null;
        } else {
          _tmpServicesRoot = _cursor.getString(_cursorIndexOfServicesRoot);
        }
        _item.setServicesRoot(_tmpServicesRoot);
        final String _tmpApplicationRootUrl;
        if (_cursor.isNull(_cursorIndexOfApplicationRootUrl)) {
          _tmpApplicationRootUrl = null;
        } else {
          _tmpApplicationRootUrl = _cursor.getString(_cursorIndexOfApplicationRootUrl);
        }
        _item.setApplicationRootUrl(_tmpApplicationRootUrl);
        final String _tmpFreshdeskURL;
        if (_cursor.isNull(_cursorIndexOfFreshdeskURL)) {
          _tmpFreshdeskURL = null;
        } else {
          _tmpFreshdeskURL = _cursor.getString(_cursorIndexOfFreshdeskURL);
        }
        _item.setFreshdeskURL(_tmpFreshdeskURL);
        final String _tmpFreshdeskAPIKey;
        if (_cursor.isNull(_cursorIndexOfFreshdeskAPIKey)) {
          _tmpFreshdeskAPIKey = null;
        } else {
          _tmpFreshdeskAPIKey = _cursor.getString(_cursorIndexOfFreshdeskAPIKey);
        }
        _item.setFreshdeskAPIKey(_tmpFreshdeskAPIKey);
        final String _tmpFreshdeskAPIPassword;
        if (_cursor.isNull(_cursorIndexOfFreshdeskAPIPassword)) {
          _tmpFreshdeskAPIPassword = null;
        } else {
          _tmpFreshdeskAPIPassword = _cursor.getString(_cursorIndexOfFreshdeskAPIPassword);
        }
        _item.setFreshdeskAPIPassword(_tmpFreshdeskAPIPassword);
        final String _tmpValidationCode;
        if (_cursor.isNull(_cursorIndexOfValidationCode)) {
          _tmpValidationCode = null;
        } else {
          _tmpValidationCode = _cursor.getString(_cursorIndexOfValidationCode);
        }
        _item.setValidationCode(_tmpValidationCode);
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        _item.setPublicKey(_tmpPublicKey);
        _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        _item.setSiteId(_cursor.getInt(_cursorIndexOfSiteId));
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        // tenantId is the last column read, and each Client is added only after all 25 fields are
        // set. A throw midway adds no partial item, but the exception discards the whole list.
        _item.setTenantId(_cursor.getInt(_cursorIndexOfTenantId));
        _result.add(_item);
      }
      // The list holds one Client per row in cursor order; the query has no ORDER BY, so that
      // order is whatever SQLite yields.
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, closing the cursor and returning the pooled
      // statement so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Client> getClientByClientId(final int cId) {
    // Returns a list rather than a single Client, so no matching row gives an empty list, not
    // null.
    final String _sql = "Select * FROM Client where clientId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder indexes start at 1; cId widens from int to long for bindLong, so any int value
    // binds exactly.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cId);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getAllClients; only the bound clientId narrows the rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping repeat getAllClients step for step, so a column change must
      // be made in both readers and in both write adapters.
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfClientServer = CursorUtil.getColumnIndexOrThrow(_cursor, "clientServer");
      final int _cursorIndexOfClientServerPort = CursorUtil.getColumnIndexOrThrow(_cursor, "clientServerPort");
      final int _cursorIndexOfClientAdminEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAdminEmail");
      final int _cursorIndexOfApplicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationName");
      final int _cursorIndexOfUrlExt = CursorUtil.getColumnIndexOrThrow(_cursor, "urlExt");
      final int _cursorIndexOfIsDataHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataHolder");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDataSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSourceType");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfServicesRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesRoot");
      final int _cursorIndexOfApplicationRootUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRootUrl");
      final int _cursorIndexOfFreshdeskURL = CursorUtil.getColumnIndexOrThrow(_cursor, "freshdeskURL");
      final int _cursorIndexOfFreshdeskAPIKey = CursorUtil.getColumnIndexOrThrow(_cursor, "freshdeskAPIKey");
      final int _cursorIndexOfFreshdeskAPIPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "freshdeskAPIPassword");
      final int _cursorIndexOfValidationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "validationCode");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Client _item;
        _item = new Client();
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        _item.setClientName(_tmpClientName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _item.setProtocol(_tmpProtocol);
        final String _tmpClientServer;
        if (_cursor.isNull(_cursorIndexOfClientServer)) {
          _tmpClientServer = null;
        } else {
          _tmpClientServer = _cursor.getString(_cursorIndexOfClientServer);
        }
        _item.setClientServer(_tmpClientServer);
        final Integer _tmpClientServerPort;
        if (_cursor.isNull(_cursorIndexOfClientServerPort)) {
          _tmpClientServerPort = null;
        } else {
          _tmpClientServerPort = _cursor.getInt(_cursorIndexOfClientServerPort);
        }
        _item.setClientServerPort(_tmpClientServerPort);
        final String _tmpClientAdminEmail;
        if (_cursor.isNull(_cursorIndexOfClientAdminEmail)) {
          _tmpClientAdminEmail = null;
        } else {
          _tmpClientAdminEmail = _cursor.getString(_cursorIndexOfClientAdminEmail);
        }
        _item.setClientAdminEmail(_tmpClientAdminEmail);
        final String _tmpApplicationName;
        if (_cursor.isNull(_cursorIndexOfApplicationName)) {
          _tmpApplicationName = null;
        } else {
          _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
        }
        _item.setApplicationName(_tmpApplicationName);
        final String _tmpUrlExt;
        if (_cursor.isNull(_cursorIndexOfUrlExt)) {
          _tmpUrlExt = null;
        } else {
          _tmpUrlExt = _cursor.getString(_cursorIndexOfUrlExt);
        }
        _item.setUrlExt(_tmpUrlExt);
        _item.setIsDataHolder(_cursor.getInt(_cursorIndexOfIsDataHolder));
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setDataSourceType(_cursor.getInt(_cursorIndexOfDataSourceType));
        _item.setIsDefault(_cursor.getInt(_cursorIndexOfIsDefault));
        final String _tmpServicesRoot;
        if (_cursor.isNull(_cursorIndexOfServicesRoot)) {
          _tmpServicesRoot = null;
        } else {
          _tmpServicesRoot = _cursor.getString(_cursorIndexOfServicesRoot);
        }
        _item.setServicesRoot(_tmpServicesRoot);
        final String _tmpApplicationRootUrl;
        if (_cursor.isNull(_cursorIndexOfApplicationRootUrl)) {
          _tmpApplicationRootUrl = null;
        } else {
          _tmpApplicationRootUrl = _cursor.getString(_cursorIndexOfApplicationRootUrl);
        }
        _item.setApplicationRootUrl(_tmpApplicationRootUrl);
        final String _tmpFreshdeskURL;
        if (_cursor.isNull(_cursorIndexOfFreshdeskURL)) {
          _tmpFreshdeskURL = null;
        } else {
          _tmpFreshdeskURL = _cursor.getString(_cursorIndexOfFreshdeskURL);
        }
        _item.setFreshdeskURL(_tmpFreshdeskURL);
        final String _tmpFreshdeskAPIKey;
        if (_cursor.isNull(_cursorIndexOfFreshdeskAPIKey)) {
          _tmpFreshdeskAPIKey = null;
        } else {
          _tmpFreshdeskAPIKey = _cursor.getString(_cursorIndexOfFreshdeskAPIKey);
        }
        _item.setFreshdeskAPIKey(_tmpFreshdeskAPIKey);
        final String _tmpFreshdeskAPIPassword;
        if (_cursor.isNull(_cursorIndexOfFreshdeskAPIPassword)) {
          _tmpFreshdeskAPIPassword = null;
        } else {
          _tmpFreshdeskAPIPassword = _cursor.getString(_cursorIndexOfFreshdeskAPIPassword);
        }
        _item.setFreshdeskAPIPassword(_tmpFreshdeskAPIPassword);
        final String _tmpValidationCode;
        if (_cursor.isNull(_cursorIndexOfValidationCode)) {
          _tmpValidationCode = null;
        } else {
          _tmpValidationCode = _cursor.getString(_cursorIndexOfValidationCode);
        }
        _item.setValidationCode(_tmpValidationCode);
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        _item.setPublicKey(_tmpPublicKey);
        _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        _item.setSiteId(_cursor.getInt(_cursorIndexOfSiteId));
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        _item.setTenantId(_cursor.getInt(_cursorIndexOfTenantId));
        _result.add(_item);
      }
      // Holds only rows whose clientId equals cId; an unknown id returns an empty list.
      return _result;
    } finally {
      // Frees the cursor and pooled statement on every exit path, as in getAllClients.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateClient(final Client client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE bound to this Client. If it throws, the success mark is never set, so
      // endTransaction rolls back.
      __updateAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
