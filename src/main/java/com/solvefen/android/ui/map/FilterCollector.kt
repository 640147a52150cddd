/*
 * Republishes each collected Filter unchanged into the model's filterSetting, so an upstream
 * filter flow feeds map state directly.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    private val model:MapViewModel
):FlowCollector<Filter> {
    override suspend fun emit(value: Filter) {
        model.filterSetting.asMutable().emit(value)
    }
}
