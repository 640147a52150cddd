package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.enums.RouteType
import kotlinx.coroutines.flow.FlowCollector

/**
 * State: info about route that user want to edit
 *
 * Loads the edited route into the search form (or the area city for area routes) and resets the edit event
 *
 */
internal class EditRouteCollector(
    private val fragment: SearchRouteFragment
) : FlowCollector<DirectionRequest?>{
    override suspend fun emit(value: DirectionRequest?) {
        if (value != null) {
            // Area routes pass only the start city to the shared area state; other route types
            // fill this form from the whole request.
            if (value.routeType == RouteType.AREA) {
                fragment.searchShareViewModel.onSetAreaCity(value.startCity)
            } else {
                fragment.viewModel.setDirectionData(value)
            }
            // Setting the event to null makes later emissions skip this block, so one edit is not
            // applied twice.
            fragment.searchShareViewModel.onEditRoute(null)
        }
    }
}
