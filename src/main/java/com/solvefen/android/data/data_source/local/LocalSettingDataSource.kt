/*
 * Contract for stored settings: a one-off read, a Flow obtained through a suspend call, and an
 * insert that takes the Room model.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.data.data_source.local.model.RoomSetting
import com.solvefen.android.domain.model.setting.Setting
import kotlinx.coroutines.flow.Flow

interface LocalSettingDataSource {
    suspend fun getSetting(): Setting
    suspend fun getSettingFlow(): Flow<Setting>
    suspend fun insertSetting(query: RoomSetting)
}
