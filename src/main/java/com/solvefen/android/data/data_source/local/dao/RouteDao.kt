/*
 * Room DAO over direction_request rows; every list read returns rows newest updatedAt first,
 * either once through a suspend call or as a Flow that re-emits whenever the table changes. insert
 * replaces a row with the same key and returns the inserted row id.
 */
package com.solvefen.android.data.data_source.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solvefen.android.data.data_source.local.model.RoomDirectionRequest

import kotlinx.coroutines.flow.Flow

@Dao
interface RouteDao {

    @Query("SELECT * from direction_request ORDER BY updatedAt DESC")
    fun getAllRoutes(): Flow<List<RoomDirectionRequest>>

    @Query("SELECT * from direction_request ORDER BY updatedAt DESC")
    suspend fun getAllRoutesList(): List<RoomDirectionRequest>

    @Query("SELECT * from direction_request WHERE favourite = 1 ORDER BY updatedAt DESC")
    fun getFavouriteRoutes(): Flow<List<RoomDirectionRequest>>

    @Query("SELECT * from direction_request ORDER BY updatedAt DESC LIMIT 1")
    suspend fun getLastRoute(): RoomDirectionRequest?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(directionRequest: RoomDirectionRequest): Long

    @Query("DELETE FROM direction_request")
    suspend fun deleteAll()

    /**
     * Changes only the enable column of the row with this id; an unknown id updates nothing.
     */
    @Query("UPDATE direction_request SET enable = :enable WHERE  id= :id")
    suspend fun disableEnableRoute(id: Int, enable: Boolean)

    /**
     * Matches the row by the entity's primary key, so the other field values passed in are not
     * compared.
     */
    @Delete
    suspend fun deleteRoute(directionRequest: RoomDirectionRequest)

}
