/*
 * Room storage for promise sections that is refreshed as a whole and read back by a list of ids.
 * deleteAndInsertData clears the table and writes the new set inside one transaction, so readers
 * never see a half-replaced table.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import io.reactivex.Single

@Dao
interface PromiseSectionDao {

    /**
     * This will delete the old data and insert a new data set
     */
    @Transaction
    fun deleteAndInsertData(promiseSections: ArrayList<PromiseSection>) {
        nuke()
        // If this insert throws, the transaction rolls back and the earlier delete is undone.
        insertAllSync(promiseSections)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(children: ArrayList<PromiseSection>)

    /**
     * The table name is written literally here and must stay equal to tableName; an empty list
     * matches no rows.
     */
    @Query("select * from promiseSection where id in (:promiseSlug)")
    fun getPromises(promiseSlug: List<String>?): Single<List<PromiseSection>>

    @Query("DELETE FROM $tableName")
    fun nuke()

    companion object {
        const val tableName = "promiseSection"
    }
}
