/*
 * Defines the SQLite schema behind the shoppable weekly ad store and hands out the DAO objects
 * that read and write it. When a database file is first created, the delegate built in
 * createOpenHelper creates ten tables and stores an identity hash. On later opens and around
 * migrations, onValidateSchema compares each live table with the expected columns, keys and
 * indices and rejects the first one that differs. onOpen turns on foreign key enforcement, so
 * deleting a deal row or an ad row cascades to the rows that point at it. clearAllTables empties
 * every table in one transaction, and the five DAO getters each create their DAO lazily, once per
 * database instance, passing this object in as its database.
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

import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDao;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDao_Impl;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDealDepartmentDao;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDealDepartmentDao_Impl;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDealImageDao;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDealImageDao_Impl;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsEventDao;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsEventDao_Impl;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsPromotionalDao;
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsPromotionalDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind ShoppableWeeklyAdDatabase. The five DAO fields below are written only
 * inside synchronized(this) blocks, and the getters read them without a lock on the fast path.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppableWeeklyAdDatabase_Impl extends ShoppableWeeklyAdDatabase {
  // Cached DAO, null until shoppableWeeklyAdsDao() first runs. It is volatile so the unlocked read
  // in the getter sees a fully built instance that another thread published under the lock.
  private volatile ShoppableWeeklyAdsDao _shoppableWeeklyAdsDao;

  // Cached department-mapping DAO, filled once by shoppableWeeklyAdsDealDepartmentDao() under the
  // same double-checked locking as the other DAO fields.
  private volatile ShoppableWeeklyAdsDealDepartmentDao _shoppableWeeklyAdsDealDepartmentDao;

  // Cached image-mapping DAO, filled once by shoppableWeeklyAdsDealImageDao(); it stays null if
  // that getter is never called.
  private volatile ShoppableWeeklyAdsDealImageDao _shoppableWeeklyAdsDealImageDao;

  // Cached promotional DAO. Its getter is named shoppableWeeklyAdsDealPromotionalDao(), which
  // differs from this field's name, so trace it by type rather than by name.
  private volatile ShoppableWeeklyAdsPromotionalDao _shoppableWeeklyAdsPromotionalDao;

  // Cached event DAO, filled once by shoppableWeeklyAdsEventDao() and reused for the life of this
  // database object.
  private volatile ShoppableWeeklyAdsEventDao _shoppableWeeklyAdsEventDao;

  // Builds the platform open helper. The anonymous delegate supplies the create, drop, validate
  // and open steps. RoomOpenHelper picks which of them to run by comparing the file's stored
  // version and identity hash with the ones given here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2022111601 is the schema version handed to the delegate. The two strings passed after the
    // delegate are the identity hash, also written into room_master_table below, and a legacy
    // hash. A stored hash that matches neither makes RoomOpenHelper refuse the file, because it
    // then holds a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2022111601) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Holds one row per circularId. Every column is NOT NULL, so an insert must supply all
        // eight fields. Dates here are TEXT, unlike the INTEGER dates in the item table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad` (`circularId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `eventName` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `divisionNumber` INTEGER NOT NULL, `divisionName` TEXT NOT NULL, `week` TEXT NOT NULL, PRIMARY KEY(`circularId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shoppable_weekly_ad_circularId` ON `shoppable_weekly_ad` (`circularId`)");
        // Holds deal rows keyed by the text id. Only circularId, id and rank are NOT NULL, so all
        // pricing, copy and quantity columns may be absent. Prices are stored as REAL and dates as
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_item` (`circularId` TEXT NOT NULL, `id` TEXT NOT NULL, `adId` TEXT, `pageNumber` TEXT, `mainlineCopy` TEXT, `underlineCopy` TEXT, `description` TEXT, `startDate` INTEGER, `endDate` INTEGER, `salePrice` REAL, `retailPrice` REAL, `saveAmount` REAL, `dealQuantity` INTEGER, `buyQuantity` INTEGER, `getQuantity` INTEGER, `pricingTemplate` TEXT, `minPrice` REAL, `maxPrice` REAL, `uom` TEXT, `percentOff` INTEGER, `limit` INTEGER, `spendAmount` REAL, `percentAmount` INTEGER, `offStd` REAL, `saveStd` REAL, `savePercent` INTEGER, `postPriceText` TEXT, `prePriceText` TEXT, `priceText` TEXT, `loyaltyIndicator` TEXT, `disclaimer` TEXT, `banner` TEXT, `type` TEXT, `event` TEXT, `rank` INTEGER NOT NULL, `shoppable` INTEGER, `shoppableWeeklyAdId` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index that speeds lookups of deal rows by shoppableWeeklyAdId. Several deals
        // may share one value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shoppable_weekly_ad_item_shoppableWeeklyAdId` ON `shoppable_weekly_ad_item` (`shoppableWeeklyAdId`)");
        // Non-unique index on circularId, so fetching all deals of one circular avoids a full
        // table scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shoppable_weekly_ad_item_circularId` ON `shoppable_weekly_ad_item` (`circularId`)");
        // Keyed by departmentCode alone, so two deals that share a department code cannot both
        // have a row here. The ON DELETE CASCADE removes a row when the item it references is
        // deleted, but only once foreign keys are enabled in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weeklyads_department` (`department` TEXT, `departmentCode` INTEGER, `dealId` INTEGER, `shoppableWeeklyAdDepartmentId` TEXT, PRIMARY KEY(`departmentCode`), FOREIGN KEY(`dealId`) REFERENCES `shoppable_weekly_ad_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The AUTOINCREMENT id is the only key, so the same dealId and departmentId pair can be
        // stored more than once. Deleting the parent deal in shoppable_weekly_ad_item cascades to
        // all of its mapping rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_deal_department_mapper` (`dealId` TEXT NOT NULL, `departmentId` TEXT NOT NULL, `department` TEXT, `departmentCode` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`dealId`) REFERENCES `shoppable_weekly_ad_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Links deals to image name and url. All columns are required, and rows are removed with
        // their parent deal through the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_deal_image_mapper` (`dealId` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`dealId`) REFERENCES `shoppable_weekly_ad_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by url, so storing a second image with the same url conflicts with the first; how
        // that resolves depends on the DAO's insert strategy. This table has no foreign key, so
        // its rows outlive deleted deals.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_image` (`name` TEXT, `url` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // Per-deal copy of promotion details, with every field NOT NULL. Unlike
        // shoppable_weekly_ad_promotional_data, several rows may carry the same promotionId
        // because only the autoincrement id is unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_deal_promotional_mapper` (`dealId` TEXT NOT NULL, `promotionId` TEXT NOT NULL, `description` TEXT NOT NULL, `promoRetail` TEXT NOT NULL, `promoStartDate` INTEGER NOT NULL, `promoEndDate` INTEGER NOT NULL, `upcs` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`dealId`) REFERENCES `shoppable_weekly_ad_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One row per promotionId. Only promotionId and upcs are required, and it is not linked to
        // any deal by a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_promotional_data` (`promotionId` TEXT NOT NULL, `description` TEXT, `promoRetail` TEXT, `promoStartDate` INTEGER, `promoEndDate` INTEGER, `upcs` TEXT NOT NULL, PRIMARY KEY(`promotionId`))");
        // Event rows get an AUTOINCREMENT id and reference no other table, so clearing ads or
        // deals leaves them in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_event` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `disclaimer` TEXT NOT NULL, `eventType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // eventId is the primary key, so each event maps to at most one circular. Deleting a
        // circular from shoppable_weekly_ad cascades to its mapping rows here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppable_weekly_ad_deal_event_mapper` (`circularId` TEXT NOT NULL, `eventId` TEXT NOT NULL, PRIMARY KEY(`eventId`), FOREIGN KEY(`circularId`) REFERENCES `shoppable_weekly_ad`(`circularId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table. RoomOpenHelper reads it on later opens to check the identity
        // hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single slot that holds the hash. INSERT OR REPLACE overwrites it rather
        // than adding a duplicate row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97a63826bf01b83e093e2c49392c8978')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_item`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weeklyads_department`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_deal_department_mapper`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_deal_image_mapper`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_image`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_deal_promotional_mapper`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_promotional_data`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_event`");
        _db.execSQL("DROP TABLE IF EXISTS `shoppable_weekly_ad_deal_event_mapper`");
        // mCallbacks is null when the builder registered none. Callbacks are told after the drops,
        // so they observe the emptied schema.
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
        // Stores the connection on the base class before anything else, so the tracker setup and
        // the callbacks below work against this open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the ten tables named in
        // createInvalidationTracker. It runs before user callbacks so that writes made in them are
        // tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps run. This schema declares no FTS
        // tables, as the empty shadow table map below also shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of shoppable_weekly_ad: eight NOT NULL columns with circularId as key
        // position 1, no foreign keys, and one index on circularId. The map capacity is only a
        // sizing hint.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAd = new HashMap<String, TableInfo.Column>(8);
        _columnsShoppableWeeklyAd.put("circularId", new TableInfo.Column("circularId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAd.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAd.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAd.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAd.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAd.put("divisionNumber", new TableInfo.Column("divisionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAd.put("divisionName", new TableInfo.Column("divisionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAd.put("week", new TableInfo.Column("week", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAd = new HashSet<TableInfo.Index>(1);
        _indicesShoppableWeeklyAd.add(new TableInfo.Index("index_shoppable_weekly_ad_circularId", false, Arrays.asList("circularId"), Arrays.asList("ASC")));
        final TableInfo _infoShoppableWeeklyAd = new TableInfo("shoppable_weekly_ad", _columnsShoppableWeeklyAd, _foreignKeysShoppableWeeklyAd, _indicesShoppableWeeklyAd);
        // TableInfo.read fetches the live columns, foreign keys and indices from SQLite so they
        // can be compared field by field with the expected description.
        final TableInfo _existingShoppableWeeklyAd = TableInfo.read(_db, "shoppable_weekly_ad");
        // equals compares columns, foreign keys and indices together. For example, a file whose
        // circularId index is missing fails here even if every column matches.
        if (!_infoShoppableWeeklyAd.equals(_existingShoppableWeeklyAd)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdCircular).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAd + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAd);
        }
        // Expected layout of the deal table: 37 columns. circularId, id and rank are NOT NULL, and
        // id is key position 1. A live table whose rank column allowed null would be rejected.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdItem = new HashMap<String, TableInfo.Column>(37);
        _columnsShoppableWeeklyAdItem.put("circularId", new TableInfo.Column("circularId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("adId", new TableInfo.Column("adId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("pageNumber", new TableInfo.Column("pageNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("mainlineCopy", new TableInfo.Column("mainlineCopy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("underlineCopy", new TableInfo.Column("underlineCopy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("salePrice", new TableInfo.Column("salePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("retailPrice", new TableInfo.Column("retailPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("saveAmount", new TableInfo.Column("saveAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("dealQuantity", new TableInfo.Column("dealQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("buyQuantity", new TableInfo.Column("buyQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("getQuantity", new TableInfo.Column("getQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("pricingTemplate", new TableInfo.Column("pricingTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("minPrice", new TableInfo.Column("minPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("maxPrice", new TableInfo.Column("maxPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("uom", new TableInfo.Column("uom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("percentOff", new TableInfo.Column("percentOff", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("spendAmount", new TableInfo.Column("spendAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("percentAmount", new TableInfo.Column("percentAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("offStd", new TableInfo.Column("offStd", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("saveStd", new TableInfo.Column("saveStd", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("savePercent", new TableInfo.Column("savePercent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("postPriceText", new TableInfo.Column("postPriceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("prePriceText", new TableInfo.Column("prePriceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("priceText", new TableInfo.Column("priceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("loyaltyIndicator", new TableInfo.Column("loyaltyIndicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("shoppable", new TableInfo.Column("shoppable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdItem.put("shoppableWeeklyAdId", new TableInfo.Column("shoppableWeeklyAdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The deal table itself has no foreign keys, which is why this set is empty. Only the two
        // single-column indices below are expected.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdItem = new HashSet<TableInfo.Index>(2);
        _indicesShoppableWeeklyAdItem.add(new TableInfo.Index("index_shoppable_weekly_ad_item_shoppableWeeklyAdId", false, Arrays.asList("shoppableWeeklyAdId"), Arrays.asList("ASC")));
        _indicesShoppableWeeklyAdItem.add(new TableInfo.Index("index_shoppable_weekly_ad_item_circularId", false, Arrays.asList("circularId"), Arrays.asList("ASC")));
        final TableInfo _infoShoppableWeeklyAdItem = new TableInfo("shoppable_weekly_ad_item", _columnsShoppableWeeklyAdItem, _foreignKeysShoppableWeeklyAdItem, _indicesShoppableWeeklyAdItem);
        final TableInfo _existingShoppableWeeklyAdItem = TableInfo.read(_db, "shoppable_weekly_ad_item");
        if (!_infoShoppableWeeklyAdItem.equals(_existingShoppableWeeklyAdItem)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_item(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdItem + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdItem);
        }
        // Expected layout of the department table. departmentCode is key position 1 but marked
        // nullable, and the one foreign key cascades deletes from shoppable_weekly_ad_item.id via
        // dealId.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyadsDepartment = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppableWeeklyadsDepartment.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyadsDepartment.put("departmentCode", new TableInfo.Column("departmentCode", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyadsDepartment.put("dealId", new TableInfo.Column("dealId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyadsDepartment.put("shoppableWeeklyAdDepartmentId", new TableInfo.Column("shoppableWeeklyAdDepartmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyadsDepartment = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns, matching the CREATE statement's
        // CASCADE and NO ACTION clauses.
        _foreignKeysShoppableWeeklyadsDepartment.add(new TableInfo.ForeignKey("shoppable_weekly_ad_item", "CASCADE", "NO ACTION", Arrays.asList("dealId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyadsDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyadsDepartment = new TableInfo("shoppable_weeklyads_department", _columnsShoppableWeeklyadsDepartment, _foreignKeysShoppableWeeklyadsDepartment, _indicesShoppableWeeklyadsDepartment);
        final TableInfo _existingShoppableWeeklyadsDepartment = TableInfo.read(_db, "shoppable_weeklyads_department");
        if (!_infoShoppableWeeklyadsDepartment.equals(_existingShoppableWeeklyadsDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weeklyads_department(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsDepartmentEntity).\n"
                  + " Expected:\n" + _infoShoppableWeeklyadsDepartment + "\n"
                  + " Found:\n" + _existingShoppableWeeklyadsDepartment);
        }
        // Expected layout of the deal-department mapping table. dealId and departmentId are
        // required, id is the autoincrement key, and dealId cascades from the deal table.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdDealDepartmentMapper = new HashMap<String, TableInfo.Column>(5);
        _columnsShoppableWeeklyAdDealDepartmentMapper.put("dealId", new TableInfo.Column("dealId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealDepartmentMapper.put("departmentId", new TableInfo.Column("departmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealDepartmentMapper.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealDepartmentMapper.put("departmentCode", new TableInfo.Column("departmentCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealDepartmentMapper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdDealDepartmentMapper = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppableWeeklyAdDealDepartmentMapper.add(new TableInfo.ForeignKey("shoppable_weekly_ad_item", "CASCADE", "NO ACTION", Arrays.asList("dealId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdDealDepartmentMapper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyAdDealDepartmentMapper = new TableInfo("shoppable_weekly_ad_deal_department_mapper", _columnsShoppableWeeklyAdDealDepartmentMapper, _foreignKeysShoppableWeeklyAdDealDepartmentMapper, _indicesShoppableWeeklyAdDealDepartmentMapper);
        final TableInfo _existingShoppableWeeklyAdDealDepartmentMapper = TableInfo.read(_db, "shoppable_weekly_ad_deal_department_mapper");
        if (!_infoShoppableWeeklyAdDealDepartmentMapper.equals(_existingShoppableWeeklyAdDealDepartmentMapper)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_deal_department_mapper(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealDepartmentMapper).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdDealDepartmentMapper + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdDealDepartmentMapper);
        }
        // Expected layout of the deal-image mapping table. Four required columns, key on id, and a
        // cascading link to the deal table through dealId.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdDealImageMapper = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppableWeeklyAdDealImageMapper.put("dealId", new TableInfo.Column("dealId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealImageMapper.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealImageMapper.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealImageMapper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdDealImageMapper = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppableWeeklyAdDealImageMapper.add(new TableInfo.ForeignKey("shoppable_weekly_ad_item", "CASCADE", "NO ACTION", Arrays.asList("dealId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdDealImageMapper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyAdDealImageMapper = new TableInfo("shoppable_weekly_ad_deal_image_mapper", _columnsShoppableWeeklyAdDealImageMapper, _foreignKeysShoppableWeeklyAdDealImageMapper, _indicesShoppableWeeklyAdDealImageMapper);
        final TableInfo _existingShoppableWeeklyAdDealImageMapper = TableInfo.read(_db, "shoppable_weekly_ad_deal_image_mapper");
        if (!_infoShoppableWeeklyAdDealImageMapper.equals(_existingShoppableWeeklyAdDealImageMapper)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_deal_image_mapper(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealImageMapper).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdDealImageMapper + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdDealImageMapper);
        }
        // Expected layout of the image table: url is the required key and name is optional. No
        // foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdImage = new HashMap<String, TableInfo.Column>(2);
        _columnsShoppableWeeklyAdImage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdImage.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyAdImage = new TableInfo("shoppable_weekly_ad_image", _columnsShoppableWeeklyAdImage, _foreignKeysShoppableWeeklyAdImage, _indicesShoppableWeeklyAdImage);
        final TableInfo _existingShoppableWeeklyAdImage = TableInfo.read(_db, "shoppable_weekly_ad_image");
        if (!_infoShoppableWeeklyAdImage.equals(_existingShoppableWeeklyAdImage)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_image(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsImageEntity).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdImage + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdImage);
        }
        // Expected layout of the deal-promotion mapping table. All eight columns are NOT NULL,
        // with the key on id and a cascading dealId link.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdDealPromotionalMapper = new HashMap<String, TableInfo.Column>(8);
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("dealId", new TableInfo.Column("dealId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("promoRetail", new TableInfo.Column("promoRetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("promoStartDate", new TableInfo.Column("promoStartDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("promoEndDate", new TableInfo.Column("promoEndDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("upcs", new TableInfo.Column("upcs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealPromotionalMapper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdDealPromotionalMapper = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppableWeeklyAdDealPromotionalMapper.add(new TableInfo.ForeignKey("shoppable_weekly_ad_item", "CASCADE", "NO ACTION", Arrays.asList("dealId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdDealPromotionalMapper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyAdDealPromotionalMapper = new TableInfo("shoppable_weekly_ad_deal_promotional_mapper", _columnsShoppableWeeklyAdDealPromotionalMapper, _foreignKeysShoppableWeeklyAdDealPromotionalMapper, _indicesShoppableWeeklyAdDealPromotionalMapper);
        final TableInfo _existingShoppableWeeklyAdDealPromotionalMapper = TableInfo.read(_db, "shoppable_weekly_ad_deal_promotional_mapper");
        if (!_infoShoppableWeeklyAdDealPromotionalMapper.equals(_existingShoppableWeeklyAdDealPromotionalMapper)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_deal_promotional_mapper(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsDealPromotionalMapper).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdDealPromotionalMapper + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdDealPromotionalMapper);
        }
        // Expected layout of the promotion data table. promotionId is the key, upcs is required,
        // and the description, retail and date columns are optional.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdPromotionalData = new HashMap<String, TableInfo.Column>(6);
        _columnsShoppableWeeklyAdPromotionalData.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdPromotionalData.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdPromotionalData.put("promoRetail", new TableInfo.Column("promoRetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdPromotionalData.put("promoStartDate", new TableInfo.Column("promoStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdPromotionalData.put("promoEndDate", new TableInfo.Column("promoEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdPromotionalData.put("upcs", new TableInfo.Column("upcs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdPromotionalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdPromotionalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyAdPromotionalData = new TableInfo("shoppable_weekly_ad_promotional_data", _columnsShoppableWeeklyAdPromotionalData, _foreignKeysShoppableWeeklyAdPromotionalData, _indicesShoppableWeeklyAdPromotionalData);
        final TableInfo _existingShoppableWeeklyAdPromotionalData = TableInfo.read(_db, "shoppable_weekly_ad_promotional_data");
        if (!_infoShoppableWeeklyAdPromotionalData.equals(_existingShoppableWeeklyAdPromotionalData)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_promotional_data(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsPromotionalDataEntity).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdPromotionalData + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdPromotionalData);
        }
        // Expected layout of the event table: four required text columns plus the id key, and no
        // links to other tables.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsShoppableWeeklyAdEvent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdEvent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdEvent.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdEvent.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyAdEvent = new TableInfo("shoppable_weekly_ad_event", _columnsShoppableWeeklyAdEvent, _foreignKeysShoppableWeeklyAdEvent, _indicesShoppableWeeklyAdEvent);
        final TableInfo _existingShoppableWeeklyAdEvent = TableInfo.read(_db, "shoppable_weekly_ad_event");
        if (!_infoShoppableWeeklyAdEvent.equals(_existingShoppableWeeklyAdEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_event(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdEvent + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdEvent);
        }
        // Expected layout of the event mapping table. eventId is the key, and circularId cascades
        // from shoppable_weekly_ad.circularId rather than from the deal table.
        final HashMap<String, TableInfo.Column> _columnsShoppableWeeklyAdDealEventMapper = new HashMap<String, TableInfo.Column>(2);
        _columnsShoppableWeeklyAdDealEventMapper.put("circularId", new TableInfo.Column("circularId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppableWeeklyAdDealEventMapper.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppableWeeklyAdDealEventMapper = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppableWeeklyAdDealEventMapper.add(new TableInfo.ForeignKey("shoppable_weekly_ad", "CASCADE", "NO ACTION", Arrays.asList("circularId"), Arrays.asList("circularId")));
        final HashSet<TableInfo.Index> _indicesShoppableWeeklyAdDealEventMapper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppableWeeklyAdDealEventMapper = new TableInfo("shoppable_weekly_ad_deal_event_mapper", _columnsShoppableWeeklyAdDealEventMapper, _foreignKeysShoppableWeeklyAdDealEventMapper, _indicesShoppableWeeklyAdDealEventMapper);
        final TableInfo _existingShoppableWeeklyAdDealEventMapper = TableInfo.read(_db, "shoppable_weekly_ad_deal_event_mapper");
        if (!_infoShoppableWeeklyAdDealEventMapper.equals(_existingShoppableWeeklyAdDealEventMapper)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppable_weekly_ad_deal_event_mapper(com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventMapper).\n"
                  + " Expected:\n" + _infoShoppableWeeklyAdDealEventMapper + "\n"
                  + " Found:\n" + _existingShoppableWeeklyAdDealEventMapper);
        }
        // Reached only when all ten tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to restore after migrations, since no FTS triggers exist in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "97a63826bf01b83e093e2c49392c8978", "e262187d9448f0f78b21264f2c88034d");
    // Combines the app context, the database name and the callback into the configuration the
    // helper factory needs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder. The returned helper opens the file lazily, and
    // the callbacks above run on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shoppable_weekly_ad","shoppable_weekly_ad_item","shoppable_weeklyads_department","shoppable_weekly_ad_deal_department_mapper","shoppable_weekly_ad_deal_image_mapper","shoppable_weekly_ad_image","shoppable_weekly_ad_deal_promotional_mapper","shoppable_weekly_ad_promotional_data","shoppable_weekly_ad_event","shoppable_weekly_ad_deal_event_mapper");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign key checks until commit, so deleting tables in this fixed order cannot
      // fail partway. For example, mapper rows that briefly point at already-deleted deals are
      // gone by the time the transaction commits.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_item`");
      _db.execSQL("DELETE FROM `shoppable_weeklyads_department`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_deal_department_mapper`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_deal_image_mapper`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_image`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_deal_promotional_mapper`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_promotional_data`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_event`");
      _db.execSQL("DELETE FROM `shoppable_weekly_ad_deal_event_mapper`");
      // Without this mark, endTransaction below rolls back every delete, which is what happens if
      // any statement throws.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both success and failure, so the connection is never left inside
      // it.
      super.endTransaction();
      // Forces write-ahead log contents into the main file so VACUUM can shrink it. The cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller wrapped this call in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShoppableWeeklyAdsDao.class, ShoppableWeeklyAdsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppableWeeklyAdsDealDepartmentDao.class, ShoppableWeeklyAdsDealDepartmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppableWeeklyAdsDealImageDao.class, ShoppableWeeklyAdsDealImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppableWeeklyAdsPromotionalDao.class, ShoppableWeeklyAdsPromotionalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppableWeeklyAdsEventDao.class, ShoppableWeeklyAdsEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so any version change must be covered by migrations given to
    // the builder or handled destructively through dropAllTables.
    return Arrays.asList();
  }

  @Override
  public ShoppableWeeklyAdsDao shoppableWeeklyAdsDao() {
    if (_shoppableWeeklyAdsDao != null) {
      return _shoppableWeeklyAdsDao;
    } else {
      synchronized(this) {
        if(_shoppableWeeklyAdsDao == null) {
          _shoppableWeeklyAdsDao = new ShoppableWeeklyAdsDao_Impl(this);
        }
        return _shoppableWeeklyAdsDao;
      }
    }
  }

  @Override
  public ShoppableWeeklyAdsDealDepartmentDao shoppableWeeklyAdsDealDepartmentDao() {
    if (_shoppableWeeklyAdsDealDepartmentDao != null) {
      return _shoppableWeeklyAdsDealDepartmentDao;
    } else {
      synchronized(this) {
        if(_shoppableWeeklyAdsDealDepartmentDao == null) {
          _shoppableWeeklyAdsDealDepartmentDao = new ShoppableWeeklyAdsDealDepartmentDao_Impl(this);
        }
        return _shoppableWeeklyAdsDealDepartmentDao;
      }
    }
  }

  @Override
  public ShoppableWeeklyAdsDealImageDao shoppableWeeklyAdsDealImageDao() {
    if (_shoppableWeeklyAdsDealImageDao != null) {
      return _shoppableWeeklyAdsDealImageDao;
    } else {
      synchronized(this) {
        if(_shoppableWeeklyAdsDealImageDao == null) {
          _shoppableWeeklyAdsDealImageDao = new ShoppableWeeklyAdsDealImageDao_Impl(this);
        }
        return _shoppableWeeklyAdsDealImageDao;
      }
    }
  }

  @Override
  public ShoppableWeeklyAdsPromotionalDao shoppableWeeklyAdsDealPromotionalDao() {
    if (_shoppableWeeklyAdsPromotionalDao != null) {
      return _shoppableWeeklyAdsPromotionalDao;
    } else {
      synchronized(this) {
        if(_shoppableWeeklyAdsPromotionalDao == null) {
          _shoppableWeeklyAdsPromotionalDao = new ShoppableWeeklyAdsPromotionalDao_Impl(this);
        }
        return _shoppableWeeklyAdsPromotionalDao;
      }
    }
  }

  @Override
  public ShoppableWeeklyAdsEventDao shoppableWeeklyAdsEventDao() {
    if (_shoppableWeeklyAdsEventDao != null) {
      return _shoppableWeeklyAdsEventDao;
    } else {
      synchronized(this) {
        if(_shoppableWeeklyAdsEventDao == null) {
          _shoppableWeeklyAdsEventDao = new ShoppableWeeklyAdsEventDao_Impl(this);
        }
        return _shoppableWeeklyAdsEventDao;
      }
    }
  }
}
