/*
 * Forwards each non-null time picker result from the shared search view model to the fragment's
 * view model through onChangeTime; a null result does nothing.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.TimePickerResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ChooseTimeCollector(private val fragment: SearchRouteFragment) : FlowCollector<TimePickerResponse?> {
    override suspend fun emit(value: TimePickerResponse?) {
        if (value != null) {
            fragment.viewModel.onChangeTime(value)
        }
    }
}
