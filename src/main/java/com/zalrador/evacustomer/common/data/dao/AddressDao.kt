/*
 * Room access to the address table; its one query deletes every row.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AddressDao {

    @Query("DELETE FROM $tableName")
    fun nuke()

    companion object {
        const val tableName = "address"
    }
}
