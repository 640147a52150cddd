/*
 * Reads and saves the Setting; getSettingFlow itself suspends before it hands back the Flow.
 */
package com.solvefen.android.domain.repository

import com.solvefen.android.domain.model.setting.Setting
import kotlinx.coroutines.flow.Flow

interface SettingRepository {
    suspend fun getSetting(): Setting
    suspend fun getSettingFlow(): Flow<Setting>
    suspend fun insertSetting(query: Setting)
}
