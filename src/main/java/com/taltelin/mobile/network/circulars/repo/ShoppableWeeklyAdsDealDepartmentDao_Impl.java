/*
 * Stores and reads the rows that link a weekly ad deal to a department in one Room table: a batch
 * insert that replaces rows on conflict, a delete of the whole table, and a LiveData of every row.
 * Writes run inside a transaction on the calling thread; the read is re-run by Room's invalidation
 * tracker whenever the table changes while the LiveData is observed. The delete statement is
 * compiled once and shared across calls.
 */
package com.taltelin.mobile.network.circulars.repo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealDepartmentMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of [ShoppableWeeklyAdsDealDepartmentDao], written in the form of the other
 * generated DAOs beside it (ShoppableWeeklyAdDatabase_Impl hands it out): deal-to-department rows
 * in shoppable_weekly_ad_deal_department_mapper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppableWeeklyAdsDealDepartmentDao_Impl extends ShoppableWeeklyAdsDealDepartmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppableWeeklyAdDealDepartmentMapper> __insertionAdapterOfShoppableWeeklyAdDealDepartmentMapper;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDepartments;

  public ShoppableWeeklyAdsDealDepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppableWeeklyAdDealDepartmentMapper = new EntityInsertionAdapter<ShoppableWeeklyAdDealDepartmentMapper>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so a mapper not yet saved gets its key from
        // SQLite when id is the integer primary key, while any other id is written as is and, with
        // OR REPLACE, overwrites a row clashing on it.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad_deal_department_mapper` (`dealId`,`departmentId`,`department`,`departmentCode`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdDealDepartmentMapper value) {
        // The two ids are bound without a null check, since bindString rejects null; the nullable
        // department and code are bound as NULL instead, and the code is widened to a long.
        stmt.bindString(1, value.getDealId());
        stmt.bindString(2, value.getDepartmentId());
        if (value.getDepartment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartment());
        }
        if (value.getDepartmentCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDepartmentCode());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllDepartments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shoppable_weekly_ad_deal_department_mapper;";
      }
    };
  }

  @Override
  public void insertAllDealDepartmentMaps(final List<ShoppableWeeklyAdDealDepartmentMapper> maps) {
    // Every row of the list goes in inside one transaction: if one insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls them all back; an empty list
    // commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdDealDepartmentMapper.insert(maps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDepartments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDepartments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // can be acquired again.
      __preparedStmtOfDeleteAllDepartments.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ShoppableWeeklyAdDealDepartmentMapper>> getAllDealDepartmentMaps() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shoppable_weekly_ad_deal_department_mapper;", 0);
    // The query is built once and runs again on each table change; since it is reused, it is
    // released only in finalize, not after a run, and the column indexes are looked up afresh on
    // each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shoppable_weekly_ad_deal_department_mapper"}, false, new Callable<List<ShoppableWeeklyAdDealDepartmentMapper>>() {
      @Override
      public List<ShoppableWeeklyAdDealDepartmentMapper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDealId = CursorUtil.getColumnIndexOrThrow(_cursor, "dealId");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ShoppableWeeklyAdDealDepartmentMapper> _result = new ArrayList<ShoppableWeeklyAdDealDepartmentMapper>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppableWeeklyAdDealDepartmentMapper _item = new ShoppableWeeklyAdDealDepartmentMapper(
                _cursor.getString(_cursorIndexOfDealId),
                _cursor.getString(_cursorIndexOfDepartmentId),
                _cursor.isNull(_cursorIndexOfDepartment) ? null : _cursor.getString(_cursorIndexOfDepartment),
                _cursor.isNull(_cursorIndexOfDepartmentCode) ? null : _cursor.getInt(_cursorIndexOfDepartmentCode));
            // id is not a constructor argument, so it is set after construction; an empty table
            // gives an empty list.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
