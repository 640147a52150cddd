/*
 * Opens the vehicle dialog from the map on each showVehicleDialog emission, passing the view
 * model's setting and false as navigation arguments.
 */
package com.solvefen.android.ui.map

import androidx.navigation.fragment.findNavController
import com.solvefen.android.essentials.navigation.safeNavigate
import kotlinx.coroutines.flow.FlowCollector

class ShowVehicleDialogCollector(private val fragment: MapFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.findNavController()
            .safeNavigate(
                MapFragmentDirections.actionMapFragmentToVehicleDialog(
                    (fragment.viewModel as MapViewModel).setting.value,
                    false
                )
            )
    }
}
