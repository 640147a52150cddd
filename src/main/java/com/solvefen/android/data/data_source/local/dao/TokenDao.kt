/*
 * Room DAO for the current token: getCurrentToken streams the first row (null while empty),
 * deleteAll clears the table, and insertToken replaces any row with the same key.
 */
package com.solvefen.android.data.data_source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solvefen.android.data.data_source.local.model.RoomToken

import kotlinx.coroutines.flow.Flow

@Dao
interface TokenDao {

    @Query("SELECT * FROM token LIMIT 1")
    fun getCurrentToken(): Flow<RoomToken?>

    @Query("DELETE FROM token")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToken(token: RoomToken)

}
