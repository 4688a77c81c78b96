/*
 * Stores weekly ad rows in the weekly_ad table and their item rows in weekly_ad_item, and reads
 * them back, using Room over SQLite. Writers bind each entity's fields to positional parameters of
 * INSERT OR REPLACE or DELETE statements. On the way in, the two converter fields turn dates into
 * longs and the upcs list into one string, and readers reverse this column by column from a
 * cursor. Each write runs in its own transaction, marked successful only after its statement
 * completes, so a throw rolls it back. All methods share the one RoomDatabase given to the
 * constructor, along with the reusable delete statements and the converter instances.
 */
package com.taltelin.mobile.network.circulars.repo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd;
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem;
import com.taltelin.mobile.weeklyads.model.landing.FenrolorInfo;
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter;
import com.taltelin.mobile.weeklyads.model.util.RoomStringToListOfStringConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements the abstract WeeklyAdsDao. Each override either wraps one write in a transaction or
 * runs one query and maps its cursor into entities.
 */
public final class WeeklyAdsDao_Impl extends WeeklyAdsDao {
  /**
   * The database that every statement is compiled against and every transaction is opened on. The
   * adapters and shared statements below are tied to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the upsert for WeeklyAd. Its insert(list) goes through the whole list,
   * binding and executing the same compiled statement for each element.
   */
  private final EntityInsertionAdapter<WeeklyAd> __insertionAdapterOfWeeklyAd;

  private final EntityInsertionAdapter<WeeklyAdItem> __insertionAdapterOfWeeklyAdItem;

