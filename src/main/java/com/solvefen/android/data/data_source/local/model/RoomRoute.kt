package com.solvefen.android.data.data_source.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats id 0 as unset and assigns a fresh key on insert.
 */
@Entity(tableName = "route")
data class RoomRoute(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val country: String
)
