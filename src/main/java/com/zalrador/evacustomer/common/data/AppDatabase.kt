/*
 * Defines the Room database of eleven entity tables at version 21, exposes one generated DAO per
 * table, and keeps the SQL migrations that bring an older on-device file up to the current schema.
 * Each Migration object moves exactly one version forward, so a file at version 12 is upgraded by
 * running the 12 to 13 step and every later step in order through 20 to 21. After the last step,
 * Room compares the tables with what the entity classes declare and throws if they differ. Any
 * entity change therefore needs a matching migration and a higher DATABASE_VERSION. The companion
 * constants supply the table names and ALTER TABLE prefixes that the SQL is built from.
 */
package com.zalrador.evacustomer.common.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalrador.evacustomer.common.data.dao.AddressDao
import com.zalrador.evacustomer.common.data.dao.AppSettingsDao
import com.zalrador.evacustomer.common.data.dao.PromiseSectionDao
import com.zalrador.evacustomer.common.data.dao.RecentSearchDao
import com.zalrador.evacustomer.common.data.dao.RecentViewDao
import com.zalrador.evacustomer.common.data.dao.RecommendedProductDao
import com.zalrador.evacustomer.common.data.dao.SportCategoryDao
import com.zalrador.evacustomer.common.data.dao.StoreDao
import com.zalrador.evacustomer.common.data.dao.TrendingSearchesDao
import com.zalrador.evacustomer.common.data.dao.UserCacheDao
import com.zalrador.evacustomer.common.data.dao.WCMSCategoriesMapDao
import com.zalrador.evacustomer.common.data.entity.Address
import com.zalrador.evacustomer.common.data.entity.AppSettings
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping

/**
 * The version reads DATABASE_VERSION, so the annotation and the constant cannot drift apart, and
 * exportSchema = false means Room writes no schema JSON files at build time.
 */
