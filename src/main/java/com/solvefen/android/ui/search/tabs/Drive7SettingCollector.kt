package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.drive.Drive7Setting
import kotlinx.coroutines.flow.FlowCollector

/**
 * State: setting that enable to compare routes by weather
 *
 * For users who have not paid, enables the Compare switch according to the setting
 *
 */
internal class Drive7SettingCollector(
    private val fragment: SearchRouteFragment
) : FlowCollector<Drive7Setting?> {
    override suspend fun emit(value: Drive7Setting?) {
        if (value != null) {
            // Paid users' switch is left untouched. For others it is enabled only when compare is
            // true.
            if (!fragment.viewModel.isPaidUser()) {
                fragment.binding.compareRouteSwitch.isEnabled = value.compare
            }
        }
    }
}
