/*
 * Room DAO for the filter table, read as a single row; with several rows, LIMIT 1 returns
 * whichever row the database yields first.
 */
package com.solvefen.android.data.data_source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solvefen.android.data.data_source.local.model.RoomFilter

import kotlinx.coroutines.flow.Flow

@Dao
interface FilterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilter(entity: RoomFilter)

    @Query("SELECT COUNT(id) FROM filter")
    suspend fun getCount(): Int

    @Query("SELECT * FROM filter LIMIT 1")
    fun getFilter(): RoomFilter

    /**
     * The Flow re-emits whenever the filter table changes and emits null while it is empty.
     */
    @Query("SELECT * FROM filter LIMIT 1")
    fun getFilterFLow(): Flow<RoomFilter?>

}
