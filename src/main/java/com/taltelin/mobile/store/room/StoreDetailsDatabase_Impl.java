/*
 * Implements StoreDetailsDatabase for Room at schema version 1. It creates the storeCache table on
 * first open, hooks the invalidation tracker to that table and empties the table on request. It
 * also reports the type converters StoreCacheDao_Impl needs and declares no auto-migrations.
 * storeCacheDao makes one StoreCacheDao_Impl per database instance and hands out that same object
 * afterwards.
 */
package com.taltelin.mobile.store.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link StoreDetailsDatabase}, in the form its annotation processor
 * writes (the build runs no annotation processing): the storeCache table with the columns that
 * {@link StoreCacheDao_Impl} binds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDetailsDatabase_Impl extends StoreDetailsDatabase {
  // This value is written into room_master_table when the tables are created, and it is given to
  // RoomOpenHelper as both identity hashes. On open, Room checks the stored value against it.
  private static final String IDENTITY_HASH = "5b1f1c8e3f0a4d6c9e2b7a1d4c8f3e60";

  // The field is volatile so that a DAO set under the lock is seen by threads that read it without
  // the lock.
  private volatile StoreCacheDao _storeCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // locationId is the primary key, so each store has at most one cached row. cacheDate is
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storeCache` (`vanityName` TEXT, `locationId` TEXT NOT NULL, `banner` TEXT, "
            + "`cacheDate` INTEGER NOT NULL, `address_addressLines` TEXT, `address_cityTown` TEXT, `address_postalCode` TEXT, "
            + "`address_stateProvince` TEXT, `address_countryCode` TEXT, `address_name` TEXT, `address_residential` INTEGER, "
            + "`address_company` TEXT, `address_deliveryPoint` TEXT, `address_carrierRoute` TEXT, `address_taxId` TEXT, "
            + "`address_status` INTEGER, `address_phone` TEXT, `address_email` TEXT, `address_county` TEXT, `lat` REAL, "
            + "`lng` REAL, PRIMARY KEY(`locationId`))");
        // room_master_table holds the identity hash that Room checks against on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table empties the cache. Room calls this when it rebuilds the schema
        // destructively.
        _db.execSQL("DROP TABLE IF EXISTS `storeCache`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeping the open database lets the base class run queries and transactions on it.
        mDatabase = _db;
        // The tracker can only watch storeCache once a database is open.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The open helper uses the configured file name and the callback above, so table creation and
    // opening go through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration that Room.databaseBuilder produced.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks the storeCache table only, with no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "storeCache");
  }

  @Override
  public void clearAllTables() {
    // Room throws here if this runs on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so it either removes every row or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `storeCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the delete is written from the
      // write-ahead log into the database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it runs only when none is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter StoreCacheDao_Impl lists has been supplied to the builder.
    _typeConvertersMap.put(StoreCacheDao.class, StoreCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The database declares no auto-migrations.
    return Arrays.<Migration>asList();
  }

  @Override
  public StoreCacheDao storeCacheDao() {
    // The DAO is checked first without locking, and then again under the lock, so two racing
    // threads still create only one DAO.
    if (_storeCacheDao != null) {
      return _storeCacheDao;
    } else {
      synchronized (this) {
        if (_storeCacheDao == null) {
          _storeCacheDao = new StoreCacheDao_Impl(this);
        }
        return _storeCacheDao;
      }
    }
  }
}
