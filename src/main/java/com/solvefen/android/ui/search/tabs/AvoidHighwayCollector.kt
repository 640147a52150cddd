/*
 * Copies each non-null setting's avoidHighway flag onto the fragment's avoidHighway checkbox; a
 * null setting leaves the checkbox unchanged.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.setting.Setting
import kotlinx.coroutines.flow.FlowCollector

class AvoidHighwayCollector(private val fragment: SearchRouteFragment) : FlowCollector<Setting?> {
    override suspend fun emit(value: Setting?) {
        value?.let { fragment.binding.avoidHighway.isChecked = value.avoidHighway }
    }
}
