/*
 * Room cache of sport categories linked by path_parent_id, each with an is_favourite flag.
 * deleteAndInsertFreshData refreshes the whole table in one transaction, and the table is then
 * read by parent, by display_name or as the top favourites. updateFavourite and
 * removeAllFavourites change only the flag and leave the other columns as they are.
 */
package com.zalrador.evacustomer.common.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalrador.evacustomer.common.data.entity.SportCategory
import io.reactivex.Single

@Dao
interface SportCategoryDao {

    /**
     * This will delete the old data and insert a new data set
     */
    @Transaction
    fun deleteAndInsertFreshData(sportList: List<SportCategory>) {
        nuke()
        insertAllSync(sportList)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(children: List<SportCategory>): Single<List<Long>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(children: List<SportCategory>)

    @Query("DELETE FROM $tableName")
    fun nuke()

    @Query("SELECT COUNT(id) from  $tableName")
    fun rowCount(): Single<Long>

    @Query("SELECT * from  $tableName where path_parent_id = :parentId")
    fun getAllSportByParentId(parentId: String): Single<List<SportCategory>>

    /**
     * Matches on the display_name column, not on id.
     */
    @Query("SELECT * from  $tableName where display_name = :catId")
    fun getSportByCategoryId(catId: String): Single<SportCategory>

    /**
     * Room stores Boolean as 1 or 0, so is_favourite = 1 selects favourites; of those, the five
     * with the highest QuantitySold are returned.
     */
    @Query("SELECT * from  $tableName where is_favourite = 1 order by QuantitySold DESC LIMIT 5")
    fun favouriteSports(): Single<List<SportCategory>>

    /**
     * Sets the flag on the row whose id is catID and on every row whose path_parent_id is catID,
     * so marking a parent also marks its direct children.
     */
    @Query("update   $tableName set is_favourite = :isFav where  path_parent_id = :catID OR  id=:catID ")
    fun updateFavourite(isFav: Boolean, catID: String)

    /**
     * Writes the given value to every row; passing false clears all favourites.
     */
    @Query("update   $tableName set is_favourite = :isFav")
    fun removeAllFavourites(isFav: Boolean)

    companion object {
        const val tableName = "sport"
    }
}
