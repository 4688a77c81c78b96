/*
 * Stores weekly-ad circulars, their deal items and ad events in three SQLite tables through Room,
 * and reads circulars and deals back, keeping only rows whose endDate lies after a given time. The
 * constructor prepares one insertion adapter per entity, each writing with INSERT OR REPLACE, and
 * one reusable statement per fixed DELETE query. The public methods acquire these, bind arguments
 * in placeholder order, and run inside a transaction that always ends in a finally block. Reads
 * use pooled queries and map cursor rows column by column into new entity objects, turning SQL
 * NULL into Java null for boxed fields. The database methods block and share the one database
 * handle given to the constructor, plus a RoomDateConverter that turns deal dates into long
 * timestamps and back.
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

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdCircular;
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity;
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity;
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every instance works only against the RoomDatabase passed to its constructor and implements the
 * methods it inherits from ShoppableWeeklyAdsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppableWeeklyAdsDao_Impl extends ShoppableWeeklyAdsDao {
  // The single database handle behind every transaction, compiled statement and query in this
  // class; it is set once and never reassigned.
  private final RoomDatabase __db;

  // The converter serves both directions for deal dates: convertToTimestamp when binding and
  // convertFromTimestamp when reading. The stored long and the Date therefore round-trip through
  // the same object.
  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  // Writes circular rows into shoppable_weekly_ad. Its bind method must keep the eight values in
  // the same order as the column list in its createQuery.
  private final EntityInsertionAdapter<ShoppableWeeklyAdCircular> __insertionAdapterOfShoppableWeeklyAdCircular;

  // Writes deal rows into shoppable_weekly_ad_item with 37 positional values. Both insertDeals and
  // insertDeal use this one adapter, so they share its compiled statement.
  private final EntityInsertionAdapter<ShoppableWeeklyAdDealEntity> __insertionAdapterOfShoppableWeeklyAdDealEntity;

  // Writes event rows into shoppable_weekly_ad_event. The SQL itself turns an id of 0 into NULL
  // before it is stored.
  private final EntityInsertionAdapter<ShoppableWeeklyAdsEventEntity> __insertionAdapterOfShoppableWeeklyAdsEventEntity;

  // Reusable compiled DELETE for the deals whose circularId equals a single argument; only
  // deleteDealsFor acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDealsFor;

  // Reusable compiled DELETE for event rows whose id equals a single argument; used only by
  // deleteEventsFor.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsFor;

  // Reusable compiled DELETE for deals whose circularId differs from the argument; used only by
  // deleteNotMatchingDeals.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotMatchingDeals;

  // Reusable compiled DELETE for events whose id differs from the argument; used only by
  // deleteNonMatchingEvents.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNonMatchingEvents;

  // Unconditional DELETE of the whole deal table, with nothing to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeals;

  // Unconditional DELETE of the whole event table, with nothing to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  // Unconditional DELETE of the whole circular table, with nothing to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCirculars;

  // DELETE of circulars whose endDate lies before a bound cutoff; used by deleteExpiredAfter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredAfter;

  // DELETE of deals whose endDate lies before a bound cutoff; used by deleteExpiredDealsAfter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredDealsAfter;

  // Builds all adapters and shared statements up front, but no SQL is compiled here. Each
  // createQuery only supplies the text, which is compiled when the adapter or statement is first
  // acquired.
  public ShoppableWeeklyAdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppableWeeklyAdCircular = new EntityInsertionAdapter<ShoppableWeeklyAdCircular>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a primary key or
        // unique constraint removes that row and inserts this one. Re-inserting a circular
        // therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad` (`circularId`,`eventId`,`eventName`,`startDate`,`endDate`,`divisionNumber`,`divisionName`,`week`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdCircular value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventName());
        }
        // A circular keeps its start and end dates as text, bound with bindString. Deal dates, by
        // contrast, pass through the converter as longs.
        if (value.getEventStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventStartDate());
        }
        if (value.getEventEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventEndDate());
        }
        // getDivisionCode supplies the divisionNumber column. Because it is an int, it can never
        // bind NULL; a default of 0 is stored as 0.
        stmt.bindLong(6, value.getDivisionCode());
        if (value.getDivisionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDivisionName());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeek());
        }
      }
    };
    this.__insertionAdapterOfShoppableWeeklyAdDealEntity = new EntityInsertionAdapter<ShoppableWeeklyAdDealEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes placeholder numbers 1 to 37 used in bind below. Adding or moving
        // a column means renumbering every later bind call and the matching cursor reads in both
        // deal queries.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad_item` (`circularId`,`id`,`adId`,`pageNumber`,`mainlineCopy`,`underlineCopy`,`description`,`startDate`,`endDate`,`salePrice`,`retailPrice`,`saveAmount`,`dealQuantity`,`buyQuantity`,`getQuantity`,`pricingTemplate`,`minPrice`,`maxPrice`,`uom`,`percentOff`,`limit`,`spendAmount`,`percentAmount`,`offStd`,`saveStd`,`savePercent`,`postPriceText`,`prePriceText`,`priceText`,`loyaltyIndicator`,`disclaimer`,`banner`,`type`,`event`,`rank`,`shoppable`,`shoppableWeeklyAdId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdDealEntity value) {
        // Positions 1 to 7 hold the deal's text identifiers and copy, each bound as NULL when its
        // getter returns null.
        if (value.getCircularId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCircularId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getAdId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdId());
        }
        if (value.getPageNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageNumber());
        }
        if (value.getMainlineCopy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainlineCopy());
        }
        if (value.getUnderlineCopy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnderlineCopy());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // The validity dates are not null-checked. They go straight through convertToTimestamp and
        // bind as longs, and the endDate cutoffs in the delete and select queries compare against
        // exactly this long.
        stmt.bindLong(8, __roomDateConverter.convertToTimestamp(value.getValidFrom()));
        stmt.bindLong(9, __roomDateConverter.convertToTimestamp(value.getValidTill()));
        // Prices and amounts are boxed Doubles: null binds NULL, otherwise bindDouble stores a
        // floating value.
        if (value.getSalePrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getSalePrice());
        }
        if (value.getRetailPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getRetailPrice());
        }
        if (value.getSaveAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getSaveAmount());
        }
        // Quantities, percentages and the limit are boxed Integers, widened to long by bindLong;
        // null binds NULL.
        if (value.getDealQuantity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDealQuantity());
        }
        if (value.getBuyQuantity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBuyQuantity());
        }
        if (value.getGetQuantity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getGetQuantity());
        }
        // The pricing template is plain text, bound like the other nullable strings.
        if (value.getPricingTemplate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPricingTemplate());
        }
        if (value.getMinPrice() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getMinPrice());
        }
        if (value.getMaxPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getMaxPrice());
        }
        if (value.getUom() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUom());
        }
        if (value.getPercentOff() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getPercentOff());
        }
        if (value.getLimit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getLimit());
        }
        if (value.getSpendAmount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getSpendAmount());
        }
        if (value.getPercentAmount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPercentAmount());
        }
        if (value.getOffStd() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getOffStd());
        }
        if (value.getSaveStd() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getSaveStd());
        }
        if (value.getSavePercent() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSavePercent());
        }
        if (value.getPostPriceText() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPostPriceText());
        }
        if (value.getPrePriceText() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPrePriceText());
        }
        if (value.getPriceText() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPriceText());
        }
        if (value.getLoyaltyIndicator() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLoyaltyIndicator());
        }
        if (value.getDisclaimer() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDisclaimer());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBanner());
        }
        if (value.getType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getType());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEvent());
        }
        // Rank is a primitive int and always binds a number, so it is never NULL in the table.
        stmt.bindLong(35, value.getRank());
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL through the intermediate Integer. The readers reverse this with a non-zero
        // test.
        final Integer _tmp_2;
        if (value.getShoppable() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getShoppable() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_2);
        }
        // shoppableWeeklyAdId fills the last column. The readers restore it through a setter
        // rather than the constructor.
        if (value.getShoppableWeeklyAdId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getShoppableWeeklyAdId());
        }
      }
    };
    this.__insertionAdapterOfShoppableWeeklyAdsEventEntity = new EntityInsertionAdapter<ShoppableWeeklyAdsEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) gives NULL when the bound id is 0 and the id itself otherwise. An entity
        // still holding 0 is therefore inserted with a NULL id rather than 0.
        return "INSERT OR REPLACE INTO `shoppable_weekly_ad_event` (`title`,`description`,`disclaimer`,`eventType`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppableWeeklyAdsEventEntity value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDisclaimer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisclaimer());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventType());
        }
        // The id is always bound, even when 0; turning 0 into NULL happens in SQL, not here.
        stmt.bindLong(5, value.getId());
      }
    };
    // With a null argument, circularId = NULL is never true, so the statement deletes nothing.
    this.__preparedStmtOfDeleteDealsFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_item WHERE circularId = ?;";
        return _query;
      }
    };
    // deleteEventsFor passes its String argument as this id value.
    this.__preparedStmtOfDeleteEventsFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_event WHERE id = ?;";
        return _query;
      }
    };
    // NULL != value is never true, so deals whose circularId is NULL are never removed, and a null
    // argument removes nothing at all.
    this.__preparedStmtOfDeleteNotMatchingDeals = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_item WHERE circularId != ?;";
        return _query;
      }
    };
    // As with the deal variant, events with a NULL id survive, and a null argument deletes
    // nothing.
    this.__preparedStmtOfDeleteNonMatchingEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_event WHERE id != ?;";
        return _query;
      }
    };
    // No WHERE clause, so every deal row is removed.
    this.__preparedStmtOfDeleteAllDeals = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_item;";
        return _query;
      }
    };
    // No WHERE clause, so every event row is removed.
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_event;";
        return _query;
      }
    };
    // Only shoppable_weekly_ad is named, so this statement itself touches no deal or event rows.
    this.__preparedStmtOfDeleteAllCirculars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad";
        return _query;
      }
    };
    // A circular is deleted when the cutoff is strictly greater than its endDate. With cutoff 500,
    // a row ending at 499 is removed and one ending at 500 stays.
    this.__preparedStmtOfDeleteExpiredAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad WHERE ? > endDate;";
        return _query;
      }
    };
    // Same strict rule for deals, whose endDate column holds the long produced by
    // convertToTimestamp for validTill.
    this.__preparedStmtOfDeleteExpiredDealsAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppable_weekly_ad_item WHERE ? > endDate;";
        return _query;
      }
    };
  }

  @Override
  public void insertCirculars(final List<ShoppableWeeklyAdCircular> circulars) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction; every database method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdCircular.insert(circulars);
      // Reached only if every insert succeeded; without this call, endTransaction discards the
      // work.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing or rolling back and closing the transaction
      // opened above.
      __db.endTransaction();
    }
  }

  @Override
  public void insertDeals(final List<ShoppableWeeklyAdDealEntity> deals) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdDealEntity.insert(deals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDeal(final ShoppableWeeklyAdDealEntity deal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdDealEntity.insert(deal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEvents(final List<ShoppableWeeklyAdsEventEntity> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppableWeeklyAdsEventEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDealsFor(final String circularId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDealsFor.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the call then changes nothing.
    if (circularId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, circularId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method ignores; callers
      // cannot tell whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the compiled DELETE back for the next call. Without
      // it, later calls would find the shared statement still in use and compile a new one each
      // time.
      __preparedStmtOfDeleteDealsFor.release(_stmt);
    }
  }

  @Override
  public void deleteEventsFor(final String circularId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventsFor.acquire();
    int _argIndex = 1;
    if (circularId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, circularId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventsFor.release(_stmt);
    }
  }

  @Override
  public void deleteNotMatchingDeals(final String circularId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotMatchingDeals.acquire();
    int _argIndex = 1;
    if (circularId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, circularId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotMatchingDeals.release(_stmt);
    }
  }

  @Override
  public void deleteNonMatchingEvents(final String circularId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonMatchingEvents.acquire();
    int _argIndex = 1;
    if (circularId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, circularId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNonMatchingEvents.release(_stmt);
    }
  }

  @Override
  public void deleteAllDeals() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDeals.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDeals.release(_stmt);
    }
  }

  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  @Override
  public void deleteAllCirculars() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCirculars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCirculars.release(_stmt);
    }
  }

  @Override
  public void deleteExpiredAfter(final long epochDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredAfter.acquire();
    int _argIndex = 1;
    // The cutoff is bound as a long before the transaction begins.
    _stmt.bindLong(_argIndex, epochDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredAfter.release(_stmt);
    }
  }

  @Override
  public void deleteExpiredDealsAfter(final long epochDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredDealsAfter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, epochDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredDealsAfter.release(_stmt);
    }
  }

  @Override
  public List<ShoppableWeeklyAdCircular> getCirculars(final String divisionNumber, final long currentTime) {
    final String _sql = "SELECT * FROM shoppable_weekly_ad WHERE divisionNumber = ? AND ? < endDate;";
    // Pooled query object with two argument slots, one per placeholder. It must be released in the
    // finally block below so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null division binds NULL, and divisionNumber = NULL matches no row, so the result is then
    // empty.
    if (divisionNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divisionNumber);
    }
    _argIndex = 2;
    // With currentTime 1000, a circular ending at 1000 is excluded and one ending at 1001 is
    // returned. deleteExpiredAfter(1000) deletes neither of them.
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal. The cursor is read directly and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // the whole call if a column is missing from the result.
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionNumber");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionName");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      // getCount presizes the list to the number of matching rows.
      final List<ShoppableWeeklyAdCircular> _result = new ArrayList<ShoppableWeeklyAdCircular>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppableWeeklyAdCircular _item;
        final String _tmpId;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null
        // in the entity.
        if (_cursor.isNull(_cursorIndexOfCircularId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfCircularId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        final String _tmpEventStartDate;
        if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
          _tmpEventStartDate = null;
        } else {
          _tmpEventStartDate = _cursor.getString(_cursorIndexOfEventStartDate);
        }
        final String _tmpEventEndDate;
        if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
          _tmpEventEndDate = null;
        } else {
          _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
        }
        final int _tmpDivisionCode;
        // divisionNumber is read with getInt and no null check, because the constructor takes a
        // primitive int.
        _tmpDivisionCode = _cursor.getInt(_cursorIndexOfDivisionCode);
        final String _tmpDivisionName;
        if (_cursor.isNull(_cursorIndexOfDivisionName)) {
          _tmpDivisionName = null;
        } else {
          _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
        }
        final String _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        }
        // The constructor's argument order must match ShoppableWeeklyAdCircular's parameters; its
        // id comes from the circularId column.
        _item = new ShoppableWeeklyAdCircular(_tmpId,_tmpEventId,_tmpEventName,_tmpEventStartDate,_tmpEventEndDate,_tmpDivisionCode,_tmpDivisionName,_tmpWeek);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShoppableWeeklyAdDealEntity> getCircularDeals(final String circularId,
      final long currentTime) {
    final String _sql = "SELECT * FROM shoppable_weekly_ad_item WHERE circularId = ? AND ? < endDate;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (circularId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, circularId);
    }
    _argIndex = 2;
    // currentTime fills the second placeholder and is compared with the long stored from
    // validTill.
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 37 column indexes are resolved before the loop. The startDate and endDate columns feed
      // the validFrom and validTill fields.
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfMainlineCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "mainlineCopy");
      final int _cursorIndexOfUnderlineCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "underlineCopy");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
      final int _cursorIndexOfSaveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAmount");
      final int _cursorIndexOfDealQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "dealQuantity");
      final int _cursorIndexOfBuyQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "buyQuantity");
      final int _cursorIndexOfGetQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "getQuantity");
      final int _cursorIndexOfPricingTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingTemplate");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPrice");
      final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
      final int _cursorIndexOfPercentOff = CursorUtil.getColumnIndexOrThrow(_cursor, "percentOff");
      final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
      final int _cursorIndexOfSpendAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "spendAmount");
      final int _cursorIndexOfPercentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "percentAmount");
      final int _cursorIndexOfOffStd = CursorUtil.getColumnIndexOrThrow(_cursor, "offStd");
      final int _cursorIndexOfSaveStd = CursorUtil.getColumnIndexOrThrow(_cursor, "saveStd");
      final int _cursorIndexOfSavePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "savePercent");
      final int _cursorIndexOfPostPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "postPriceText");
      final int _cursorIndexOfPrePriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "prePriceText");
      final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
      final int _cursorIndexOfLoyaltyIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyIndicator");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfShoppable = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppable");
      final int _cursorIndexOfShoppableWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppableWeeklyAdId");
      final List<ShoppableWeeklyAdDealEntity> _result = new ArrayList<ShoppableWeeklyAdDealEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppableWeeklyAdDealEntity _item;
        final String _tmpCircularId;
        if (_cursor.isNull(_cursorIndexOfCircularId)) {
          _tmpCircularId = null;
        } else {
          _tmpCircularId = _cursor.getString(_cursorIndexOfCircularId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpPageNumber;
        if (_cursor.isNull(_cursorIndexOfPageNumber)) {
          _tmpPageNumber = null;
        } else {
          _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        }
        final String _tmpMainlineCopy;
        if (_cursor.isNull(_cursorIndexOfMainlineCopy)) {
          _tmpMainlineCopy = null;
        } else {
          _tmpMainlineCopy = _cursor.getString(_cursorIndexOfMainlineCopy);
        }
        final String _tmpUnderlineCopy;
        if (_cursor.isNull(_cursorIndexOfUnderlineCopy)) {
          _tmpUnderlineCopy = null;
        } else {
          _tmpUnderlineCopy = _cursor.getString(_cursorIndexOfUnderlineCopy);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Date _tmpValidFrom;
        final long _tmp;
        // The dates are read as longs without a null check and turned back into Date by the same
        // converter that produced them at insert time.
        _tmp = _cursor.getLong(_cursorIndexOfValidFrom);
        _tmpValidFrom = __roomDateConverter.convertFromTimestamp(_tmp);
        final Date _tmpValidTill;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfValidTill);
        _tmpValidTill = __roomDateConverter.convertFromTimestamp(_tmp_1);
        final Double _tmpSalePrice;
        if (_cursor.isNull(_cursorIndexOfSalePrice)) {
          _tmpSalePrice = null;
        } else {
          _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        }
        final Double _tmpRetailPrice;
        if (_cursor.isNull(_cursorIndexOfRetailPrice)) {
          _tmpRetailPrice = null;
        } else {
          _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        }
        final Double _tmpSaveAmount;
        if (_cursor.isNull(_cursorIndexOfSaveAmount)) {
          _tmpSaveAmount = null;
        } else {
          _tmpSaveAmount = _cursor.getDouble(_cursorIndexOfSaveAmount);
        }
        final Integer _tmpDealQuantity;
        if (_cursor.isNull(_cursorIndexOfDealQuantity)) {
          _tmpDealQuantity = null;
        } else {
          _tmpDealQuantity = _cursor.getInt(_cursorIndexOfDealQuantity);
        }
        final Integer _tmpBuyQuantity;
        if (_cursor.isNull(_cursorIndexOfBuyQuantity)) {
          _tmpBuyQuantity = null;
        } else {
          _tmpBuyQuantity = _cursor.getInt(_cursorIndexOfBuyQuantity);
        }
        final Integer _tmpGetQuantity;
        if (_cursor.isNull(_cursorIndexOfGetQuantity)) {
          _tmpGetQuantity = null;
        } else {
          _tmpGetQuantity = _cursor.getInt(_cursorIndexOfGetQuantity);
        }
        final String _tmpPricingTemplate;
        if (_cursor.isNull(_cursorIndexOfPricingTemplate)) {
          _tmpPricingTemplate = null;
        } else {
          _tmpPricingTemplate = _cursor.getString(_cursorIndexOfPricingTemplate);
        }
        final Double _tmpMinPrice;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmpMinPrice = null;
        } else {
          _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        }
        final Double _tmpMaxPrice;
        if (_cursor.isNull(_cursorIndexOfMaxPrice)) {
          _tmpMaxPrice = null;
        } else {
          _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfMaxPrice);
        }
        final String _tmpUom;
        if (_cursor.isNull(_cursorIndexOfUom)) {
          _tmpUom = null;
        } else {
          _tmpUom = _cursor.getString(_cursorIndexOfUom);
        }
        final Integer _tmpPercentOff;
        if (_cursor.isNull(_cursorIndexOfPercentOff)) {
          _tmpPercentOff = null;
        } else {
          _tmpPercentOff = _cursor.getInt(_cursorIndexOfPercentOff);
        }
        final Integer _tmpLimit;
        if (_cursor.isNull(_cursorIndexOfLimit)) {
          _tmpLimit = null;
        } else {
          _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
        }
        final Double _tmpSpendAmount;
        if (_cursor.isNull(_cursorIndexOfSpendAmount)) {
          _tmpSpendAmount = null;
        } else {
          _tmpSpendAmount = _cursor.getDouble(_cursorIndexOfSpendAmount);
        }
        final Integer _tmpPercentAmount;
        if (_cursor.isNull(_cursorIndexOfPercentAmount)) {
          _tmpPercentAmount = null;
        } else {
          _tmpPercentAmount = _cursor.getInt(_cursorIndexOfPercentAmount);
        }
        final Double _tmpOffStd;
        if (_cursor.isNull(_cursorIndexOfOffStd)) {
          _tmpOffStd = null;
        } else {
          _tmpOffStd = _cursor.getDouble(_cursorIndexOfOffStd);
        }
        final Double _tmpSaveStd;
        if (_cursor.isNull(_cursorIndexOfSaveStd)) {
          _tmpSaveStd = null;
        } else {
          _tmpSaveStd = _cursor.getDouble(_cursorIndexOfSaveStd);
        }
        final Integer _tmpSavePercent;
        if (_cursor.isNull(_cursorIndexOfSavePercent)) {
          _tmpSavePercent = null;
        } else {
          _tmpSavePercent = _cursor.getInt(_cursorIndexOfSavePercent);
        }
        final String _tmpPostPriceText;
        if (_cursor.isNull(_cursorIndexOfPostPriceText)) {
          _tmpPostPriceText = null;
        } else {
          _tmpPostPriceText = _cursor.getString(_cursorIndexOfPostPriceText);
        }
        final String _tmpPrePriceText;
        if (_cursor.isNull(_cursorIndexOfPrePriceText)) {
          _tmpPrePriceText = null;
        } else {
          _tmpPrePriceText = _cursor.getString(_cursorIndexOfPrePriceText);
        }
        final String _tmpPriceText;
        if (_cursor.isNull(_cursorIndexOfPriceText)) {
          _tmpPriceText = null;
        } else {
          _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
        }
        final String _tmpLoyaltyIndicator;
        if (_cursor.isNull(_cursorIndexOfLoyaltyIndicator)) {
          _tmpLoyaltyIndicator = null;
        } else {
          _tmpLoyaltyIndicator = _cursor.getString(_cursorIndexOfLoyaltyIndicator);
        }
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final Boolean _tmpShoppable;
        final Integer _tmp_2;
        // Reverses the insert encoding: NULL gives null, any non-zero integer gives true, and 0
        // gives false. A stored 1 therefore reads back as true.
        if (_cursor.isNull(_cursorIndexOfShoppable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShoppable);
        }
        if (_tmp_2 == null) {
          _tmpShoppable = null;
        } else {
          _tmpShoppable = _tmp_2 != 0;
        }
        // The constructor takes 36 values. shoppableWeeklyAdId is not among them and is set on the
        // following lines.
        _item = new ShoppableWeeklyAdDealEntity(_tmpCircularId,_tmpId,_tmpAdId,_tmpPageNumber,_tmpMainlineCopy,_tmpUnderlineCopy,_tmpDescription,_tmpValidFrom,_tmpValidTill,_tmpSalePrice,_tmpRetailPrice,_tmpSaveAmount,_tmpDealQuantity,_tmpBuyQuantity,_tmpGetQuantity,_tmpPricingTemplate,_tmpMinPrice,_tmpMaxPrice,_tmpUom,_tmpPercentOff,_tmpLimit,_tmpSpendAmount,_tmpPercentAmount,_tmpOffStd,_tmpSaveStd,_tmpSavePercent,_tmpPostPriceText,_tmpPrePriceText,_tmpPriceText,_tmpLoyaltyIndicator,_tmpDisclaimer,_tmpBanner,_tmpType,_tmpEvent,_tmpRank,_tmpShoppable);
        // The setter is called in both branches, so the field always mirrors the column, null
        // included.
        if (_cursor.isNull(_cursorIndexOfShoppableWeeklyAdId)) {
          _item.setShoppableWeeklyAdId(null);
        } else {
          _item.setShoppableWeeklyAdId(_cursor.getString(_cursorIndexOfShoppableWeeklyAdId));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppableWeeklyAdDealEntity getCircularDeal(final String id, final String circularId,
      final long currentTime) {
    final String _sql = "SELECT * FROM shoppable_weekly_ad_item WHERE circularId = ? AND id = ? AND ? < endDate;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding follows the placeholder order in the SQL, not the parameter order: circularId goes
    // to slot 1 and id to slot 2, even though id is the first parameter.
    int _argIndex = 1;
    if (circularId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, circularId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 3;
    // A deal whose endDate equals currentTime is not found, since the comparison is strict.
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "circularId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfMainlineCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "mainlineCopy");
      final int _cursorIndexOfUnderlineCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "underlineCopy");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
      final int _cursorIndexOfSaveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAmount");
      final int _cursorIndexOfDealQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "dealQuantity");
      final int _cursorIndexOfBuyQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "buyQuantity");
      final int _cursorIndexOfGetQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "getQuantity");
      final int _cursorIndexOfPricingTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingTemplate");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPrice");
      final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
      final int _cursorIndexOfPercentOff = CursorUtil.getColumnIndexOrThrow(_cursor, "percentOff");
      final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
      final int _cursorIndexOfSpendAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "spendAmount");
      final int _cursorIndexOfPercentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "percentAmount");
      final int _cursorIndexOfOffStd = CursorUtil.getColumnIndexOrThrow(_cursor, "offStd");
      final int _cursorIndexOfSaveStd = CursorUtil.getColumnIndexOrThrow(_cursor, "saveStd");
      final int _cursorIndexOfSavePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "savePercent");
      final int _cursorIndexOfPostPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "postPriceText");
      final int _cursorIndexOfPrePriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "prePriceText");
      final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
      final int _cursorIndexOfLoyaltyIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyIndicator");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfShoppable = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppable");
      final int _cursorIndexOfShoppableWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppableWeeklyAdId");
      final ShoppableWeeklyAdDealEntity _result;
      // Only the first row is mapped. If several rows match, which one comes first is left to
      // SQLite, as there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpCircularId;
        if (_cursor.isNull(_cursorIndexOfCircularId)) {
          _tmpCircularId = null;
        } else {
          _tmpCircularId = _cursor.getString(_cursorIndexOfCircularId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpPageNumber;
        if (_cursor.isNull(_cursorIndexOfPageNumber)) {
          _tmpPageNumber = null;
        } else {
          _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        }
        final String _tmpMainlineCopy;
        if (_cursor.isNull(_cursorIndexOfMainlineCopy)) {
          _tmpMainlineCopy = null;
        } else {
          _tmpMainlineCopy = _cursor.getString(_cursorIndexOfMainlineCopy);
        }
        final String _tmpUnderlineCopy;
        if (_cursor.isNull(_cursorIndexOfUnderlineCopy)) {
          _tmpUnderlineCopy = null;
        } else {
          _tmpUnderlineCopy = _cursor.getString(_cursorIndexOfUnderlineCopy);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Date _tmpValidFrom;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfValidFrom);
        // Same date conversion as in getCircularDeals, so a looked-up deal and a listed deal carry
        // identical Date values.
        _tmpValidFrom = __roomDateConverter.convertFromTimestamp(_tmp);
        final Date _tmpValidTill;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfValidTill);
        _tmpValidTill = __roomDateConverter.convertFromTimestamp(_tmp_1);
        final Double _tmpSalePrice;
        if (_cursor.isNull(_cursorIndexOfSalePrice)) {
          _tmpSalePrice = null;
        } else {
          _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        }
        final Double _tmpRetailPrice;
        if (_cursor.isNull(_cursorIndexOfRetailPrice)) {
          _tmpRetailPrice = null;
        } else {
          _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        }
        final Double _tmpSaveAmount;
        if (_cursor.isNull(_cursorIndexOfSaveAmount)) {
          _tmpSaveAmount = null;
        } else {
          _tmpSaveAmount = _cursor.getDouble(_cursorIndexOfSaveAmount);
        }
        final Integer _tmpDealQuantity;
        if (_cursor.isNull(_cursorIndexOfDealQuantity)) {
          _tmpDealQuantity = null;
        } else {
          _tmpDealQuantity = _cursor.getInt(_cursorIndexOfDealQuantity);
        }
        final Integer _tmpBuyQuantity;
        if (_cursor.isNull(_cursorIndexOfBuyQuantity)) {
          _tmpBuyQuantity = null;
        } else {
          _tmpBuyQuantity = _cursor.getInt(_cursorIndexOfBuyQuantity);
        }
        final Integer _tmpGetQuantity;
        if (_cursor.isNull(_cursorIndexOfGetQuantity)) {
          _tmpGetQuantity = null;
        } else {
          _tmpGetQuantity = _cursor.getInt(_cursorIndexOfGetQuantity);
        }
        final String _tmpPricingTemplate;
        if (_cursor.isNull(_cursorIndexOfPricingTemplate)) {
          _tmpPricingTemplate = null;
        } else {
          _tmpPricingTemplate = _cursor.getString(_cursorIndexOfPricingTemplate);
        }
        final Double _tmpMinPrice;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmpMinPrice = null;
        } else {
          _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        }
        final Double _tmpMaxPrice;
        if (_cursor.isNull(_cursorIndexOfMaxPrice)) {
          _tmpMaxPrice = null;
        } else {
          _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfMaxPrice);
        }
        final String _tmpUom;
        if (_cursor.isNull(_cursorIndexOfUom)) {
          _tmpUom = null;
        } else {
          _tmpUom = _cursor.getString(_cursorIndexOfUom);
        }
        final Integer _tmpPercentOff;
        if (_cursor.isNull(_cursorIndexOfPercentOff)) {
          _tmpPercentOff = null;
        } else {
          _tmpPercentOff = _cursor.getInt(_cursorIndexOfPercentOff);
        }
        final Integer _tmpLimit;
        if (_cursor.isNull(_cursorIndexOfLimit)) {
          _tmpLimit = null;
        } else {
          _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
        }
        final Double _tmpSpendAmount;
        if (_cursor.isNull(_cursorIndexOfSpendAmount)) {
          _tmpSpendAmount = null;
        } else {
          _tmpSpendAmount = _cursor.getDouble(_cursorIndexOfSpendAmount);
        }
        final Integer _tmpPercentAmount;
        if (_cursor.isNull(_cursorIndexOfPercentAmount)) {
          _tmpPercentAmount = null;
        } else {
          _tmpPercentAmount = _cursor.getInt(_cursorIndexOfPercentAmount);
        }
        final Double _tmpOffStd;
        if (_cursor.isNull(_cursorIndexOfOffStd)) {
          _tmpOffStd = null;
        } else {
          _tmpOffStd = _cursor.getDouble(_cursorIndexOfOffStd);
        }
        final Double _tmpSaveStd;
        if (_cursor.isNull(_cursorIndexOfSaveStd)) {
          _tmpSaveStd = null;
        } else {
          _tmpSaveStd = _cursor.getDouble(_cursorIndexOfSaveStd);
        }
        final Integer _tmpSavePercent;
        if (_cursor.isNull(_cursorIndexOfSavePercent)) {
          _tmpSavePercent = null;
        } else {
          _tmpSavePercent = _cursor.getInt(_cursorIndexOfSavePercent);
        }
        final String _tmpPostPriceText;
        if (_cursor.isNull(_cursorIndexOfPostPriceText)) {
          _tmpPostPriceText = null;
        } else {
          _tmpPostPriceText = _cursor.getString(_cursorIndexOfPostPriceText);
        }
        final String _tmpPrePriceText;
        if (_cursor.isNull(_cursorIndexOfPrePriceText)) {
          _tmpPrePriceText = null;
        } else {
          _tmpPrePriceText = _cursor.getString(_cursorIndexOfPrePriceText);
        }
        final String _tmpPriceText;
        if (_cursor.isNull(_cursorIndexOfPriceText)) {
          _tmpPriceText = null;
        } else {
          _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
        }
        final String _tmpLoyaltyIndicator;
        if (_cursor.isNull(_cursorIndexOfLoyaltyIndicator)) {
          _tmpLoyaltyIndicator = null;
        } else {
          _tmpLoyaltyIndicator = _cursor.getString(_cursorIndexOfLoyaltyIndicator);
        }
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final Boolean _tmpShoppable;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfShoppable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShoppable);
        }
        if (_tmp_2 == null) {
          _tmpShoppable = null;
        } else {
          _tmpShoppable = _tmp_2 != 0;
        }
        _result = new ShoppableWeeklyAdDealEntity(_tmpCircularId,_tmpId,_tmpAdId,_tmpPageNumber,_tmpMainlineCopy,_tmpUnderlineCopy,_tmpDescription,_tmpValidFrom,_tmpValidTill,_tmpSalePrice,_tmpRetailPrice,_tmpSaveAmount,_tmpDealQuantity,_tmpBuyQuantity,_tmpGetQuantity,_tmpPricingTemplate,_tmpMinPrice,_tmpMaxPrice,_tmpUom,_tmpPercentOff,_tmpLimit,_tmpSpendAmount,_tmpPercentAmount,_tmpOffStd,_tmpSaveStd,_tmpSavePercent,_tmpPostPriceText,_tmpPrePriceText,_tmpPriceText,_tmpLoyaltyIndicator,_tmpDisclaimer,_tmpBanner,_tmpType,_tmpEvent,_tmpRank,_tmpShoppable);
        if (_cursor.isNull(_cursorIndexOfShoppableWeeklyAdId)) {
          _result.setShoppableWeeklyAdId(null);
        } else {
          _result.setShoppableWeeklyAdId(_cursor.getString(_cursorIndexOfShoppableWeeklyAdId));
        }
      } else {
        // No matching row gives null (wrong id, wrong circular, or endDate not after currentTime),
        // so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteNotMatchingCirculars(final String divisionNumber,
      final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM shoppable_weekly_ad WHERE divisionNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND circularId NOT IN (");
    // ids must not be null, since size() is called on it directly.
    final int _inputSize = ids.size();
    // Appends one comma-separated ? per id. For three ids, the SQL becomes DELETE FROM
    // shoppable_weekly_ad WHERE divisionNumber = ? AND circularId NOT IN (?,?,?);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // With an empty list, SQLite reads NOT IN () as true for every row, so every circular of the
    // division is deleted.
    _stringBuilder.append(");");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for this call rather than taken from a shared statement, since its text
    // changes with ids.size().
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null division binds NULL, which matches no row, so nothing is deleted.
    if (divisionNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, divisionNumber);
    }
    // The ids fill placeholders from 2 onward in list order; with three ids, they take slots 2, 3
    // and 4.
    _argIndex = 2;
    for (String _item : ids) {
      // A null entry binds NULL. circularId NOT IN a list containing NULL is never true, so such a
      // list deletes no circular.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction opens only after all binding is done, so a failure while binding leaves no
    // transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that no type converter has to be supplied from outside; the RoomDateConverter used
  // here is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
