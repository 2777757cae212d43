/*
 * Stores chat messages as rows of the MessageResponse table and reads them back as MessageResponse
 * objects for the MessagesDao interface. The constructor builds one insert adapter, one update
 * adapter and four reusable SQL statements, all tied to the single RoomDatabase held in __db. Each
 * write method binds its arguments into one of these and runs it inside its own transaction. Each
 * query method binds a pooled RoomSQLiteQuery, copies the cursor column by column into new
 * MessageResponse objects, and closes the cursor and releases the query in a finally block. Dates
 * pass through DateConverter and the shared-message field through Converters in both directions,
 * so writes and reads must use matching conversions.
 */
package com.normevo.ccreakta.dao.chat;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.normevo.ccreakta.dao.sqlitedb.Converters;
import com.normevo.ccreakta.model.chat.MessageResponse;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Carries out every MessagesDao operation against the MessageResponse table. The only state kept
 * is the database reference and the statement objects, which are created once in the constructor
 * and reused on every call.
 */
@SuppressWarnings("unchecked")
public final class MessagesDao_Impl implements MessagesDao {
  /**
   * Database that owns every statement below; all transactions, statement compilation and cursor
   * queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full MessageResponse row with INSERT OR IGNORE, so a row that violates a constraint,
   * such as a duplicate key, is skipped without an exception being raised.
   */
  private final EntityInsertionAdapter<MessageResponse> __insertionAdapterOfMessageResponse;

