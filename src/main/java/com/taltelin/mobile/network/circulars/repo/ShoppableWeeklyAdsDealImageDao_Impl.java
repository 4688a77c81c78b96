/*
 * Reads and writes two Room tables of weekly ad images: rows tying a deal id to an image name and
 * url, and the images themselves with a name and url. Each batch insert replaces conflicting rows
 * and runs in its own transaction; deleteAllImages clears every row of the deal mapper table and
 * leaves shoppable_weekly_ad_image untouched. Reads come either as LiveData of all mapper rows,
 * re-run when that table changes, or as a one-off join that finds the images of given deals.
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

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealImageMapper;
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of [ShoppableWeeklyAdsDealImageDao], written in the form of the other
 * generated DAOs beside it (ShoppableWeeklyAdDatabase_Impl hands it out): deal-to-image rows in
 * shoppable_weekly_ad_deal_image_mapper and the images in shoppable_weekly_ad_image.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppableWeeklyAdsDealImageDao_Impl extends ShoppableWeeklyAdsDealImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppableWeeklyAdDealImageMapper> __insertionAdapterOfShoppableWeeklyAdDealImageMapper;

  private final EntityInsertionAdapter<ShoppableWeeklyAdsImageEntity> __insertionAdapterOfShoppableWeeklyAdsImageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllImages;

  public ShoppableWeeklyAdsDealImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppableWeeklyAdDealImageMapper = new EntityInsertionAdapter<ShoppableWeeklyAdDealImageMapper>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL via nullif, so a new mapper gets its key from SQLite when
        // id is the integer primary key; dealId, name and url are all bound without null checks,
        // and bindString rejects null.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad_deal_image_mapper` (`dealId`,`name`,`url`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdDealImageMapper value) {
        stmt.bindString(1, value.getDealId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getUrl());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfShoppableWeeklyAdsImageEntity = new EntityInsertionAdapter<ShoppableWeeklyAdsImageEntity>(__db) {
      @Override
      public String createQuery() {
        // No id column here: the image name may be NULL and is bound as such, while url must not
        // be null.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad_image` (`name`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdsImageEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindString(2, value.getUrl());
      }
    };
    this.__preparedStmtOfDeleteAllImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shoppable_weekly_ad_deal_image_mapper;";
      }
    };
  }

  @Override
  public void insertAllImages(final List<ShoppableWeeklyAdDealImageMapper> maps) {
    __db.assertNotSuspendingTransaction();
    // Mapper rows and image rows go through separate methods and separate transactions, so a
    // caller that needs both written together has to wrap the two calls itself.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdDealImageMapper.insert(maps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllImageEntities(final List<ShoppableWeeklyAdsImageEntity> maps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdsImageEntity.insert(maps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllImages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllImages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the compiled
      // statement stays reusable.
      __preparedStmtOfDeleteAllImages.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ShoppableWeeklyAdDealImageMapper>> getAllDealImages() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shoppable_weekly_ad_deal_image_mapper;", 0);
    // Observes only the mapper table, so inserts into the image table alone do not re-run it; the
    // statement is kept for every re-run and freed only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shoppable_weekly_ad_deal_image_mapper"}, false, new Callable<List<ShoppableWeeklyAdDealImageMapper>>() {
      @Override
      public List<ShoppableWeeklyAdDealImageMapper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDealId = CursorUtil.getColumnIndexOrThrow(_cursor, "dealId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ShoppableWeeklyAdDealImageMapper> _result = new ArrayList<ShoppableWeeklyAdDealImageMapper>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppableWeeklyAdDealImageMapper _item = new ShoppableWeeklyAdDealImageMapper(
                _cursor.getString(_cursorIndexOfDealId), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfUrl));
            // id is set after the constructor, which takes only dealId, name and url.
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

  @Override
  public List<ShoppableWeeklyAdsImageEntity> getAllDealImages(final List<String> dealIds) {
    // One placeholder per id; an empty list gives in (), which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Inner join: a mapper row with no image row of the same name and url is left out, and an
    // image linked to two requested deals comes back twice, e.g. ids d1 and d2 both pointing at
    // one image give two equal entities.
    _stringBuilder.append("SELECT * FROM shoppable_weekly_ad_deal_image_mapper AS mapper INNER JOIN shoppable_weekly_ad_image AS images ON mapper.name = images.name AND mapper.url = images.url WHERE mapper.dealId in (");
    // For ids a and b this appends ?,? and binds a to 1 and b to 2; a null id is bound as NULL,
    // which in () never matches, and a list longer than SQLite's limit on bound parameters makes
    // the query fail.
    StringUtil.appendPlaceholders(_stringBuilder, dealIds.size());
    _stringBuilder.append(");");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), dealIds.size());
    int _argIndex = 1;
    for (String _item : dealIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs at once on the calling thread, unlike the LiveData read, and the statement is released
    // with the cursor since it is used once.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both tables name their columns name and url; the first of each is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<ShoppableWeeklyAdsImageEntity> _result = new ArrayList<ShoppableWeeklyAdsImageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ShoppableWeeklyAdsImageEntity(
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfUrl)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
