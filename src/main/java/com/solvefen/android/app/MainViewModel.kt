/*
 * Publishes whether the network is available and, once at construction, starts city initialization
 * and radar image loading in the background. All three coroutines run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared. Dialog handling is delegated to the injected
 * DialogViewModelDelegate.
 */
package com.solvefen.android.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.network.NetworkStatus
import com.solvefen.android.domain.model.setting.InitializeCityRequest
import com.solvefen.android.domain.model.setting.defaultCountry
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase
import com.solvefen.android.domain.usecase.radar.RadarImageLoaderUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class MainViewModel @Inject constructor(
    private val networkStatusService: INetworkStatusService,
    private val initializeCityUseCase: InitializeCityUseCase,
    private val radarImageLoaderUseCase: RadarImageLoaderUseCase,
    dialogViewModelDelegate: DialogViewModelDelegate
) : ViewModel(), DialogViewModelDelegate by dialogViewModelDelegate {
    /**
     * Starts as null so observers can tell "not known yet" apart from offline; only the collector
     * below writes it, after casting it to its mutable type.
     */
    val isNetworkAvailable: StateFlow<Boolean?> = MutableStateFlow(null)

    init {
        viewModelScope.launch {
            // collectLatest handles only the newest status, and any status other than AVAILABLE
            // becomes false.
            networkStatusService.networkStatus.collectLatest { status ->
                isNetworkAvailable.asMutable().emit(status == NetworkStatus.AVAILABLE)
            }
        }
        // This job and the radar job run separately on the IO dispatcher, so neither waits for the
        // other and the main thread is not blocked.
        viewModelScope.launch(Dispatchers.IO) {
            initializeCityUseCase.execute(InitializeCityRequest(true, defaultCountry))
        }
        viewModelScope.launch(Dispatchers.IO) {
            radarImageLoaderUseCase.execute(Unit)
        }
    }
}
