/*
 * Stores and reads product rows in the SQLite table mni_products on top of a RoomDatabase. The
 * constructor prepares three entity adapters and one shared statement, and each of them carries
 * SQL text plus the code that binds an entity's fields to its ? slots. Each write method wraps one
 * adapter or statement call in a transaction. getMniProducts instead builds its query at call time
 * to fit the number of codes it receives. Every column is bound as SQL NULL when its field is null
 * and read back as Java null, so entities round-trip without defaults.
 */
package com.taltelin.mobile.optup.domain.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.optup.domain.room.entities.MniOrdersProductEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MniProductDao_Impl extends MniProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MniOrdersProductEntity> __insertionAdapterOfMniOrdersProductEntity;

  private final EntityDeletionOrUpdateAdapter<MniOrdersProductEntity> __deletionAdapterOfMniOrdersProductEntity;

  private final EntityDeletionOrUpdateAdapter<MniOrdersProductEntity> __updateAdapterOfMniOrdersProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MniProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind order must match the column order in the INSERT text: slot 1 takes
    // the code, then rating, classification, quantity and image.
    this.__insertionAdapterOfMniOrdersProductEntity = new EntityInsertionAdapter<MniOrdersProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is overwritten instead
        // of making the insert fail.
        return "INSERT OR REPLACE INTO `mni_products` (`product_getin13`,`product_nutritional_rating`,`product_classification`,`product_quantity`,`product_main_image`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MniOrdersProductEntity value) {
        if (value.getProductGtin13() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductGtin13());
        }
        if (value.getProductNutritionalRating() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductNutritionalRating());
        }
        if (value.getProductClassification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductClassification());
        }
        if (value.getProductQuantity() == null) {
          stmt.bindNull(4);
        } else {
          // The quantity is a boxed Double, so it is null-checked before being bound as a REAL
          // value.
          stmt.bindDouble(4, value.getProductQuantity());
        }
        if (value.getProductMainImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductMainImage());
        }
      }
    };
    this.__deletionAdapterOfMniOrdersProductEntity = new EntityDeletionOrUpdateAdapter<MniOrdersProductEntity>(__db) {
      @Override
      public String createQuery() {
        // A null code binds NULL, and `= NULL` is never true in SQL, so deleting an entity whose
        // code is null removes no rows.
        return "DELETE FROM `mni_products` WHERE `product_getin13` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MniOrdersProductEntity value) {
        if (value.getProductGtin13() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductGtin13());
        }
      }
    };
    this.__updateAdapterOfMniOrdersProductEntity = new EntityDeletionOrUpdateAdapter<MniOrdersProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement. If no row matches the WHERE
        // code, nothing is changed.
        return "UPDATE OR ABORT `mni_products` SET `product_getin13` = ?,`product_nutritional_rating` = ?,`product_classification` = ?,`product_quantity` = ?,`product_main_image` = ? WHERE `product_getin13` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MniOrdersProductEntity value) {
        if (value.getProductGtin13() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductGtin13());
        }
        if (value.getProductNutritionalRating() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductNutritionalRating());
        }
        if (value.getProductClassification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductClassification());
        }
        if (value.getProductQuantity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getProductQuantity());
        }
        if (value.getProductMainImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductMainImage());
        }
        // Slot 6 feeds the WHERE clause. It binds the same code again, so the row is found by the
        // entity's own current code.
        if (value.getProductGtin13() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductGtin13());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mni_products";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MniOrdersProductEntity mniOrdersEntity) {
    // Room requires this check before blocking database work, and it throws when the call is made
    // from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMniOrdersProductEntity.insert(mniOrdersEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. If the insert threw,
      // the transaction is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MniOrdersProductEntity> mniOrdersEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written inside one transaction, so a failure on any of them rolls back
      // the whole batch. For example, if the third of five inserts fails, none of the five rows is
      // kept.
      __insertionAdapterOfMniOrdersProductEntity.insert(mniOrdersEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MniOrdersProductEntity mniOrdersEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected. Here that count is dropped, so a missing row
      // is not reported to the caller.
      __deletionAdapterOfMniOrdersProductEntity.handle(mniOrdersEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MniOrdersProductEntity mniOrdersEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMniOrdersProductEntity.handle(mniOrdersEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It is released in finally,
    // after endTransaction, so it can be reused even when the delete throws.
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

  @Override
  public List<MniOrdersProductEntity> getMniProducts(final List<String> upcs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is sized to the input. For example, three codes produce "IN (?,?,?)" with three
    // arguments bound at indexes 1 to 3. An empty list produces "IN ()" with no arguments.
    _stringBuilder.append("SELECT * FROM mni_products WHERE product_getin13 IN (");
    final int _inputSize = upcs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : upcs) {
      if (_item == null) {
        // A null code binds NULL, which matches no row in an IN test. Duplicate codes still return
        // each matching row only once.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs without a copied cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a renamed column fails
      // here and not later with a wrong index.
      final int _cursorIndexOfProductGtin13 = CursorUtil.getColumnIndexOrThrow(_cursor, "product_getin13");
      final int _cursorIndexOfProductNutritionalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "product_nutritional_rating");
      final int _cursorIndexOfProductClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "product_classification");
      final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "product_quantity");
      final int _cursorIndexOfProductMainImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_main_image");
      // The list is presized to the row count. Row order follows SQLite's scan, not the order of
      // the input list, because the query has no ORDER BY.
      final List<MniOrdersProductEntity> _result = new ArrayList<MniOrdersProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MniOrdersProductEntity _item_1;
        final String _tmpProductGtin13;
        if (_cursor.isNull(_cursorIndexOfProductGtin13)) {
          _tmpProductGtin13 = null;
        } else {
          _tmpProductGtin13 = _cursor.getString(_cursorIndexOfProductGtin13);
        }
        final String _tmpProductNutritionalRating;
        if (_cursor.isNull(_cursorIndexOfProductNutritionalRating)) {
          _tmpProductNutritionalRating = null;
        } else {
          _tmpProductNutritionalRating = _cursor.getString(_cursorIndexOfProductNutritionalRating);
        }
        final String _tmpProductClassification;
        if (_cursor.isNull(_cursorIndexOfProductClassification)) {
          _tmpProductClassification = null;
        } else {
          _tmpProductClassification = _cursor.getString(_cursorIndexOfProductClassification);
        }
        final Double _tmpProductQuantity;
        if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
          _tmpProductQuantity = null;
        } else {
          // getDouble returns a primitive, so the null check above is what keeps a missing
          // quantity as null instead of 0.0.
          _tmpProductQuantity = _cursor.getDouble(_cursorIndexOfProductQuantity);
        }
        final String _tmpProductMainImage;
        if (_cursor.isNull(_cursorIndexOfProductMainImage)) {
          _tmpProductMainImage = null;
        } else {
          _tmpProductMainImage = _cursor.getString(_cursorIndexOfProductMainImage);
        }
        _item_1 = new MniOrdersProductEntity(_tmpProductGtin13,_tmpProductNutritionalRating,_tmpProductClassification,_tmpProductQuantity,_tmpProductMainImage);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query object is returned to Room's pool even when reading a
      // row throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or a Double.
    return Collections.emptyList();
  }
}
