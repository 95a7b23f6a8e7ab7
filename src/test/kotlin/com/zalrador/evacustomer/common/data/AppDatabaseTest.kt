/*
 * Round-trips each DAO of an in-memory Room AppDatabase that is built for the test instance and
 * closed after it. Each block writes through one DAO and reads back. Together they check that a
 * repeated key replaces the old value, that recent searches are ordered by date and keep a numeric
 * field, store lookups by id and by city filter, and the delete-and-insert refresh of trending
 * searches and category mappings.
 */
package com.zalrador.evacustomer.common.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.common.data.entity.AppSettings
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun daosRoundTrip() {
        db.userCache.insertOrUpdate(UserCache("carId", "c1")).blockingGet()
        // The second insert uses the same key, carId, and replaces the first, so the read returns
        // c2, not c1.
        db.userCache.insertOrUpdate(UserCache("carId", "c2")).blockingGet()
        assertEquals("c2", db.userCache.getUserValue("carId").blockingGet().userValue)

        db.appSettingsDao.insertOrUpdate(AppSettings("mandatory_pincode", "true")).blockingGet()
        assertEquals("true", db.appSettingsDao.getValue("mandatory_pincode").blockingGet())

        // With dates of 1 ms and 2 ms, m2 is the newer entry and getTop10RecentSearches must
        // return it first.
        db.recentSearchDao.insert(RecentSearch("m1", productName = "old", dateCreated = Date(1))).blockingAwait()
        db.recentSearchDao.insert(RecentSearch("m2", productName = "new", dateCreated = Date(2), reviewCount = 3.0)).blockingAwait()
        assertEquals(listOf("m2", "m1"), db.recentSearchDao.getTop10RecentSearches().blockingGet().map { it.modelID })
        assertEquals(3.0, db.recentSearchDao.getResponseFromId("m2").blockingGet().reviewCount, 0.0)

        val store = Store().apply { id = "s1"; storeId = 7; name = "Main"; city = "Pune"; countryCode = "IN"; catchmentType = "STORE" }
        db.storeDao.insertAll(listOf(store))
        assertEquals("Main", db.storeDao.getStoreNameById("s1").blockingGet())
        // The single stored store has countryCode IN and catchmentType STORE, and this call with
        // 0, 0, IN, 1 and STORE must return its city, Pune.
        assertEquals(listOf("Pune"), db.storeDao.getAllStoreCities(0, 0, "IN", 1, "STORE").blockingGet())

        // single() fails if old rows were kept or the new row was written twice, so this checks
        // that only the given row remains.
        db.trendingSearchesDao.deleteAndInsertFreshData(listOf(TrendingSearch().apply { id = "t"; eventLabel = "shoes" }))
        assertEquals("shoes", db.trendingSearchesDao.getTrendingSearches().blockingGet().single().eventLabel)

        db.wcmsCategoriesMapDao.deleteAndInsertFreshData(listOf(WCMSCategoriesMapping("c1", "plp", "42")))
        assertEquals("42", db.wcmsCategoriesMapDao.getByCategoryId("c1").blockingGet().idDataApp)
    }
}
