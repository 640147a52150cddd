package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.user.GetShowBookHotelLinkUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val getShowHotelLinkUseCase: GetShowBookHotelLinkUseCase,
) : BaseVm(), DialogViewModelDelegate {

    /**
     * Exposed as read-only types; writes go through asMutable() on the same instances.
     */
    private val currentRoute: StateFlow<RouteData?> = MutableStateFlow(null)
    private val onDeleteOtherRoute: SharedFlow<RouteData> = MutableSharedFlow()
    private val routes: StateFlow<List<RouteData>> = MutableStateFlow(emptyList())
    private val routeStations: StateFlow<List<Station>> = MutableStateFlow(
        emptyList()
    )
    private val stationMarkers = mutableListOf<Marker>()
    /**
     * Station cache keyed by route id, so reselecting a route skips getDrive7.
     */
    internal val allRouteStation: MutableMap<Int, List<Station>> = mutableMapOf()

    private val cleanMap: SharedFlow<Unit> = MutableSharedFlow()

    private suspend fun setCurrentRoute(drive7Stations: Drive7Stations? = null, afterDelete: Boolean = false) {
        stationMarkers.clear()
        routes.value.forEach { route ->
            if (route.selected) {
                // No replay is configured, so this emit reaches only current collectors and is
                // lost when none are subscribed.
                cleanMap.asMutable().emit(Unit)
                if (afterDelete) {
                    val oldRoute = currentRoute.value
                    // After a delete, onDeleteOtherRoute fires only if the selected route is the
                    // one that was already current.
                    if (oldRoute != null && oldRoute.id == route.id) {
                        onDeleteOtherRoute.asMutable().emit(route)
                    }
                }
                currentRoute.asMutable().emit(route)
                if (allRouteStation.contains(route.id)) {
                    // StateFlow drops a value equal to the current one, so the empty list first
                    // forces collectors to get the cached stations again.
                    routeStations.asMutable().emit(emptyList())
                    routeStations.asMutable().emit(allRouteStation[route.id] ?: emptyList())
                    addStopTimeToStations()
                } else {
                    getDrive7(drive7Stations)
                }
            }
        }
    }

    // show/hide Book A Hotel Button at UI
    internal fun setShowHotelLink() {
        viewModelScope.launch {
            val tripAlert = getShowHotelLinkUseCase.execute(Unit)
            val showBookHotel = setting.value.isShowBookHotel
            val preferences = userPreferences.value
            // Unpaid users get the setting value. Paid users, or those with no preferences yet,
            // get it only when tripAlert is true; otherwise the link is hidden.
            if (preferences != null && !preferences.paidUser) showHotelLink.asMutable().emit(showBookHotel)
            else if (tripAlert) showHotelLink.asMutable().emit(showBookHotel)
            else showHotelLink.asMutable().emit(false)
        }
    }

    // show dialog when route close
    private fun showClosedRouteAlert() {
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    title = R.string.warning_title,
                    message = R.string.closed_route_error,
                    positiveButtonTxtRes = R.string.ok,
                    negativeButtonTxtRes = null,
                    positiveCallback = { }
                )
            )
        }
    }

    private fun showUpdateClosedRouteAlert() {
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    title = R.string.warning_title,
                    message = R.string.open_route_alert,
                    positiveButtonTxtRes = R.string.ok,
                    negativeButtonTxtRes = null,
                    positiveCallback = { }
                )
            )
        }
    }

}