  /**
   * Overwrites every column of the row whose messageId matches the given entity; the OR REPLACE
   * clause means a uniqueness conflict caused by the new values deletes the conflicting row
   * instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<MessageResponse> __updateAdapterOfMessageResponse;

  /**
   * Shared statement handed out by acquire and taken back by release, so deleteAll reuses one
   * compiled statement rather than preparing its SQL on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement with seven placeholders that removes both directions of a one-to-one conversation;
   * its arguments are bound by deleteBuddyChatHistoryLocally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBuddyChatHistoryLocally;

  /**
   * Statement with one placeholder that removes rows by recipient id; its argument is bound by
   * deleteGroupHistoryLocally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupHistoryLocally;

  /**
   * Statement that rewrites the status of one message identified by client, logged-in member and
   * message id; its four arguments are bound by markDeleteLocally.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleteLocally;

  /**
   * Only builds the statement wrappers; createQuery supplies each SQL text when a statement is
   * first acquired, so nothing touches the database until a DAO method runs.
   */
  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter shared by insertMessage and insertAllMessages; both rely on the same bind
    // order for every row.
    this.__insertionAdapterOfMessageResponse = new EntityInsertionAdapter<MessageResponse>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders in the exact order that bind fills them; adding or moving a column
        // means changing this list and every bind index together.
        return "INSERT OR IGNORE INTO `MessageResponse` (`messageId`,`senderId`,`recipientId`,`isGroupMsg`,`message`,`sharedMsg`,`messageType`,`status`,`sentDate`,`readDate`,`groupMsgSenderName`,`friendId`,`clientId`,`loginMemberId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageResponse value) {
        // Bind indexes are 1-based and follow the column list in the INSERT text.
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getRecipientId());
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers below treat any non-zero value as true.
        _tmp = value.isGroupMsg() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A null message is written as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        final String _tmp_1;
        // The shared-message object is turned into text by Converters; a null result is stored as
        // NULL, and the readers hand NULL back to Converters.messageShared as null.
        _tmp_1 = Converters.toMessageShared(value.getSharedMsg());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getMessageType());
        stmt.bindLong(8, value.getStatus());
        final Long _tmp_2;
        // Dates are stored as Long timestamps from DateConverter; a null result leaves the column
        // NULL, and the readers pass a null Long back into DateConverter.toDate.
        _tmp_2 = DateConverter.toTimestamp(value.getSentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getReadDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        if (value.getGroupMsgSenderName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupMsgSenderName());
        }
        // These ints are bound without any null handling, so rows written by this adapter never
        // hold NULL in these columns.
        stmt.bindLong(12, value.getFriendId());
        stmt.bindLong(13, value.getClientId());
        stmt.bindLong(14, value.getLoginMemberId());
        // id is written like any other column, so whatever value the object holds is stored as is.
        stmt.bindLong(15, value.getId());
      }
    };
    // Update adapter used only by updateMessage; its bind repeats the insert bind and adds the key
    // for the WHERE clause.
    this.__updateAdapterOfMessageResponse = new EntityDeletionOrUpdateAdapter<MessageResponse>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen for the SET list and one more for the messageId in the
        // WHERE clause.
        return "UPDATE OR REPLACE `MessageResponse` SET `messageId` = ?,`senderId` = ?,`recipientId` = ?,`isGroupMsg` = ?,`message` = ?,`sharedMsg` = ?,`messageType` = ?,`status` = ?,`sentDate` = ?,`readDate` = ?,`groupMsgSenderName` = ?,`friendId` = ?,`clientId` = ?,`loginMemberId` = ?,`id` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageResponse value) {
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getRecipientId());
        final int _tmp;
        _tmp = value.isGroupMsg() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        final String _tmp_1;
        _tmp_1 = Converters.toMessageShared(value.getSharedMsg());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getMessageType());
        stmt.bindLong(8, value.getStatus());
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getSentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getReadDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        if (value.getGroupMsgSenderName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupMsgSenderName());
        }
        stmt.bindLong(12, value.getFriendId());
        stmt.bindLong(13, value.getClientId());
        stmt.bindLong(14, value.getLoginMemberId());
        stmt.bindLong(15, value.getId());
        // The WHERE value is the same messageId that position 1 sets, so this update can never
        // change a row's messageId; when no row has that messageId nothing is updated and nothing
        // is inserted.
        stmt.bindLong(16, value.getMessageId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name still targets MessageResponse because SQLite compares table
        // names without regard to case.
        final String _query = "DELETE FROM messageresponse";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBuddyChatHistoryLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with loginMemberId 5 and friend 9 this matches rows sent 5 to 9 and 9 to 5 but
        // not 5 to 7; the client, member and isGroupMsg filters apply to both directions alike.
        final String _query = "Delete FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND isGroupMsg = ? AND ((senderId = ? AND recipientId = ?) OR (recipientId = ? AND senderId = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupHistoryLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on recipientId alone, with no clientId, loginMemberId or isGroupMsg condition,
        // so every row whose recipient equals the bound id is removed.
        final String _query = "Delete FROM MessageResponse where recipientId =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleteLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only status changes; the row must match clientId, loginMemberId and messageId together,
        // so any mismatched value leaves the table unchanged.
        final String _query = "UPDATE MessageResponse set status =? where clientId = ? AND loginMemberId =? AND messageId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one message in its own transaction; a row that violates a constraint is ignored and
   * the call still returns normally.
   */
  @Override
  public void insertMessage(final MessageResponse msg) {
    // Guards against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageResponse.insert(msg);
      // Marking success before endTransaction makes the insert commit; if insert throws, this step
      // is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in one transaction, so if a bind throws partway through, rows already written in
   * this call are rolled back too; an empty list commits nothing.
   */
  @Override
  public void insertAllMessages(final List<MessageResponse> messageResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageResponse.insert(messageResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update adapter for one entity; the count of changed rows that handle returns is
   * dropped, so callers cannot tell whether any row matched.
   */
  @Override
  public void updateMessage(final MessageResponse messageResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update runs inside the transaction opened just above, so a failure here leaves the row
      // as it was.
      __updateAdapterOfMessageResponse.handle(messageResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears every message for every client and member in one statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes a two-way conversation within one client and logged-in member; loginUserId and
   * friendId are each bound twice to cover both send directions.
   */
  @Override
  public void deleteBuddyChatHistoryLocally(final int client_id, final int loginUserId,
      final boolean isGroupMsg, final int friendId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuddyChatHistoryLocally.acquire();
    // Bind order must follow the placeholders: 1 client, 2 member, 3 group flag, 4 and 5 member
    // then friend as sender and recipient, 6 and 7 member then friend as recipient and sender.
    _stmt.bindLong(1, client_id);
    _stmt.bindLong(2, loginUserId);
    final int _tmp;
    _tmp = isGroupMsg ? 1 : 0;
    _stmt.bindLong(3, _tmp);
    _stmt.bindLong(4, loginUserId);
    _stmt.bindLong(5, friendId);
    _stmt.bindLong(6, loginUserId);
    _stmt.bindLong(7, friendId);
    __db.beginTransaction();
    try {
      // Runs the delete; the number of removed rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBuddyChatHistoryLocally.release(_stmt);
    }
  }

  /**
   * group_id is matched only against recipientId, so rows where that id appears only as senderId
   * are kept.
   */
  @Override
  public void deleteGroupHistoryLocally(final int group_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupHistoryLocally.acquire();
    _stmt.bindLong(1, group_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupHistoryLocally.release(_stmt);
    }
  }

  /**
   * Changes the status of one message instead of deleting the row; writing status 3 makes that row
   * appear in getAllDeletedMessagesForMe.
   */
  @Override
  public void markDeleteLocally(final int status, final int client_id, final int loginUserId,
      final int message_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleteLocally.acquire();
    // Positions must stay 1 status, 2 client, 3 member, 4 message, matching the placeholder order
    // of the UPDATE text.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, client_id);
    _stmt.bindLong(3, loginUserId);
    _stmt.bindLong(4, message_id);
    __db.beginTransaction();
    try {
      // Runs the update inside the transaction so a failure rolls it back; the affected row count
      // is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDeleteLocally.release(_stmt);
    }
  }

  /**
   * Returns the whole conversation between loginUserId and friendId in both directions; the SQL
   * has no ORDER BY, so row order is whatever SQLite yields.
   */
  @Override
  public List<MessageResponse> getAllMessageHistory(final int client_id, final int loginUserId,
      final boolean isGroupMsg, final int friendId) {
    final String _sql = "SELECT * FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND isGroupMsg = ? AND ((senderId = ? AND recipientId = ?) OR (recipientId = ? AND senderId = ?))";
    // Pooled query object sized for seven arguments; it must be released in finally so that its
    // pool slot is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    _statement.bindLong(1, client_id);
    _statement.bindLong(2, loginUserId);
    final int _tmp;
    _tmp = isGroupMsg ? 1 : 0;
    _statement.bindLong(3, _tmp);
    _statement.bindLong(4, loginUserId);
    _statement.bindLong(5, friendId);
    _statement.bindLong(6, loginUserId);
    _statement.bindLong(7, friendId);
    // The check runs after binding but before the database is read.
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy and null gives no cancellation signal, so the read runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than silently reading the wrong field.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is set from the row count, so the list does not grow while filling; a query with
      // no matches yields an empty list, never null.
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        final int _tmpMessageId;
        // Integer columns are read without a NULL check, so a NULL stored in any of them comes
        // back as 0.
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final int _tmpSenderId;
        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpRecipientId;
        _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
        _item.setRecipientId(_tmpRecipientId);
        final boolean _tmpIsGroupMsg;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        // Any non-zero stored value becomes true, matching the 1 or 0 written by the adapters.
        _tmpIsGroupMsg = _tmp_1 != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        // Converters.messageShared receives null for a NULL column, the reverse of
        // Converters.toMessageShared on write.
        _item.setSharedMsg(Converters.messageShared(_tmp_2));
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        final Date _tmpSentDate;
        // A NULL sentDate reaches DateConverter.toDate as a null Long.
        _tmpSentDate = DateConverter.toDate(_tmp_3);
        _item.setSentDate(_tmpSentDate);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        final Date _tmpReadDate;
        _tmpReadDate = DateConverter.toDate(_tmp_4);
        _item.setReadDate(_tmpReadDate);
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        final int _tmpFriendId;
        _tmpFriendId = _cursor.getInt(_cursorIndexOfFriendId);
        _item.setFriendId(_tmpFriendId);
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final int _tmpLoginMemberId;
        _tmpLoginMemberId = _cursor.getInt(_cursorIndexOfLoginMemberId);
        _item.setLoginMemberId(_tmpLoginMemberId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Each call returns fresh objects; changes made to them reach the table only when passed to
      // updateMessage.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both normal return and
      // exceptions from a setter or converter.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows for one client and member whose status equals 3, the value that markDeleteLocally
   * can write; neither conversation nor group flag narrows the result.
   */
  @Override
  public List<MessageResponse> getAllDeletedMessagesForMe(final int client_id,
      final int loginUserId) {
    final String _sql = "SELECT * FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND status = 3";
    // Two arguments, client and member; the status value is fixed in the SQL text rather than
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, client_id);
    _statement.bindLong(2, loginUserId);
    __db.assertNotSuspendingTransaction();
    // Read with the same cursor options as getAllMessageHistory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Same row mapping as getAllMessageHistory; a column change there must be copied here and
      // into the other readers.
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final int _tmpSenderId;
        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpRecipientId;
        _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
        _item.setRecipientId(_tmpRecipientId);
        final boolean _tmpIsGroupMsg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        _tmpIsGroupMsg = _tmp != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        _item.setSharedMsg(Converters.messageShared(_tmp_1));
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final int _tmpStatus;
        // status is copied back unchanged, so every item in this result carries 3.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        final Date _tmpSentDate;
        _tmpSentDate = DateConverter.toDate(_tmp_2);
        _item.setSentDate(_tmpSentDate);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        final Date _tmpReadDate;
        _tmpReadDate = DateConverter.toDate(_tmp_3);
        _item.setReadDate(_tmpReadDate);
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        final int _tmpFriendId;
        _tmpFriendId = _cursor.getInt(_cursorIndexOfFriendId);
        _item.setFriendId(_tmpFriendId);
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final int _tmpLoginMemberId;
        _tmpLoginMemberId = _cursor.getInt(_cursorIndexOfLoginMemberId);
        _item.setLoginMemberId(_tmpLoginMemberId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages back through one conversation by keeping only rows whose messageId is strictly below
   * lastMsgId. Example: lastMsgId 100 returns messages 99 and lower but not 100; there is no
   * LIMIT, so every older row in the conversation is returned.
   */
  @Override
  public List<MessageResponse> getMessagesHistory(final int client_id, final int loginUserId,
      final boolean isGroupMsg, final int friendId, final int lastMsgId) {
    final String _sql = "SELECT * FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND isGroupMsg = ? AND messageId < ? AND ((senderId = ? AND recipientId = ?) OR (recipientId = ? AND senderId = ?))";
    // Eight arguments here, one more than getAllMessageHistory, because lastMsgId takes position 4
    // ahead of the sender and recipient pairs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    _statement.bindLong(1, client_id);
    _statement.bindLong(2, loginUserId);
    final int _tmp;
    _tmp = isGroupMsg ? 1 : 0;
    _statement.bindLong(3, _tmp);
    // Position 4 holds the messageId bound, which shifts the member and friend pairs to positions
    // 5 through 8.
    _statement.bindLong(4, lastMsgId);
    _statement.bindLong(5, loginUserId);
    _statement.bindLong(6, friendId);
    _statement.bindLong(7, loginUserId);
    _statement.bindLong(8, friendId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // As in the other readers, the list is sized from the cursor count and stays empty when no
      // older message exists.
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final int _tmpSenderId;
        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpRecipientId;
        _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
        _item.setRecipientId(_tmpRecipientId);
        final boolean _tmpIsGroupMsg;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        _tmpIsGroupMsg = _tmp_1 != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        _item.setSharedMsg(Converters.messageShared(_tmp_2));
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        final Date _tmpSentDate;
        _tmpSentDate = DateConverter.toDate(_tmp_3);
        _item.setSentDate(_tmpSentDate);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        final Date _tmpReadDate;
        _tmpReadDate = DateConverter.toDate(_tmp_4);
        _item.setReadDate(_tmpReadDate);
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        final int _tmpFriendId;
        _tmpFriendId = _cursor.getInt(_cursorIndexOfFriendId);
        _item.setFriendId(_tmpFriendId);
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final int _tmpLoginMemberId;
        _tmpLoginMemberId = _cursor.getInt(_cursorIndexOfLoginMemberId);
        _item.setLoginMemberId(_tmpLoginMemberId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, as in the other query methods.
      _statement.release();
    }
  }

  /**
   * Returns every stored row regardless of client, member or conversation; no arguments are bound,
   * so the query is acquired with a count of 0.
   */
  @Override
  public List<MessageResponse> findAllMessages() {
    final String _sql = "SELECT * FROM MessageResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // On an empty table the loop never runs and an empty list is returned.
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final int _tmpSenderId;
        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpRecipientId;
        _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
        _item.setRecipientId(_tmpRecipientId);
        final boolean _tmpIsGroupMsg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        _tmpIsGroupMsg = _tmp != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        _item.setSharedMsg(Converters.messageShared(_tmp_1));
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        final Date _tmpSentDate;
        _tmpSentDate = DateConverter.toDate(_tmp_2);
        _item.setSentDate(_tmpSentDate);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        final Date _tmpReadDate;
        _tmpReadDate = DateConverter.toDate(_tmp_3);
        _item.setReadDate(_tmpReadDate);
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        final int _tmpFriendId;
        _tmpFriendId = _cursor.getInt(_cursorIndexOfFriendId);
        _item.setFriendId(_tmpFriendId);
        final int _tmpClientId;
        _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final int _tmpLoginMemberId;
        _tmpLoginMemberId = _cursor.getInt(_cursorIndexOfLoginMemberId);
        _item.setLoginMemberId(_tmpLoginMemberId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no converter classes as required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
