/*
 * Room history of recently viewed products, written one row at a time with replace on conflict and
 * read newest-first.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrador.evacustomer.common.data.entity.RecentView
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface RecentViewDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(response: RecentView): Completable

    /**
     * The same argument is compared with both productId and productCode, so either identifier
     * finds the row; when several rows match, Room emits the first.
     */
    @Query("select * from $tableName where productId = :id OR productCode = :id")
    fun getResponseFromId(id: String): Single<RecentView>

    /**
     * Returns at most the 20 most recent rows by createdOn.
     */
    @Query("Select * FROM $tableName order by createdOn DESC limit 20")
    fun getTop20RecentViewed(): Single<List<RecentView>>


    @Query("DELETE FROM $tableName")
    fun nuke()

    companion object {
        const val tableName = "recentView"
    }
}
