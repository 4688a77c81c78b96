/*
 * Reads and writes OptUpMonthlyScoreTable. Each row holds one month's display text, month and
 * year, four scores, order and product counts, and an empty-month flag. Inserts and the full
 * delete run inside a transaction. The two reads run outside one and return through the
 * continuation: one reads a single month by its id, and the other reads the id and display text of
 * every stored month.
 */
package com.taltelin.mobile.newoptup.impl.database.score;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to OptUpMonthlyScoreTable, in the form Room generates for {@link OptUpMonthlyScoreDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptUpMonthlyScoreDao_Impl implements OptUpMonthlyScoreDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<OptUpMonthlyScoreEntity> insertionAdapter;

  private final SharedSQLiteStatement preparedStmtDeleteAll;

  public OptUpMonthlyScoreDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Binds one entity per row to the INSERT OR REPLACE statement; insertAll passes the whole list
    // through it.
    this.insertionAdapter = new EntityInsertionAdapter<OptUpMonthlyScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a uniqueness constraint replaces the stored
        // one, so inserting the same months again overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `OptUpMonthlyScoreTable` (`month_id`,`display_text`,`month`,`year`,`overall_score`,`maintain_score`,`moderate_score`,`minimize_score`,`orders_count`,`products_count`,`empty_month`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptUpMonthlyScoreEntity value) {
        // The eleven placeholders follow the column list. id and displayText go through
        // bindString, so both must be non-null; the int fields are widened to long.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getDisplayText());
        stmt.bindLong(3, value.getMonth());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getOverallScores());
        stmt.bindLong(6, value.getMaintainScore());
        stmt.bindLong(7, value.getModerateScore());
        stmt.bindLong(8, value.getMinimizeScore());
        stmt.bindLong(9, value.getOrdersCount());
        stmt.bindLong(10, value.getProductsCount());
        // SQLite has no boolean type, so emptyMonth is stored as 1 or 0; getMonthlyScore turns any
        // non-zero value back into true.
        stmt.bindLong(11, value.getEmptyMonth() ? 1 : 0);
      }
    };
    this.preparedStmtDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM OptUpMonthlyScoreTable";
      }
    };
  }

  @Override
  public Object insertAll(final List<OptUpMonthlyScoreEntity> optupScores,
      Continuation<? super Unit> continuation) {
    // The whole list is written in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and none of the rows are kept.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(optupScores);
          db.setTransactionSuccessful();
        } finally {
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
        // The shared delete statement is acquired before the transaction and released in finally,
        // so it is freed for the next caller even when the delete throws.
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
  public Object getMonthlyScore(final String id,
      Continuation<? super OptUpMonthlyScoreEntity> continuation) {
    // The id goes in as a bound value, never as part of the SQL text.
    final String _sql = "SELECT * FROM OptUpMonthlyScoreTable WHERE month_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<OptUpMonthlyScoreEntity>() {
      @Override
      public OptUpMonthlyScoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // If no row has this month_id, the result is null rather than an exception; if several
          // rows matched, only the first would be read.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Each column index is looked up by name, and getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing from the SELECT * result.
          return new OptUpMonthlyScoreEntity(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "month_id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "display_text")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "month")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "year")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "overall_score")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "maintain_score")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "moderate_score")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "minimize_score")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "orders_count")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "products_count")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "empty_month")) != 0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAvailableMonth(Continuation<? super List<OptUpAvailableMonthList>> continuation) {
    // Only two columns are selected, and they are read below by position 0 and 1, so reordering
    // this SELECT list would swap the id and the display text. Rows come back in descending
    // month_id order, as SQLite compares the stored values.
    final String _sql = "SELECT month_id, display_text FROM OptUpMonthlyScoreTable ORDER BY month_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OptUpAvailableMonthList>>() {
      @Override
      public List<OptUpAvailableMonthList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The capacity comes from the row count; an empty table gives an empty list, not null.
          final List<OptUpAvailableMonthList> _result = new ArrayList<OptUpAvailableMonthList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new OptUpAvailableMonthList(_cursor.getString(0), _cursor.getString(1)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every column maps straight to a String, a number or a boolean, so no type converters are
  // listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
