/*
 * Backs the place search screen: it runs autocomplete queries, keeps the recent and favorite place
 * lists, and records submitted places. The country setting, collected in init, drives the bounding
 * boxes attached to each autocomplete request. The isStarting and isArea flags choose which recent
 * list is read, which City flags are changed, and whether location bias applies. Each StateFlow is
 * exposed read-only and written through asMutable, so the UI only observes while this class emits.
 * A new autocomplete call cancels the previous one, so results come only from the latest non-empty
 * query.
 */
package com.solvefen.android.ui.place

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.enums.BoundingBox
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.FindAutoCompleteRequest
import com.solvefen.android.domain.model.setting.EUROPE_COUNTIES
import com.solvefen.android.domain.model.setting.SA_COUNTRIES
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.model.setting.US_COUNTRIES
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityAreaUseCase
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityUseCase
import com.solvefen.android.domain.usecase.city.UpdateRecentCityUseCase
import com.solvefen.android.domain.usecase.place.FindAutoCompletePlacesUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.user.GetIncludePlaceUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveIncludePlaceUseCase
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.replaceAbbreviations
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.SearchCallStatus
import com.solvefen.android.ui.place.model.PlaceType
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlaceSearchViewModel @Inject constructor(
    private val placeUseCase: FindAutoCompletePlacesUseCase,
    private val updateRecentCityUseCase: UpdateRecentCityUseCase,
    private val getRecentFavoriteCityUseCase: GetRecentFavoriteCityUseCase,
    private val getRecentFavoriteCityAreaUseCase: GetRecentFavoriteCityAreaUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val getIncludePlaceUseCase: GetIncludePlaceUseCase,
    private val saveIncludePlaceUseCase: SaveIncludePlaceUseCase,
    private val userPreferencesUseCase: GetUserPreferencesUseCase,
    dialogDelegate: DialogViewModelDelegate,
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {

    /**
     * Holds the running autocomplete coroutine so the next query can cancel it before starting its
     * own.
     */
    private var autoCompleteJob: Job? = null

    // Location bias (lat/lng) for the starting place search
    var userLat: String? = null
    var userLng: String? = null
    /**
     * When true, the recent lists are loaded for the starting point and userLat and userLng are
     * sent as location bias.
     */
    var isStarting: Boolean = true
    /**
     * Chooses the area variants: the isRecentCityArea and isFavoriteCityArea flags, the area use
     * case and the extra true argument to updateRecentCityUseCase.
     */
    var isArea: Boolean = true
    val searchQuery: StateFlow<String> = MutableStateFlow("")
    val searchCallStatus: StateFlow<SearchCallStatus> = MutableStateFlow(SearchCallStatus.INIT)
    val onSubmit: StateFlow<City?> = MutableStateFlow<City?>(null)
    val placesState: StateFlow<List<City>> = MutableStateFlow<List<City>>(listOf())
    val recentPlacesState: StateFlow<List<City>> = MutableStateFlow<List<City>>(listOf())
    val upgradePopUp: SharedFlow<Unit> = MutableSharedFlow()
    val hideNumbersFromKeyBoard: SharedFlow<Unit> = MutableSharedFlow()

    /**
     * Starts as defaultSetting and is replaced by every value the setting flow collected in init
     * emits, so bounding boxes reflect the latest selection.
     */
    val setting: StateFlow<Setting> = MutableStateFlow(defaultSetting)
    /**
     * Read once at construction; isPaid in requests is true only when this is non-null and
     * paidUser is true.
     */
    val userPreferences: StateFlow<UserPreferences?> =
        MutableStateFlow(userPreferencesUseCase.execute().getData())
    /**
     * Seeded synchronously from storage; updateIncludePlaceStatus keeps it in step with what it
     * saves.
     */
    val includePlaceStatus: StateFlow<Boolean> = MutableStateFlow(getIncludePlaceUseCase.execute(Unit))

    /**
     * Any selected country outside US_COUNTRIES yields EUROPE, for example a selection of US and
     * one such country; a selection of only US countries or no countries gives null.
     */
    private fun getBBoxEurope(): BoundingBox? {
        // Check if there's something besides US countries selected
        val exclude =
            setting.value.selectedCountriesEnum.filter { !US_COUNTRIES.contains(it) }.toSet()
        val hasEurope = exclude.isNotEmpty()
        return if (hasEurope) BoundingBox.EUROPE else null
    }

    /**
     * Same pattern: any selected country not in EUROPE_COUNTIES and not US, CA or MX yields
     * SOUTH_AMERICA, otherwise null.
     */
    private fun getBBoxSa(): BoundingBox? {
        // Check if there's something besides European countries, US, Canada and Mexico selected
        val exclude = setting.value.selectedCountriesEnum.filter {
            !(
                EUROPE_COUNTIES + listOf(
                    SettingCountry.US,
                    SettingCountry.CA,
                    SettingCountry.MX,
                )
                )
                .contains(it)
        }.toSet()

        val hasSA = exclude.isNotEmpty()
        return if (hasSA) BoundingBox.SOUTH_AMERICA else null
    }

    /**
     * SA_COUNTRIES are dropped first, then the first matching branch wins. Example: {US, MX} fails
     * the first two checks, has no CA, contains US and returns US_CANADA; {CA, MX} returns
     * CANADA_ONLY, so MX alone only gives MEXICO_ONLY when neither US nor CA is selected.
     */
    private fun getBBoxUsa(): BoundingBox? {
        val selectedCountries = setting.value.selectedCountriesEnum.filter {
            !SA_COUNTRIES.contains(it)
        }.toSet()

        return when {
            selectedCountries.containsAll(
                setOf(
                    SettingCountry.US,
                    SettingCountry.CA,
                    SettingCountry.MX,
                ),
            ) -> {
                BoundingBox.US_CANADA_MEXICO
            }

            selectedCountries.containsAll(
                setOf(SettingCountry.US, SettingCountry.CA),
            ) -> {
                BoundingBox.US_CANADA
            }

            selectedCountries.contains(SettingCountry.CA) -> {
                BoundingBox.CANADA_ONLY
            }

            selectedCountries.contains(SettingCountry.US) -> {
                BoundingBox.US_CANADA
            }

            selectedCountries.contains(SettingCountry.MX) -> {
                BoundingBox.MEXICO_ONLY
            }

            else -> null
        }
    }

    /**
     * Marks the place as recent in the list chosen by isArea. The write runs in GlobalScope, so it
     * is not cancelled when viewModelScope is cleared.
     */
    private fun onItemRecent(item: City) {
        GlobalScope.launch {
            if (isArea) {
                updateRecentCityUseCase.execute(
                    item.copy(isRecentCityArea = true),
                    true,
                )
            } else {
                updateRecentCityUseCase.execute(item.copy(isRecentCity = true))
            }
        }
    }

    private suspend fun showUpgradeDialog() {
        showDialog(
            DialogConfig.UpgradeSearchDialogConfig(
                positiveCallBack = {
                    viewModelScope.launch {
                        upgradePopUp.asMutable().emit(Unit)
                    }
                    Unit
                },
            ),
        )
    }

    /**
     * Collects settings for the life of viewModelScope, so setting.value is current when
     * getAutoComplete builds a request.
     */
    init {
        viewModelScope.launch {
            launch {
                getSettingUseCase.execute(Unit).collect {
                    setting.asMutable().emit(it)
                }
            }
        }
    }

    /**
     * One session token is created per view model and reused for every autocomplete request it
     * sends.
     */
    private val token = AutocompleteSessionToken.newInstance()

    /**
     * position indexes the current recentPlacesState list; a value outside it throws
     * IndexOutOfBoundsException inside the coroutine.
     */
    fun deleteRoute(position: Int) {
        viewModelScope.launch {
            // isArea is read once, so the cleared flags, the update call and the reload all use
            // the same mode even if the field changes while the coroutine is suspended.
            val area = isArea
            // Clears both the recent and favorite flags of one mode, which removes the entry from
            // that mode's list.
            val item = if (area) {
                recentPlacesState.value[position].copy(
                    isRecentCityArea = false,
                    isFavoriteCityArea = false,
                )
            } else {
                recentPlacesState.value[position].copy(
                    isRecentCity = false,
                    isFavoriteCity = false,
                )
            }
            if (area) {
                updateRecentCityUseCase.execute(item, true)
            } else {
                updateRecentCityUseCase.execute(item)
            }
            // The list is reloaded with the use case that matches isArea.
            recentPlacesState.asMutable().emit(
                if (area) {
                    getRecentFavoriteCityAreaUseCase.execute(isStarting)
                } else {
                    getRecentFavoriteCityUseCase.execute(isStarting)
                },
            )
        }
    }

    /**
     * An empty query only cancels the previous job and leaves placesState and searchCallStatus as
     * they were.
     */
    fun getAutoComplete(
        searchQuery: String,
        placeType: PlaceType,
        photonServerAvailable: Boolean,
    ) {
        Log.d(TAG, "getAutoComplete: https: cancelled")
        autoCompleteJob?.cancel()
        if (searchQuery.isNotEmpty()) {
            // Runs on Dispatchers.IO. Status goes to IN_PROGRESS before the call and to COMPLETE
            // only after the results are emitted.
            autoCompleteJob = viewModelScope.launch(Dispatchers.IO) {
                searchCallStatus.asMutable().emit(SearchCallStatus.IN_PROGRESS)
                // The query is trimmed before abbreviations are replaced, so leading and trailing
                // spaces never reach the search.
                val query = searchQuery.trim().replaceAbbreviations()
                // This local shadows the field and comes from placeType; it sets only
                // isStartPoint.
                val isStarting = (placeType == PlaceType.STARTING)

                // Location bias only applies while editing the starting place
                val uLat = if (this@PlaceSearchViewModel.isStarting) userLat else null
                val uLng = if (this@PlaceSearchViewModel.isStarting) userLng else null

                // Each bounding box is sent as coordinates or null; the US, SA and Europe boxes
                // are computed independently, so several can be set at once.
                val request = FindAutoCompleteRequest(
                    query = query,
                    token = token,
                    isStartPoint = isStarting,
                    isArea = isArea,
                    lat = uLat,
                    lon = uLng,
                    selectedCountryList = setting.value.selectedCountriesEnum,
                    bBoxUS = getBBoxUsa()?.coordinates,
                    bBoxSA = getBBoxSa()?.coordinates,
                    bBoxEurope = getBBoxEurope()?.coordinates,
                    includePlaces = includePlaceStatus.value,
                    photonServerAvailable = photonServerAvailable,
                    isPaid = userPreferences.value?.paidUser == true,
                )

                // Each City is copied into a new instance before being published to placesState.
                val places = placeUseCase.execute(request).map { it.copy() }
                placesState.asMutable().emit(places)
                searchCallStatus.asMutable().emit(SearchCallStatus.COMPLETE)
            }
        }
    }

    /**
     * Loads the list for the current isArea and isStarting; exceptions from the use cases are
     * printed and the previous list stays.
     */
    fun getRecentFavoriteData() {
        viewModelScope.launch {
            try {
                val recentFav = if (!isArea) {
                    getRecentFavoriteCityUseCase.execute(isStarting)
                } else {
                    getRecentFavoriteCityAreaUseCase.execute(isStarting)
                }
                recentPlacesState.asMutable().emit(recentFav.map { it.copy() })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inverts the favorite flag of the current mode only, so an area favorite does not change
     * isFavoriteCity and the reverse.
     */
    fun onItemFavorite(item: City) {
        viewModelScope.launch {
            try {
                if (!isArea) {
                    updateRecentCityUseCase.execute(item.copy(isFavoriteCity = !item.isFavoriteCity))
                } else {
                    updateRecentCityUseCase.execute(
                        item.copy(isFavoriteCityArea = !item.isFavoriteCityArea),
                        true,
                    )
                }
                // Waits 500 ms before reloading; getRecentFavoriteData starts its own coroutine,
                // so this one ends without waiting for the reload.
                delay(500)
                getRecentFavoriteData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        viewModelScope.launch {
            searchQuery.asMutable().emit(query)
        }
    }

    /**
     * onSubmit is emitted first, then the place is recorded as recent, except for the entry named
     * "Starting at My Location", which is never added to recents.
     */
    fun onSubmitPlace(item: City) {
        viewModelScope.launch {
            onSubmit.asMutable().emit(item)
            if (item.name != "Starting at My Location") {
                onItemRecent(item)
            }
        }
    }

    /**
     * The value is saved before includePlaceStatus is updated, so later requests send the stored
     * value.
     */
    fun updateIncludePlaceStatus(checked: Boolean) {
        viewModelScope.launch {
            saveIncludePlaceUseCase.execute(checked)
            includePlaceStatus.asMutable().emit(checked)
        }
    }
}
