/*
 * Copies each Setting it receives into the view model's setting flow, so it can collect another
 * settings flow.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.setting.Setting
import kotlinx.coroutines.flow.FlowCollector
import com.solvefen.android.essentials.ext.asMutable

class SettingCollector(
    private val model:MapViewModel
) : FlowCollector<Setting> {
    override suspend fun emit(value: Setting) {
        // Re-emits through the mutable form of the setting flow, which asMutable returns.
        model.setting.asMutable().emit(value)
    }
}
