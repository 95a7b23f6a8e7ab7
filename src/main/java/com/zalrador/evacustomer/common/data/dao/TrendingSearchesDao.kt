/*
 * Room cache of trending searches that is replaced wholesale and read back by highest id.
 * deleteAndInsertFreshData runs the delete and the insert in one transaction, so readers see
 * either the old set or the new one, never an empty table in between.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import io.reactivex.Single

@Dao
interface TrendingSearchesDao {

    /**
     * This will delete the old data and insert a new data set
     */
    @Transaction
    fun deleteAndInsertFreshData(products: List<TrendingSearch>) {
        nuke()
        insertAllSync(products)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(children: List<TrendingSearch>)

    @Query("DELETE FROM $tableName")
    fun nuke()

    @Query("SELECT COUNT(id) from  $tableName")
    fun count(): Single<Long>

    /**
     * Returns up to ten rows with the highest id.
     */
    @Query("SELECT * from  $tableName order by id DESC LIMIT 10")
    fun getTrendingSearches(): Single<List<TrendingSearch>>

    companion object {
        const val tableName = "trendingSearches"
    }
}
