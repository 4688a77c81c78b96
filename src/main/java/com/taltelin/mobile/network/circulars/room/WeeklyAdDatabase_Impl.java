/*
 * Room database implementation owning two tables, weekly_ad and weekly_ad_item, where an item row
 * can point at its parent ad through weeklyAdId and is deleted along with it. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, opens and validates the schema, then hands
 * it to the configured SQLite open-helper factory. The invalidation tracker watches both tables so
 * observers learn of writes. clearAllTables empties both tables in one transaction, and
 * weeklyAdsDao lazily builds a single DAO bound to this database.
 */
package com.taltelin.mobile.network.circulars.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltelin.mobile.network.circulars.repo.WeeklyAdsDao;
import com.taltelin.mobile.network.circulars.repo.WeeklyAdsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeeklyAdDatabase_Impl extends WeeklyAdDatabase {
  // Written once under the lock in weeklyAdsDao. volatile makes a fully built DAO visible to
  // threads that read it without locking.
  private volatile WeeklyAdsDao _weeklyAdsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version the helper opens at. The two hash
    // strings after the delegate are the identity hash, which is checked against the one stored in
    // room_master_table, and a legacy hash that is also accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2022092101) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new database file. Every weekly_ad column except the nullable TEXT ones
        // is NOT NULL, and the string id, not circularId, is the primary key, so two rows may
        // share a circularId but never an id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_ad` (`circularId` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `flyerId` INTEGER NOT NULL, `divisionNumber` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `flyerBanner` TEXT, `flyerDivision` TEXT, `primaryCircular` INTEGER NOT NULL, `fenrolorUrl` TEXT, `sfmlUrl` TEXT, `id` TEXT NOT NULL, `division` TEXT, `name` TEXT, `accessToken` TEXT, `accessTokenV2` TEXT, PRIMARY KEY(`id`))");
        // circularItemId is a nullable INTEGER primary key, so SQLite treats it as the rowid and
        // assigns a value when an item is inserted with null. ON DELETE CASCADE removes items once
        // their weekly_ad row is deleted, but only while foreign keys are enabled (see onOpen).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_ad_item` (`circularItemId` INTEGER, `categoryId` INTEGER, `categoryName` TEXT, `description` TEXT, `endDate` INTEGER, `startDate` INTEGER, `imageFile` TEXT, `thumbnailFile` TEXT, `title` TEXT, `priceString` TEXT, `upcs` TEXT NOT NULL, `relevanceScore` TEXT, `canBeAddedToList` INTEGER, `divisionNumber` TEXT, `storeNumber` TEXT, `circularId` INTEGER, `customIdField1` TEXT, `customIdField2` TEXT, `customIdField3` TEXT, `weeklyAdId` TEXT, PRIMARY KEY(`circularItemId`), FOREIGN KEY(`weeklyAdId`) REFERENCES `weekly_ad`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the foreign-key column lets cascading deletes and lookups of an ad's items
        // avoid scanning the whole item table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_weekly_ad_item_weeklyAdId` ON `weekly_ad_item` (`weeklyAdId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row with id 42, and INSERT OR REPLACE keeps that
        // to a single row. The value must equal the first hash given to RoomOpenHelper, or a later
        // open fails its integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3ba53e4e4f808af96e0a5a6ec52f8ab')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables for a destructive migration, then notifies each registered callback.
        _db.execSQL("DROP TABLE IF EXISTS `weekly_ad`");
        _db.execSQL("DROP TABLE IF EXISTS `weekly_ad_item`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class's field first, so base-class operations reached
        // from the callbacks below find it set.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so it can notice writes to the two
        // observed tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of weekly_ad column by column and compares it with what
        // TableInfo.read finds in the file. This catches a stored schema that differs from the
        // entities after creation or migration.
        final HashMap<String, TableInfo.Column> _columnsWeeklyAd = new HashMap<String, TableInfo.Column>(19);
        _columnsWeeklyAd.put("circularId", new TableInfo.Column("circularId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("flyerId", new TableInfo.Column("flyerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("divisionNumber", new TableInfo.Column("divisionNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("flyerBanner", new TableInfo.Column("flyerBanner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("flyerDivision", new TableInfo.Column("flyerDivision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("primaryCircular", new TableInfo.Column("primaryCircular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("fenrolorUrl", new TableInfo.Column("fenrolorUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("sfmlUrl", new TableInfo.Column("sfmlUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fourth argument is the column's position in the primary key, with 0 meaning the
        // column is not part of the key. id is the only key column, so it alone has 1.
        _columnsWeeklyAd.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAd.put("accessTokenV2", new TableInfo.Column("accessTokenV2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeeklyAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeeklyAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeeklyAd = new TableInfo("weekly_ad", _columnsWeeklyAd, _foreignKeysWeeklyAd, _indicesWeeklyAd);
        final TableInfo _existingWeeklyAd = TableInfo.read(_db, "weekly_ad");
        // Any difference fails validation. For example, a stored weekly_ad without accessTokenV2
        // reads back with 18 columns against the 19 expected, so equals is false and the message
        // prints both shapes. weekly_ad_item is then never checked.
        if (! _infoWeeklyAd.equals(_existingWeeklyAd)) {
          return new RoomOpenHelper.ValidationResult(false, "weekly_ad(com.taltelin.mobile.weeklyads.model.entity.WeeklyAd).\n"
                  + " Expected:\n" + _infoWeeklyAd + "\n"
                  + " Found:\n" + _existingWeeklyAd);
        }
        final HashMap<String, TableInfo.Column> _columnsWeeklyAdItem = new HashMap<String, TableInfo.Column>(20);
        _columnsWeeklyAdItem.put("circularItemId", new TableInfo.Column("circularItemId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("imageFile", new TableInfo.Column("imageFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("thumbnailFile", new TableInfo.Column("thumbnailFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("priceString", new TableInfo.Column("priceString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("upcs", new TableInfo.Column("upcs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("relevanceScore", new TableInfo.Column("relevanceScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("canBeAddedToList", new TableInfo.Column("canBeAddedToList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("divisionNumber", new TableInfo.Column("divisionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("circularId", new TableInfo.Column("circularId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("customIdField1", new TableInfo.Column("customIdField1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("customIdField2", new TableInfo.Column("customIdField2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("customIdField3", new TableInfo.Column("customIdField3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyAdItem.put("weeklyAdId", new TableInfo.Column("weeklyAdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeeklyAdItem = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. This mirrors the CASCADE and NO ACTION clauses of
        // the CREATE statement, and any mismatch fails validation.
        _foreignKeysWeeklyAdItem.add(new TableInfo.ForeignKey("weekly_ad", "CASCADE", "NO ACTION", Arrays.asList("weeklyAdId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWeeklyAdItem = new HashSet<TableInfo.Index>(1);
        _indicesWeeklyAdItem.add(new TableInfo.Index("index_weekly_ad_item_weeklyAdId", false, Arrays.asList("weeklyAdId"), Arrays.asList("ASC")));
        final TableInfo _infoWeeklyAdItem = new TableInfo("weekly_ad_item", _columnsWeeklyAdItem, _foreignKeysWeeklyAdItem, _indicesWeeklyAdItem);
        final TableInfo _existingWeeklyAdItem = TableInfo.read(_db, "weekly_ad_item");
        if (! _infoWeeklyAdItem.equals(_existingWeeklyAdItem)) {
          return new RoomOpenHelper.ValidationResult(false, "weekly_ad_item(com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem).\n"
                  + " Expected:\n" + _infoWeeklyAdItem + "\n"
                  + " Found:\n" + _existingWeeklyAdItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "f3ba53e4e4f808af96e0a5a6ec52f8ab", "7406a0eab0a6323050d49a43c211df45");
    // Reuses the caller's context, file name and open-helper factory and supplies only the
    // callback, so all the schema handling above runs through whatever helper that factory
    // returns.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so only the
    // two named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weekly_ad","weekly_ad_item");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so a call on the main thread is rejected unless
    // the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the order of the two deletes cannot fail the
      // transaction partway. The cascade from weekly_ad already removes linked items, and the
      // second DELETE clears any items with no parent.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `weekly_ad`");
      _db.execSQL("DELETE FROM `weekly_ad_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the transaction failed. A full WAL checkpoint writes the log back into the
      // main file before VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converter classes its implementation needs, so Room can check that each
    // one was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeeklyAdsDao.class, WeeklyAdsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are defined, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public WeeklyAdsDao weeklyAdsDao() {
    // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the second
    // null check under the lock stops two racing threads from each creating one, so every caller
    // gets the same instance.
    if (_weeklyAdsDao != null) {
      return _weeklyAdsDao;
    } else {
      synchronized(this) {
        if(_weeklyAdsDao == null) {
          _weeklyAdsDao = new WeeklyAdsDao_Impl(this);
        }
        return _weeklyAdsDao;
      }
    }
  }
}
