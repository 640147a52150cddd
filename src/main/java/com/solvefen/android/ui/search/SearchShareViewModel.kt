/*
 * Relays UI events between the screens of a search flow through one shared view model. Each public
 * method launches a coroutine in viewModelScope and emits its argument, through asMutable, into
 * the flow of the same purpose. Screens collect the read-only properties. The SharedFlows use
 * default settings, with no replay and no buffer, so an event emitted while nothing is collecting
 * is lost, and emit waits until every active collector has taken it. The StateFlows start at null
 * and keep their latest value, which a late collector receives at once.
 */
package com.solvefen.android.ui.search

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.TimePickerRequest
import com.solvefen.android.domain.model.TimePickerResponse
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.place.model.PlaceSearchRequest
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.RouteRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchShareViewModel @Inject constructor() : BaseVm() {
    /**
     * The payload is nullable, so null reaches collectors as a real event, not as the absence of
     * one.
     */
    val openPlacePicker: SharedFlow<PlaceSearchRequest?> = MutableSharedFlow<PlaceSearchRequest?>()

    val openCountryDialog: SharedFlow<Setting> = MutableSharedFlow<Setting>()
    val onChoosePlace: SharedFlow<PlaceSearchResponse?> = MutableSharedFlow<PlaceSearchResponse?>()
    val onChangeCountry: SharedFlow<Unit> = MutableSharedFlow<Unit>()
    val openTimePicker: SharedFlow<TimePickerRequest?> =
        MutableSharedFlow<TimePickerRequest?>()
    val openSubscription: SharedFlow<Unit?> = MutableSharedFlow<Unit?>()
    val onChooseTime: SharedFlow<TimePickerResponse> = MutableSharedFlow<TimePickerResponse>()
    /**
     * As a StateFlow, a collector that subscribes after a route was generated still receives the
     * last request. Emitting a value equal to the current one does not notify anyone again.
     */
    val onGenerateRouteEvent: StateFlow<RouteRequest?> = MutableStateFlow<RouteRequest?>(null)
    val onImportGpxFile: SharedFlow<Unit> = MutableSharedFlow<Unit>()

    val disableLastRoute: SharedFlow<Unit> = MutableSharedFlow<Unit>()
    /**
     * This is a plain property, not a flow, so assigning it notifies no collector; readers see
     * only what was last assigned.
     */
    var lastRoute: DirectionData? = null

    val onSelectRouteEvent: StateFlow<DirectionRequest?> = MutableStateFlow<DirectionRequest?>(null)

    val onEditRouteEvent: StateFlow<DirectionRequest?> = MutableStateFlow<DirectionRequest?>(null)
    /**
     * Setting replay to 0 spells out the default: a screen that starts collecting after a tab
     * change never sees it.
     */
    val onChangeTabPositionEvent: SharedFlow<Int?> =
        MutableSharedFlow<Int?>(replay = 0)
    val onDriveAreaSearch: StateFlow<City?> = MutableStateFlow<City?>(null)
    val onChangeSettingEvent: StateFlow<Setting?> = MutableStateFlow<Setting?>(null)

    val refreshData: SharedFlow<Boolean> = MutableSharedFlow<Boolean>()

    val areaCity: SharedFlow<City?> = MutableSharedFlow<City?>()

    val onCloseSearchFragment: SharedFlow<Unit> = MutableSharedFlow<Unit>()

    val showLoader: SharedFlow<Boolean> = MutableSharedFlow<Boolean>()

    val clickReverseRoute: SharedFlow<Unit> = MutableSharedFlow<Unit>()


    /**
     * Both emits run in one coroutine, and each waits for current collectors, so refresh listeners
     * get true before area listeners get the null reset.
     */
    fun onRefresh() {
        viewModelScope.launch {
            refreshData.asMutable().emit(true)
            areaCity.asMutable().emit(null)
        }
    }

    fun onChoosePlace(placeSearchResponse: PlaceSearchResponse?) {
        viewModelScope.launch {
            onChoosePlace.asMutable().emit(placeSearchResponse)
        }
    }

    fun onChangeCountry() {
        viewModelScope.launch {
            onChangeCountry.asMutable().emit(Unit)
        }
    }

    fun openCountryDialog(setting: Setting) {
        viewModelScope.launch {
            openCountryDialog.asMutable().emit(setting)
        }
    }

    fun openPlacePicker(placeSearchRequest: PlaceSearchRequest?) {
        viewModelScope.launch {
            openPlacePicker.asMutable().emit(placeSearchRequest)
        }
    }

    fun openTimePicker(timePickerRequest: TimePickerRequest?) {
        viewModelScope.launch {
            openTimePicker.asMutable().emit(timePickerRequest)
        }
    }

    /**
     * The argument is emitted as given, so a null Unit reaches collectors as null.
     */
    fun openSubscription(unit: Unit?) {
        viewModelScope.launch {
            openSubscription.asMutable().emit(unit)
        }
    }


    /**
     * Emits a shallow copy, so collectors get a separate instance from the caller's object.
     */
    fun onChooseTime(timePickerResponse: TimePickerResponse) {
        viewModelScope.launch {
            onChooseTime.asMutable().emit(timePickerResponse.copy())
        }
    }


    /**
     * Emitting into a StateFlow does not wait for collectors. Two equal requests in a row notify
     * only once.
     */
    fun onGenerateRoute(routeRequest: RouteRequest?) {
        viewModelScope.launch {
            onGenerateRouteEvent.asMutable().emit(routeRequest)
        }
    }

    fun onSelectRoute(directionData: DirectionRequest?) {
        viewModelScope.launch {
            onSelectRouteEvent.asMutable().emit(directionData)

        }
    }

    fun onEditRoute(directionData: DirectionRequest?) {
        viewModelScope.launch {
            onEditRouteEvent.asMutable().emit(directionData)
        }
    }

    fun onChangeTabPosition(position: Int?) {
        viewModelScope.launch {
            onChangeTabPositionEvent.asMutable().emit(position)
        }
    }

    /**
     * Shares the areaCity flow with onRefresh, which emits null to it.
     */
    fun onSetAreaCity(city: City) {
        viewModelScope.launch {
            areaCity.asMutable().emit(city)
        }
    }


    /**
     * Equal settings emitted twice in a row are conflated, as with the other StateFlows.
     */
    fun onChangeSetting(setting: Setting) {
        viewModelScope.launch {
            onChangeSettingEvent.asMutable().emit(setting)
        }
    }

    fun onCloseSearchFragment() {
        viewModelScope.launch {
            onCloseSearchFragment.asMutable().emit(Unit)
        }
    }


    /**
     * With no replay, a loader collector that subscribes after this call misses the true value.
     */
    fun onShowLoader() {
        viewModelScope.launch {
            showLoader.asMutable().emit(true)
        }
    }

    fun onHideLoader() {
        viewModelScope.launch {
            showLoader.asMutable().emit(false)
        }
    }

    fun onClickReverseRoute() {
        viewModelScope.launch {
            clickReverseRoute.asMutable().emit(Unit)
        }
    }

}
