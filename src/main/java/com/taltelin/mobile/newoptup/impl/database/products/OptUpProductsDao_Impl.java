/*
 * Reads and writes the OptUpProductsTable rows, which cache each product's UPC, nutrition rating,
 * optional image URL and description. Every method hands its work to CoroutinesRoom.execute and
 * returns its result through the continuation. Writes run inside a transaction and reads do not.
 * The prepared DELETE statements are built once in the constructor and reused. cleanUnusedProducts
 * depends on OrdersWithProductsTable: a product survives it only while some order row names its
 * UPC.
 */
package com.taltelin.mobile.newoptup.impl.database.products;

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
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to OptUpProductsTable, in the form Room generates for {@link OptUpProductsDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptUpProductsDao_Impl implements OptUpProductsDao {
  private final RoomDatabase db;

  // Binds one entity per row to the INSERT OR REPLACE statement; insertAll passes the whole set
  // through it.
  private final EntityInsertionAdapter<OptUpProductsEntity> insertionAdapter;

  // Shared statements are compiled once and lent out through acquire and release, so callers do
  // not each prepare the same SQL.
  private final SharedSQLiteStatement preparedStmtDeleteAll;

  private final SharedSQLiteStatement preparedStmtCleanUnusedProducts;

  public OptUpProductsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<OptUpProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a uniqueness constraint replaces the stored row
        // instead of failing the batch, so inserting a product again refreshes its rating, image
        // and description.
        return "INSERT OR REPLACE INTO `OptUpProductsTable` (`upc`,`nutritional-rating`,`image-url`,`description`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptUpProductsEntity value) {
        // Placeholders 1 to 4 follow the column order of the query. upc and description go through
        // bindString, so both must be non-null.
        stmt.bindString(1, value.getUpc());
        stmt.bindLong(2, value.getNutritionRating());
        // image-url is the only column bound with a null check; a null becomes SQL NULL, and
        // getProducts reads it back as null.
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        stmt.bindString(4, value.getDescription());
      }
    };
    this.preparedStmtDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM OptUpProductsTable";
      }
    };
    this.preparedStmtCleanUnusedProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every product whose UPC no row of OrdersWithProductsTable refers to. For
        // example, with products A and B stored and only A linked to an order, B is removed and A
        // stays.
        return "DELETE FROM OptUpProductsTable WHERE upc NOT IN (SELECT product_upc FROM OrdersWithProductsTable) ";
      }
    };
  }

  @Override
  public Object insertAll(final Set<OptUpProductsEntity> productsList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole set, so either every row lands or none does: an
        // exception in any row skips setTransactionSuccessful, and endTransaction then rolls back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(productsList);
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
    // deleteAll and cleanUnusedProducts differ only in their SQL, so both go through execute.
    return execute(preparedStmtDeleteAll, continuation);
  }

  @Override
  public Object cleanUnusedProducts(Continuation<? super Unit> continuation) {
    return execute(preparedStmtCleanUnusedProducts, continuation);
  }

  private Object execute(final SharedSQLiteStatement statement, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so the shared
        // statement is freed for the next caller even when the delete throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
          statement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  @Override
  public Object getProducts(final Set<String> upcList,
      Continuation<? super List<OptUpProductsEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OptUpProductsTable WHERE upc IN (");
    // The IN list gets one ? per UPC, and the same count is passed to acquire. For example, three
    // UPCs give IN (?,?,?). An empty set gives IN (), which SQLite treats as matching no row.
    StringUtil.appendPlaceholders(_stringBuilder, upcList.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), upcList.size());
    int _argIndex = 1;
    // Values are bound in the set's iteration order; the order of the returned rows is not tied to
    // it.
    for (String _item : upcList) {
      _statement.bindString(_argIndex++, _item);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OptUpProductsEntity>>() {
      @Override
      public List<OptUpProductsEntity> call() throws Exception {
        // UPCs that are not in the table are simply absent from the result, so the list can be
        // shorter than the set.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _upc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _rating = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritional-rating");
          final int _imgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image-url");
          final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<OptUpProductsEntity> _result = new ArrayList<OptUpProductsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // image-url is checked with isNull first, so a NULL column becomes a null field; the
            // rating is read as an int.
            _result.add(new OptUpProductsEntity(_cursor.getString(_upc), _cursor.getInt(_rating),
                _cursor.isNull(_imgUrl) ? null : _cursor.getString(_imgUrl), _cursor.getString(_description)));
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first, then the query object goes back to Room's pool; _statement
          // must not be used after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRowsCount(Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM OptUpProductsTable", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // COUNT(*) returns one row even for an empty table, giving 0; the moveToFirst check only
          // guards the read.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every column maps straight to a String or a number, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
