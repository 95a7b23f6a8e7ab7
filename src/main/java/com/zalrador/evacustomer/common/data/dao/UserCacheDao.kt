/*
 * Room cache of per-user values found by userKey, where insertOrUpdate overwrites any conflicting
 * row and emits the row id.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.Single

@Dao
interface UserCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(userCache: UserCache): Single<Long>

    @Query("select * from $tableName")
    fun getAll(): Single<List<UserCache>>

    /**
     * With no matching userKey, Room's Single fails with EmptyResultSetException instead of
     * emitting a value.
     */
    @Query("select * from $tableName where userKey = :userKey")
    fun getUserValue(userKey: String): Single<UserCache>

    @Query("DELETE FROM $tableName")
    fun nuke()

    companion object {
        const val tableName = "userCache"
    }
}
