/*
 * Room history of recent searches, found by lookupValue and read newest-first by createdOn.
 * Callers insert or delete single entries and can trim the table with removeOldData.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface RecentSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(response: RecentSearch): Completable

    @Delete
    fun delete(response: RecentSearch): Completable

    @Query("select * from $tableName where lookupValue = :id")
    fun getResponseFromId(id: String): Single<RecentSearch>

    @Query("Select * FROM $tableName order by createdOn DESC limit 10")
    fun getTop10RecentSearches(): Single<List<RecentSearch>>

    /**
     * When several entries share the same lookupValue, only the newest by createdOn is returned.
     */
    @Query("Select * FROM $tableName where lookupValue = :productName order by createdOn DESC limit 1")
    fun findRecentSearchByProductName(productName: String): Single<RecentSearch>

    /**
     * Keeps the ten rows with the highest id and deletes the rest; with 14 rows stored, the four
     * lowest ids are removed.
     */
    @Query("DELETE FROM $tableName WHERE rowid NOT IN ( SELECT rowid FROM $tableName ORDER BY id DESC LIMIT 10)")
    fun removeOldData(): Completable

    @Query("DELETE FROM $tableName")
    fun nuke()

    companion object {
        const val tableName = "recentSearch"
    }
}
