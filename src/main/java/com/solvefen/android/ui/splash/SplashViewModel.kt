/*
 * Runs the splash screen's startup and decides where the user goes next, based on whether a saved
 * route exists and whether a location can be read. The outcome is one of three: ask for location
 * permission, initialize the app with the current location, or open the main screen directly.
 * Navigation and dialog requests leave as SharedFlow events that the screen collects. The
 * agreement dialog either sets a StateFlow on refusal or saves agreed preferences on acceptance.
 * runStartUpTasks is the entry point, and onPermissionGranted depends on the routeExists value it
 * stores.
 */
package com.solvefen.android.ui.splash

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.setting.InitializeCityRequest
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase
import com.solvefen.android.domain.usecase.direction.IsRouteAvailableUseCase
import com.solvefen.android.domain.usecase.direction.ResetRoutesUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.user.GetFreeSkaUseCase
import com.solvefen.android.domain.usecase.user.GetInstallCountryUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.InitializeApplicationUseCase
import com.solvefen.android.domain.usecase.user.ResetUserSettingsForFreeUserUseCase
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val initializeApplicationUseCase: InitializeApplicationUseCase,
    private val locationServices: LocationUseCase,
    private val isRouteAvailableUseCase: IsRouteAvailableUseCase,
    private val resetUserSettingsForFreeUserUseCase: ResetUserSettingsForFreeUserUseCase,
    private val logs: Logs,
    private val contextUtils: ContextUtils,
    private val getLastRouteFlowUseCase: GetLastRouteFlowUseCase,
    private val getInstallCountryUseCase: GetInstallCountryUseCase,
    private val initializeCityUseCase: InitializeCityUseCase,
    private val iConfigDataService: IConfigDataService,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val saveUserPreferencesUseCase: SaveUserPreferencesUseCase,
    private val getFreeSkaUseCase: GetFreeSkaUseCase,
    private val resetRouteUseCase: ResetRoutesUseCase,
    dialogDelegate: DialogViewModelDelegate,
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {

    /**
     * Set only by initializePermissionTasks from the current-location result, so it stays null
     * until that runs, and also when the lookup returns no data.
     */
    var location: Location? = null
    /**
     * Written by runStartUpTasks and read by onPermissionGranted; until the route check finishes
     * it is false, so a grant reported earlier emits nothing.
     */
    var routeExists = false

    /**
     * The Boolean is true when a saved route exists and false after a fresh initialization. With
     * no replay, any event emitted while nothing collects is lost.
     */
    private val _showMainScreenEvent = MutableSharedFlow<Boolean>()
    val showMainScreenEvent = _showMainScreenEvent as SharedFlow<Boolean>

    private val _showPermissionDialog = MutableSharedFlow<Unit>()
    val showPermissionDialog = _showPermissionDialog as SharedFlow<Unit>

    private val _onCloseTutorialScreen = MutableSharedFlow<Unit>()
    val onCloseTutorialScreen = _onCloseTutorialScreen as SharedFlow<Unit>

    private val _showSearchScreen = MutableSharedFlow<Unit>()
    val showSearchScreen = _showSearchScreen as SharedFlow<Unit>

    /**
     * Starts at null and becomes Unit when the agreement is refused; unlike the shared flows, a
     * StateFlow keeps its value, so a collector that subscribes late still sees the refusal.
     */
    private val _disagreeDialog = MutableStateFlow<Unit?>(null)
    val disagreeDialog = _disagreeDialog as StateFlow<Unit?>

    private val _onUserAgreementAgreed = MutableSharedFlow<Unit>()
    val onUserAgreementAgreed = _onUserAgreementAgreed as SharedFlow<Unit>

    init {
        // Runs in GlobalScope rather than viewModelScope, so clearing the ViewModel does not
        // cancel it. The last-route use case runs first, then city initialization runs on the IO
        // dispatcher with the install country.
        GlobalScope.launch {
            getLastRouteFlowUseCase.execute(Unit)
            withContext(Dispatchers.IO) {
                initializeCityUseCase.execute(
                    InitializeCityRequest(
                        true,
                        getInstallCountryUseCase.execute(Unit),
                    ),
                )
            }
        }
    }

    /**
     * Permission is judged by whether reading the last known location succeeds, so a failure for
     * any other reason is also treated as no permission.
     */
    private suspend fun hasLocationPermission() = locationServices.getLastLocation().succeeded

    private fun initializePermissionTasks() {
        viewModelScope.launch {
            val locationResult = locationServices.getCurrentLocation()
            // Whatever data the result holds, possibly null, is stored and then passed on to
            // application initialization.
            location = locationResult.data

            val initializationResult = initializeApplicationUseCase.execute(locationResult.data)

            // On success the main screen is requested with false (no saved route); on failure the
            // no-internet dialog is shown instead.
            if(initializationResult.succeeded) {
              _showMainScreenEvent.emit(false)
            } else {
                showNoInternetDialog()
            }
        }
    }

    private fun showUserAgreementDialog(userPreferences: UserPreferences) {
        viewModelScope.launch {
            // The dialog is not dismissible, so it closes only through one of its two buttons.
            // Users who already agreed get the updated header text; everyone else gets the
            // first-time header.
            showDialog(
                DialogConfig.EULADialogConfig(
                    titleRes = if (userPreferences.isAgreementAgreed) {
                        R.string.updatedLegalHeaderText
                    } else {
                        R.string.legalHeaderText
                    },
                    desc = contextUtils.getStringById(R.string.legal_text),
                    negativeCallBack = {
                        viewModelScope.launch { _disagreeDialog.emit(Unit) }
                        Unit
                    },
                    positiveCallBack = {
                        viewModelScope.launch {
                            // The dialog is hidden first, then the current preferences are read,
                            // marked as agreed with the version string, saved, and announced. If
                            // the preferences have no data, nothing is saved and no agreed event
                            // is emitted.
                            hideDialog(DialogConfig.EULADialogConfig())
                            getUserPreferencesUseCase.execute().data?.copy(
                                isAgreementAgreed = true,
                                agreementVersion = "2.0",
                            )?.let {
                                saveUserPreferencesUseCase.execute(it)
                                _onUserAgreementAgreed.emit(Unit)
                            }
                        }
                        Unit
                    },
                    dismissible = false,
                ),
            )
        }
    }

    /**
     * The app is initialized with a null location first, and the work stops if that fails. It then
     * continues only when user preferences have data, passing the given location data and the
     * device country.
     */
    fun getFreeSka(requestResult: RequestResult<Location>) {
        GlobalScope.launch{
        if (!initializeApplicationUseCase.execute(null).succeeded) return@launch
        getUserPreferencesUseCase.execute().data?.let {
            getFreeSkaUseCase.execute(requestResult.data, contextUtils.getDeviceCountry())
        }
        }
    }

    /**
     * True whenever reading the stored user preference fails, for whatever reason.
     */
    val isFirstTime: Boolean get() = !iConfigDataService.getUserPref().succeeded

    fun onCloseTutorial() {
        viewModelScope.launch {
            _onCloseTutorialScreen.emit(Unit)
        }
    }

    fun onPermissionGranted() {
        viewModelScope.launch {
            // With no saved route, nothing is emitted here, because that path is handled by
            // runStartUpTasks.
            if (routeExists)
                _showMainScreenEvent.emit(true)
        }
    }

    fun onShowSearchScreen() {
        viewModelScope.launch {
            _showSearchScreen.emit(Unit)
        }
    }

    fun runStartUpTasks() {
        viewModelScope.launch {
            logs.debug("CHECK_DATA_LOADING", "Check User Location Permission runStartUpTasks() ")

            // The order is: free-user reset, then route check, then branching. Case by case: no
            // route with permission runs initializePermissionTasks; no route without permission
            // asks for permission; route with permission opens the main screen with true; route
            // without permission asks for permission.
            resetUserSettingsForFreeUserUseCase.execute(Unit)

            routeExists = isRouteAvailableUseCase.execute(Unit)

            if (!routeExists) {
                if(hasLocationPermission()) {
                    initializePermissionTasks()
                } else {
                    _showPermissionDialog.emit(Unit)
                }
            } else {
                logs.debug("CHECK_DATA_LOADING", "isRouteAvailableUseCase  ")

                if (!hasLocationPermission()) {
                    _showPermissionDialog.emit(Unit)
                } else {
                    _showMainScreenEvent.emit(true)
                }
            }
        }
    }

    fun showGooglePlayStoreNotAvailable(){
        viewModelScope.launch {
            // Called from onCreate and onActivityResult, both before SplashActivity collects
            // dialogs (from STARTED): an event with no collector is dropped, so wait for one.
            dialogConfigEvent.asMutable().subscriptionCount.first { it > 0 }
            // Shows a single alert with a title, a message and an OK button once a collector is
            // listening.
            showDialog(
                DialogConfig.AlertDialogConfig(
                    R.string.alert_title,
                    R.string.play_service_not_available,
                    R.string.ok,
                ),
            )
        }
    }


}