@Database(
    entities = [Address::class, SportCategory::class, Store::class, UserCache::class, RecentSearch::class, AppSettings::class,
        PromiseSection::class, WCMSCategoriesMapping::class, RecentView::class, TrendingSearch::class, RecommendedProduct::class],
    version = AppDatabase.DATABASE_VERSION,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of these abstract properties, and each one returns the
     * DAO for its table bound to this database instance.
     */
    abstract val sportCategoryDao: SportCategoryDao
    abstract val recentSearchDao: RecentSearchDao
    abstract val addressDao: AddressDao
    abstract val wcmsCategoriesMapDao: WCMSCategoriesMapDao
    abstract val storeDao: StoreDao
    abstract val userCache: UserCacheDao
    abstract val appSettingsDao: AppSettingsDao
    abstract val promiseSectionDao: PromiseSectionDao
    abstract val recentViewDao: RecentViewDao
    abstract val recommendedProductDao: RecommendedProductDao
    abstract val trendingSearchesDao: TrendingSearchesDao

    companion object {

        /**
         * Must equal the end version of the newest migration (20 to 21). A schema change that
         * raises it needs a new Migration starting at 21 and ending at the new value, or Room
         * cannot open existing files at version 21.
         */
        const val DATABASE_VERSION = 21
        const val DATABASE_NAME = "sng_base"
        const val SPORT_CATEGORY = "sport"
        /**
         * Each prefix ends in a space so it can be joined directly with the column clause, as in
         * "ALTER TABLE store  ADD COLUMN phone TEXT"; SQLite ignores the doubled space.
         */
        const val ALTER_TABLE_SPORT = "ALTER TABLE sport "
        const val ALTER_TABLE_CART = "ALTER TABLE cart "
        const val ALTER_TABLE_RECENT_SEARCH = "ALTER TABLE recentSearch "
        const val ALTER_TABLE_STORE = "ALTER TABLE store "
        /**
         * The table-name constants that appear in the migration SQL below decide which table each
         * statement touches, so renaming one changes the migrations too.
         */
        const val ADDRESS = "address"
        const val STORE = "store"
        const val WCMS_CATEGORY = "wcmsCategories"
        const val RECENT_SEARCH = "recentSearch"
        const val USER_CACHE = "userCache"
        const val APP_SETTINGS = "appSettings"
        const val PROMISE_SECTION = "promiseSection"
        const val RECENT_VIEW = "recentView"
        const val TRENDING_SEARCHES = "trendingSearches"
        const val DATE_CREATED = "dateCreated"
        const val SEARCH_BAR_ANIMATION = "searchBarAnimation"
        const val PRODUCT_NAME = "productName"
        const val RECOMMENDED_PRODUCT = "recommendedProducts"

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing store rows get NULL in each of the three new nullable columns.
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN postalCode TEXT")
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN addressLine1 TEXT")
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN addressLine2 TEXT")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN eanCode TEXT")
                // SQLite only allows adding a NOT NULL column that has a non-null default, so
                // weight gets DEFAULT 0 and existing cart rows read 0; the other new columns are
                // nullable TEXT.
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN weight REAL NOT NULL DEFAULT 0")
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN width TEXT")
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN length TEXT")
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN height TEXT")
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN additionalWeight TEXT")
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN additionalShippingCost TEXT")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // cart is dropped in the 9 to 10 step, so the columns added to it here and in the
                // nearby steps exist only between those versions.
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN queryId TEXT")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("$ALTER_TABLE_CART ADD COLUMN algoliaIndexName TEXT")
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN phone TEXT")
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN countryCode TEXT")
                // active is NOT NULL with DEFAULT 0, so every store present before this step reads
                // 0 in it.
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN active INTEGER DEFAULT 0 NOT NULL")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds a nullable column to the sport table, and existing rows get NULL.
                database.execSQL("$ALTER_TABLE_SPORT ADD COLUMN tesseractFilter TEXT")
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // userKey is the primary key, so at most one row holds each key, and neither
                // column accepts NULL.
                database.execSQL("CREATE TABLE $USER_CACHE (userKey TEXT NOT NULL, userValue TEXT NOT NULL, PRIMARY KEY(userKey))")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DROP TABLE without IF EXISTS throws when a table is absent, and that exception
                // stops the migration, so all four tables must exist in a version 7 file.
                database.execSQL("DROP TABLE orders")
                database.execSQL("DROP TABLE recent_scan")
                database.execSQL("DROP TABLE purchase")
                database.execSQL("DROP TABLE pinCode")
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN catchmentType TEXT")
            }
        }

        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Besides adding the new store column, this step discards the algoliaRecentSearch
                // and cart tables with their rows and creates an empty recentSearch keyed by
                // modelID. The plain CREATE TABLE throws if recentSearch already exists.
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN id TEXT")
                database.execSQL("DROP TABLE algoliaRecentSearch")
                database.execSQL("DROP TABLE cart")
                database.execSQL("CREATE TABLE recentSearch (modelID TEXT NOT NULL, productImage TEXT, productName TEXT, price REAL NOT NULL, dateCreated INTEGER, colorList TEXT, PRIMARY KEY(modelID))")
            }
        }

        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the key-value settings table, with appKey as the primary key and neither
                // column accepting NULL.
                database.execSQL("CREATE TABLE $APP_SETTINGS (appKey TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(appKey))")
            }
        }

        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // id is an INTEGER primary key, which SQLite also uses as the rowid, and every
                // other column is nullable.
                database.execSQL("CREATE TABLE $PROMISE_SECTION (id INTEGER NOT NULL, promiseSlug TEXT, smallTitle TEXT, bigTitle TEXT, text TEXT, imageUrl TEXT, idDataApp TEXT, pageTypeApp TEXT, PRIMARY KEY(id))")
            }
        }

        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN category TEXT")
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN brand TEXT")
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN stickerType TEXT")
                // The numeric columns are NOT NULL with defaults so existing rows stay valid:
                // oldPrice, discountPercent and rating read 0, and lifecycle reads -1.
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN oldPrice REAL NOT NULL DEFAULT 0")
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN discountPercent REAL NOT NULL DEFAULT 0")
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN rating REAL NOT NULL DEFAULT 0")
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN lifecycle INTEGER DEFAULT -1 NOT NULL")
            }
        }

        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // All three columns are NOT NULL and categoryId is the key, so each category maps
                // to exactly one pageTypeApp and idDataApp pair.
                database.execSQL("CREATE TABLE $WCMS_CATEGORY (categoryId TEXT NOT NULL, pageTypeApp TEXT NOT NULL, idDataApp TEXT NOT NULL, PRIMARY KEY(categoryId))")
            }
        }

        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This flag defaults to 1, unlike active in the 4 to 5 step, so stores present
                // before the upgrade read 1 here.
                database.execSQL("$ALTER_TABLE_STORE ADD COLUMN dropAtStoreEnabled INTEGER DEFAULT 1 NOT NULL")
            }
        }

        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN pageType TEXT")
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN pageValue TEXT")
                // IF NOT EXISTS lets this succeed when a recentView table is already present, and
                // in that case the existing layout is kept as it is.
                database.execSQL("CREATE TABLE IF NOT EXISTS $RECENT_VIEW (queryId TEXT, modelId TEXT NOT NULL, stickerImage TEXT, productName TEXT, price REAL NOT NULL, discountPercentage REAL NOT NULL, priceLabel TEXT, colourOptions TEXT, ratings TEXT, showSlash INTEGER NOT NULL, dateCreated INTEGER, lifecycle INTEGER NOT NULL, PRIMARY KEY(modelId))")
            }
        }

        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ALTER TABLE ADD COLUMN only appends, so placing image after modelId and
                // slashedPrice before dateCreated means rebuilding the table: create the new
                // layout, copy the rows, drop the old table, then rename. The drop has to come
                // before the rename because the rename needs the name to be free.
                database.execSQL("CREATE TABLE recent_view_new (queryId TEXT, modelId TEXT NOT NULL, image TEXT,stickerImage TEXT,  productName TEXT, price REAL NOT NULL, discountPercentage REAL NOT NULL, priceLabel TEXT, colourOptions TEXT, ratings TEXT, showSlash INTEGER NOT NULL, slashedPrice REAL NOT NULL DEFAULT 0,dateCreated INTEGER, lifecycle INTEGER NOT NULL, PRIMARY KEY(modelId))")
                // The column lists pair up by position, so each row's old stickerImage value goes
                // into image, the new stickerImage stays NULL and slashedPrice takes its default
                // 0. Every row survives because modelId stays the key.
                database.execSQL("INSERT INTO recent_view_new (queryId, modelId,image,productName,price,discountPercentage,priceLabel,colourOptions,ratings,showSlash,dateCreated,lifecycle)" +
                        " SELECT queryId, modelId ,stickerImage,productName,price,discountPercentage,priceLabel,colourOptions,ratings,showSlash,dateCreated,lifecycle FROM $RECENT_VIEW")
                database.execSQL("DROP TABLE $RECENT_VIEW")
                database.execSQL("ALTER TABLE recent_view_new RENAME TO $RECENT_VIEW")
                // The trending searches table starts empty and is keyed by id; eventLabel may be
                // NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS $TRENDING_SEARCHES (id TEXT NOT NULL, eventLabel TEXT , PRIMARY KEY(id))")
            }
        }

        val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Prices and the discount are stored as TEXT here, and showSlash is the only NOT
                // NULL column besides the two ids.
                database.execSQL("CREATE TABLE IF NOT EXISTS $RECOMMENDED_PRODUCT (" +
                "id TEXT NOT NULL, " +
                "modelId TEXT NOT NULL, " +
                "sticker TEXT, " +
                "floorType TEXT, " +
                "imageMediaUrl TEXT, " +
                "productName TEXT, " +
                "originalPrice TEXT, " +
                "sellingPrice TEXT, " +
                "discountPercentage TEXT, " +
                "priceLabel TEXT, " +
                "colourOptions TEXT, " +
                "idDataApp TEXT, " +
                "stickerImage TEXT, " +
                "ratings TEXT, " +
                "pageTypeApp TEXT, " +
                "showSlash INTEGER NOT NULL, " +
                "dateCreated INTEGER, " +
                "PRIMARY KEY(id))")

            }
        }
        val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the 16 to 17 step, no rows are copied here: recentView and
                // recommendedProducts are dropped and recreated empty. The plain DROP TABLE
                // statements rely on both tables existing, which the 15 to 16 and 17 to 18 steps
                // provide on this migration path.
                database.execSQL("DROP TABLE $RECENT_VIEW")
                // recentView keeps the 16 to 17 layout and adds brand and reviewCount at the end.
                database.execSQL("CREATE TABLE IF NOT EXISTS $RECENT_VIEW (queryId TEXT, modelId TEXT NOT NULL, image TEXT,stickerImage TEXT,  productName TEXT, price REAL NOT NULL, discountPercentage REAL NOT NULL, priceLabel TEXT, colourOptions TEXT, ratings TEXT, showSlash INTEGER NOT NULL, slashedPrice REAL NOT NULL DEFAULT 0,dateCreated INTEGER, lifecycle INTEGER NOT NULL,brand TEXT,reviewCount INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(modelId))")
                database.execSQL("DROP TABLE $RECOMMENDED_PRODUCT")
                database.execSQL("CREATE TABLE IF NOT EXISTS $RECOMMENDED_PRODUCT (" +
                        "id TEXT NOT NULL, " +
                        "modelId TEXT NOT NULL, " +
                        "sticker TEXT, " +
                        "floorType TEXT, " +
                        "imageMediaUrl TEXT, " +
                        "productName TEXT, " +
                        "originalPrice TEXT, " +
                        "sellingPrice TEXT, " +
                        "discountPercentage TEXT, " +
                        "priceLabel TEXT, " +
                        "colourOptions TEXT, " +
                        "idDataApp TEXT, " +
                        "stickerImage TEXT, " +
                        "ratings TEXT, " +
                        "pageTypeApp TEXT, " +
                        "showSlash INTEGER NOT NULL, " +
                        "dateCreated INTEGER," +
                        "brand TEXT," +
                        "reviewCount INTEGER DEFAULT 0 NOT NULL, " +
                        "PRIMARY KEY(id))")
            }
        }
        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds a nullable INTEGER column to sport, and rows present before the upgrade
                // hold NULL in it.
                database.execSQL("$ALTER_TABLE_SPORT ADD COLUMN currentDate INTEGER")
            }
        }
        val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // reviewCount is REAL NOT NULL with DEFAULT 0.0, so existing recent searches read
                // 0.0; as the newest step, its end version must stay equal to DATABASE_VERSION.
                database.execSQL("$ALTER_TABLE_RECENT_SEARCH ADD COLUMN reviewCount REAL NOT NULL DEFAULT 0.0")
            }
        }
    }
}
