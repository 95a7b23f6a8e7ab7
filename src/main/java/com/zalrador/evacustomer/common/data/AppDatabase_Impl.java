/*
 * Implements AppDatabase on top of Room and SQLite. It describes eleven tables at schema version
 * 21 and hands out one shared DAO object per table group. createOpenHelper wraps a delegate in a
 * RoomOpenHelper. When the file is first opened, that helper either builds a new database through
 * createAllTables and onCreate, or runs migrations and then checks the result with
 * onValidateSchema. onOpen then keeps the database handle and starts the invalidation tracker, so
 * observers of the listed tables hear about writes. The same eleven table names appear in the
 * CREATE, DROP, validation, tracker and DELETE code, so any table change must be made in all of
 * them together.
 */
package com.zalrador.evacustomer.common.data;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import com.zalrador.evacustomer.common.data.dao.AddressDao;
import com.zalrador.evacustomer.common.data.dao.AddressDao_Impl;
import com.zalrador.evacustomer.common.data.dao.AppSettingsDao;
import com.zalrador.evacustomer.common.data.dao.AppSettingsDao_Impl;
import com.zalrador.evacustomer.common.data.dao.PromiseSectionDao;
import com.zalrador.evacustomer.common.data.dao.PromiseSectionDao_Impl;
import com.zalrador.evacustomer.common.data.dao.RecentSearchDao;
import com.zalrador.evacustomer.common.data.dao.RecentSearchDao_Impl;
import com.zalrador.evacustomer.common.data.dao.RecentViewDao;
import com.zalrador.evacustomer.common.data.dao.RecentViewDao_Impl;
import com.zalrador.evacustomer.common.data.dao.RecommendedProductDao;
import com.zalrador.evacustomer.common.data.dao.RecommendedProductDao_Impl;
import com.zalrador.evacustomer.common.data.dao.SportCategoryDao;
import com.zalrador.evacustomer.common.data.dao.SportCategoryDao_Impl;
import com.zalrador.evacustomer.common.data.dao.StoreDao;
import com.zalrador.evacustomer.common.data.dao.StoreDao_Impl;
import com.zalrador.evacustomer.common.data.dao.TrendingSearchesDao;
import com.zalrador.evacustomer.common.data.dao.TrendingSearchesDao_Impl;
import com.zalrador.evacustomer.common.data.dao.UserCacheDao;
import com.zalrador.evacustomer.common.data.dao.UserCacheDao_Impl;
import com.zalrador.evacustomer.common.data.dao.WCMSCategoriesMapDao;
import com.zalrador.evacustomer.common.data.dao.WCMSCategoriesMapDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked suppression covers the raw HashSet values built for foreign keys and indices in
 * onValidateSchema. The class is final, so these overrides are the whole concrete behaviour behind
 * the abstract AppDatabase accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each volatile DAO field stays null until its getter first runs, and from then on holds the
  // single instance that getter returns. Volatile lets the unlocked fast path in the getter see a
  // fully constructed object written by another thread.
  private volatile AddressDao _addressDao;

  private volatile SportCategoryDao _sportCategoryDao;

  private volatile StoreDao _storeDao;

  private volatile UserCacheDao _userCacheDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile AppSettingsDao _appSettingsDao;

  private volatile PromiseSectionDao _promiseSectionDao;

  private volatile WCMSCategoriesMapDao _wCMSCategoriesMapDao;

  private volatile RecentViewDao _recentViewDao;

  private volatile TrendingSearchesDao _trendingSearchesDao;

  private volatile RecommendedProductDao _recommendedProductDao;

  // Builds, but does not yet open, the SQLite helper. The file is only created, migrated or
  // validated when something first asks the helper for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 21 passed to the delegate is the schema version the helper compares with the version
    // stored in the file. The two strings passed after the delegate are identity hashes. The first
    // must equal the value written into room_master_table by createAllTables. The helper also
    // accepts the second when it checks the identity stored in an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      // Runs only on a file with no tables yet, and after dropAllTables during a destructive
      // rebuild. IF NOT EXISTS lets it run again without failing on tables that are already
      // present.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // An INTEGER PRIMARY KEY AUTOINCREMENT column aliases the rowid. Inserting with id 0 or
        // null makes SQLite assign a new id that is larger than any id used before in this table,
        // even ids whose rows were deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `nickName` TEXT, `defaultAddress` INTEGER NOT NULL, `surName` TEXT, `firstName` TEXT, `email` TEXT, `addressLane` TEXT, `streetName` TEXT, `city` TEXT, `state` TEXT, `pinCode` TEXT, `phone` TEXT, `decathlonId` TEXT)");
        // The sport key is the text id column, so a row is identified by a string rather than a
        // generated number. The nullable columns have no defaults, so rows inserted without them
        // read back as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sport` (`id` TEXT NOT NULL, `specialType` TEXT, `orderValue` TEXT, `level` TEXT, `has_children` TEXT, `fkParent` TEXT, `img` TEXT, `label` TEXT, `type` TEXT, `products` TEXT, `isFavourite` INTEGER NOT NULL, `tesseractFilter` TEXT, `currentDate` INTEGER, PRIMARY KEY(`id`))");
        // The store primary key is storeId, not the text column named id. That id column is
        // nullable and can repeat across rows, so lookups that must hit exactly one store should
        // go through storeId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`rfid` INTEGER NOT NULL, `sngTakeaway` INTEGER NOT NULL, `gpsLatitude` REAL NOT NULL, `clickAndCollect` INTEGER NOT NULL, `name` TEXT, `state` TEXT, `gpsRadius` INTEGER NOT NULL, `beacon` INTEGER NOT NULL, `gpsLongitude` REAL NOT NULL, `sngDelivery` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `id` TEXT, `city` TEXT, `lastModified` INTEGER, `postalCode` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `phone` TEXT, `countryCode` TEXT, `active` INTEGER NOT NULL, `catchmentType` TEXT, `dropAtStoreEnabled` INTEGER NOT NULL, PRIMARY KEY(`storeId`))");
        // A plain key/value table. Both columns are NOT NULL, and userKey is the primary key, so
        // each key has at most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userCache` (`userKey` TEXT NOT NULL, `userValue` TEXT NOT NULL, PRIMARY KEY(`userKey`))");
        // modelID is the primary key, so each model can have only one recent-search row. The
        // numeric price, rating and count columns are NOT NULL REAL, while dateCreated is a
        // nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentSearch` (`modelID` TEXT NOT NULL, `productImage` TEXT, `productName` TEXT, `price` REAL NOT NULL, `dateCreated` INTEGER, `colorList` TEXT, `category` TEXT, `brand` TEXT, `stickerType` TEXT, `oldPrice` REAL NOT NULL, `discountPercent` REAL NOT NULL, `rating` REAL NOT NULL, `lifecycle` INTEGER NOT NULL, `pageType` TEXT, `pageValue` TEXT, `reviewCount` REAL NOT NULL, PRIMARY KEY(`modelID`))");
        // Holds the same key/value layout as userCache but in a separate table with its own key
        // space, so an appKey and a userKey with the same text never collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appSettings` (`appKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`appKey`))");
        // Like address, this uses an auto-incrementing integer id. Every other column is nullable
        // text with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promiseSection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promiseSlug` TEXT, `smallTitle` TEXT, `bigTitle` TEXT, `text` TEXT, `imageUrl` TEXT, `idDataApp` TEXT, `pageTypeApp` TEXT)");
        // All three columns are NOT NULL, so a mapping row cannot be stored without both of the
        // app-side values for its categoryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wcmsCategories` (`categoryId` TEXT NOT NULL, `pageTypeApp` TEXT NOT NULL, `idDataApp` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // modelId keys the table, so each model has one recent-view row. Unlike recentSearch,
        // reviewCount here is an INTEGER, and ratings is TEXT rather than REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentView` (`modelId` TEXT NOT NULL, `queryId` TEXT, `stickerImage` TEXT, `image` TEXT, `productName` TEXT, `price` REAL NOT NULL, `slashedPrice` REAL NOT NULL, `discountPercentage` REAL NOT NULL, `priceLabel` TEXT, `colourOptions` TEXT, `ratings` TEXT, `showSlash` INTEGER NOT NULL, `dateCreated` INTEGER, `lifecycle` INTEGER NOT NULL, `brand` TEXT, `reviewCount` INTEGER NOT NULL, PRIMARY KEY(`modelId`))");
        // Only the id is required. eventLabel may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trendingSearches` (`id` TEXT NOT NULL, `eventLabel` TEXT, PRIMARY KEY(`id`))");
        // id is the key and modelId is a separate NOT NULL column, so several rows may share one
        // modelId. The price and discount columns are TEXT here, unlike the REAL prices in
        // recentView.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommendedProducts` (`id` TEXT NOT NULL, `modelId` TEXT NOT NULL, `sticker` TEXT, `floorType` TEXT, `imageMediaUrl` TEXT, `productName` TEXT, `originalPrice` TEXT, `sellingPrice` TEXT, `discountPercentage` TEXT, `priceLabel` TEXT, `colourOptions` TEXT, `ratings` TEXT, `pageTypeApp` TEXT, `idDataApp` TEXT, `stickerImage` TEXT, `showSlash` INTEGER NOT NULL, `dateCreated` INTEGER, `brand` TEXT, `reviewCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is left out of dropAllTables, the tracker and clearAllTables. Its
        // stored identity therefore survives destructive rebuilds and clears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row. A rebuild overwrites it
        // instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9cb4c7d65883718847b04a91a185a66')");
      }

      // Used when the helper falls back to rebuilding the file instead of migrating it. No table
      // declares foreign keys, so the drop order does not matter. Every row in these eleven tables
      // is lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `address`");
        _db.execSQL("DROP TABLE IF EXISTS `sport`");
        _db.execSQL("DROP TABLE IF EXISTS `store`");
        _db.execSQL("DROP TABLE IF EXISTS `userCache`");
        _db.execSQL("DROP TABLE IF EXISTS `recentSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `appSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `promiseSection`");
        _db.execSQL("DROP TABLE IF EXISTS `wcmsCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `recentView`");
        _db.execSQL("DROP TABLE IF EXISTS `trendingSearches`");
        _db.execSQL("DROP TABLE IF EXISTS `recommendedProducts`");
        // mCallbacks is null when no callbacks were registered, hence the guard. Callbacks are
        // told of the destructive step only after all drops have run, and before createAllTables
        // rebuilds the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The helper calls this after createAllTables on a brand-new file. Registered callbacks
      // therefore see empty tables that already exist, for example to seed data.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step. mDatabase must be set before the
      // tracker is initialised, and both happen before callbacks run. A callback that queries at
      // open time then finds a working handle with change tracking in place.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text-search sync triggers before migrations change tables. None of the tables
      // declared here is a full-text table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after migrations for this schema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Checks an existing file against the expected schema, one table at a time, and returns on
      // the first mismatch. A false result makes the helper fail the open, with the Expected and
      // Found text in the error. A true result is returned only when all eleven tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // Each Column lists its name, declared type, not-null flag, position in the primary key (0
        // when outside it), default value, and how it was declared. For example, id is INTEGER,
        // NOT NULL, the first and only key column, with no default. defaultAddress is NOT NULL but
        // has position 0, so it is outside the key.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(14);
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAddress.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAddress.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("defaultAddress", new TableInfo.Column("defaultAddress", "INTEGER", true, 0, null, 1));
        _columnsAddress.put("surName", new TableInfo.Column("surName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAddress.put("addressLane", new TableInfo.Column("addressLane", "TEXT", false, 0, null, 1));
        _columnsAddress.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsAddress.put("pinCode", new TableInfo.Column("pinCode", "TEXT", false, 0, null, 1));
        _columnsAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsAddress.put("decathlonId", new TableInfo.Column("decathlonId", "TEXT", false, 0, null, 1));
        // The empty sets state that the table has no foreign keys and no indices. A migration that
        // adds either would make the comparison below fail.
        final HashSet _foreignKeysAddress = new HashSet(0);
        final HashSet _indicesAddress = new HashSet(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        // Reads the live layout with SQLite table introspection. A table missing from the file
        // reads back with no columns and so cannot match.
        final TableInfo _existingAddress = TableInfo.read(_db, "address");
        // The comparison covers the table name, every column's type, not-null flag and key
        // position, and the foreign keys. A column added, dropped or retyped by a migration fails
        // it.
        if (! _infoAddress.equals(_existingAddress)) {
          // The message names the table and the class it maps to, then prints both layouts. That
          // makes it possible to diff the expected schema against what the migration actually
          // produced.
          return new RoomOpenHelper.ValidationResult(false, "address(com.zalrador.evacustomer.common.data.entity.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // Thirteen columns, matching the sport CREATE statement. The only key column is the text
        // id, at position 1.
        final HashMap<String, TableInfo.Column> _columnsSport = new HashMap<String, TableInfo.Column>(13);
        _columnsSport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSport.put("specialType", new TableInfo.Column("specialType", "TEXT", false, 0, null, 1));
        _columnsSport.put("orderValue", new TableInfo.Column("orderValue", "TEXT", false, 0, null, 1));
        _columnsSport.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
        _columnsSport.put("has_children", new TableInfo.Column("has_children", "TEXT", false, 0, null, 1));
        _columnsSport.put("fkParent", new TableInfo.Column("fkParent", "TEXT", false, 0, null, 1));
        _columnsSport.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsSport.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsSport.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsSport.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, 1));
        _columnsSport.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
        _columnsSport.put("tesseractFilter", new TableInfo.Column("tesseractFilter", "TEXT", false, 0, null, 1));
        _columnsSport.put("currentDate", new TableInfo.Column("currentDate", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysSport = new HashSet(0);
        final HashSet _indicesSport = new HashSet(0);
        final TableInfo _infoSport = new TableInfo("sport", _columnsSport, _foreignKeysSport, _indicesSport);
        final TableInfo _existingSport = TableInfo.read(_db, "sport");
        if (! _infoSport.equals(_existingSport)) {
          return new RoomOpenHelper.ValidationResult(false, "sport(com.zalrador.evacustomer.common.data.entity.SportCategory).\n"
                  + " Expected:\n" + _infoSport + "\n"
                  + " Found:\n" + _existingSport);
        }
        // Twenty-two columns. The capacity passed to each map equals its column count, which only
        // avoids rehashing while the entries are added.
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(22);
        _columnsStore.put("rfid", new TableInfo.Column("rfid", "INTEGER", true, 0, null, 1));
        _columnsStore.put("sngTakeaway", new TableInfo.Column("sngTakeaway", "INTEGER", true, 0, null, 1));
        _columnsStore.put("gpsLatitude", new TableInfo.Column("gpsLatitude", "REAL", true, 0, null, 1));
        _columnsStore.put("clickAndCollect", new TableInfo.Column("clickAndCollect", "INTEGER", true, 0, null, 1));
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStore.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsStore.put("gpsRadius", new TableInfo.Column("gpsRadius", "INTEGER", true, 0, null, 1));
        _columnsStore.put("beacon", new TableInfo.Column("beacon", "INTEGER", true, 0, null, 1));
        _columnsStore.put("gpsLongitude", new TableInfo.Column("gpsLongitude", "REAL", true, 0, null, 1));
        _columnsStore.put("sngDelivery", new TableInfo.Column("sngDelivery", "INTEGER", true, 0, null, 1));
        // storeId carries primary-key position 1. The later text id column has position 0 and is
        // nullable, matching the CREATE statement.
        _columnsStore.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 1, null, 1));
        _columnsStore.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsStore.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsStore.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, 1));
        _columnsStore.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsStore.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, 1));
        _columnsStore.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, 1));
        _columnsStore.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsStore.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsStore.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsStore.put("catchmentType", new TableInfo.Column("catchmentType", "TEXT", false, 0, null, 1));
        _columnsStore.put("dropAtStoreEnabled", new TableInfo.Column("dropAtStoreEnabled", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStore = new HashSet(0);
        final HashSet _indicesStore = new HashSet(0);
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(_db, "store");
        if (! _infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "store(com.zalrador.evacustomer.common.data.entity.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        // Both userCache columns are flagged not-null. A file where userValue allows NULL would be
        // reported as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsUserCache = new HashMap<String, TableInfo.Column>(2);
        _columnsUserCache.put("userKey", new TableInfo.Column("userKey", "TEXT", true, 1, null, 1));
        _columnsUserCache.put("userValue", new TableInfo.Column("userValue", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUserCache = new HashSet(0);
        final HashSet _indicesUserCache = new HashSet(0);
        final TableInfo _infoUserCache = new TableInfo("userCache", _columnsUserCache, _foreignKeysUserCache, _indicesUserCache);
        final TableInfo _existingUserCache = TableInfo.read(_db, "userCache");
        if (! _infoUserCache.equals(_existingUserCache)) {
          return new RoomOpenHelper.ValidationResult(false, "userCache(com.zalrador.evacustomer.common.data.entity.UserCache).\n"
                  + " Expected:\n" + _infoUserCache + "\n"
                  + " Found:\n" + _existingUserCache);
        }
        // These sixteen entries must keep the REAL and INTEGER types used when recentSearch is
        // created, or a file built by createAllTables would fail its own validation.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(16);
        _columnsRecentSearch.put("modelID", new TableInfo.Column("modelID", "TEXT", true, 1, null, 1));
        _columnsRecentSearch.put("productImage", new TableInfo.Column("productImage", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsRecentSearch.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
        _columnsRecentSearch.put("colorList", new TableInfo.Column("colorList", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("stickerType", new TableInfo.Column("stickerType", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("oldPrice", new TableInfo.Column("oldPrice", "REAL", true, 0, null, 1));
        _columnsRecentSearch.put("discountPercent", new TableInfo.Column("discountPercent", "REAL", true, 0, null, 1));
        _columnsRecentSearch.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsRecentSearch.put("lifecycle", new TableInfo.Column("lifecycle", "INTEGER", true, 0, null, 1));
        _columnsRecentSearch.put("pageType", new TableInfo.Column("pageType", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("pageValue", new TableInfo.Column("pageValue", "TEXT", false, 0, null, 1));
        // reviewCount is validated as REAL here, while recentView and recommendedProducts expect
        // INTEGER for the column of the same name. Each table is checked on its own.
        _columnsRecentSearch.put("reviewCount", new TableInfo.Column("reviewCount", "REAL", true, 0, null, 1));
        final HashSet _foreignKeysRecentSearch = new HashSet(0);
        final HashSet _indicesRecentSearch = new HashSet(0);
        final TableInfo _infoRecentSearch = new TableInfo("recentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "recentSearch");
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "recentSearch(com.zalrador.evacustomer.common.data.entity.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        // Same two-column, single-key layout as userCache, just under different column names.
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsAppSettings.put("appKey", new TableInfo.Column("appKey", "TEXT", true, 1, null, 1));
        _columnsAppSettings.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAppSettings = new HashSet(0);
        final HashSet _indicesAppSettings = new HashSet(0);
        final TableInfo _infoAppSettings = new TableInfo("appSettings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(_db, "appSettings");
        if (! _infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "appSettings(com.zalrador.evacustomer.common.data.entity.AppSettings).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // The auto-increment key appears only as an INTEGER not-null key column. This check does
        // not look at whether AUTOINCREMENT was declared.
        final HashMap<String, TableInfo.Column> _columnsPromiseSection = new HashMap<String, TableInfo.Column>(8);
        _columnsPromiseSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPromiseSection.put("promiseSlug", new TableInfo.Column("promiseSlug", "TEXT", false, 0, null, 1));
        _columnsPromiseSection.put("smallTitle", new TableInfo.Column("smallTitle", "TEXT", false, 0, null, 1));
        _columnsPromiseSection.put("bigTitle", new TableInfo.Column("bigTitle", "TEXT", false, 0, null, 1));
        _columnsPromiseSection.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsPromiseSection.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsPromiseSection.put("idDataApp", new TableInfo.Column("idDataApp", "TEXT", false, 0, null, 1));
        _columnsPromiseSection.put("pageTypeApp", new TableInfo.Column("pageTypeApp", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPromiseSection = new HashSet(0);
        final HashSet _indicesPromiseSection = new HashSet(0);
        final TableInfo _infoPromiseSection = new TableInfo("promiseSection", _columnsPromiseSection, _foreignKeysPromiseSection, _indicesPromiseSection);
        final TableInfo _existingPromiseSection = TableInfo.read(_db, "promiseSection");
        if (! _infoPromiseSection.equals(_existingPromiseSection)) {
          return new RoomOpenHelper.ValidationResult(false, "promiseSection(com.zalrador.evacustomer.common.data.entity.PromiseSection).\n"
                  + " Expected:\n" + _infoPromiseSection + "\n"
                  + " Found:\n" + _existingPromiseSection);
        }
        // All three columns are expected not-null, matching the CREATE statement for
        // wcmsCategories.
        final HashMap<String, TableInfo.Column> _columnsWcmsCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsWcmsCategories.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsWcmsCategories.put("pageTypeApp", new TableInfo.Column("pageTypeApp", "TEXT", true, 0, null, 1));
        _columnsWcmsCategories.put("idDataApp", new TableInfo.Column("idDataApp", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysWcmsCategories = new HashSet(0);
        final HashSet _indicesWcmsCategories = new HashSet(0);
        final TableInfo _infoWcmsCategories = new TableInfo("wcmsCategories", _columnsWcmsCategories, _foreignKeysWcmsCategories, _indicesWcmsCategories);
        final TableInfo _existingWcmsCategories = TableInfo.read(_db, "wcmsCategories");
        if (! _infoWcmsCategories.equals(_existingWcmsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "wcmsCategories(com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping).\n"
                  + " Expected:\n" + _infoWcmsCategories + "\n"
                  + " Found:\n" + _existingWcmsCategories);
        }
        // This block must agree column for column with the recentView CREATE statement. For
        // example, showSlash and lifecycle are NOT NULL INTEGER and dateCreated is a nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRecentView = new HashMap<String, TableInfo.Column>(16);
        _columnsRecentView.put("modelId", new TableInfo.Column("modelId", "TEXT", true, 1, null, 1));
        _columnsRecentView.put("queryId", new TableInfo.Column("queryId", "TEXT", false, 0, null, 1));
        _columnsRecentView.put("stickerImage", new TableInfo.Column("stickerImage", "TEXT", false, 0, null, 1));
        _columnsRecentView.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsRecentView.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsRecentView.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsRecentView.put("slashedPrice", new TableInfo.Column("slashedPrice", "REAL", true, 0, null, 1));
        _columnsRecentView.put("discountPercentage", new TableInfo.Column("discountPercentage", "REAL", true, 0, null, 1));
        _columnsRecentView.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", false, 0, null, 1));
        _columnsRecentView.put("colourOptions", new TableInfo.Column("colourOptions", "TEXT", false, 0, null, 1));
        _columnsRecentView.put("ratings", new TableInfo.Column("ratings", "TEXT", false, 0, null, 1));
        _columnsRecentView.put("showSlash", new TableInfo.Column("showSlash", "INTEGER", true, 0, null, 1));
        _columnsRecentView.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
        _columnsRecentView.put("lifecycle", new TableInfo.Column("lifecycle", "INTEGER", true, 0, null, 1));
        _columnsRecentView.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        // reviewCount is a NOT NULL INTEGER here, unlike the REAL column of the same name checked
        // in recentSearch.
        _columnsRecentView.put("reviewCount", new TableInfo.Column("reviewCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecentView = new HashSet(0);
        final HashSet _indicesRecentView = new HashSet(0);
        final TableInfo _infoRecentView = new TableInfo("recentView", _columnsRecentView, _foreignKeysRecentView, _indicesRecentView);
        final TableInfo _existingRecentView = TableInfo.read(_db, "recentView");
        if (! _infoRecentView.equals(_existingRecentView)) {
          return new RoomOpenHelper.ValidationResult(false, "recentView(com.zalrador.evacustomer.common.data.entity.RecentView).\n"
                  + " Expected:\n" + _infoRecentView + "\n"
                  + " Found:\n" + _existingRecentView);
        }
        // The smallest table checked: a not-null text key and one nullable label.
        final HashMap<String, TableInfo.Column> _columnsTrendingSearches = new HashMap<String, TableInfo.Column>(2);
        _columnsTrendingSearches.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTrendingSearches.put("eventLabel", new TableInfo.Column("eventLabel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTrendingSearches = new HashSet(0);
        final HashSet _indicesTrendingSearches = new HashSet(0);
        final TableInfo _infoTrendingSearches = new TableInfo("trendingSearches", _columnsTrendingSearches, _foreignKeysTrendingSearches, _indicesTrendingSearches);
        final TableInfo _existingTrendingSearches = TableInfo.read(_db, "trendingSearches");
        if (! _infoTrendingSearches.equals(_existingTrendingSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "trendingSearches(com.zalrador.evacustomer.common.data.entity.TrendingSearch).\n"
                  + " Expected:\n" + _infoTrendingSearches + "\n"
                  + " Found:\n" + _existingTrendingSearches);
        }
        // Nineteen columns. Only id is in the key. modelId is NOT NULL but has key position 0, so
        // duplicates of it are allowed.
        final HashMap<String, TableInfo.Column> _columnsRecommendedProducts = new HashMap<String, TableInfo.Column>(19);
        _columnsRecommendedProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRecommendedProducts.put("modelId", new TableInfo.Column("modelId", "TEXT", true, 0, null, 1));
        _columnsRecommendedProducts.put("sticker", new TableInfo.Column("sticker", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("floorType", new TableInfo.Column("floorType", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("imageMediaUrl", new TableInfo.Column("imageMediaUrl", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        // The price and discount values are stored and validated as TEXT. Changing them to REAL
        // would need a migration, and these entries would have to change with it.
        _columnsRecommendedProducts.put("originalPrice", new TableInfo.Column("originalPrice", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("sellingPrice", new TableInfo.Column("sellingPrice", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("discountPercentage", new TableInfo.Column("discountPercentage", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("colourOptions", new TableInfo.Column("colourOptions", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("ratings", new TableInfo.Column("ratings", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("pageTypeApp", new TableInfo.Column("pageTypeApp", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("idDataApp", new TableInfo.Column("idDataApp", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("stickerImage", new TableInfo.Column("stickerImage", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("showSlash", new TableInfo.Column("showSlash", "INTEGER", true, 0, null, 1));
        _columnsRecommendedProducts.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
        _columnsRecommendedProducts.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("reviewCount", new TableInfo.Column("reviewCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecommendedProducts = new HashSet(0);
        final HashSet _indicesRecommendedProducts = new HashSet(0);
        final TableInfo _infoRecommendedProducts = new TableInfo("recommendedProducts", _columnsRecommendedProducts, _foreignKeysRecommendedProducts, _indicesRecommendedProducts);
        final TableInfo _existingRecommendedProducts = TableInfo.read(_db, "recommendedProducts");
        if (! _infoRecommendedProducts.equals(_existingRecommendedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "recommendedProducts(com.zalrador.evacustomer.common.data.entity.RecommendedProduct).\n"
                  + " Expected:\n" + _infoRecommendedProducts + "\n"
                  + " Found:\n" + _existingRecommendedProducts);
        }
        // Reached only after all eleven comparisons pass. The null message means there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b9cb4c7d65883718847b04a91a185a66", "3aacc6116348babc04d0b25b822ce97c");
    // Passes the configured context, file name and the callback built above to the SQLite layer. A
    // null name from the configuration gives an in-memory database, which is not kept after it is
    // closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Uses whatever factory the configuration carries, so the concrete SQLite helper is chosen
    // where the database is built, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the eleven tables named below so that observed queries run again when
  // those tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a full-text shadow table and no views are defined.
    // A name left off the list below would never trigger refreshes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "address","sport","store","userCache","recentSearch","appSettings","promiseSection","wcmsCategories","recentView","trendingSearches","recommendedProducts");
  }

  // Deletes every row from all eleven tables in one transaction. Either all tables are cleared or,
  // on failure, the rollback leaves them all as they were.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, because the VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, so create, migrate and validate can
    // all run before the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `sport`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `userCache`");
      _db.execSQL("DELETE FROM `recentSearch`");
      _db.execSQL("DELETE FROM `appSettings`");
      _db.execSQL("DELETE FROM `promiseSection`");
      _db.execSQL("DELETE FROM `wcmsCategories`");
      _db.execSQL("DELETE FROM `recentView`");
      _db.execSQL("DELETE FROM `trendingSearches`");
      _db.execSQL("DELETE FROM `recommendedProducts`");
      // Without this mark, endTransaction in the finally block would roll every DELETE back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back. The checkpoint and VACUUM below
      // run in both cases as well.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file, so VACUUM can then shrink
      // that file. The returned cursor is closed straight away because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // the one above was nested, the outer one is still open, and the space is not reclaimed
      // here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. When the database
  // is built, the supplied type converters can be checked against these lists. The order of
  // entries does not matter, since the result is a map keyed by interface.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportCategoryDao.class, SportCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserCacheDao.class, UserCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromiseSectionDao.class, PromiseSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WCMSCategoriesMapDao.class, WCMSCategoriesMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentViewDao.class, RecentViewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendedProductDao.class, RecommendedProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrendingSearchesDao.class, TrendingSearchesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist for this schema, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every version change must be handled by migrations added when the
  // database is built, or by a destructive rebuild.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size list. Adding to it throws instead
    // of growing it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked locking: the first null test runs without a lock and is the usual path once the
  // field is set. The second test under the lock on this database makes sure that when two threads
  // race on first use, only one AddressDao_Impl is built and both get it.
  @Override
  public AddressDao getAddressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  // Same lazy, locked creation as getAddressDao. Every caller shares one SportCategoryDao_Impl
  // bound to this database.
  @Override
  public SportCategoryDao getSportCategoryDao() {
    if (_sportCategoryDao != null) {
      return _sportCategoryDao;
    } else {
      synchronized(this) {
        if(_sportCategoryDao == null) {
          _sportCategoryDao = new SportCategoryDao_Impl(this);
        }
        return _sportCategoryDao;
      }
    }
  }

  // Creates StoreDao_Impl at most once. The lock on this object serialises first use with the
  // other getters, which lock the same object.
  @Override
  public StoreDao getStoreDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // Unlike the other getters, this one is named getUserCache, but it follows the same pattern and
  // returns the single UserCacheDao_Impl.
  @Override
  public UserCacheDao getUserCache() {
    if (_userCacheDao != null) {
      return _userCacheDao;
    } else {
      synchronized(this) {
        if(_userCacheDao == null) {
          _userCacheDao = new UserCacheDao_Impl(this);
        }
        return _userCacheDao;
      }
    }
  }

  // Returns the shared RecentSearchDao_Impl. Reading the volatile field twice, outside and inside
  // the lock, is what makes the unlocked fast path correct.
  @Override
  public RecentSearchDao getRecentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  // Builds AppSettingsDao_Impl on the first call and returns that same object on every later call.
  @Override
  public AppSettingsDao getAppSettingsDao() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  // Lazily builds the single PromiseSectionDao_Impl with the same check, lock, check sequence as
  // the other getters.
  @Override
  public PromiseSectionDao getPromiseSectionDao() {
    if (_promiseSectionDao != null) {
      return _promiseSectionDao;
    } else {
      synchronized(this) {
        if(_promiseSectionDao == null) {
          _promiseSectionDao = new PromiseSectionDao_Impl(this);
        }
        return _promiseSectionDao;
      }
    }
  }

  // The backing field is named _wCMSCategoriesMapDao. It is created once under the database lock,
  // like the other DAO fields.
  @Override
  public WCMSCategoriesMapDao getWcmsCategoriesMapDao() {
    if (_wCMSCategoriesMapDao != null) {
      return _wCMSCategoriesMapDao;
    } else {
      synchronized(this) {
        if(_wCMSCategoriesMapDao == null) {
          _wCMSCategoriesMapDao = new WCMSCategoriesMapDao_Impl(this);
        }
        return _wCMSCategoriesMapDao;
      }
    }
  }

  // First use creates RecentViewDao_Impl under the lock. After that the unlocked null check
  // returns the cached instance.
  @Override
  public RecentViewDao getRecentViewDao() {
    if (_recentViewDao != null) {
      return _recentViewDao;
    } else {
      synchronized(this) {
        if(_recentViewDao == null) {
          _recentViewDao = new RecentViewDao_Impl(this);
        }
        return _recentViewDao;
      }
    }
  }

  // Returns the one TrendingSearchesDao_Impl. Because of the second null test inside the lock, a
  // thread that waited for it does not construct a duplicate.
  @Override
  public TrendingSearchesDao getTrendingSearchesDao() {
    if (_trendingSearchesDao != null) {
      return _trendingSearchesDao;
    } else {
      synchronized(this) {
        if(_trendingSearchesDao == null) {
          _trendingSearchesDao = new TrendingSearchesDao_Impl(this);
        }
        return _trendingSearchesDao;
      }
    }
  }

  // Last of the DAO getters, with the same lazy, thread-shared creation. The instance lives as
  // long as this database object.
  @Override
  public RecommendedProductDao getRecommendedProductDao() {
    if (_recommendedProductDao != null) {
      return _recommendedProductDao;
    } else {
      synchronized(this) {
        if(_recommendedProductDao == null) {
          _recommendedProductDao = new RecommendedProductDao_Impl(this);
        }
        return _recommendedProductDao;
      }
    }
  }
}
