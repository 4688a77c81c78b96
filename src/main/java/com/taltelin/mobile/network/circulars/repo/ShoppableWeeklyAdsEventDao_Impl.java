/*
 * Keeps circular-to-event links in the shoppable_weekly_ad_deal_event_mapper table through Room
 * and joins them to shoppable_weekly_ad_event to return full events for one circular. The insert
 * adapter and the delete statement are built once in the constructor, are bound to the same
 * database and are reused by every write; each write runs inside its own transaction. Each read
 * binds its arguments, runs on the calling thread, copies every cursor row into a new list, then
 * closes the cursor and releases the query in a finally block.
 */
package com.taltelin.mobile.network.circulars.repo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity;
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppableWeeklyAdsEventDao_Impl extends ShoppableWeeklyAdsEventDao {
  // Shared by every method here; all queries and transactions run against this one database.
  private final RoomDatabase __db;

  // Compiles its INSERT once and rebinds it for each element, so inserting a list does not
  // re-parse the SQL per row.
  private final EntityInsertionAdapter<ShoppableWeeklyAdsEventMapper> __insertionAdapterOfShoppableWeeklyAdsEventMapper;

  // acquire() hands out the cached statement when it is free and a fresh one otherwise, so every
  // acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEventData;

  public ShoppableWeeklyAdsEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppableWeeklyAdsEventMapper = new EntityInsertionAdapter<ShoppableWeeklyAdsEventMapper>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing key or unique constraint
        // overwrites the old row instead of failing. Placeholder 1 takes circularId and
        // placeholder 2 takes eventId, matching the bind order below.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad_deal_event_mapper` (`circularId`,`eventId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdsEventMapper value) {
        // A null field is bound as SQL NULL because bindString does not accept null.
        if (value.getCircularId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCircularId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllEventData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_deal_event_mapper;";
        return _query;
      }
    };
  }

  @Override
  public void insertAllEventData(final List<ShoppableWeeklyAdsEventMapper> eventData) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdsEventMapper.insert(eventData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEventData() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and returned in the finally block after
    // it ends, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEventData.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEventData.release(_stmt);
    }
  }

  @Override
  public List<ShoppableWeeklyAdsEventMapper> getAllEventData() {
    final String _sql = "SELECT * FROM shoppable_weekly_ad_deal_event_mapper;";
    // Borrowed from a pool with zero bind arguments; it must be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is read directly, without a copy and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks a column of this name, so renaming a column in the table breaks
      // this read at runtime.
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<ShoppableWeeklyAdsEventMapper> _result = new ArrayList<ShoppableWeeklyAdsEventMapper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppableWeeklyAdsEventMapper _item;
        final String _tmpCircularId;
        if (_cursor.isNull(_cursorIndexOfCircularId)) {
          _tmpCircularId = null;
        } else {
          _tmpCircularId = _cursor.getString(_cursorIndexOfCircularId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item = new ShoppableWeeklyAdsEventMapper(_tmpCircularId,_tmpEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShoppableWeeklyAdsEventMapper> getEventData(final String circularId,
      final String eventId) {
    // Both filters use '='. Comparing with NULL is never true in SQL, so getEventData(null, "e1")
    // binds NULL for circularId and returns an empty list rather than the rows whose circularId is
    // null.
    final String _sql = "SELECT * FROM shoppable_weekly_ad_deal_event_mapper WHERE circularId = ? and eventId = ?;";
    // Two placeholders; bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (circularId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, circularId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final List<ShoppableWeeklyAdsEventMapper> _result = new ArrayList<ShoppableWeeklyAdsEventMapper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppableWeeklyAdsEventMapper _item;
        final String _tmpCircularId;
        if (_cursor.isNull(_cursorIndexOfCircularId)) {
          _tmpCircularId = null;
        } else {
          _tmpCircularId = _cursor.getString(_cursorIndexOfCircularId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _item = new ShoppableWeeklyAdsEventMapper(_tmpCircularId,_tmpEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShoppableWeeklyAdsEventEntity> getEventDataForCircular(final String circularId) {
    // Only mapper rows whose eventId matches some events.id survive the inner join. Each surviving
    // mapper row yields one entity, so an event linked twice to the same circular is returned
    // twice. A null circularId matches nothing.
    final String _sql = "SELECT * FROM shoppable_weekly_ad_deal_event_mapper AS mapper INNER JOIN shoppable_weekly_ad_event AS events ON mapper.eventId = events.id WHERE circularId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (circularId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, circularId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * also returns the mapper columns, but only the event fields are looked up by name
      // and read.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ShoppableWeeklyAdsEventEntity> _result = new ArrayList<ShoppableWeeklyAdsEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppableWeeklyAdsEventEntity _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        final int _tmpId;
        // Read without a null check because the entity takes a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ShoppableWeeklyAdsEventEntity(_tmpTitle,_tmpDescription,_tmpDisclaimer,_tmpEventType,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that the database has no type converters to supply to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
