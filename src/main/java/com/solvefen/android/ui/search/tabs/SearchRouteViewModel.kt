/*
 * Holds the state of a route search form: start, end and ordered waypoints as state flows,
 * alongside the user's preferences, settings and the saved form, and sends one-shot events through
 * shared flows. At creation it starts three concurrent coroutines: one runs
 * collectUserPreferences, one mirrors settings into setting, and one loads the saved form and then
 * fills an empty start with the device location. Most edits launch a coroutine that copies a list,
 * changes the copy and emits it, then call saveSearchForm, which builds a SearchForm from the
 * flows and the two toggle fields. setDirectionData joins formLoad first, so the start-up load
 * cannot overwrite a route handed in. Dialogs go through the delegated DialogViewModelDelegate.
 */
package com.solvefen.android.ui.search.tabs

import android.net.Uri
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.TimePickerResponse
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.search.SearchForm
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.gpx.ImportGpxUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.search_form.GetSearchFormUseCase
import com.solvefen.android.domain.usecase.search_form.SaveSearchFormUseCase
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.error
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import com.solvefen.android.ui.place.model.PlaceSearchResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies every use case; showDialog and showNoInternetDialog come from the delegate passed
 * in, not from this class.
 */
@HiltViewModel
class SearchRouteViewModel @Inject constructor(
    internal val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val locationUseCase: LocationUseCase,
    private val networkStatusService: INetworkStatusService,
    internal val getDrive7SettingUseCase: GetDrive7SettingUseCase,
    internal val getSearchFormUseCase: GetSearchFormUseCase,
    private val saveSearchFormUseCase: SaveSearchFormUseCase,
    internal val getSettingUseCase: GetSettingUseCase,
    private val insertSettingUseCase: InsertSettingUseCase,
    private val importGpxUseCase: ImportGpxUseCase,
    private val saveLastDrive7PrefUseCase: SaveLastDrive7PrefUseCase,
    dialogDelegate: DialogViewModelDelegate
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {

    /**
     * Each flow is exposed read-only but created as a MutableStateFlow and updated through
     * asMutable().emit. A MutableStateFlow skips a value equal to the current one, so emitting an
     * unchanged list notifies no one.
     */
    val startPlace: StateFlow<City?> = MutableStateFlow(null)
    val endPlace: StateFlow<City?> = MutableStateFlow(null)
    val wayPoints: StateFlow<List<City>> = MutableStateFlow(emptyList())
    val userPreferences: StateFlow<UserPreferences?> = MutableStateFlow(null)
    /**
     * Because every emission is Unit, only the first one changes the value; later ones are equal
     * and are not delivered again.
     */
    val openSubscription: StateFlow<Unit?> = MutableStateFlow(null)
    val drive7Setting: StateFlow<Drive7Setting?> = MutableStateFlow(null)
    val onItemMove: StateFlow<Pair<Int, Int>?> = MutableStateFlow(null)
    /**
     * The last form read by refreshForm; saveSearchForm reuses its area, and
     * getCompareRouteSwitchState reads its compareRoute.
     */
    var searchForm: StateFlow<SearchForm?> = MutableStateFlow(null)
    val setting: StateFlow<Setting?> = MutableStateFlow(null)


    /**
     * These have no replay or buffer, so emit suspends until current collectors take the value,
     * and a value sent with no collector is lost.
     */
    val onImportGpx: SharedFlow<Boolean> = MutableSharedFlow()
    val onFinishGpxImport: SharedFlow<Unit> = MutableSharedFlow()
    val onClearMap: SharedFlow<Unit> = MutableSharedFlow()

    private var isPhotonServerAvailable: Boolean? = null

    /** The saved form's load at start; a route handed in for editing waits for it, or the load would overwrite it. */
    private var formLoad: Job? = null

    /**
     * Both start false; the set methods write them and saveSearchForm reads them, so they reach
     * storage only through a save.
     */
    var avoidTollsValue: Boolean = false
    var compareRouteValue: Boolean = false

    /**
     * Written on every successful location read, even when the start is already set.
     */
    var userLocationLat: String? = null
    var userLocationLng: String? = null

    /**
     * formLoad is assigned while the constructor runs, so any later call to setDirectionData finds
     * the job to join.
     */
    init {
        viewModelScope.launch {
            launch {
                collectUserPreferences()
            }
            launch {
                getSettingUseCase.execute(Unit).collect { setting.asMutable().emit(it) }
            }
            formLoad = launch {
                // The saved form first, so the current location only fills a start it left empty.
                loadSearchForm()
                setCurrentLocationAsStart()
            }
        }
    }

    /**
     * False until drive7Setting has a value.
     */
    private fun isCompareAllowedForFreeUser(): Boolean {
        return drive7Setting.value?.compare ?: false
    }

    /**
     * The coordinates are recorded before the start check, so they refresh even when the start is
     * kept. Each placeholder gets a new random id; saveSearchForm recognises it only by its name.
     */
    internal suspend fun setCurrentLocationAsStart() {
        val location = locationUseCase.getLastLocation()

        //Stop if error occurred
        if (!location.succeeded) return

        location.data?.let {
            userLocationLat = it.latitude.toString()
            userLocationLng = it.longitude.toString()
        }
        if (startPlace.value != null) return
        startPlace.asMutable().emit(
            City(
                id = Random.nextInt(),
                lat = location.data?.latitude.toString(),
                lng = location.data?.longitude.toString(),
                name = "Starting at My Location"
            )
        )
    }

    /**
     * Confirming only emits onClearMap; the stored places stay until clearSearchData or another
     * edit changes them.
     */
    fun clearMapConfirmationDialog() {
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    titleRes = R.string.alert_title,
                    descRes = R.string.are_you_sure_to_clear_the_current_route,
                    positiveButtonTitle = R.string.yes,
                    negativeButtonTitle = R.string.no,
                    positiveCallBack = {
                        viewModelScope.launch { onClearMap.asMutable().emit(Unit) }
                        Unit
                    }
                )
            )
        }
    }

    /**
     * remove drops only the first element equal to item; if none matches, the emitted list equals
     * the old one and nothing is sent.
     */
    fun deleteWaypoint(item: City) {
        viewModelScope.launch {
            val currentPoints = wayPoints.value.toMutableList()
            currentPoints.remove(item)
            wayPoints.asMutable().emit(currentPoints)
        }
    }

    /**
     * All four steps run in one coroutine, so the start is already null when
     * setCurrentLocationAsStart checks it, and the placeholder is put back.
     */
    fun clearSearchData() {
        viewModelScope.launch {
            startPlace.asMutable().emit(null)
            endPlace.asMutable().emit(null)
            wayPoints.asMutable().emit(emptyList())
            setCurrentLocationAsStart()
        }
    }

    fun getCompareRouteSwitchState(): Boolean {
        // Free users only get the saved value when comparing is allowed for them
        return if (isPaidUser()) {
            // False while no form is loaded.
            searchForm.value?.compareRoute ?: false
        } else if (isCompareAllowedForFreeUser()) {
            searchForm.value?.compareRoute ?: false
        } else {
            false
        }
    }

    /**
     * On success a false result also clears the last Drive7 preference before false is emitted; a
     * null result emits nothing. On failure only onFinishGpxImport fires, in its own coroutine, so
     * waiting for collectors does not hold up the logging.
     */
    fun importGpxFile(uri: Uri) {
        viewModelScope.launch {
            val result = importGpxUseCase.execute(uri)
            if (result.succeeded) {
                if (result.data == false) {
                    saveLastDrive7PrefUseCase.execute("")
                }
                result.data?.let { onImportGpx.asMutable().emit(it) }
            } else {
                Log.d(TAG, "importGpxFile: ${result.error}")
                viewModelScope.launch { onFinishGpxImport.asMutable().emit(Unit) }
                result.error?.printStackTrace()
            }
        }
    }

    fun insertSetting(setting: Setting) {
        viewModelScope.launch {
            insertSettingUseCase.execute(setting)
        }
    }

    /**
     * Returns at once; the no-internet dialog is shown later in its own coroutine.
     */
    fun isNetworkAvailable(): Boolean {
        return if (networkStatusService.isNetworkAvailable()) {
            true
        } else {
            viewModelScope.launch { showNoInternetDialog() }
            false
        }
    }

    /**
     * False until preferences have been emitted.
     */
    fun isPaidUser(): Boolean {
        return userPreferences.value?.paidUser ?: false
    }

    /**
     * indexOf matches by equality, so the response must carry the waypoint as it is now; a copy
     * made before an earlier change finds nothing and the list stays unchanged. A null
     * stopDateTime marks the stop as a duration.
     */
    fun onChangeTime(timePickerResponse: TimePickerResponse) {
        viewModelScope.launch {
            val oldList = wayPoints.value.toMutableList()
            val index = oldList.indexOf(timePickerResponse.item)
            if (index >= 0) {
                val item = oldList[index]
                val newItem = item.copy(
                    time = timePickerResponse.time,
                    stopDateTime = timePickerResponse.stopDateTime?.millis,
                    isDuration = timePickerResponse.stopDateTime == null,
                    isFloating = timePickerResponse.floating
                )
                // Removing and then adding at the same index keeps the waypoint at its position.
                oldList.removeAt(index)
                oldList.add(index, newItem)
                wayPoints.asMutable().emit(oldList.toList())
            }
        }
    }

    /**
     * The save is started after choosePlace returns, so it reads the places as choosePlace left
     * them.
     */
    fun onChoosePlace(placeSearchResponse: PlaceSearchResponse) {
        viewModelScope.launch {
            choosePlace(placeSearchResponse)
            saveSearchForm(false)
        }
    }

    /**
     * The two entries are swapped, not shifted: from 0 and to 2 on [A, B, C] gives [C, B, A]. An
     * index outside the list throws inside the coroutine before anything is emitted.
     */
    fun onMove(from: Int, to: Int) {
        viewModelScope.launch {
            val list = wayPoints.value.toMutableList()
            val initialItem = wayPoints.value[from]
            val movedItem = wayPoints.value[to]
            list[from] = movedItem
            list[to] = initialItem
            wayPoints.asMutable().emit(list.toList())
            onItemMove.asMutable().emit(Pair(from, to))
        }
    }

    /**
     * A null form returns early and leaves every flow as it was.
     */
    fun refreshForm() {
        viewModelScope.launch {
            val data = getSearchFormUseCase.execute(Unit) ?: return@launch
            Log.d(TAG, "getSearchFormData: $data")
            searchForm.asMutable().emit(data)
            startPlace.asMutable().emit(data.startCity)
            endPlace.asMutable().emit(data.endCity)
            wayPoints.asMutable().emit(data.wayPoints)
        }
    }

    /**
     * Example: [A duration 10, B fixed, C duration 30] reverses to [C, B, A]; C takes A's 10 and A
     * takes C's 30, while B keeps its own time.
     */
    fun reverseForm() {
        viewModelScope.launch {
            val startPlaceTemp = startPlace.value
            val endPlaceTemp = endPlace.value
            val timesTemp = wayPoints.value
            // Durations stay at their position, so the reversed stops take over the old times
            val wayPointsTemp = wayPoints.value.toMutableList().asReversed()
                .mapIndexed { index, city ->
                    if (city.isDuration && timesTemp[index].isDuration) city.copy(time = timesTemp[index].time) else city
                }
            wayPoints.asMutable().emit(wayPointsTemp)
            startPlace.asMutable().emit(endPlaceTemp)
            endPlace.asMutable().emit(startPlaceTemp)
            // A save happens only when both ends were set and there was at least one waypoint.
            if (startPlaceTemp != null && endPlaceTemp != null && timesTemp.isNotEmpty()) {
                saveSearchForm(false)
            }
        }
    }

    /**
     * Values are read when the launched coroutine runs, not when this is called.
     */
    fun saveSearchForm(clearAll: Boolean) {
        viewModelScope.launch {
            saveSearchFormUseCase.execute(
                if (clearAll) {
                    // Clearing drops places and area but keeps both toggle values.
                    SearchForm(
                        startCity = null,
                        endCity = null,
                        area = null,
                        wayPoints = emptyList(),
                        avoidTolls = avoidTollsValue,
                        compareRoute = compareRouteValue
                    )
                } else {
                    val startPlaceData = startPlace.value
                    SearchForm(
                        // The current-location placeholder is not stored
                        startCity = if (startPlaceData?.name == "Starting at My Location") null else startPlaceData,
                        endCity = endPlace.value,
                        area = searchForm.value?.area,
                        wayPoints = wayPoints.value,
                        avoidTolls = avoidTollsValue,
                        compareRoute = compareRouteValue
                    )
                }
            )
        }
    }

    /**
     * The field is set before the save is started, so the save reads the new value.
     */
    fun setAvoidTolls(checked: Boolean) {
        viewModelScope.launch {
            avoidTollsValue = checked
            saveSearchForm(false)
        }
    }

    fun setCompareRoute(checked: Boolean) {
        viewModelScope.launch {
            compareRouteValue = checked
            saveSearchForm(false)
        }
    }

    /**
     * join returns at once if the load has finished; once it has, these emits replace whatever the
     * load or the location placeholder set.
     */
    fun setDirectionData(directionRequest: DirectionRequest) {
        viewModelScope.launch {
            formLoad?.join()
            startPlace.asMutable().emit(directionRequest.startCity)
            endPlace.asMutable().emit(directionRequest.endCity)
            wayPoints.asMutable().emit(directionRequest.waypoints)
            saveSearchForm(false)
        }
    }

    fun showAlert(message: Int) {
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    titleRes = R.string.alert_title,
                    descRes = message,
                    positiveButtonTitle = R.string.ok
                )
            )
        }
    }

    /**
     * isUsa is false until settings have loaded; confirming emits openSubscription.
     */
    fun showSubscriptionDialog() {
        viewModelScope.launch {
            showDialog(
                DialogConfig.UpgradeDialogConfig(
                    isUsa = setting.value?.isUSASelected() ?: false,
                    positiveCallBack = {
                        viewModelScope.launch { openSubscription.asMutable().emit(Unit) }
                        Unit
                    }
                )
            )
        }
    }
}
