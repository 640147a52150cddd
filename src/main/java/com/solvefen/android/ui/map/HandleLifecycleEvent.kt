/*
 * Handles app lifecycle events: foregrounding refreshes shared state, settings and work;
 * backgrounding sets flags and cancels running jobs; other events do nothing.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.usecase.lifecycle.LifecycleEvent
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.asMutable

suspend fun MapViewModel.handleLifecycleEvent(event: LifecycleEvent){
    when(event){
        LifecycleEvent.FOREGROUND -> {
            Global.SOD = Global.getLatestSoD()
            resetSliderForceFully()
            drive7setting.asMutable()
                .emit(getDrive7SettingUseCase.execute(Unit))
            // Runs after the emit above, so reading drive7setting.value here sees the setting just
            // emitted.
            annotationManager.apply {
                setMileLimit(drive7setting.value.mileLimit)
                setDayLimit(drive7setting.value.timeSlider)
            }
            performUFL(true)
            // Skips the zoom on the first foreground, before any trip to the background has been
            // recorded.
            if (isEverGoneToBackGround){
                zoomToRoute.asMutable().emit(Unit)
            }
        }
        LifecycleEvent.BACKGROUND -> {
            isEverGoneToBackGround = true
            runUFL = true
            uflJob?.cancel()
            updateWeatherJob?.cancel()
        }
        else -> {}
    }
}
