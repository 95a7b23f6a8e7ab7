/*
 * Room cache of stores that answers by id and by location. The location queries keep a store only
 * if the given point lies inside its box of __minX to __maxX and __minY to __maxY. The store must
 * also pass the country-or-online filter, match the isChina value and have pickupEnabled equal to
 * 0. getAllStoreCities gives the distinct cities under those filters, and getAllStoresByCity
 * narrows the same set to one city.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrador.evacustomer.common.data.entity.Store
import io.reactivex.Single

@Dao
interface StoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stores: List<Store>)

    @Query("DELETE FROM $tableName")
    fun nuke()

    @Query("SELECT COUNT(id) from  $tableName")
    fun count(): Single<Long>

    @Query("SELECT * FROM $tableName WHERE id = :storeId")
    fun getStoreById(storeId: String): Single<Store>

    @Query("SELECT name FROM $tableName WHERE id = :storeId")
    fun getStoreNameById(storeId: String): Single<String>

    /**
     * Example: minGpsLng 5 and minGpsLat 7 match a store with __minX 3, __maxX 8, __minY 6 and
     * __maxY 9, because BETWEEN includes both ends. A store passes if its countryCode equals
     * defaultCountryCode or its isOnline equals isActive.
     */
    @Query("SELECT DISTINCT city FROM $tableName WHERE (:minGpsLng BETWEEN __minX and __maxX) AND (:minGpsLat BETWEEN  __minY and __maxY) AND (countryCode = :defaultCountryCode OR isOnline = :isActive) AND isChina = :cType AND pickupEnabled = 0")
    fun getAllStoreCities(minGpsLng: Int, minGpsLat: Int, defaultCountryCode: String, isActive: Int, cType: String): Single<List<String>>

    /**
     * city is a LIKE pattern, so callers add % for partial matches; SQLite LIKE ignores case for
     * ASCII letters.
     */
    @Query("SELECT * FROM $tableName WHERE (:minGpsLng BETWEEN __minX and __maxX) AND (:minGpsLat BETWEEN  __minY and __maxY) AND city like :city AND (countryCode = :defaultCountryCode OR isOnline = :isActive) AND isChina = :cType AND pickupEnabled = 0 ")
    fun getAllStoresByCity(city: String, minGpsLng: Int, minGpsLat: Int, defaultCountryCode: String, isActive: Int, cType: String): Single<List<Store>>

    @Query("SELECT * FROM $tableName")
    fun allStores(): Single<List<Store>>

    companion object {
        const val tableName = "store"
    }
}
