/*
 * Stores and reads StoreCache rows in the storeCache SQLite table. An insertion adapter flattens
 * each object into 21 columns: the cache date as a number, the address as fifteen
 * address_-prefixed columns with its line list held as JSON, and the location as lat and lng.
 * getStoreCache runs the matching query and rebuilds an object from the newest qualifying row. The
 * reverse conversions go through StoreCacheConverter, so writes and reads depend on its two pairs
 * of methods agreeing.
 */
package com.taltelin.mobile.store.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.alayer.address.AddressContract;
import com.taltelin.mobile.alayer.address.Location;
import com.taltelin.mobile.store.model.StoreCache;

import java.sql.Date;
import java.util.Collections;
import java.util.List;

/**
 * All database work goes through the RoomDatabase passed to the constructor, so writes and reads
 * share one connection pool and one transaction state.
 */
public final class StoreCacheDao_Impl extends StoreCacheDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert, so the SQL text and the binding logic are
   * defined in a single place.
   */
  private final EntityInsertionAdapter<StoreCache> __insertionAdapterOfStoreCache;

  public StoreCacheDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfStoreCache = new EntityInsertionAdapter<StoreCache>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a key before inserting. The
        // 21 placeholders must match the bind indices 1 to 21 used below, in column order.
        return "INSERT OR REPLACE INTO `storeCache` (`vanityName`,`locationId`,`banner`,`cacheDate`,`address_addressLines`,`address_cityTown`,`address_postalCode`,`address_stateProvince`,`address_countryCode`,`address_name`,`address_residential`,`address_company`,`address_deliveryPoint`,`address_carrierRoute`,`address_taxId`,`address_status`,`address_phone`,`address_email`,`address_county`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreCache value) {
        // Binding indices are 1-based. A null string becomes SQL NULL rather than an empty string.
        if (value.getVanityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVanityName());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationId());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBanner());
        }
        // The date is stored as a long so that getStoreCache can compare it numerically with
        // useAfterDate.
        stmt.bindLong(4, StoreCacheConverter.convertToTimestamp(value.getCacheDate()));
        final AddressContract _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          final String _tmp_1;
          // The whole address line list is serialized into one text column.
          // listStringConvertFromJson on the read side must accept this format.
          _tmp_1 = StoreCacheConverter.listStringConvertToJson(_tmpAddress.getAddressLines());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_1);
          }
          if (_tmpAddress.getCityTown() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpAddress.getCityTown());
          }
          if (_tmpAddress.getPostalCode() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAddress.getPostalCode());
          }
          if (_tmpAddress.getStateProvince() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getStateProvince());
          }
          if (_tmpAddress.getCountryCode() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getCountryCode());
          }
          if (_tmpAddress.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getName());
          }
          // A Boolean is stored as 1 or 0, and null stays NULL. For example, residential true
          // binds 1 at index 11.
          final Integer _tmp_2;
          if (_tmpAddress.getResidential() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpAddress.getResidential() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_2);
          }
          if (_tmpAddress.getCompany() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getCompany());
          }
          if (_tmpAddress.getDeliveryPoint() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAddress.getDeliveryPoint());
          }
          if (_tmpAddress.getCarrierRoute() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAddress.getCarrierRoute());
          }
          if (_tmpAddress.getTaxId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAddress.getTaxId());
          }
          final Integer _tmp_3;
          if (_tmpAddress.getStatus() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpAddress.getStatus() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_3);
          }
          if (_tmpAddress.getPhone() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAddress.getPhone());
          }
          if (_tmpAddress.getEmail() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAddress.getEmail());
          }
          if (_tmpAddress.getCounty() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAddress.getCounty());
          }
        } else {
          // With no address, all fifteen address columns (5 to 19) are set to NULL. On read this
          // makes getStoreCache return a null address again.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The coordinates fill the last two placeholders. A missing Location writes NULL to both.
        final Location _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindDouble(20, _tmpLocation.getLat());
          stmt.bindDouble(21, _tmpLocation.getLng());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
  }

  @Override
  public void insertStoreCache(final StoreCache storeCache) {
    // Blocking database calls are not allowed inside a coroutine-style suspending transaction, so
    // this check fails fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means a failure part way through leaves no
    // partial row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreCache.insert(storeCache);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; if insert threw, the work is
      // rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Returns the row for locationId with the largest cacheDate that is not older than useAfterDate,
   * or null if there is none. For example, with rows dated 100 and 200, useAfterDate 150 yields
   * the 200 row, and 250 yields null.
   */
  @Override
  public StoreCache getStoreCache(final String locationId, final long useAfterDate) {
    final String _sql = "SELECT * FROM storeCache WHERE locationId = ? AND cacheDate >= ? ORDER BY cacheDate DESC LIMIT 1";
    // Statements come from a shared pool sized for two arguments. The one acquired here must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL makes the condition locationId = NULL, which SQL never treats as true, so a
    // null locationId always returns null.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, useAfterDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before reading. A schema without any of these
      // columns makes the query throw rather than read the wrong field.
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanityName");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfCacheDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDate");
      final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "address_addressLines");
      final int _cursorIndexOfAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "address_cityTown");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_postalCode");
      final int _cursorIndexOfAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "address_stateProvince");
      final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_countryCode");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
      final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "address_residential");
      final int _cursorIndexOfAddressCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "address_company");
      final int _cursorIndexOfAddressDeliveryPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "address_deliveryPoint");
      final int _cursorIndexOfAddressCarrierRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "address_carrierRoute");
      final int _cursorIndexOfAddressTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_taxId");
      final int _cursorIndexOfAddressStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "address_status");
      final int _cursorIndexOfAddressPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "address_phone");
      final int _cursorIndexOfAddressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "address_email");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "address_county");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final StoreCache _result;
      // LIMIT 1 means the cursor holds at most one row. An empty cursor leads to a null result
      // rather than an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpVanityName;
        if (_cursor.isNull(_cursorIndexOfVanityName)) {
          _tmpVanityName = null;
        } else {
          _tmpVanityName = _cursor.getString(_cursorIndexOfVanityName);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        final Date _tmpCacheDate;
        // The stored long is turned back into a Date by the converter that produced it on insert.
        _tmpCacheDate = StoreCacheConverter.convertFromTimestamp(_cursor.getLong(_cursorIndexOfCacheDate));
        final AddressContract _tmpAddress;
        // The address is rebuilt only when at least one of its fifteen columns is non-NULL. An
        // address whose fields were all null therefore reads back as a null address, not as an
        // empty AddressContract.
        if ( (_cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCompany) && _cursor.isNull(_cursorIndexOfAddressDeliveryPoint) && _cursor.isNull(_cursorIndexOfAddressCarrierRoute) && _cursor.isNull(_cursorIndexOfAddressTaxId) && _cursor.isNull(_cursorIndexOfAddressStatus) && _cursor.isNull(_cursorIndexOfAddressPhone) && _cursor.isNull(_cursorIndexOfAddressEmail) && _cursor.isNull(_cursorIndexOfAddressCounty)) ) {
          _tmpAddress = null;
        } else {
          final List<String> _tmpAddressAddressLines;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAddressAddressLines)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAddressAddressLines);
          }
          // A NULL column passes null to the converter, so its handling of null decides what the
          // address lines become.
          _tmpAddressAddressLines = StoreCacheConverter.listStringConvertFromJson(_tmp_1);
          final String _tmpAddressCityTown;
          if (_cursor.isNull(_cursorIndexOfAddressCityTown)) {
            _tmpAddressCityTown = null;
          } else {
            _tmpAddressCityTown = _cursor.getString(_cursorIndexOfAddressCityTown);
          }
          final String _tmpAddressPostalCode;
          if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
            _tmpAddressPostalCode = null;
          } else {
            _tmpAddressPostalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
          }
          final String _tmpAddressStateProvince;
          if (_cursor.isNull(_cursorIndexOfAddressStateProvince)) {
            _tmpAddressStateProvince = null;
          } else {
            _tmpAddressStateProvince = _cursor.getString(_cursorIndexOfAddressStateProvince);
          }
          final String _tmpAddressCountryCode;
          if (_cursor.isNull(_cursorIndexOfAddressCountryCode)) {
            _tmpAddressCountryCode = null;
          } else {
            _tmpAddressCountryCode = _cursor.getString(_cursorIndexOfAddressCountryCode);
          }
          final String _tmpAddressName;
          if (_cursor.isNull(_cursorIndexOfAddressName)) {
            _tmpAddressName = null;
          } else {
            _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
          }
          final Boolean _tmpAddressResidential;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAddressResidential)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfAddressResidential);
          }
          // Any non-zero integer reads as true. For example, 1 gives true, 0 gives false, and NULL
          // gives null.
          _tmpAddressResidential = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpAddressCompany;
          if (_cursor.isNull(_cursorIndexOfAddressCompany)) {
            _tmpAddressCompany = null;
          } else {
            _tmpAddressCompany = _cursor.getString(_cursorIndexOfAddressCompany);
          }
          final String _tmpAddressDeliveryPoint;
          if (_cursor.isNull(_cursorIndexOfAddressDeliveryPoint)) {
            _tmpAddressDeliveryPoint = null;
          } else {
            _tmpAddressDeliveryPoint = _cursor.getString(_cursorIndexOfAddressDeliveryPoint);
          }
          final String _tmpAddressCarrierRoute;
          if (_cursor.isNull(_cursorIndexOfAddressCarrierRoute)) {
            _tmpAddressCarrierRoute = null;
          } else {
            _tmpAddressCarrierRoute = _cursor.getString(_cursorIndexOfAddressCarrierRoute);
          }
          final String _tmpAddressTaxId;
          if (_cursor.isNull(_cursorIndexOfAddressTaxId)) {
            _tmpAddressTaxId = null;
          } else {
            _tmpAddressTaxId = _cursor.getString(_cursorIndexOfAddressTaxId);
          }
          final Boolean _tmpAddressStatus;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAddressStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAddressStatus);
          }
          _tmpAddressStatus = _tmp_3 == null ? null : _tmp_3 != 0;
          final String _tmpAddressPhone;
          if (_cursor.isNull(_cursorIndexOfAddressPhone)) {
            _tmpAddressPhone = null;
          } else {
            _tmpAddressPhone = _cursor.getString(_cursorIndexOfAddressPhone);
          }
          final String _tmpAddressEmail;
          if (_cursor.isNull(_cursorIndexOfAddressEmail)) {
            _tmpAddressEmail = null;
          } else {
            _tmpAddressEmail = _cursor.getString(_cursorIndexOfAddressEmail);
          }
          final String _tmpAddressCounty;
          if (_cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddressCounty = null;
          } else {
            _tmpAddressCounty = _cursor.getString(_cursorIndexOfAddressCounty);
          }
          _tmpAddress = new AddressContract(_tmpAddressAddressLines,_tmpAddressCityTown,_tmpAddressPostalCode,_tmpAddressStateProvince,_tmpAddressCountryCode,_tmpAddressName,_tmpAddressResidential,_tmpAddressCompany,_tmpAddressDeliveryPoint,_tmpAddressCarrierRoute,_tmpAddressTaxId,_tmpAddressStatus,_tmpAddressPhone,_tmpAddressEmail,_tmpAddressCounty);
        }
        final Location _tmpLocation;
        // A Location is built when either coordinate column is non-NULL. Only both being NULL, as
        // written for a missing location, produces null.
        if ( (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) ) {
          _tmpLocation = null;
        } else {
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLng;
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          _tmpLocation = new Location(_tmpLat,_tmpLng);
        }
        // The constructor takes address and location before cacheDate, which is a different order
        // from the columns, so the arguments are passed by position in this order.
        _result = new StoreCache(_tmpVanityName,_tmpLocationId,_tmpBanner,_tmpAddress,_tmpLocation,_tmpCacheDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if reading throws, so neither the
      // cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter instances need to be supplied to the database, because StoreCacheConverter is
   * called only through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
