package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.drive.ResInfo
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val updateRouteUseCase: UpdateRouteUseCase,
    private val updateRouteRequestUseCase: UpdateRouteRequestUseCase,
    private val getDrive7SettingUseCase: GetDrive7SettingUseCase
) : BaseVm(), DialogViewModelDelegate {

    val currentDirectionData: StateFlow<DirectionData?> = MutableStateFlow(null)

    private val currentRoute: StateFlow<RouteData?> = MutableStateFlow(null)

    private val setting: StateFlow<Setting> = MutableStateFlow(Setting())

    val routes: StateFlow<List<RouteData>> = MutableStateFlow(listOf())

    private val startPlace: StateFlow<City?> = MutableStateFlow(null)

    private val endPlace: StateFlow<City?> = MutableStateFlow(null)

    private val drive7setting: StateFlow<Drive7Setting?> = MutableStateFlow(null)

    private fun updateDrive7Settings() {
        viewModelScope.launch {
            drive7setting.asMutable().emit(getDrive7SettingUseCase.execute(Unit))
        }
    }

    // Fills in the start city name and missing time zones from the drive response,
    // then republishes the updated request and routes.
    private suspend fun updateStartAndRecent(resInfo: ResInfo) {
        var start = startPlace.value
        var end = endPlace.value
        val startingAtLocation = start?.isStartingAtLocation == true
        // If either place is missing, the function exits before anything is changed or emitted.
        if (start == null || end == null) return

        var changed = false
        if (startingAtLocation) {
            // A start taken from the current location gets its name from the response. A null city
            // becomes an empty name.
            start = start.copy(name = resInfo.start_city ?: "")
            changed = true
        }
        // tz and tzid are filled together, and only when tzid is empty, so a known zone is never
        // overwritten.
        if (start.tzid.isEmpty()) {
            Log.d(TAG, "getDrive7: start tz is Empty :: ")
            start = start.copy(tz = resInfo.start_tz ?: "", tzid = resInfo.start_tzid ?: "")
            changed = true
        }
        if (end.tzid.isEmpty()) {
            Log.d(TAG, "getDrive7: start tz is Empty ::e ")
            end = end.copy(tz = resInfo.end_tz ?: "", tzid = resInfo.end_tzid ?: "")
            changed = true
        }
        // When nothing was filled in, nothing is emitted or stored.
        if (!changed) return

        val addedToExisting = currentRoute.value?.addedToExisting == true
        // Returning here, before the emits below, leaves the start and end places unpublished when
        // there is no direction data, even though they were changed.
        val directionData = currentDirectionData.value ?: return
        val request = directionData.directionRequest.copy(
            startCity = resInfo.start_city ?: "",
            startPlace = start,
            endPlace = end
        )

        startPlace.asMutable().emit(start)
        endPlace.asMutable().emit(end)

        // A route added to an existing set keeps the shared request unchanged. Only the matching
        // route carries the updated request, and every other route is deselected.
        if (addedToExisting) {
            val updatedRoutes = directionData.routes.map { route ->
                if (route.id == currentRoute.value?.id) {
                    route.copy(selected = true, directionRequest = request)
                } else {
                    route.copy(selected = false)
                }
            }
            val updated = DirectionData(
                directionData.directionRequest,
                updatedRoutes,
                directionData.waypoint,
                directionData.initialRouteCount
            )
            currentDirectionData.asMutable().emit(updated)
            routes.asMutable().emit(updated.routes)
            updateRouteUseCase.execute(updated)
        } else {
            // The updated request is stored on its own first, and then it replaces the request in
            // the republished DirectionData.
            updateRouteRequestUseCase.execute(request)
            val updatedRoutes = directionData.routes.map { route ->
                route.copy(selected = route.id == currentRoute.value?.id)
            }
            val updated = DirectionData(
                request,
                updatedRoutes,
                directionData.waypoint,
                directionData.initialRouteCount
            )
            currentDirectionData.asMutable().emit(updated)
            // FASTEST shows only the selected route. If currentRoute is null or matches no id,
            // nothing is selected, so the list is empty.
            if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                routes.asMutable().emit(listOfNotNull(updated.routes.firstOrNull { it.selected }))
            } else {
                routes.asMutable().emit(updated.routes)
            }
            updateRouteUseCase.execute(updated)
        }
    }
}
