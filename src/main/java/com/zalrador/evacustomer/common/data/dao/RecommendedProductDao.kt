/*
 * Room cache of recommended products that deleteAndInsertFreshData replaces wholesale and that is
 * read back as the ten highest ids. The delete and the insert run inside one transaction, so a
 * failed insert leaves the old rows in place. count lets callers check whether the cache holds
 * anything.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import io.reactivex.Single

@Dao
interface RecommendedProductDao {

    /**
     * This will delete the old data and insert a new data set
     */
    @Transaction
    fun deleteAndInsertFreshData(products: List<RecommendedProduct>) {
        nuke()
        insertAllSync(products)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(children: List<RecommendedProduct>): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(children: List<RecommendedProduct>)

    @Query("DELETE FROM $tableName")
    fun nuke()

    @Query("SELECT COUNT(id) from  $tableName")
    fun count(): Single<Long>

    /**
     * Returns up to ten rows by descending id; when fewer are stored, all of them come back.
     */
    @Query("SELECT * from  $tableName ORDER BY id DESC LIMIT 10")
    fun getRecommendedProducts(): Single<List<RecommendedProduct>>

    companion object {
        const val tableName = "recommendedProducts"
    }
}
