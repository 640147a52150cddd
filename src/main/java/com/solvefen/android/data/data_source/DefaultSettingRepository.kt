/*
 * Setting repository over the local data source that runs its work on the injected dispatcher.
 * getSetting and insertSetting use withContext. getSettingFlow is declared suspend but only builds
 * the flow, so the dispatcher applies, through flowOn, only once the flow is collected.
 * insertSetting converts the domain Setting with RoomSetting.mapFrom before storing it.
 */
package com.solvefen.android.data.data_source

import com.solvefen.android.data.data_source.local.LocalSettingDataSource
import com.solvefen.android.data.data_source.local.model.RoomSetting
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.repository.SettingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class DefaultSettingRepository(
    private val settingDataSource: LocalSettingDataSource,
    private val dispatcher: CoroutineDispatcher
) : SettingRepository {
    override suspend fun getSetting(): Setting = withContext(dispatcher) { settingDataSource.getSetting() }

    override suspend fun getSettingFlow(): Flow<Setting> = settingDataSource.getSettingFlow().flowOn(dispatcher)

    override suspend fun insertSetting(query: Setting) = withContext(dispatcher) {
        settingDataSource.insertSetting(RoomSetting.mapFrom(query))
    }
}
