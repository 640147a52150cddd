/*
 * Forwards each collected Boolean into the view model's allowDrivingModePref flow, mirroring
 * whatever flow it collects.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

internal class MapViewModelRunStartUpTaskCollector(private val viewModel: MapViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.allowDrivingModePref.asMutable().emit(value)
    }

}
