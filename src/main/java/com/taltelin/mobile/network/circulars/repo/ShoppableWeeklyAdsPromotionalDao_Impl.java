/*
 * Stores promotional mapper rows that link a deal id to a promotion id and carry a description, a
 * retail string, start and end dates and a list of UPC entries. Dates are stored as longs through
 * RoomDateConverter, and the UPC list is stored as one string through RoomUpcDataConverter. Both
 * converters are instance fields shared by the insert binding and every read, so a value written
 * by one must come back through the other. getAllPromotionalData returns LiveData that reruns its
 * query whenever the mapper table changes. getDealPromotionalData joins mapper rows to
 * shoppable_weekly_ad_promotional_data for a caller-sized list of deal ids.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsDealPromotionalMapper;
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsPromotionalDataEntity;
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsPromotionalUpcDataEntity;
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter;
import com.taltelin.mobile.weeklyads.model.util.RoomUpcDataConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppableWeeklyAdsPromotionalDao_Impl extends ShoppableWeeklyAdsPromotionalDao {
  // Shared by every method here; writes, one-shot reads and the LiveData query all use this
  // database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppableWeeklyAdsDealPromotionalMapper> __insertionAdapterOfShoppableWeeklyAdsDealPromotionalMapper;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPromotionalData;

  // Turns Date into a long for binding and a long back into a Date for reading.
  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  // Turns the UPC list into a single string for storage and back into a list on read.
  private final RoomUpcDataConverter __roomUpcDataConverter = new RoomUpcDataConverter();

  public ShoppableWeeklyAdsPromotionalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppableWeeklyAdsDealPromotionalMapper = new EntityInsertionAdapter<ShoppableWeeklyAdsDealPromotionalMapper>(__db) {
      @Override
      public String createQuery() {
        // The Java fields promoValidFrom and promoValidTo are written to the columns
        // promoStartDate and promoEndDate. nullif(?, 0) stores NULL when the id is 0, which the
        // database may fill with its own value. Any other id, such as 7, is written as given and,
        // with OR REPLACE, overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad_deal_promotional_mapper` (`dealId`,`promotionId`,`description`,`promoRetail`,`promoStartDate`,`promoEndDate`,`upcs`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdsDealPromotionalMapper value) {
        if (value.getDealId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDealId());
        }
        if (value.getPromotionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromotionId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPromoRetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoRetail());
        }
        // Both dates are bound with bindLong and have no null branch, so the converter result is
        // used as a long for every row.
        stmt.bindLong(5, __roomDateConverter.convertToTimestamp(value.getPromoValidFrom()));
        stmt.bindLong(6, __roomDateConverter.convertToTimestamp(value.getPromoValidTo()));
        // The whole UPC list becomes one text value; if the converter returns null, the column is
        // stored as NULL.
        final String _tmp_2 = __roomUpcDataConverter.convertFromList(value.getUpcs());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // Bound last to match placeholder 8, the one wrapped in nullif.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllPromotionalData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_deal_promotional_mapper;";
        return _query;
      }
    };
  }

  @Override
  public void insertAllPromotionalData(final List<ShoppableWeeklyAdsDealPromotionalMapper> dealPromotionalData) {
    __db.assertNotSuspendingTransaction();
    // All rows are inserted in one transaction, so a failing row rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdsDealPromotionalMapper.insert(dealPromotionalData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPromotionalData() {
    __db.assertNotSuspendingTransaction();
    // Released in the finally block after the transaction ends, so the shared statement is
    // returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPromotionalData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPromotionalData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ShoppableWeeklyAdsDealPromotionalMapper>> getAllPromotionalData() {
    final String _sql = "SELECT * FROM shoppable_weekly_ad_deal_promotional_mapper;";
    // No bind arguments. The same query object is reused by every run of the LiveData below and is
    // not released after a run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs yet. The callable runs when the LiveData becomes active and again each time the
    // invalidation tracker reports a write to the mapper table. false means the callable is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shoppable_weekly_ad_deal_promotional_mapper"}, false, new Callable<List<ShoppableWeeklyAdsDealPromotionalMapper>>() {
      @Override
      public List<ShoppableWeeklyAdsDealPromotionalMapper> call() throws Exception {
        // Each run opens a fresh cursor and closes it in its own finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDealId = CursorUtil.getColumnIndexOrThrow(_cursor, "dealId");
          final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPromoRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "promoRetail");
          final int _cursorIndexOfPromoValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "promoStartDate");
          final int _cursorIndexOfPromoValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "promoEndDate");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ShoppableWeeklyAdsDealPromotionalMapper> _result = new ArrayList<ShoppableWeeklyAdsDealPromotionalMapper>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppableWeeklyAdsDealPromotionalMapper _item;
            final String _tmpDealId;
            if (_cursor.isNull(_cursorIndexOfDealId)) {
              _tmpDealId = null;
            } else {
              _tmpDealId = _cursor.getString(_cursorIndexOfDealId);
            }
            final String _tmpPromotionId;
            if (_cursor.isNull(_cursorIndexOfPromotionId)) {
              _tmpPromotionId = null;
            } else {
              _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPromoRetail;
            if (_cursor.isNull(_cursorIndexOfPromoRetail)) {
              _tmpPromoRetail = null;
            } else {
              _tmpPromoRetail = _cursor.getString(_cursorIndexOfPromoRetail);
            }
            final Date _tmpPromoValidFrom;
            final long _tmp;
            // Read with getLong and no null check; a NULL date column reads as 0 before
            // conversion.
            _tmp = _cursor.getLong(_cursorIndexOfPromoValidFrom);
            _tmpPromoValidFrom = __roomDateConverter.convertFromTimestamp(_tmp);
            final Date _tmpPromoValidTo;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfPromoValidTo);
            _tmpPromoValidTo = __roomDateConverter.convertFromTimestamp(_tmp_2);
            final List<ShoppableWeeklyAdsPromotionalUpcDataEntity> _tmpUpcs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpcs);
            }
            // A NULL upcs column is passed to the converter as null, and the converter decides
            // what list, if any, that becomes.
            _tmpUpcs = __roomUpcDataConverter.convertToList(_tmp_4);
            // The id is not a constructor argument, so it is set afterwards from the id column.
            _item = new ShoppableWeeklyAdsDealPromotionalMapper(_tmpDealId,_tmpPromotionId,_tmpDescription,_tmpPromoRetail,_tmpPromoValidFrom,_tmpPromoValidTo,_tmpUpcs);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  @Override
  public List<ShoppableWeeklyAdsPromotionalDataEntity> getDealPromotionalData(
      final List<String> dealIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built from one placeholder per deal id.
    _stringBuilder.append("SELECT * FROM shoppable_weekly_ad_deal_promotional_mapper AS mapper INNER JOIN shoppable_weekly_ad_promotional_data AS promos ON mapper.promotionId = promos.promotionId WHERE mapper.dealId in (");
    // A null list throws here. Three ids produce "in (?,?,?)". An empty list produces "in ()",
    // which SQLite accepts and which matches no rows.
    final int _inputSize = dealIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(");");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id, bound in list order from index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : dealIds) {
      // A null id is bound as NULL, which the IN test never matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapper contributes columns named promotionId, description, promoRetail,
      // promoStartDate, promoEndDate and upcs, and promos has at least promotionId. Each lookup is
      // by bare name, so every field comes from whichever column that name resolves to. The _1
      // lookups below use the same names.
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPromoRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "promoRetail");
      final int _cursorIndexOfPromoValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "promoStartDate");
      final int _cursorIndexOfPromoValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "promoEndDate");
      final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
      final int _cursorIndexOfPromotionId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPromoRetail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "promoRetail");
      final int _cursorIndexOfPromoValidFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "promoStartDate");
      final int _cursorIndexOfPromoValidTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "promoEndDate");
      final int _cursorIndexOfUpcs_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
      // One entity per joined row, so a deal joined to two promotions yields two entities. The
      // dealId is not carried into the entity.
      final List<ShoppableWeeklyAdsPromotionalDataEntity> _result = new ArrayList<ShoppableWeeklyAdsPromotionalDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppableWeeklyAdsPromotionalDataEntity _item_1;
        final String _tmpPromotionId;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPromoRetail;
        if (_cursor.isNull(_cursorIndexOfPromoRetail)) {
          _tmpPromoRetail = null;
        } else {
          _tmpPromoRetail = _cursor.getString(_cursorIndexOfPromoRetail);
        }
        final Date _tmpPromoValidFrom;
        final long _tmp;
        // Dates are read as longs with no null check, the same as in the LiveData read.
        _tmp = _cursor.getLong(_cursorIndexOfPromoValidFrom);
        _tmpPromoValidFrom = __roomDateConverter.convertFromTimestamp(_tmp);
        final Date _tmpPromoValidTo;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfPromoValidTo);
        _tmpPromoValidTo = __roomDateConverter.convertFromTimestamp(_tmp_2);
        final List<ShoppableWeeklyAdsPromotionalUpcDataEntity> _tmpUpcs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpcs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpcs);
        }
        _tmpUpcs = __roomUpcDataConverter.convertToList(_tmp_4);
        // The duplicate columns are read and converted, but their values are not used.
        if (!_cursor.isNull(_cursorIndexOfPromotionId_1)) {
          _cursor.getString(_cursorIndexOfPromotionId_1);
        }
        if (!_cursor.isNull(_cursorIndexOfDescription_1)) {
          _cursor.getString(_cursorIndexOfDescription_1);
        }
        if (!_cursor.isNull(_cursorIndexOfPromoRetail_1)) {
          _cursor.getString(_cursorIndexOfPromoRetail_1);
        }
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfPromoValidFrom_1);
        __roomDateConverter.convertFromTimestamp(_tmp_5);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfPromoValidTo_1);
        __roomDateConverter.convertFromTimestamp(_tmp_7);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfUpcs_1)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfUpcs_1);
        }
        __roomUpcDataConverter.convertToList(_tmp_9);
        // The entity is built only from the values read through the first set of indexes.
        _item_1 = new ShoppableWeeklyAdsPromotionalDataEntity(_tmpPromotionId,_tmpDescription,_tmpPromoRetail,_tmpPromoValidFrom,_tmpPromoValidTo,_tmpUpcs);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query is released after the cursor closes, unlike the LiveData query, which
      // stays in use across reruns.
      _statement.release();
    }
  }

  // Returns an empty list, so the database supplies no converters to this DAO; the two converters
  // above are created by the DAO itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
