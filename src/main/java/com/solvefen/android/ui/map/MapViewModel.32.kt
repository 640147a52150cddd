package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// This file shows part of the MapViewModel class. This part launches the coroutines that
// show and hide the info window, show progress, cycle radar images, show the share,
// subscription and user agreement dialogs, and toggle the user location custom marker.
// Members used here and declared in other parts of the class:
//   val hideInfoWindow: SharedFlow<Unit>
//   val selectedRadarImage: StateFlow<File>
//   val setting: StateFlow<Setting>
//   val showLoading: StateFlow<Boolean>
//   suspend fun showDialog(config: DialogConfig)
@HiltViewModel
class MapViewModel @Inject constructor() : BaseVm(), DialogViewModelDelegate {
    private var showHideInfoWindowJob: Job? = null

    private lateinit var contextUtils: ContextUtils

    lateinit var drive7setting: StateFlow<Drive7Setting>
        private set
    private lateinit var userPreferences: StateFlow<UserPreferences?>
    private lateinit var showUserAgreementDialog: SharedFlow<UserPreferences?>
    private var radarImageShuffleJob: Job? = null

    lateinit var showInfoWindow: SharedFlow<Unit>
        private set
    lateinit var showUserLocationCustomMarker: StateFlow<Boolean>
        private set

    private lateinit var showRadar: StateFlow<Boolean>
    private lateinit var radarImages: List<File>

    fun showInfoWindow() {
        // Cancelling the previous job restarts the 5 s timer on a repeat call, so an older job
        // cannot hide a window that was just shown again.
        showHideInfoWindowJob?.cancel()
        showHideInfoWindowJob = viewModelScope.launch {
            showInfoWindow.asMutable().emit(Unit)
            delay(5000)
            hideInfoWindow.asMutable().emit(Unit)
        }
    }

    fun showProgress(show: Boolean) {
        viewModelScope.launch {
            showLoading.asMutable().emit(show)
        }
    }

    fun showRadar() {
        // Cancelling first keeps a single image loop running, even if this is called repeatedly.
        radarImageShuffleJob?.cancel()
        radarImageShuffleJob = viewModelScope.launch {
            var index = 0
            while (isActive) {
                // With an empty list nothing is emitted, but the loop keeps polling every 200 ms
                // until cancelled.
                if (radarImages.isNotEmpty()) {
                    val image = radarImages.getOrNull(index)
                    selectedRadarImage.asMutable().emit(image)

                    if (index >= radarImages.size) index = 0

                    index++
                }
                delay(200)
            }
        }
    }

    fun showShareDialog() {
        viewModelScope.launch {
            showDialog(DialogConfig.ShareDialogConfig(
                delegate = ShareDialogCallback(this@MapViewModel)
            ))
        }
    }

    fun showSubscriptionDialog() {
        viewModelScope.launch {
            val isUSA = setting.value.isUSASelected
            showDialog(DialogConfig.UpgradeDialogConfig(
                delegate = SubscriptionDialogCallback(this@MapViewModel),
                isUSASelected = isUSA
            ))
        }
    }

    fun showUpgradeDialogEveryXSearch() {
        // Null preferences and paid users never see the dialog.
        userPreferences.value?.let {
            if (!it.paidUser) {
                (userPreferences.value?.searchCount ?: 0).plus(1).let { x ->
                    if (x % drive7setting.value.showFreeMessageFactor == 0) {
                        showSubscriptionDialog()
                    }
                }
            }
        }
    }

    fun showUserAgreementDialog(userPreferences: UserPreferences) {
        viewModelScope.launch {
            // A user who already agreed is shown the updated-terms header instead of the
            // first-time one.
            val title = if (userPreferences.isAgreementAgreed) {
                R.string.updatedLegalHeaderText
            } else {
                R.string.legalHeaderText
            }
            val agreementBody = contextUtils.getStringById(R.string.legal_text)

            // The dialog is not cancelable, so it closes only through the accept or decline
            // callback.
            showDialog(
                DialogConfig.EULADialogConfig(
                    dialogTitleRes = title,
                    dialogMessage = agreementBody,
                    acceptCallback = UserAgreementAcceptCallback(this@MapViewModel),
                    declineCallback = UserAgreementDeclineCallback(this@MapViewModel),
                    isCancelable = false
                )
            )
        }
    }

    fun showUserLocationCustomMarker(showCustomMarker: Boolean) {
        viewModelScope.launch {
            showUserLocationCustomMarker.asMutable().emit(showCustomMarker)
        }
    }

}
