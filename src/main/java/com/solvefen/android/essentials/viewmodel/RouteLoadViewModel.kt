/*
 * Loads the last saved route on a background coroutine and publishes it through a replaying shared
 * flow. Nothing loads until a caller invokes init. lastRoute is exposed as read-only, and init
 * writes to it through asMutable.
 */
package com.solvefen.android.essentials.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.essentials.ext.asMutable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class RouteLoadViewModel @Inject constructor(private val getLastRouteUseCase: GetLastRouteUseCase) :
    ViewModel() {

    var random = 1

    /**
     * Replay of one means a collector that subscribes after the emission still gets the latest
     * pair. Either half of the pair may be null.
     */
    val lastRoute: SharedFlow<Pair<DirectionData?, Drive7Stations?>> =
        MutableSharedFlow(replay = 1)

    fun init() {
        // Runs on the IO dispatcher around the file read that the logs mark. Each init call
        // launches another load and emits again.
        viewModelScope.launch(Dispatchers.IO) {
            random = 5
            Log.d("CHECK_DATA_LOADING", "File Read Started " + DateTimeUtil.logDate())
            val lastData = getLastRouteUseCase.execute(Unit)
            Log.d("CHECK_DATA_LOADING", "File Read Finished " + DateTimeUtil.logDate())
            lastRoute.asMutable().emit(lastData)
        }
    }
}