  /**
   * A compiled delete that is acquired before use and released afterwards, so later calls can
   * reuse it instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredAfter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeeklyAdItemsExpiredAfter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeeklyAdItemsFor;

  /**
   * Converts Date to and from the long stored in the startDate and endDate columns of both tables.
   * This one instance serves every read and write in this class.
   */
  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  /**
   * Turns the upcs list into one TEXT value and back. A null string from it is stored as NULL.
   */
  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  /**
   * Only prepares statement objects. Room compiles their SQL when an adapter or shared statement
   * is first acquired.
   */
  public WeeklyAdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the positions in bind must stay in step, so adding a
    // column means changing both.
    this.__insertionAdapterOfWeeklyAd = new EntityInsertionAdapter<WeeklyAd>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the parameter numbers used in bind: circularId is ?1 and
        // accessTokenV2 is ?19. With OR REPLACE, a row that clashes with an existing one on a key
        // or unique constraint replaces it, so inserting the same ad again updates it instead of
        // failing.
        return "INSERT OR REPLACE INTO `weekly_ad` (`circularId`,`thumbnailUrl`,`title`,`imageUrl`,`flyerId`,`divisionNumber`,`storeNumber`,`startDate`,`endDate`,`flyerBanner`,`flyerDivision`,`primaryCircular`,`fenrolorUrl`,`sfmlUrl`,`id`,`division`,`name`,`accessToken`,`accessTokenV2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeeklyAd value) {
        // circularId and flyerId are primitive longs on the entity, so they are always bound as
        // numbers and never as NULL.
        stmt.bindLong(1, value.getCircularId());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnailUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getFlyerId());
        if (value.getDivisionNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDivisionNumber());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStoreNumber());
        }
        // Both dates are stored as the long the converter returns. The expiry deletes and the date
        // filter in getWeeklyAds compare their parameter against this stored endDate value.
        stmt.bindLong(8, __roomDateConverter.convertToTimestamp(value.getStartDate()));
        stmt.bindLong(9, __roomDateConverter.convertToTimestamp(value.getEndDate()));
        if (value.getFlyerBanner() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFlyerBanner());
        }
        if (value.getFlyerDivision() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFlyerDivision());
        }
        final int _tmp_2;
        // The primitive boolean is stored as 1 or 0, and the readers treat any non-zero value as
        // true.
        _tmp_2 = value.getPrimaryCircular() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getFenrolorUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFenrolorUrl());
        }
        if (value.getSfmlUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSfmlUrl());
        }
        // id is written to column 15, but the readers restore it through setId after construction
        // because the WeeklyAd constructor takes no id argument.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
        // The getter is called once, so the null test and the four field reads below all use the
        // same object.
        final FenrolorInfo _tmpFenrolorInfo = value.getFenrolorInfo();
        // A missing FenrolorInfo is written as NULL in all four embedded columns, the same shape the
        // readers map back to null.
        if (_tmpFenrolorInfo != null) {
          // Inside a present FenrolorInfo each field is bound on its own, so some of the four
          // columns can be NULL while others hold text.
          if (_tmpFenrolorInfo.getDivision() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpFenrolorInfo.getDivision());
          }
          if (_tmpFenrolorInfo.getName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpFenrolorInfo.getName());
          }
          if (_tmpFenrolorInfo.getAccessToken() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpFenrolorInfo.getAccessToken());
          }
          if (_tmpFenrolorInfo.getAccessTokenV2() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpFenrolorInfo.getAccessTokenV2());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    this.__insertionAdapterOfWeeklyAdItem = new EntityInsertionAdapter<WeeklyAdItem>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns in this order fill ?1 to ?20. weeklyAdId is ?20 and, like id for ads, is
        // restored by a setter on read.
        return "INSERT OR REPLACE INTO `weekly_ad_item` (`circularItemId`,`categoryId`,`categoryName`,`description`,`endDate`,`startDate`,`imageFile`,`thumbnailFile`,`title`,`priceString`,`upcs`,`relevanceScore`,`canBeAddedToList`,`divisionNumber`,`storeNumber`,`circularId`,`customIdField1`,`customIdField2`,`customIdField3`,`weeklyAdId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeeklyAdItem value) {
        // Unlike WeeklyAd's circularId, circularItemId, categoryId and circularId here are boxed
        // Longs, so a null is stored as NULL instead of being bound as a number.
        if (value.getCircularItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCircularItemId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // In this table endDate comes before startDate, so positions 5 and 6 are the reverse of
        // the ad table's positions 8 and 9.
        stmt.bindLong(5, __roomDateConverter.convertToTimestamp(value.getEndDate()));
        stmt.bindLong(6, __roomDateConverter.convertToTimestamp(value.getStartDate()));
        if (value.getImageFile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageFile());
        }
        if (value.getThumbnailFile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailFile());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getPriceString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPriceString());
        }
        final String _tmp_2;
        // The converter decides both the text layout of the list and what a null or empty list
        // becomes. Only a null result from it reaches bindNull.
        _tmp_2 = __roomStringToListOfStringConverter.convertFromListOfString(value.getUpcs());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getRelevanceScore() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRelevanceScore());
        }
        // Three states are kept: null is stored as NULL, true as 1 and false as 0. The item
        // readers map them back the same way.
        final Integer _tmp_3;
        if (value.getCanBeAddedToList() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getCanBeAddedToList() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getDivisionNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDivisionNumber());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreNumber());
        }
        if (value.getCircularId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCircularId());
        }
        if (value.getCustomIDField1() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomIDField1());
        }
        if (value.getCustomIDField2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustomIDField2());
        }
        if (value.getCustomIDField3() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCustomIDField3());
        }
        // weeklyAdId is a String with its own column. It is separate from the Long circularId at
        // ?16, which is the column that getWeeklyAdItems and deleteWeeklyAdItemsFor filter on.
        if (value.getWeeklyAdId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWeeklyAdId());
        }
      }
    };
    this.__preparedStmtOfDeleteExpiredAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes ads whose stored endDate is strictly less than the bound value. With endDate
        // 100, a call with 100 keeps the row and a call with 101 deletes it.
        final String _query = "DELETE FROM weekly_ad WHERE ? > endDate;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeeklyAdItemsExpiredAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies the same strict rule to items, judged only by each item's own endDate column.
        final String _query = "DELETE FROM weekly_ad_item WHERE ? > endDate;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeeklyAdItemsFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches items by circularId, the same column getWeeklyAdItems filters on.
        final String _query = "DELETE FROM weekly_ad_item WHERE circularId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all ads under one transaction. If binding or inserting any element throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. An
   * empty list opens and commits an empty transaction.
   */
  @Override
  public void insertWeeklyAds(final List<WeeklyAd> weeklyAds) {
    // Room rejects this blocking call when the calling thread is inside a suspending transaction
    // on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeeklyAd.insert(weeklyAds);
      // Without this mark, endTransaction in the finally block rolls the work back instead of
      // committing it. The finally block also ensures the transaction is always closed, even when
      // insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the same all-or-nothing batch to item rows. Each element is upserted in turn, so two
   * elements that clash on a key leave the one written last.
   */
  @Override
  public void insertWeeklyAdItems(final List<WeeklyAdItem> weeklyAds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeeklyAdItem.insert(weeklyAds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the cutoff before the transaction starts, runs the delete and ignores the row count that
   * executeUpdateDelete returns.
   */
  @Override
  public void deleteExpiredAfter(final long epochDay) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one if another caller is using it.
    // The release in finally must run even when the delete throws; otherwise later calls compile a
    // new statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredAfter.acquire();
    int _argIndex = 1;
    // The value must use the same unit as the endDate column, that is, whatever
    // RoomDateConverter.convertToTimestamp returns for stored dates.
    _stmt.bindLong(_argIndex, epochDay);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it goes back for reuse only once the
      // transaction that used it is closed.
      __preparedStmtOfDeleteExpiredAfter.release(_stmt);
    }
  }

  /**
   * Returns how many item rows were removed. The count is captured before setTransactionSuccessful
   * and handed back after finally has committed the transaction and released the statement. If the
   * delete throws, no count is returned and the transaction rolls back.
   */
  @Override
  public int deleteWeeklyAdItemsExpiredAfter(final long epochDay) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeeklyAdItemsExpiredAfter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, epochDay);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeeklyAdItemsExpiredAfter.release(_stmt);
    }
  }

  /**
   * Compares the long argument with each item's circularId column, not with the String weeklyAdId
   * column.
   */
  @Override
  public void deleteWeeklyAdItemsFor(final long weeklyAdId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeeklyAdItemsFor.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, weeklyAdId);
    __db.beginTransaction();
    try {
      // No date check applies here, so every item of that circular is removed, current or expired.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeeklyAdItemsFor.release(_stmt);
    }
  }

  /**
   * Returns the ads for one store, division and banner that have not ended yet. The result is an
   * empty list, never null, when nothing matches.
   */
  @Override
  public List<WeeklyAd> getWeeklyAds(final String banner, final String divisionNumber,
      final String storeNumber, final long currentTime) {
    // A row matches only if all three text columns equal the arguments and its endDate is strictly
    // greater than currentTime. A null argument is bound as NULL, and an SQL comparison with NULL
    // is never true, so a null store, division or banner returns no rows. With currentTime 100, a
    // row with endDate 100 is left out and a row with endDate 101 is returned.
    final String _sql = "SELECT * FROM weekly_ad WHERE storeNumber = ? AND divisionNumber = ? AND flyerBanner = ? AND ? < endDate;";
    // Must equal the number of placeholders in the SQL. RoomSQLiteQuery.acquire takes a pooled
    // query object sized for that many arguments.
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are bound in SQL order, not argument order: storeNumber is ?1, divisionNumber ?2,
    // banner ?3 and currentTime ?4.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    if (divisionNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divisionNumber);
    }
    _argIndex = 3;
    if (banner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, banner);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    // The query runs without an explicit transaction. The finally block closes the cursor and
    // releases the pooled query even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A column missing from the result
      // throws IllegalArgumentException here instead of reading the wrong field.
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyerId");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionNumber");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfFlyerBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "flyerBanner");
      final int _cursorIndexOfFlyerDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "flyerDivision");
      final int _cursorIndexOfPrimaryCircular = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCircular");
      final int _cursorIndexOfFenrolorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fenrolorUrl");
      final int _cursorIndexOfSfmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sfmlUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfAccessTokenV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenV2");
      // Sized from the row count so the list does not grow while it is filled.
      final List<WeeklyAd> _result = new ArrayList<WeeklyAd>(_cursor.getCount());
      // Rows arrive in the order SQLite yields them. Without ORDER BY that order is not fixed, so
      // callers should not rely on it.
      while (_cursor.moveToNext()) {
        final WeeklyAd _item;
        final long _tmpCircularId;
        // circularId and flyerId are read as primitives without a null check, matching the insert
        // side, which always binds them as numbers.
        _tmpCircularId = _cursor.getLong(_cursorIndexOfCircularId);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final long _tmpFlyerId;
        _tmpFlyerId = _cursor.getLong(_cursorIndexOfFlyerId);
        final String _tmpDivisionNumber;
        if (_cursor.isNull(_cursorIndexOfDivisionNumber)) {
          _tmpDivisionNumber = null;
        } else {
          _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        // Both dates are read with getLong and no null check, then passed to the converter.
        final Date _tmpStartDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp);
        final Date _tmpEndDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
        _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp_1);
        final String _tmpFlyerBanner;
        if (_cursor.isNull(_cursorIndexOfFlyerBanner)) {
          _tmpFlyerBanner = null;
        } else {
          _tmpFlyerBanner = _cursor.getString(_cursorIndexOfFlyerBanner);
        }
        final String _tmpFlyerDivision;
        if (_cursor.isNull(_cursorIndexOfFlyerDivision)) {
          _tmpFlyerDivision = null;
        } else {
          _tmpFlyerDivision = _cursor.getString(_cursorIndexOfFlyerDivision);
        }
        // primaryCircular becomes true for any non-zero integer, so a stored 1 or 2 both read as
        // true.
        final boolean _tmpPrimaryCircular;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrimaryCircular);
        _tmpPrimaryCircular = _tmp_2 != 0;
        final String _tmpFenrolorUrl;
        if (_cursor.isNull(_cursorIndexOfFenrolorUrl)) {
          _tmpFenrolorUrl = null;
        } else {
          _tmpFenrolorUrl = _cursor.getString(_cursorIndexOfFenrolorUrl);
        }
        final String _tmpSfmlUrl;
        if (_cursor.isNull(_cursorIndexOfSfmlUrl)) {
          _tmpSfmlUrl = null;
        } else {
          _tmpSfmlUrl = _cursor.getString(_cursorIndexOfSfmlUrl);
        }
        final FenrolorInfo _tmpFenrolorInfo;
        // A row whose four embedded columns are all NULL reads back as a null FenrolorInfo. A stored
        // FenrolorInfo with every field null therefore round-trips as null, not as an object with
        // null fields.
        if (_cursor.isNull(_cursorIndexOfDivision) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfAccessTokenV2)) {
          _tmpFenrolorInfo = null;
        } else {
          final String _tmpDivision;
          if (_cursor.isNull(_cursorIndexOfDivision)) {
            _tmpDivision = null;
          } else {
            _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAccessToken;
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          }
          final String _tmpAccessTokenV2;
          if (_cursor.isNull(_cursorIndexOfAccessTokenV2)) {
            _tmpAccessTokenV2 = null;
          } else {
            _tmpAccessTokenV2 = _cursor.getString(_cursorIndexOfAccessTokenV2);
          }
          _tmpFenrolorInfo = new FenrolorInfo(_tmpDivision,_tmpName,_tmpAccessToken,_tmpAccessTokenV2);
        }
        // Constructor arguments are positional, and their order differs from the column order:
        // FenrolorInfo comes before sfmlUrl, and id is absent, so it is set right after.
        _item = new WeeklyAd(_tmpCircularId,_tmpThumbnailUrl,_tmpTitle,_tmpImageUrl,_tmpFlyerId,_tmpDivisionNumber,_tmpStoreNumber,_tmpStartDate,_tmpEndDate,_tmpFlyerBanner,_tmpFlyerDivision,_tmpPrimaryCircular,_tmpFenrolorUrl,_tmpFenrolorInfo,_tmpSfmlUrl);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // A NULL id column leaves id null on the returned ad.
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
   * Returns the unexpired items of one circular for a store and division, or an empty list if none
   * match. The same rules as getWeeklyAds apply: a NULL argument never matches, and endDate must
   * be strictly after currentTime.
   */
  @Override
  public List<WeeklyAdItem> getWeeklyAdItems(final String divisionNumber, final String storeNumber,
      final long currentTime, final long circularId) {
    // Bind order follows the SQL: storeNumber is ?1, divisionNumber ?2, currentTime ?3 and
    // circularId ?4, while the Java arguments list divisionNumber first. Only items whose own
    // endDate is after currentTime are returned, whatever the dates of the parent ad.
    final String _sql = "SELECT * FROM weekly_ad_item WHERE storeNumber = ? AND divisionNumber = ? AND ? < endDate AND circularId = ?;";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    if (divisionNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divisionNumber);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, circularId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircularItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularItemId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFile");
      final int _cursorIndexOfThumbnailFile = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFile");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "priceString");
      final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
      final int _cursorIndexOfRelevanceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relevanceScore");
      final int _cursorIndexOfCanBeAddedToList = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeAddedToList");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionNumber");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfCustomIdField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customIdField1");
      final int _cursorIndexOfCustomIdField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "customIdField2");
      final int _cursorIndexOfCustomIdField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "customIdField3");
      final int _cursorIndexOfWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdId");
      // An empty cursor skips the loop and returns an empty list.
      final List<WeeklyAdItem> _result = new ArrayList<WeeklyAdItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The isNull check turns a NULL column into a null Long rather than relying on what
        // getLong returns for NULL.
        final Long _tmpCircularItemId;
        if (_cursor.isNull(_cursorIndexOfCircularItemId)) {
          _tmpCircularItemId = null;
        } else {
          _tmpCircularItemId = _cursor.getLong(_cursorIndexOfCircularItemId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Date _tmpEndDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfEndDate);
        _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp);
        final Date _tmpStartDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp_1);
        final String _tmpImageFile;
        if (_cursor.isNull(_cursorIndexOfImageFile)) {
          _tmpImageFile = null;
        } else {
          _tmpImageFile = _cursor.getString(_cursorIndexOfImageFile);
        }
        final String _tmpThumbnailFile;
        if (_cursor.isNull(_cursorIndexOfThumbnailFile)) {
          _tmpThumbnailFile = null;
        } else {
          _tmpThumbnailFile = _cursor.getString(_cursorIndexOfThumbnailFile);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPriceString;
        if (_cursor.isNull(_cursorIndexOfPriceString)) {
          _tmpPriceString = null;
        } else {
          _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString);
        }
        // The converter receives null when the column is NULL, so it alone decides whether that
        // becomes a null list or an empty one.
        final List<String> _tmpUpcs;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpcs)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpcs);
        }
        _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_2);
        final String _tmpRelevanceScore;
        if (_cursor.isNull(_cursorIndexOfRelevanceScore)) {
          _tmpRelevanceScore = null;
        } else {
          _tmpRelevanceScore = _cursor.getString(_cursorIndexOfRelevanceScore);
        }
        // The Integer step keeps three states: NULL gives null, 0 gives false and any other value
        // gives true.
        final Boolean _tmpCanBeAddedToList;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCanBeAddedToList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCanBeAddedToList);
        }
        if (_tmp_3 == null) {
          _tmpCanBeAddedToList = null;
        } else {
          _tmpCanBeAddedToList = _tmp_3 != 0;
        }
        final String _tmpDivisionNumber;
        if (_cursor.isNull(_cursorIndexOfDivisionNumber)) {
          _tmpDivisionNumber = null;
        } else {
          _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final Long _tmpCircularId;
        if (_cursor.isNull(_cursorIndexOfCircularId)) {
          _tmpCircularId = null;
        } else {
          _tmpCircularId = _cursor.getLong(_cursorIndexOfCircularId);
        }
        final String _tmpCustomIDField1;
        if (_cursor.isNull(_cursorIndexOfCustomIdField1)) {
          _tmpCustomIDField1 = null;
        } else {
          _tmpCustomIDField1 = _cursor.getString(_cursorIndexOfCustomIdField1);
        }
        final String _tmpCustomIDField2;
        if (_cursor.isNull(_cursorIndexOfCustomIdField2)) {
          _tmpCustomIDField2 = null;
        } else {
          _tmpCustomIDField2 = _cursor.getString(_cursorIndexOfCustomIdField2);
        }
        final String _tmpCustomIDField3;
        if (_cursor.isNull(_cursorIndexOfCustomIdField3)) {
          _tmpCustomIDField3 = null;
        } else {
          _tmpCustomIDField3 = _cursor.getString(_cursorIndexOfCustomIdField3);
        }
        // WeeklyAdItem's constructor takes no weeklyAdId, so that column is read separately and
        // applied through the setter after construction.
        final WeeklyAdItem _item = new WeeklyAdItem(_tmpCircularItemId,_tmpCategoryId,_tmpCategoryName,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcs,_tmpRelevanceScore,_tmpCanBeAddedToList,_tmpDivisionNumber,_tmpStoreNumber,_tmpCircularId,_tmpCustomIDField1,_tmpCustomIDField2,_tmpCustomIDField3);
        final String _tmpWeeklyAdId;
        if (_cursor.isNull(_cursorIndexOfWeeklyAdId)) {
          _tmpWeeklyAdId = null;
        } else {
          _tmpWeeklyAdId = _cursor.getString(_cursorIndexOfWeeklyAdId);
        }
        _item.setWeeklyAdId(_tmpWeeklyAdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one item by circularItemId and returns null when no row matches. LIMIT 1 keeps at
   * most one row.
   */
  @Override
  public WeeklyAdItem getWeeklyAdItem(final long itemId) {
    // Unlike the list query, this applies no store, division or date filter, so an expired item is
    // still returned until a delete removes it.
    final String _sql = "SELECT * FROM weekly_ad_item WHERE circularItemId = ? LIMIT 1;";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircularItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularItemId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFile");
      final int _cursorIndexOfThumbnailFile = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFile");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "priceString");
      final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
      final int _cursorIndexOfRelevanceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relevanceScore");
      final int _cursorIndexOfCanBeAddedToList = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeAddedToList");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionNumber");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfCustomIdField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customIdField1");
      final int _cursorIndexOfCustomIdField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "customIdField2");
      final int _cursorIndexOfCustomIdField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "customIdField3");
      final int _cursorIndexOfWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdId");
      final WeeklyAdItem _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below. Otherwise
      // only the first row is mapped.
      if (_cursor.moveToFirst()) {
        final Long _tmpCircularItemId;
        if (_cursor.isNull(_cursorIndexOfCircularItemId)) {
          _tmpCircularItemId = null;
        } else {
          _tmpCircularItemId = _cursor.getLong(_cursorIndexOfCircularItemId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Date _tmpEndDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfEndDate);
        _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp);
        final Date _tmpStartDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp_1);
        final String _tmpImageFile;
        if (_cursor.isNull(_cursorIndexOfImageFile)) {
          _tmpImageFile = null;
        } else {
          _tmpImageFile = _cursor.getString(_cursorIndexOfImageFile);
        }
        final String _tmpThumbnailFile;
        if (_cursor.isNull(_cursorIndexOfThumbnailFile)) {
          _tmpThumbnailFile = null;
        } else {
          _tmpThumbnailFile = _cursor.getString(_cursorIndexOfThumbnailFile);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPriceString;
        if (_cursor.isNull(_cursorIndexOfPriceString)) {
          _tmpPriceString = null;
        } else {
          _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString);
        }
        final List<String> _tmpUpcs;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpcs)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpcs);
        }
        _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_2);
        final String _tmpRelevanceScore;
        if (_cursor.isNull(_cursorIndexOfRelevanceScore)) {
          _tmpRelevanceScore = null;
        } else {
          _tmpRelevanceScore = _cursor.getString(_cursorIndexOfRelevanceScore);
        }
        final Boolean _tmpCanBeAddedToList;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCanBeAddedToList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCanBeAddedToList);
        }
        if (_tmp_3 == null) {
          _tmpCanBeAddedToList = null;
        } else {
          _tmpCanBeAddedToList = _tmp_3 != 0;
        }
        final String _tmpDivisionNumber;
        if (_cursor.isNull(_cursorIndexOfDivisionNumber)) {
          _tmpDivisionNumber = null;
        } else {
          _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final Long _tmpCircularId;
        if (_cursor.isNull(_cursorIndexOfCircularId)) {
          _tmpCircularId = null;
        } else {
          _tmpCircularId = _cursor.getLong(_cursorIndexOfCircularId);
        }
        final String _tmpCustomIDField1;
        if (_cursor.isNull(_cursorIndexOfCustomIdField1)) {
          _tmpCustomIDField1 = null;
        } else {
          _tmpCustomIDField1 = _cursor.getString(_cursorIndexOfCustomIdField1);
        }
        final String _tmpCustomIDField2;
        if (_cursor.isNull(_cursorIndexOfCustomIdField2)) {
          _tmpCustomIDField2 = null;
        } else {
          _tmpCustomIDField2 = _cursor.getString(_cursorIndexOfCustomIdField2);
        }
        final String _tmpCustomIDField3;
        if (_cursor.isNull(_cursorIndexOfCustomIdField3)) {
          _tmpCustomIDField3 = null;
        } else {
          _tmpCustomIDField3 = _cursor.getString(_cursorIndexOfCustomIdField3);
        }
        // Uses the same positional constructor as getWeeklyAdItems, and weeklyAdId is set through
        // the setter afterwards.
        _result = new WeeklyAdItem(_tmpCircularItemId,_tmpCategoryId,_tmpCategoryName,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcs,_tmpRelevanceScore,_tmpCanBeAddedToList,_tmpDivisionNumber,_tmpStoreNumber,_tmpCircularId,_tmpCustomIDField1,_tmpCustomIDField2,_tmpCustomIDField3);
        final String _tmpWeeklyAdId;
        if (_cursor.isNull(_cursorIndexOfWeeklyAdId)) {
          _tmpWeeklyAdId = null;
        } else {
          _tmpWeeklyAdId = _cursor.getString(_cursorIndexOfWeeklyAdId);
        }
        _result.setWeeklyAdId(_tmpWeeklyAdId);
      } else {
        // Callers must handle null when no item has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first ad for the store and division whose primaryCircular flag equals the
   * argument, or null if none matches. Unlike getWeeklyAds, it applies no banner or end-date
   * filter.
   */
  @Override
  public WeeklyAd getPrimaryWeeklyAd(final String storeNumber, final String divisionNumber,
      final boolean primaryCircular) {
    // There is no ORDER BY, so when several rows match, SQLite decides which one moveToFirst lands
    // on.
    final String _sql = "SELECT * FROM weekly_ad WHERE storeNumber = ? AND divisionNumber = ? AND primaryCircular = ?;";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    if (divisionNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divisionNumber);
    }
    // The boolean is bound as 1 or 0, matching how insert stores the flag.
    _argIndex = 3;
    final int _tmp;
    _tmp = primaryCircular ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyerId");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionNumber");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfFlyerBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "flyerBanner");
      final int _cursorIndexOfFlyerDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "flyerDivision");
      final int _cursorIndexOfPrimaryCircular = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCircular");
      final int _cursorIndexOfFenrolorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fenrolorUrl");
      final int _cursorIndexOfSfmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sfmlUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfAccessTokenV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenV2");
      final WeeklyAd _result;
      // Only the first matching row is read, and null is returned when none match.
      if (_cursor.moveToFirst()) {
        final long _tmpCircularId;
        _tmpCircularId = _cursor.getLong(_cursorIndexOfCircularId);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final long _tmpFlyerId;
        _tmpFlyerId = _cursor.getLong(_cursorIndexOfFlyerId);
        final String _tmpDivisionNumber;
        if (_cursor.isNull(_cursorIndexOfDivisionNumber)) {
          _tmpDivisionNumber = null;
        } else {
          _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final Date _tmpStartDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp_1);
        final Date _tmpEndDate;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
        _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp_2);
        final String _tmpFlyerBanner;
        if (_cursor.isNull(_cursorIndexOfFlyerBanner)) {
          _tmpFlyerBanner = null;
        } else {
          _tmpFlyerBanner = _cursor.getString(_cursorIndexOfFlyerBanner);
        }
        final String _tmpFlyerDivision;
        if (_cursor.isNull(_cursorIndexOfFlyerDivision)) {
          _tmpFlyerDivision = null;
        } else {
          _tmpFlyerDivision = _cursor.getString(_cursorIndexOfFlyerDivision);
        }
        final boolean _tmpPrimaryCircular;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrimaryCircular);
        _tmpPrimaryCircular = _tmp_3 != 0;
        final String _tmpFenrolorUrl;
        if (_cursor.isNull(_cursorIndexOfFenrolorUrl)) {
          _tmpFenrolorUrl = null;
        } else {
          _tmpFenrolorUrl = _cursor.getString(_cursorIndexOfFenrolorUrl);
        }
        final String _tmpSfmlUrl;
        if (_cursor.isNull(_cursorIndexOfSfmlUrl)) {
          _tmpSfmlUrl = null;
        } else {
          _tmpSfmlUrl = _cursor.getString(_cursorIndexOfSfmlUrl);
        }
        final FenrolorInfo _tmpFenrolorInfo;
        if (_cursor.isNull(_cursorIndexOfDivision) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfAccessTokenV2)) {
          _tmpFenrolorInfo = null;
        } else {
          final String _tmpDivision;
          if (_cursor.isNull(_cursorIndexOfDivision)) {
            _tmpDivision = null;
          } else {
            _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAccessToken;
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          }
          final String _tmpAccessTokenV2;
          if (_cursor.isNull(_cursorIndexOfAccessTokenV2)) {
            _tmpAccessTokenV2 = null;
          } else {
            _tmpAccessTokenV2 = _cursor.getString(_cursorIndexOfAccessTokenV2);
          }
          _tmpFenrolorInfo = new FenrolorInfo(_tmpDivision,_tmpName,_tmpAccessToken,_tmpAccessTokenV2);
        }
        // Uses the same positional order as in getWeeklyAds, with id applied by the setter
        // afterwards.
        _result = new WeeklyAd(_tmpCircularId,_tmpThumbnailUrl,_tmpTitle,_tmpImageUrl,_tmpFlyerId,_tmpDivisionNumber,_tmpStoreNumber,_tmpStartDate,_tmpEndDate,_tmpFlyerBanner,_tmpFlyerDivision,_tmpPrimaryCircular,_tmpFenrolorUrl,_tmpFenrolorInfo,_tmpSfmlUrl);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, on both the found and not-found
      // paths.
      _statement.release();
    }
  }

  /**
   * Deletes the ads of one division and store whose circularId is not in ids. Listed ads, and all
   * ads of other divisions or stores, are kept.
   */
  @Override
  public void deleteNotMatching(final String divisionNumber, final String storeNumber,
      final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled on each call because the number of placeholders depends on ids.size().
    // For three ids it ends with circularId NOT IN (?,?,?);.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM weekly_ad WHERE divisionNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND circularId NOT IN (");
    // ids must not be null, since size() is called on it directly. An empty list yields NOT IN (),
    // which SQLite accepts and treats as true for every row, so every ad of that division and
    // store is then deleted.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(");");
    final String _sql = _stringBuilder.toString();
    // compileStatement builds a one-off statement for this SQL. It is not pooled or shared like
    // the fixed delete statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Here divisionNumber is ?1 and storeNumber ?2, the reverse of the read queries, because this
    // SQL names divisionNumber first. A null for either is bound as NULL, which never matches, so
    // nothing is deleted.
    int _argIndex = 1;
    if (divisionNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, divisionNumber);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    // ids fill ?3 onward in list order: with ids [7, 9], 7 is ?3 and 9 is ?4. A null element is
    // bound as NULL, and NOT IN over a list containing NULL is never true, so in that case no row
    // is deleted.
    _argIndex = 3;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction begins; only its execution runs
    // inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the converters that must be supplied from outside. It is empty because both converters
   * used here are created as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
