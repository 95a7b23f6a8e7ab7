/*
 * Room key-value store for app settings rows looked up by appKey. It has synchronous and RxJava
 * insert variants that overwrite any conflicting row, reads of all rows or of one value, and
 * deletes.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrador.evacustomer.common.data.entity.AppSettings
import io.reactivex.Single

@Dao
interface AppSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRibbon(appSettings: AppSettings): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(appSettings: AppSettings): Single<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(children: ArrayList<AppSettings>): Single<List<Long>>

    @Query("select * from $tableName")
    fun getAll(): Single<List<AppSettings>>

    /**
     * Emits the appValue of the matching row; with no match, Room's Single fails with
     * EmptyResultSetException instead of emitting null.
     */
    @Query("select appValue from $tableName where appKey = :appKey")
    fun getValue(appKey: String): Single<String>

    @Query("DELETE FROM $tableName WHERE appKey = 'ribbonContent'")
    fun deleteRibbonData(appKey: String)

    @Query("DELETE FROM $tableName")
    fun nuke()

    companion object {
        const val tableName = "appSettings"
    }
}
