/*
 * Copies each received Setting into the view model's setting flow and then refreshes the
 * hotel-link state.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class UserAgreementCollector(
    private val scope: CoroutineScope,
    private val model: MapViewModel
) : FlowCollector<Setting> {

    override suspend fun emit(value: Setting) {
        // Values that arrive after the scope is cancelled are dropped.
        if (scope.isActive) {
            model.setting.asMutable().emit(value)
            model.setShowHotelLink()
        }
    }
}
