/*
 * Keeps the link between an order, its month and a product UPC in OrdersWithProductsTable through
 * Room. Inserts, deletes, the month lookup and the purge run synchronously on the calling thread.
 * Each of them first asserts that it is not inside a suspending Room transaction. Only the row
 * count is a suspend call run through CoroutinesRoom.execute. One insertion adapter and one pooled
 * delete statement are built at construction and reused by every call.
 */
package com.taltelin.mobile.newoptup.impl.database.orderswithproducts;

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

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersWithProductsDao_Impl implements OrdersWithProductsDao {
  private final RoomDatabase db;

  // Binds one entity per row for insertAll; built once and reused.
  private final EntityInsertionAdapter<OrdersWithProductsEntity> insertionAdapter;

  private final SharedSQLiteStatement preparedStmtDeleteAll;

  public OrdersWithProductsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<OrdersWithProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing one on a unique constraint replaces it rather than
        // aborting the batch.
        return "INSERT OR REPLACE INTO `OrdersWithProductsTable` (`order_id`,`month_id`,`product_upc`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrdersWithProductsEntity value) {
        // Each of the three text fields binds SQL NULL when absent. Positions 1 to 3 follow the
        // column list above.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getMonthId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonthId());
        }
        if (value.getUpc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpc());
        }
      }
    };
    this.preparedStmtDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrdersWithProductsTable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<OrdersWithProductsEntity> ordersList) {
    // Fails fast when called inside a transaction started by a suspending Room call. Otherwise the
    // work runs on the caller's own thread.
    this.db.assertNotSuspendingTransaction();
    // The whole list commits or rolls back together; an empty list commits with no change.
    db.beginTransaction();
    try {
      insertionAdapter.insert(ordersList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The pooled statement goes back in finally, after the transaction ends, whether or not the
    // delete succeeded.
    final SupportSQLiteStatement _stmt = preparedStmtDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrdersWithProductsEntity> getOrdersProducts(final String monthId) {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them. A null monthId
    // becomes month_id = NULL, which matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM OrdersWithProductsTable WHERE month_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (monthId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthId);
    }
    this.db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal, unlike getRowsCount below.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "month_id");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "product_upc");
      // The list is presized from the row count. Each row maps to one entity, and NULL columns
      // stay null.
      final List<OrdersWithProductsEntity> _result = new ArrayList<OrdersWithProductsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrdersWithProductsEntity _item;
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpMonthId;
        if (_cursor.isNull(_cursorIndexOfMonthId)) {
          _tmpMonthId = null;
        } else {
          _tmpMonthId = _cursor.getString(_cursorIndexOfMonthId);
        }
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        _item = new OrdersWithProductsEntity(_tmpOrderId,_tmpMonthId,_tmpUpc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getRowsCount(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM OrdersWithProductsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so the total comes back, for example 0 for an empty
          // table.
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
  public void cleanUpOrdersWithProducts(final List<String> currentMonthList) {
    this.db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The placeholder count equals the list size, so three months give NOT IN (?,?,?). An empty
    // list gives NOT IN (), which deletes every row.
    _stringBuilder.append("DELETE FROM OrdersWithProductsTable WHERE month_id NOT IN (");
    final int _inputSize = currentMonthList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    // A null entry makes NOT IN evaluate to NULL for every row that matches no listed month, so
    // nothing is deleted.
    for (String _item : currentMonthList) {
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
  }

  // Empty because every column is a plain string that needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
