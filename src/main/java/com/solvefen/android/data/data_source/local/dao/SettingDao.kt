/*
 * Room DAO for the setting table, read as a single row; insertSetting replaces a row with the same
 * key, and getCount shows whether any row exists yet.
 */
package com.solvefen.android.data.data_source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solvefen.android.data.data_source.local.model.RoomSetting

import kotlinx.coroutines.flow.Flow

@Dao
interface SettingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSetting(entity: RoomSetting)

    @Query("SELECT COUNT(id) FROM setting")
    suspend fun getCount(): Int

    @Query("SELECT * FROM setting LIMIT 1")
    suspend fun getSetting(): RoomSetting?

    @Query("SELECT * FROM setting LIMIT 1")
    fun getSettingFlow(): Flow<RoomSetting?>

}
