/*
 * Stores and reads MemberCD rows in the MemberCD table through Room. The constructor builds three
 * statement adapters (insert, delete and update), and each adapter's bind method maps the entity
 * getters to numbered placeholders. addMember, deleteMember and updateMember each run one of these
 * adapters inside their own transaction. getAllUsers and getMemberByClientId run a SELECT and copy
 * every column of each cursor row into a new MemberCD through its setters. Both release the cursor
 * and the pooled query in a finally block.
 */
package com.normevo.ccreakta.dao.chat;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.normevo.ccreakta.coredata.MemberCD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MemberDao_Impl implements MemberDao {
  /**
   * Database shared by all adapters and queries; every public method asserts that it is not inside
   * a suspending transaction before touching it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row that breaks a uniqueness or key constraint is silently skipped
   * instead of raising an error.
   */
  private final EntityInsertionAdapter<MemberCD> __insertionAdapterOfMemberCD;

  /**
   * Deletes by MemberCDUK alone; the other fields of the passed member play no part.
   */
  private final EntityDeletionOrUpdateAdapter<MemberCD> __deletionAdapterOfMemberCD;

  /**
   * Rewrites all six columns of the row matched by MemberCDUK; with OR REPLACE, a constraint
   * conflict caused by the new values removes the conflicting row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<MemberCD> __updateAdapterOfMemberCD;

  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberCD = new EntityInsertionAdapter<MemberCD>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow this column order, and the bind calls below must use the same
        // indexes; adding a column means adding a bind at the matching index.
        return "INSERT OR IGNORE INTO `MemberCD` (`MemberCDUK`,`memberNumber`,`password`,`clientId`,`primaryEmail`,`encryptedMemberId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberCD value) {
        // Each string column binds NULL when its getter returns null, because bindString is not
        // given null values.
        if (value.getMemberCDUK() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberCDUK());
        }
        if (value.getMemberNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberNumber());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        // clientId has no null check and is always bound as a number, widened to long.
        stmt.bindLong(4, value.getClientId());
        if (value.getPrimaryEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryEmail());
        }
        if (value.getEncryptedMemberId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEncryptedMemberId());
        }
      }
    };
    this.__deletionAdapterOfMemberCD = new EntityDeletionOrUpdateAdapter<MemberCD>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MemberCD` WHERE `MemberCDUK` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberCD value) {
        // A null key binds NULL, and NULL = NULL is not true in SQL, so a member without a key
        // deletes nothing.
        if (value.getMemberCDUK() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberCDUK());
        }
      }
    };
    this.__updateAdapterOfMemberCD = new EntityDeletionOrUpdateAdapter<MemberCD>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice: as the new value at index 1 and in the WHERE clause at index 7.
        // Both come from getMemberCDUK, so this statement never changes a row's key.
        return "UPDATE OR REPLACE `MemberCD` SET `MemberCDUK` = ?,`memberNumber` = ?,`password` = ?,`clientId` = ?,`primaryEmail` = ?,`encryptedMemberId` = ? WHERE `MemberCDUK` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberCD value) {
        if (value.getMemberCDUK() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberCDUK());
        }
        if (value.getMemberNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberNumber());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        stmt.bindLong(4, value.getClientId());
        if (value.getPrimaryEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryEmail());
        }
        if (value.getEncryptedMemberId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEncryptedMemberId());
        }
        // Index 7 feeds the WHERE clause; a null key binds NULL, which matches no row, so nothing
        // is updated.
        if (value.getMemberCDUK() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMemberCDUK());
        }
      }
    };
  }

  /**
   * Returns an empty list because this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addMember(final MemberCD member) {
    // Blocking call; the assert rejects use from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberCD.insert(member);
      // Marks the transaction successful so that endTransaction commits it; if insert throws, this
      // step is skipped and endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMember(final MemberCD member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here, so callers cannot
      // tell whether any row was removed.
      __deletionAdapterOfMemberCD.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MemberCD> getAllUsers() {
    final String _sql = "SELECT * FROM MemberCD";
    // Takes a pooled query with zero bind arguments; it must be released in the finally block to
    // return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The third argument, false, leaves the cursor uncopied, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of yielding -1.
      final int _cursorIndexOfMemberCDUK = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberCDUK");
      final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNumber");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfEncryptedMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedMemberId");
      // Pre-sizes the list to the row count; an empty table gives an empty list, never null.
      final List<MemberCD> _result = new ArrayList<MemberCD>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberCD _item;
        _item = new MemberCD();
        final String _tmpMemberCDUK;
        // Each text column is checked with isNull first, so a SQL NULL becomes a null field on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfMemberCDUK)) {
          _tmpMemberCDUK = null;
        } else {
          _tmpMemberCDUK = _cursor.getString(_cursorIndexOfMemberCDUK);
        }
        _item.setMemberCDUK(_tmpMemberCDUK);
        final String _tmpMemberNumber;
        if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
          _tmpMemberNumber = null;
        } else {
          _tmpMemberNumber = _cursor.getString(_cursorIndexOfMemberNumber);
        }
        _item.setMemberNumber(_tmpMemberNumber);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpClientId;
        // Read with getInt and no null check, so this column is expected to hold a number.
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpEncryptedMemberId;
        if (_cursor.isNull(_cursorIndexOfEncryptedMemberId)) {
          _tmpEncryptedMemberId = null;
        } else {
          _tmpEncryptedMemberId = _cursor.getString(_cursorIndexOfEncryptedMemberId);
        }
        _item.setEncryptedMemberId(_tmpEncryptedMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MemberCD> getMemberByClientId(int id) {
    // Can return several members or none for one clientId; the row mapping below is the same as in
    // getAllUsers.
    final String _sql = "Select * FROM MemberCD where clientId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long to the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberCDUK = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberCDUK");
      final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNumber");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfEncryptedMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedMemberId");
      final List<MemberCD> _result = new ArrayList<MemberCD>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberCD _item;
        _item = new MemberCD();
        final String _tmpMemberCDUK;
        if (_cursor.isNull(_cursorIndexOfMemberCDUK)) {
          _tmpMemberCDUK = null;
        } else {
          _tmpMemberCDUK = _cursor.getString(_cursorIndexOfMemberCDUK);
        }
        _item.setMemberCDUK(_tmpMemberCDUK);
        final String _tmpMemberNumber;
        if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
          _tmpMemberNumber = null;
        } else {
          _tmpMemberNumber = _cursor.getString(_cursorIndexOfMemberNumber);
        }
        _item.setMemberNumber(_tmpMemberNumber);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpEncryptedMemberId;
        if (_cursor.isNull(_cursorIndexOfEncryptedMemberId)) {
          _tmpEncryptedMemberId = null;
        } else {
          _tmpEncryptedMemberId = _cursor.getString(_cursorIndexOfEncryptedMemberId);
        }
        _item.setEncryptedMemberId(_tmpEncryptedMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMember(final MemberCD credentials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter matches on credentials' MemberCDUK, so a key with no existing row
      // changes nothing and raises no error.
      __updateAdapterOfMemberCD.handle(credentials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
