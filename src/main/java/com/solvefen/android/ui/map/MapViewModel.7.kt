package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.drive.FindCity
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.direction.FindCityUseCase
import com.solvefen.android.domain.usecase.setting.GetAreaRadiusUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.findNearestStationIndex
import com.solvefen.android.domain.util.kmToMile
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MapViewModel @Inject constructor(

    private val findCityUseCase: FindCityUseCase,
    private val networkStatusService: INetworkStatusService,
    private val getAreaRadiusUseCase: GetAreaRadiusUseCase,
    private val currentDirectionData: StateFlow<DirectionData>,
    private val setting: StateFlow<Setting>,
    private val routeStations: StateFlow<List<Station>>,
    val userPreferences: StateFlow<UserPreferences>,
    private val is10MinSlider: StateFlow<Boolean>,
) : BaseVm(), DialogViewModelDelegate {
    /**
     * Which of the two slider values counts is decided by is10MinSlider.
     */
    private var daySliderValue = 0.0
    private var daySliderValue10min = 0.0
    private var findCityJob: Job? = null
    fun findCity(position: LatLng, index: Int) {
        // Cancelling the previous lookup keeps a slower, older reply from overwriting the stop
        // point after a newer position was chosen.
        findCityJob?.cancel()
        findCityJob = viewModelScope.launch(Dispatchers.IO) {
            // When offline, nothing is looked up and the stop points stay as they are.
            if (networkStatusService.isNetworkAvailable()) {


                val city = findCityUseCase.execute(
                    FindCityRequest(
                        position.latitude,
                        position.longitude,
                        userPreferences.value?.sim ?: ""
                    )
                )

                // An index outside the list updates no entry, but the list is still emitted and
                // the times recalculated.
                val list = stopWayPoints.value.toMutableList()



                // A null lookup result leaves the stop points, header and summary times untouched.
                city?.let {
                    list.getOrNull(index)?.name = it.name
                    list.getOrNull(index)?.state = it.state
                    list.getOrNull(index)?.country = it.country
                    // A non-numeric icao value is stored as 0.
                    list.getOrNull(index)?.icao = it.icao.toIntOrNull() ?: 0
                    list.getOrNull(index)?.tzdst = it.tzDst
                    list.getOrNull(index)?.tzid = it.tzId
                    list.getOrNull(index)?.tz = it.tz

                    stopWayPoints.asMutable().emit(list.toList())
                    addStopTimeToStations()
                    // The updated stop point is handed on as a draggable copy
                    stopWayPoints.value.getOrNull(index)?.copy(isDraggable = true)
                        ?.let { draggableStopPoint.asMutable().emit(it) }

                    addStopTimeToStations()
                    calculateHeader()

                    calculateSummaryViewTimes()
                }
            }
        }
    }


    /**
     * Offline fallback that takes the route station nearest to the position, with population 0 and
     * an empty field. Returns null when there is no station at the found index.
     */
    fun findCityWithoutInternet(current: LatLng): FindCity? {
        val nearestCityIndex = current.findNearestStationIndex(routeStations.value)
        val nearestCity = routeStations.value.getOrNull(nearestCityIndex)
        return nearestCity?.let {
            FindCity(
                it.name,
                it.state,
                0,
                it.icao,
                it.tz,
                it.tzDst,
                "",
                it.country
            )
        }
    }

    /**
     * Fails without touching anything when there is no direction data or it has no waypoints.
     */
    private suspend fun finishDowngrade(): RequestResult<Unit> {
        val error = RequestResult.Error(Exception("Error while finish Downgrade"))
        if (currentDirectionData.value == null) return error
        if ((currentDirectionData.value?.waypoint ?: emptyList()).isEmpty()) return error
        val result = removeAllStopPoints()
        return result
    }


    /**
     * Free users always get 35. Paid users get the setting-based radius, always in miles.
     */
    private fun getAreaRadius(): Int {
        val areaRadius: Int = if (userPreferences.value?.paidUser == true) {
            var areaRadiusWithTextFiled = getAreaRadiusUseCase.execute(setting.value)
            // Non-mile values are converted, then rounded half to even by kotlin.math.round, so
            // 2.5 becomes 2.
            if (setting.value.distanceUnit != SettingDistanceUnit.MILES) {
                areaRadiusWithTextFiled =
                    round(areaRadiusWithTextFiled.kmToMile().toDouble()).toFloat()
            }
            areaRadiusWithTextFiled.toInt()
        } else 35

        return areaRadius
    }

    private fun getCurrentModeTime(): String {
        val getFlightStartTime = Global.getFlightStartTime(
            daySliderValue,
            daySliderValue10min,
            is10MinSlider.value
        )
        val departureTime =
            startTimeZoneDiff - Global.tzDst + getFlightStartTime - Global.tzDst

        // The departure time is treated as seconds and scaled to milliseconds before formatting.
        return DateTimeUtil.formattedDateTime(departureTime * 1000L, setting.value.dateFormat)
            .replace("AM", "a")  // Replace 'AM' with 'a'
            .replace("PM", "p")
    }
}
