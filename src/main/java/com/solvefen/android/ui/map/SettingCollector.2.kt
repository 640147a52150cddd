package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

class SettingCollector(
    private val model:MapViewModel
) : FlowCollector<Setting> {
    /**
     * Forwards every upstream Setting unchanged into model.setting.
     */
    override suspend fun emit(value: Setting) {
        model.setting.asMutable().emit(value)
    }
}
