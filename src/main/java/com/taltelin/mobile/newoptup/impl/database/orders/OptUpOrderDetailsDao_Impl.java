/*
 * Stores and reads per-order score records in OptUpOrderDetailsTable through Room. Each operation
 * is a suspend call that CoroutinesRoom.execute runs off the caller's thread. Writes pass true to
 * run under Room's transaction handling and also open an explicit transaction. Reads pass false
 * plus a cancellation signal, so a cancelled coroutine can stop the query. The insertion adapter
 * and the shared delete statement are built once in the constructor and reused by every call.
 * Alongside them sit a month-scoped query, a row count and a purge of months outside a kept list.
 */
package com.taltelin.mobile.newoptup.impl.database.orders;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptUpOrderDetailsDao_Impl implements OptUpOrderDetailsDao {
  // Every statement here is compiled against this database, and its transactions wrap each write.
  private final RoomDatabase db;

  // Reused for every insertAll call; it binds one entity per row of the INSERT OR REPLACE.
  private final EntityInsertionAdapter<OptUpOrderDetailsEntity> insertionAdapter;

  // Pooled delete statement: it must be acquired and then released once finished, so the next
  // deleteAll can reuse it.
  private final SharedSQLiteStatement preparedStmtDeleteAll;

  public OptUpOrderDetailsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<OptUpOrderDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an incoming row that collides with an existing row on a unique
        // constraint removes the old row instead of failing the batch. The hyphenated item-count
        // column needs its backticks to be a valid identifier.
        return "INSERT OR REPLACE INTO `OptUpOrderDetailsTable` (`order_id`,`month_id`,`order_overall_score`,`order_maintain_score`,`order_moderate_score`,`order_minimize_score`,`order_timestamp`,`order_date`,`order_receipt_key`,`order-item-count`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptUpOrderDetailsEntity value) {
        // Placeholders are 1-based and follow the column list above, so reordering either side
        // must keep them in step. Absent text fields bind SQL NULL rather than a string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMonthId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonthId());
        }
        // Scores, timestamp and item count are primitives, so they are always bound and never
        // NULL.
        stmt.bindLong(3, value.getOrderScore());
        stmt.bindLong(4, value.getMaintainScore());
        stmt.bindLong(5, value.getModerateScore());
        stmt.bindLong(6, value.getMinimizeScore());
        stmt.bindLong(7, value.getTimeStamp());
        if (value.getOrderDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderDate());
        }
        if (value.getReceiptKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiptKey());
        }
        stmt.bindLong(10, value.getItemCount());
      }
    };
    this.preparedStmtDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OptUpOrderDetailsTable";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<OptUpOrderDetailsEntity> orders,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction, so a failure part way rolls back the
        // entire batch and the table never holds half a list. An empty list commits with no
        // change.
        db.beginTransaction();
        try {
          insertionAdapter.insert(orders);
          db.setTransactionSuccessful();
        } finally {
          // endTransaction runs in finally and commits only when setTransactionSuccessful was
          // reached; otherwise it rolls back.
          db.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after it ends, even on
        // failure, so the pooled statement is never left checked out.
        final SupportSQLiteStatement _stmt = preparedStmtDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
          preparedStmtDeleteAll.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  @Override
  public Object getOrderDetailsByMonth(final String monthId,
      Continuation<? super List<OptUpOrderDetailsEntity>> continuation) {
    // Rows come back newest first by order_timestamp.
    final String _sql = "SELECT * FROM OptUpOrderDetailsTable WHERE month_id = ? ORDER BY order_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes the condition month_id = NULL, which matches no row in SQL. A null
    // monthId therefore yields an empty list, not the rows whose month is null.
    if (monthId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthId);
    }
    // Lets coroutine cancellation interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OptUpOrderDetailsEntity>>() {
      @Override
      public List<OptUpOrderDetailsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // at once instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "month_id");
          final int _cursorIndexOfOrderScore = CursorUtil.getColumnIndexOrThrow(_cursor, "order_overall_score");
          final int _cursorIndexOfMaintainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "order_maintain_score");
          final int _cursorIndexOfModerateScore = CursorUtil.getColumnIndexOrThrow(_cursor, "order_moderate_score");
          final int _cursorIndexOfMinimizeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "order_minimize_score");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "order_timestamp");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
          final int _cursorIndexOfReceiptKey = CursorUtil.getColumnIndexOrThrow(_cursor, "order_receipt_key");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "order-item-count");
          // The list is presized to the cursor's row count. An unmatched month returns an empty
          // list, not null.
          final List<OptUpOrderDetailsEntity> _result = new ArrayList<OptUpOrderDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OptUpOrderDetailsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMonthId;
            if (_cursor.isNull(_cursorIndexOfMonthId)) {
              _tmpMonthId = null;
            } else {
              _tmpMonthId = _cursor.getString(_cursorIndexOfMonthId);
            }
            final int _tmpOrderScore;
            _tmpOrderScore = _cursor.getInt(_cursorIndexOfOrderScore);
            final int _tmpMaintainScore;
            _tmpMaintainScore = _cursor.getInt(_cursorIndexOfMaintainScore);
            final int _tmpModerateScore;
            _tmpModerateScore = _cursor.getInt(_cursorIndexOfModerateScore);
            final int _tmpMinimizeScore;
            _tmpMinimizeScore = _cursor.getInt(_cursorIndexOfMinimizeScore);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final String _tmpOrderDate;
            if (_cursor.isNull(_cursorIndexOfOrderDate)) {
              _tmpOrderDate = null;
            } else {
              _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            }
            final String _tmpReceiptKey;
            if (_cursor.isNull(_cursorIndexOfReceiptKey)) {
              _tmpReceiptKey = null;
            } else {
              _tmpReceiptKey = _cursor.getString(_cursorIndexOfReceiptKey);
            }
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            // Each row becomes a new entity. NULL text columns stay null, while the numeric
            // columns are read directly.
            _item = new OptUpOrderDetailsEntity(_tmpId,_tmpMonthId,_tmpOrderScore,_tmpMaintainScore,_tmpModerateScore,_tmpMinimizeScore,_tmpTimeStamp,_tmpOrderDate,_tmpReceiptKey,_tmpItemCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released on every path, including exceptions
          // thrown while mapping rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRowsCount(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM OptUpOrderDetailsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so the result is the row total, for
          // example 0 for an empty table. The null branches only guard the cursor shape.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearOldOrders(final List<String> currentMonthIdList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built on each call because its length depends on the input: two month ids
        // give NOT IN (?,?).
        _stringBuilder.append("DELETE FROM OptUpOrderDetailsTable WHERE month_id NOT IN (");
        // An empty list gives NOT IN (), which SQLite treats as true for every row, so the call
        // clears the whole table.
        final int _inputSize = currentMonthIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids bind in list order to placeholders 1 to n. A null id makes NOT IN evaluate to NULL
        // for every row that matches none of the ids, so in that case no row is deleted at all.
        for (String _item : currentMonthIdList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  // Returns an empty list because every column maps to a built-in SQLite type without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
