/*
 * Serves app settings from the setting DAO, mapping stored rows to domain settings and falling
 * back to defaultSetting when no row exists, both for one-shot reads and for the observed flow;
 * writes take the Room model directly.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.data.data_source.local.dao.SettingDao
import com.solvefen.android.data.data_source.local.model.RoomSetting
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.defaultSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingDataSource(private val settingDao: SettingDao) : LocalSettingDataSource {
    override suspend fun getSetting(): Setting {
        return settingDao.getSetting()?.map() ?: defaultSetting
    }

    override suspend fun getSettingFlow(): Flow<Setting> {
        // Each emission with no stored row becomes defaultSetting, so collectors never receive
        // null.
        return settingDao.getSettingFlow().map { setting ->
            setting?.map() ?: defaultSetting
        }
    }

    override suspend fun insertSetting(query: RoomSetting) {
        settingDao.insertSetting(query)
    }

}
