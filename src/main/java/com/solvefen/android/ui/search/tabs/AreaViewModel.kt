/*
 * Backs an area-search tab by loading the device's last location, the settings stream, the recent
 * and favorite cities and any saved search form when created, and publishing them as flows for the
 * screen to observe. Each flow is exposed read-only and written through asMutable. The location
 * city is set only while the area is still null, but a saved form's area is emitted
 * unconditionally, so the saved area wins whichever finishes first. Saving the form keeps the
 * loaded start, end, waypoints and toll choice and swaps in the current area.
 */
package com.solvefen.android.ui.search.tabs

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.search.SearchForm
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityAreaUseCase
import com.solvefen.android.domain.usecase.city.UpdateRecentCityUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.search_form.GetSearchFormUseCase
import com.solvefen.android.domain.usecase.search_form.SaveSearchFormUseCase
import com.solvefen.android.domain.usecase.setting.GetAreaRadiusUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.SaveAreaRadiusUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.getSucceeded
import com.solvefen.android.domain.util.kmToMile
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AreaViewModel @Inject constructor(
    private val locationServices: LocationUseCase,
    private val networkStatusService: INetworkStatusService,
    private val getSearchFormUseCase: GetSearchFormUseCase,
    private val saveSearchFormUseCase: SaveSearchFormUseCase,
    private val updateRecentCityUseCase: UpdateRecentCityUseCase,
    private val recentFavoriteCityAreaUseCase: GetRecentFavoriteCityAreaUseCase,
    private val getAreaRadiusUseCase: GetAreaRadiusUseCase,
    private val saveAreaRadiusUseCase: SaveAreaRadiusUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val getUserPreferences: GetUserPreferencesUseCase,
    dialogDelegate: DialogViewModelDelegate
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {

    /**
     * Emitted when the upgrade dialog's positive action runs; with no replay or buffer, an
     * emission made while nothing collects is dropped.
     */
    val openSubscription: SharedFlow<Unit> = MutableSharedFlow()
    val recentPlacesState: StateFlow<List<City>> = MutableStateFlow(emptyList())
    val areaPlace: StateFlow<City?> = MutableStateFlow(null)
    val onSubmit: SharedFlow<City> = MutableSharedFlow()

    /**
     * Null until the settings flow first emits; saveAreaRadius, areaRadius and the upgrade dialog
     * fall back to defaults while it is null.
     */
    val setting: StateFlow<Setting?> = MutableStateFlow(null)

    private val searchForm: StateFlow<SearchForm?> = MutableStateFlow(null)

    /**
     * Filled as strings from the last known location; both stay null if the lookup fails or
     * returns no data.
     */
    var userLocationLat: String? = null
    var userLocationLng: String? = null

    init {
        setCurrentLocationAsStart()

        viewModelScope.launch {
            // Collecting suspends for as long as the settings flow stays active, so it runs in its
            // own child coroutine and the form load below is not held up.
            launch { getSettingUseCase.execute(Unit).collect { setting.asMutable().emit(it) } }
            launch { recentPlacesState.asMutable().emit(recentFavoriteCityAreaUseCase.execute(false)) }
            // A null result (no saved form) or a form with no area leaves the area as it is.
            getSearchFormUseCase.execute(Unit)?.let {
                Log.d(TAG, "getSearchFormUseCase: $it")
                searchForm.asMutable().emit(it)
                it.area?.let { area -> areaPlace.asMutable().emit(area) }
            }
        }
    }

    private fun onItemRecent(item: City) {
        GlobalScope.launch {
            updateRecentCityUseCase.execute(item.copy(isRecentCity = true), true)
        }
    }

    fun onChoosePlace(placeSearchResponse: PlaceSearchResponse) {
        viewModelScope.launch {
            when (placeSearchResponse.placeType) {
                PlaceType.AREA -> {
                    areaPlace.asMutable().emit(placeSearchResponse.place)
                }
                else -> {}
            }
        }
    }

    fun onItemFavorite(city: City) {
        viewModelScope.launch {
            // The flag is inverted before storing; the list is reloaded only after the update
            // returns, so the state reflects the stored change.
            val item = city.copy(isFavoriteCityArea = !city.isFavoriteCityArea)
            updateRecentCityUseCase.execute(item, true)
            recentPlacesState.asMutable().emit(recentFavoriteCityAreaUseCase.execute(false))
        }
    }

    fun saveAreaRadius(text: String) {
        // Text that does not parse as a number, such as an empty field, is saved as 0.
        val radiusMile = text.toFloatOrNull() ?: 0f
        // Converted to miles unless the setting already uses miles
        saveAreaRadiusUseCase.execute(
            if (setting.value?.distanceUnit == SettingDistanceUnit.MILES) radiusMile
            else radiusMile.kmToMile()
        )
    }

    fun saveSearchForm(clearAll: Boolean) {
        viewModelScope.launch {
            // Without clearAll and with no form loaded, start and end are null, waypoints empty
            // and avoidTolls false, with only the current area carried over.
            val form = if (clearAll) SearchForm(null, null, null, emptyList(), false) else
                SearchForm(
                    searchForm.value?.startCity,
                    searchForm.value?.endCity,
                    areaPlace.value,
                    searchForm.value?.wayPoints ?: listOf(),
                    searchForm.value?.avoidTolls ?: false
                )

            saveSearchFormUseCase.execute(form)
        }
    }

    /**
     * Read on every access; false when the preferences result carries no data.
     */
    val isPaidUser: Boolean
        get() = getUserPreferences.execute().getData()?.paidUser ?: false

    val areaRadius: String
        get() = setting.value?.let {
            // Truncates rather than rounds, so a stored 4.8 is shown as "4"; before settings load
            // the getter returns an empty string.
            getAreaRadiusUseCase.execute(it).toInt().toString()
        } ?: ""

    fun isNetworkAvailable(): Boolean {
        // Returns false at once while the no-internet dialog is shown later from a coroutine.
        if (!networkStatusService.isNetworkAvailable()) {
            viewModelScope.launch {
                showNoInternetDialog()
            }
            return false
        }
        return true
    }

    private fun setCurrentLocationAsStart() {
        viewModelScope.launch {
            val location = locationServices.getLastLocation()
            // A failed lookup leaves both the coordinates and the area unchanged.
            if (location.getSucceeded()) {
                location.getData()?.let { locationData ->
                    userLocationLat = locationData.latitude.toString()
                    userLocationLng = locationData.longitude.toString()
                }

                // Only fills an empty area, so a saved area already emitted is not overwritten;
                // the city gets a random id.
                if (areaPlace.value == null) {
                    areaPlace.asMutable().emit(
                        City(
                            id = Random.nextInt(),
                            lat = location.getData()?.latitude.toString(),
                            lng = location.getData()?.longitude.toString(),
                            name = "My Location"
                        )
                    )
                }
            }
        }
    }


    fun showSubscriptionDialog() {
        viewModelScope.launch {
            // isUsa falls back to false before settings load; the callback cannot suspend, so it
            // launches a coroutine to emit on openSubscription and returns Unit explicitly.
            showDialog(
                DialogConfig.UpgradeDialogConfig(
                    isUsa = setting.value?.isUSASelected() ?: false,
                    positiveCallBack = {
                        viewModelScope.launch {
                            openSubscription.asMutable().emit(Unit)
                        }
                        Unit
                    },
                )
            )
        }
    }
}
