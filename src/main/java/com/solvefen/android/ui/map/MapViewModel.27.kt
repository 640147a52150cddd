package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.rating.Rating
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.station.FreeStationRequest
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.rating.GetRatingPreferenceUseCase
import com.solvefen.android.domain.usecase.rating.SaveRatingPreferenceUseCase
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase
import com.solvefen.android.domain.usecase.station.FreeStationUseCase
import com.solvefen.android.domain.usecase.user.GetVehicleDialogDismissedUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val freeStationUseCase: FreeStationUseCase,
    private val getDrive7SettingUseCase: GetDrive7SettingUseCase,
    private val getRatingPreferenceUseCase: GetRatingPreferenceUseCase,
    private val saveRatingPreferenceUseCase: SaveRatingPreferenceUseCase,
    private val getVehicleDialogDismissedUseCase: GetVehicleDialogDismissedUseCase
) : BaseVm(), DialogViewModelDelegate {

    val setting: StateFlow<Setting> = MutableStateFlow(Setting())

    val showRadar: StateFlow<Boolean> = MutableStateFlow(false)

    val userPreferences: StateFlow<UserPreferences?> = MutableStateFlow<UserPreferences?>(null)

    /**
     * With no replay, an emit made while nothing is collecting is dropped rather than queued.
     */
    val performLastRoute: SharedFlow<Unit> = MutableSharedFlow()

    private val radarImages = mutableListOf<File>()


    fun onRadarImagesRefreshed(updatedRadarImages: List<File>) {
        // Replace the display radar with the updated one
        viewModelScope.launch {
            // The list is replaced before showRadar runs so it reads the new images; in other
            // modes they are only stored.
            radarImages.clear()
            radarImages.addAll(updatedRadarImages)
            if (weatherMode.value == WeatherMode.RADAR) {
                showRadar()
            }
        }
    }


    fun onScrollVerticalSlider(scrollY: RecyclerView) {
        // Offset is divided by 3 and only multiples of 15 are emitted, so offsets 45 to 47 emit 15
        // and offsets 48 to 89 emit nothing.
        val mapRoutesIndex = scrollY.computeVerticalScrollOffset() / 3
        // Only update the slider position every 15 steps
        if (mapRoutesIndex % 15 == 0) {
            viewModelScope.launch {
                verticalSliderPosition.asMutable().emit(mapRoutesIndex)
            }
        }
    }


    fun onScrollVerticalSliderSpecificTime(scrollY: Int) {
        viewModelScope.launch {
            scrollVerticalSliderSpecificTime(scrollY)
        }
    }


    fun onSelectRoute(index: Int) {
        viewModelScope.launch {
            selectRouteSuspend(index)
        }
    }

    fun openRatingFlow() {
        val rating = getRatingPreferenceUseCase.execute(Unit)
        // The prompt is only considered while ratingStatus is false.
        if (!rating.ratingStatus) {
            // Entitlement considerations
            if (userPreferences.value?.paidUser == true) {
                // Null preferences count as 0 searches and take the free-user branch, so the
                // prompt waits until the threshold is reached.
                if ((userPreferences.value?.searchCount ?: 0) < rating.paidUserRatingThreshold) {
                    return
                }
            } else {
                if ((userPreferences.value?.searchCount ?: 0) < rating.freeUserRatingThreshold) {
                    return
                }
            }

            // This will not call again for 10 more uses
            val newRating =
                rating.copy(
                    paidUserRatingThreshold = rating.paidUserRatingThreshold + 10,
                    freeUserRatingThreshold = rating.freeUserRatingThreshold + 10
                )
            // The raised thresholds are saved before the dialog is shown, so the prompt stays away
            // for 10 more searches even if it is dismissed, e.g. a threshold of 5 becomes 15.
            saveRatingPreferenceUseCase.execute(newRating)


            val config =
                DialogConfig.RateAppDialogConfig(
                    false,
                    ::ratingDialogDismissed,
                    { rating: Rating -> viewModelScope.launch { handleRatingResult(rating) } },
                    newRating
                )
            viewModelScope.launch {
                showDialog(config)
            }
        }
    }

    fun openVehicleIfNotClosedBefore() {
        // The vehicle dialog is emitted only while the dismissed flag is false.
        if (!getVehicleDialogDismissedUseCase.execute(Unit)) {
            viewModelScope.launch { showVehicleDialog.asMutable().emit(Unit) }
        }
    }


    fun performFreeStation() {
        viewModelScope.launch {
            val setting = getDrive7SettingUseCase.execute(Unit)
            // A zero interval falls back to 75.0 miles between free stations.
            val interval = if (setting.freeMileInterval == 0.0) 75.0 else setting.freeMileInterval
            val milesLimit = setting.mileLimit
            val request = FreeStationRequest(
                routeStations.value,
                currentRoute.value?.polyLinePoints ?: emptyList(),
                interval,
                milesLimit,
                currentRoute.value?.initialPolylinePointsDistance ?: 0.0
            )
            freeStationUseCase.execute(request)
        }
    }

    fun performLastRoute() {
        viewModelScope.launch {
            performLastRoute.asMutable().emit(Unit)
        }
    }


}
