/*
 * Room mapping table looked up by category_id, refreshed as a whole and read one category at a
 * time. deleteAndInsertFreshData clears and refills it in one transaction, so a failed insert
 * rolls back to the old mapping.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping
import io.reactivex.Single

@Dao
interface WCMSCategoriesMapDao {

    // Replaces the whole table content with the given list
    @Transaction
    fun  deleteAndInsertFreshData(list: List<WCMSCategoriesMapping>) {
        nuke()
        insertAllSync(list)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(children: List<WCMSCategoriesMapping>)

    /**
     * Emits the first matching row; with none, Room's Single fails with EmptyResultSetException.
     */
    @Query("select * from $tableName where category_id = :categoryId")
    fun getByCategoryId(categoryId: String): Single<WCMSCategoriesMapping>

    @Query("DELETE FROM $tableName")
    fun nuke()

    companion object {
        const val tableName = "wcmsCategories"
    }
}
