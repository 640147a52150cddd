/*
 * Main-screen state holder that turns network status, settings, user preferences and loader
 * results into flows the UI observes. The init block starts three collectors: network status
 * becomes a nullable Boolean, settings trigger a radar refetch on the first emission or when the
 * selected country changes, and preference updates are checked against the cached
 * `userPreferences` to spot a paid-to-unpaid change. `fetchRadarImages` keeps one loader job at a
 * time by cancelling the previous one. The mutable `userPreferences` and `lastSettings` fields are
 * read and written only from these collectors and calls.
 */
package com.solvefen.android.essentials.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.enums.PhotonServerStatus
import com.solvefen.android.domain.model.network.NetworkStatus
import com.solvefen.android.domain.model.setting.InitializeCityRequest
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase
import com.solvefen.android.domain.usecase.radar.RadarImageLoaderUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.TestPhotonServerUseCase
import com.solvefen.android.domain.usecase.user.GetNightModeUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.ObserveUserPreferencesUseCase
import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val networkStatusService: INetworkStatusService,
    private val initializeCityUseCase: InitializeCityUseCase,
    private val radarImageLoaderUseCase: RadarImageLoaderUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val lastRouteFlowUseCase: GetLastRouteFlowUseCase,
    private val observeUserPreferencesUseCase: ObserveUserPreferencesUseCase,
    private val getNightModeUseCase: GetNightModeUseCase,
    private val testPhotonServerUseCase: TestPhotonServerUseCase,
    dialogViewModelDelegate: DialogViewModelDelegate
) : ViewModel(), DialogViewModelDelegate by dialogViewModelDelegate {

    /**
     * Stays null until the first network status arrives, so observers can tell "not known yet"
     * apart from offline.
     */
    private val _isNetworkAvailable = MutableStateFlow<Boolean?>(null)
    val isNetworkAvailable: StateFlow<Boolean?> = _isNetworkAvailable

    /**
     * These shared flows have no replay or buffer, so an event emitted while nothing is collecting
     * is dropped.
     */
    private val _relaunchActivity = MutableSharedFlow<Unit>()
    val relaunchActivity: SharedFlow<Unit> = _relaunchActivity

    private val _launchSubscription = MutableSharedFlow<Unit>()
    val launchSubscription: SharedFlow<Unit> = _launchSubscription

    private val _radarImages = MutableStateFlow<List<File>>(emptyList())
    val radarImages: StateFlow<List<File>> = _radarImages

    private val _loaderStateCountry = MutableSharedFlow<Boolean>()
    val loaderStateCountry: SharedFlow<Boolean> = _loaderStateCountry

    private val _onAppDowngradeUseCase = MutableSharedFlow<Unit>()
    val onAppDowngradeUseCase: SharedFlow<Unit> = _onAppDowngradeUseCase

    /**
     * Current radar loader coroutine, kept so that a new fetch can cancel the old one before
     * starting.
     */
    private var radarImageJob: Job? = null

    private val _photonServerStatus = MutableStateFlow(PhotonServerStatus.UNKNOWN)
    val photonServerStatus: StateFlow<PhotonServerStatus> = _photonServerStatus

    /**
     * Read once at construction; the preference collector then replaces it after each comparison,
     * making it the baseline for downgrade detection.
     */
    var userPreferences: UserPreferences? = getUserPreferencesUseCase.execute().getData()
    private var lastSettings: Setting? = null

    fun checkForPhotonApiServerStatus() {

        viewModelScope.launch {
            // Resets to UNKNOWN before the test so observers see a check in progress; if the state
            // is already UNKNOWN, the StateFlow emits nothing new.
            _photonServerStatus.emit(PhotonServerStatus.UNKNOWN)
            _photonServerStatus.emit(
                if (testPhotonServerUseCase.execute(Unit)) PhotonServerStatus.AVAILABLE else PhotonServerStatus.UNAVAILABLE
            )
        }
    }

    init {

        viewModelScope.launch {
            networkStatusService.networkStatus.collectLatest { status ->
                _isNetworkAvailable.emit(status == NetworkStatus.AVAILABLE)
            }
        }

        viewModelScope.launch {
            getSettingUseCase.execute(Unit).collect { setting ->
                if (lastSettings != null) {
                    if (setting.selectedCountry != lastSettings?.selectedCountry) {
                        lastSettings = setting
                        fetchRadarImages()
                    }
                } else {
                    lastSettings = setting
                    fetchRadarImages()
                }
            }
        }

        viewModelScope.launch {
            observeUserPreferencesUseCase.execute().collect {

                val currentUserPreferences = userPreferences
                // Fires only when the cached value was paid and the new one is not; a null cache,
                // meaning no preferences at construction, never counts as a downgrade.
                if (currentUserPreferences?.paidUser == true && !it.paidUser) {
                    _onAppDowngradeUseCase.emit(Unit)

                    // Runs in its own coroutine, so the collector goes on to store the new
                    // preferences without waiting for the dialog.
                    viewModelScope.launch {
                        showDialog(
                            DialogConfig.DowngradeDialogConfig(
                                {
                                    // The dialog's action emits the subscription event from a new
                                    // coroutine, and the lambda returns Unit explicitly.
                                    viewModelScope.launch {
                                        _launchSubscription.emit(Unit)
                                    }
                                    Unit
                                }
                            )
                        )
                    }

                }

                // Stored after the check so the next emission is compared against this one.
                userPreferences = it
            }
        }
    }

    fun fetchRadarImages() {
        radarImageJob?.cancel()

        // Collects the loader's flow on the IO dispatcher; each emitted list fully replaces the
        // previous radar images.
        radarImageJob = viewModelScope.launch(Dispatchers.IO) {
            radarImageLoaderUseCase.execute(Unit).collect { files ->
                Log.d("TAG", "fetchRadarImages: ${files.map { it.name }}")
                _radarImages.emit(files)
            }
        }
    }

    fun updateCities(cities: String) {
        viewModelScope.launch {
            // Shows the loader for the whole call to initializeCityUseCase and hides it only after
            // that call returns.
            _loaderStateCountry.emit(true)
            initializeCityUseCase.execute(
                InitializeCityRequest(
                    false,
                    cities
                )
            )
            _loaderStateCountry.emit(false)
        }
    }

    fun getLastRoute() {
        viewModelScope.launch {
            lastRouteFlowUseCase.execute(Unit)
        }
    }

    fun getNightMode() = getNightModeUseCase.execute(Unit)

    /**
     * Reads preferences afresh on each access rather than using the cached `userPreferences`
     * field.
     */
    val isPaidUser: Boolean
        get() = getUserPreferencesUseCase.execute().getData()?.paidUser == true
}
