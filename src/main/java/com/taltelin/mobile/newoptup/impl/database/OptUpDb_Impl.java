/*
 * Implements the OptUp Room database over SQLite with four tables: monthly scores, per-order
 * details, a link table pairing orders with products, and products. createOpenHelper hands the
 * configured SQLite helper factory a RoomOpenHelper delegate, which creates, drops, opens and
 * validates that schema. The invalidation tracker watches the same four tables, so observers are
 * notified when those tables change. Each DAO accessor lazily builds one DAO bound to this
 * database and then reuses it. clearAllTables empties all four tables in one transaction, then
 * runs a WAL checkpoint and, outside any transaction, a VACUUM.
 */
package com.taltelin.mobile.newoptup.impl.database;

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

import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsDao;
import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsDao_Impl;
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsDao;
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsDao_Impl;
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsDao;
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsDao_Impl;
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreDao;
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptUpDb_Impl extends OptUpDb {
  // The DAO fields start null and are filled on first use. They are volatile so a thread that
  // reads a non-null reference outside the lock sees a fully built object.
  private volatile OptUpMonthlyScoreDao _optUpMonthlyScoreDao;

  private volatile OptUpOrderDetailsDao _optUpOrderDetailsDao;

  private volatile OrdersWithProductsDao _ordersWithProductsDao;

  private volatile OptUpProductsDao _optUpProductsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version Room compares with the stored one to
    // decide whether migrations run. The two strings after the delegate are the identity hash and
    // the legacy hash that Room checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2022112301) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // month_id is the sole primary key, so each month_id value holds at most one score row,
        // and every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OptUpMonthlyScoreTable` (`month_id` TEXT NOT NULL, `display_text` TEXT NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `overall_score` INTEGER NOT NULL, `maintain_score` INTEGER NOT NULL, `moderate_score` INTEGER NOT NULL, `minimize_score` INTEGER NOT NULL, `orders_count` INTEGER NOT NULL, `products_count` INTEGER NOT NULL, `empty_month` INTEGER NOT NULL, PRIMARY KEY(`month_id`))");
        // Each order row is keyed by order_id alone and points to a month only through a plain
        // month_id text column with no foreign key, so nothing cascades between the tables. The
        // hyphenated order-item-count name works only because it is backquoted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OptUpOrderDetailsTable` (`order_id` TEXT NOT NULL, `month_id` TEXT NOT NULL, `order_overall_score` INTEGER NOT NULL, `order_maintain_score` INTEGER NOT NULL, `order_moderate_score` INTEGER NOT NULL, `order_minimize_score` INTEGER NOT NULL, `order_timestamp` INTEGER NOT NULL, `order_date` TEXT NOT NULL, `order_receipt_key` TEXT NOT NULL, `order-item-count` INTEGER NOT NULL, PRIMARY KEY(`order_id`))");
        // Composite key (order_id, product_upc): one order can list many products and one product
        // can appear in many orders, but each pair is stored at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrdersWithProductsTable` (`order_id` TEXT NOT NULL, `month_id` TEXT NOT NULL, `product_upc` TEXT NOT NULL, PRIMARY KEY(`order_id`, `product_upc`))");
        // image-url is the only column in the four tables without NOT NULL, so a product may lack
        // an image.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OptUpProductsTable` (`upc` TEXT NOT NULL, `nutritional-rating` INTEGER NOT NULL, `image-url` TEXT, `description` TEXT NOT NULL, PRIMARY KEY(`upc`))");
        // room_master_table holds the identity hash in the row with id 42. On later opens Room
        // reads that hash back and compares it with the same literal passed to RoomOpenHelper to
        // detect a schema that no longer matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2e3e08c2858d6a20d0450465f343023')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration. The tables are dropped before the registered callbacks
        // are told, so those callbacks see a schema with no tables.
        _db.execSQL("DROP TABLE IF EXISTS `OptUpMonthlyScoreTable`");
        _db.execSQL("DROP TABLE IF EXISTS `OptUpOrderDetailsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `OrdersWithProductsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `OptUpProductsTable`");
        // The null check skips notification when no callback list is present; onCreate and onOpen
        // use the same guard.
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
        // mDatabase and the invalidation tracker are set before the registered callbacks run, so a
        // callback that queries or observes tables already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses to keep FTS tables in sync before a migration changes
        // tables. createAllTables declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation rebuilds the expected layout of each table and compares it with what
        // TableInfo.read finds on disk. The map capacity matches the column count, 11 here.
        final HashMap<String, TableInfo.Column> _columnsOptUpMonthlyScoreTable = new HashMap<String, TableInfo.Column>(11);
        // Arguments are the name, the declared type, notNull, the position in the primary key (0
        // for none, 1 here for the only key column) and the default value. A difference in any of
        // them fails the comparison.
        _columnsOptUpMonthlyScoreTable.put("month_id", new TableInfo.Column("month_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("display_text", new TableInfo.Column("display_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("overall_score", new TableInfo.Column("overall_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("maintain_score", new TableInfo.Column("maintain_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("moderate_score", new TableInfo.Column("moderate_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("minimize_score", new TableInfo.Column("minimize_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("orders_count", new TableInfo.Column("orders_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("products_count", new TableInfo.Column("products_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpMonthlyScoreTable.put("empty_month", new TableInfo.Column("empty_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that this table has neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptUpMonthlyScoreTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptUpMonthlyScoreTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptUpMonthlyScoreTable = new TableInfo("OptUpMonthlyScoreTable", _columnsOptUpMonthlyScoreTable, _foreignKeysOptUpMonthlyScoreTable, _indicesOptUpMonthlyScoreTable);
        final TableInfo _existingOptUpMonthlyScoreTable = TableInfo.read(_db, "OptUpMonthlyScoreTable");
        // Checks stop at the first table that differs, so the message names only that table with
        // its expected and found layouts, and the tables after it are not examined.
        if (! _infoOptUpMonthlyScoreTable.equals(_existingOptUpMonthlyScoreTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OptUpMonthlyScoreTable(com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreEntity).\n"
                  + " Expected:\n" + _infoOptUpMonthlyScoreTable + "\n"
                  + " Found:\n" + _existingOptUpMonthlyScoreTable);
        }
        // Ten columns. order-item-count must keep exactly the hyphenated spelling used in the
        // CREATE statement, or validation fails on every open.
        final HashMap<String, TableInfo.Column> _columnsOptUpOrderDetailsTable = new HashMap<String, TableInfo.Column>(10);
        _columnsOptUpOrderDetailsTable.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("month_id", new TableInfo.Column("month_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order_overall_score", new TableInfo.Column("order_overall_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order_maintain_score", new TableInfo.Column("order_maintain_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order_moderate_score", new TableInfo.Column("order_moderate_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order_minimize_score", new TableInfo.Column("order_minimize_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order_timestamp", new TableInfo.Column("order_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order_date", new TableInfo.Column("order_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order_receipt_key", new TableInfo.Column("order_receipt_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpOrderDetailsTable.put("order-item-count", new TableInfo.Column("order-item-count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptUpOrderDetailsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptUpOrderDetailsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptUpOrderDetailsTable = new TableInfo("OptUpOrderDetailsTable", _columnsOptUpOrderDetailsTable, _foreignKeysOptUpOrderDetailsTable, _indicesOptUpOrderDetailsTable);
        final TableInfo _existingOptUpOrderDetailsTable = TableInfo.read(_db, "OptUpOrderDetailsTable");
        if (! _infoOptUpOrderDetailsTable.equals(_existingOptUpOrderDetailsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OptUpOrderDetailsTable(com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsEntity).\n"
                  + " Expected:\n" + _infoOptUpOrderDetailsTable + "\n"
                  + " Found:\n" + _existingOptUpOrderDetailsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsOrdersWithProductsTable = new HashMap<String, TableInfo.Column>(3);
        // order_id at key position 1 and product_upc at position 2 describe the composite key in
        // the same column order as the CREATE statement. Swapping the positions would make
        // validation fail.
        _columnsOrdersWithProductsTable.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersWithProductsTable.put("month_id", new TableInfo.Column("month_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersWithProductsTable.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersWithProductsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersWithProductsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersWithProductsTable = new TableInfo("OrdersWithProductsTable", _columnsOrdersWithProductsTable, _foreignKeysOrdersWithProductsTable, _indicesOrdersWithProductsTable);
        final TableInfo _existingOrdersWithProductsTable = TableInfo.read(_db, "OrdersWithProductsTable");
        if (! _infoOrdersWithProductsTable.equals(_existingOrdersWithProductsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OrdersWithProductsTable(com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsEntity).\n"
                  + " Expected:\n" + _infoOrdersWithProductsTable + "\n"
                  + " Found:\n" + _existingOrdersWithProductsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsOptUpProductsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsOptUpProductsTable.put("upc", new TableInfo.Column("upc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpProductsTable.put("nutritional-rating", new TableInfo.Column("nutritional-rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false only here, matching the image-url column that the CREATE statement
        // leaves nullable.
        _columnsOptUpProductsTable.put("image-url", new TableInfo.Column("image-url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptUpProductsTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptUpProductsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptUpProductsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptUpProductsTable = new TableInfo("OptUpProductsTable", _columnsOptUpProductsTable, _foreignKeysOptUpProductsTable, _indicesOptUpProductsTable);
        final TableInfo _existingOptUpProductsTable = TableInfo.read(_db, "OptUpProductsTable");
        if (! _infoOptUpProductsTable.equals(_existingOptUpProductsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OptUpProductsTable(com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsEntity).\n"
                  + " Expected:\n" + _infoOptUpProductsTable + "\n"
                  + " Found:\n" + _existingOptUpProductsTable);
        }
        // Reached only when all four tables match, which lets Room finish opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2e3e08c2858d6a20d0450465f343023", "229aa315c5d0a4b90d1efd7263bc84da");
    // The helper configuration takes the context and database name from the caller's configuration
    // and attaches the Room callback that drives the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite helper implementation backs
    // the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The four names listed
    // are the tables whose writes the tracker reports to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OptUpMonthlyScoreTable","OptUpOrderDetailsTable","OrdersWithProductsTable","OptUpProductsTable");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread before any blocking delete or VACUUM starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all. An exception before
      // setTransactionSuccessful makes endTransaction roll them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OptUpMonthlyScoreTable`");
      _db.execSQL("DELETE FROM `OptUpOrderDetailsTable`");
      _db.execSQL("DELETE FROM `OrdersWithProductsTable`");
      _db.execSQL("DELETE FROM `OptUpProductsTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the committed deletions into the main database file. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside an open transaction, so compaction is skipped while an
      // outer transaction is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // match them with the converters supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OptUpMonthlyScoreDao.class, OptUpMonthlyScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptUpOrderDetailsDao.class, OptUpOrderDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrdersWithProductsDao.class, OrdersWithProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptUpProductsDao.class, OptUpProductsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so any version upgrade depends on the migrations or
    // fallback configured when the database is built.
    return Arrays.asList();
  }

  @Override
  public OptUpMonthlyScoreDao optUpMonthlyScoreDao() {
    // Double-checked locking. The unsynchronized read serves every call after the first, and the
    // second null check inside the lock stops two racing threads from each building a DAO.
    if (_optUpMonthlyScoreDao != null) {
      return _optUpMonthlyScoreDao;
    } else {
      synchronized(this) {
        if(_optUpMonthlyScoreDao == null) {
          _optUpMonthlyScoreDao = new OptUpMonthlyScoreDao_Impl(this);
        }
        return _optUpMonthlyScoreDao;
      }
    }
  }

  @Override
  public OptUpOrderDetailsDao optUpOrderDetailsDao() {
    // Same lazy single-instance pattern as optUpMonthlyScoreDao, locking on this database.
    if (_optUpOrderDetailsDao != null) {
      return _optUpOrderDetailsDao;
    } else {
      synchronized(this) {
        if(_optUpOrderDetailsDao == null) {
          _optUpOrderDetailsDao = new OptUpOrderDetailsDao_Impl(this);
        }
        return _optUpOrderDetailsDao;
      }
    }
  }

  @Override
  public OrdersWithProductsDao ordersWithProductsDao() {
    // Same pattern again. The DAO is built with this database, so its queries and writes go
    // through the same open helper and tracker.
    if (_ordersWithProductsDao != null) {
      return _ordersWithProductsDao;
    } else {
      synchronized(this) {
        if(_ordersWithProductsDao == null) {
          _ordersWithProductsDao = new OrdersWithProductsDao_Impl(this);
        }
        return _ordersWithProductsDao;
      }
    }
  }

  @Override
  public OptUpProductsDao optUpProductsDao() {
    // The last DAO also follows the lazy pattern, so each of the four accessors returns one shared
    // instance for the life of this database object.
    if (_optUpProductsDao != null) {
      return _optUpProductsDao;
    } else {
      synchronized(this) {
        if(_optUpProductsDao == null) {
          _optUpProductsDao = new OptUpProductsDao_Impl(this);
        }
        return _optUpProductsDao;
      }
    }
  }
}
