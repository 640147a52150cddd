/*
 * Works out driving speed from successive location updates. Each lifecycle event emits one value
 * on a shared flow: true only when the app returns to the foreground at or above the speed
 * threshold, with alerts capped per day by a count kept in config data. Both collectors start in
 * init on a Main-dispatcher scope, so observation begins at construction. execute only sets the
 * threshold and hands back that same flow.
 */
package com.solvefen.android.domain.usecase.user

import android.location.Location
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEvent
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEventProvider
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.toMilesPerHour
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class ObserveUserSpeedUseCase(
    val iConfigDataService: IConfigDataService,
    val locationUseCase: LocationUseCase,
    private val lifecycleEventProvider: LifecycleEventProvider
) : SuspendedExecutionUseCase<Double, SharedFlow<Boolean>>() {

    /**
     * The flow has no replay, so alerts emitted while nothing is collecting are dropped.
     */
    val showAlert: SharedFlow<Boolean> = MutableSharedFlow()
    private val externalScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var lastLocation: Location? = null
    var speed: Double = 0.0
    var isGoneInBg = false
    var ALLOWED_ALERT_COUNT = 2
    var ALLOWED_SPEED = 15.0

    init {
        externalScope.launch {
            // The inner launch lets location collection run alongside lifecycle collection,
            // because collect suspends until its flow ends and would otherwise block the lifecycle
            // collector below.
            launch {
                locationUseCase.getLocationUpdates().collect {
                    lastLocation?.let { lastLocation ->
                        val distance = it.distanceTo(lastLocation)
                        // Fractional seconds. For example, 50 m over 2500 ms gives
                        // interval 2.5 and 20 m/s before conversion.
                        val interval = ((it.time - lastLocation.time) / 1000f)
                        // The first update only stores lastLocation, and a zero or negative
                        // interval keeps the previous speed.
                        if (interval > 0f) speed = (distance / interval).toMilesPerHour()
                    }
                    this@ObserveUserSpeedUseCase.lastLocation = it
                }
            }
            // Alert on returning to foreground while driving fast, limited per day
            lifecycleEventProvider.observeLifecycleEvents().collect {
                (showAlert as MutableSharedFlow<Boolean>).emit(
                    if (it == LifecycleEvent.FOREGROUND && isGoneInBg) {
                        if (speed >= ALLOWED_SPEED) {
                            // With no saved record, a fresh one dated now with count 0 is used.
                            val alertTimeSlider =
                                iConfigDataService.getObject(
                                    "time_slider_alert_count_pref",
                                    AlertTimeSlider::class.java
                                ) ?: AlertTimeSlider(
                                    DateTime.now().millis,
                                    0
                                )
                            // A record from an earlier day resets the count to 0.
                            val timeSlider = if (!DateTimeUtil.isToday(DateTime(alertTimeSlider.time))) {
                                    AlertTimeSlider( DateTime.now().millis, 0)
                                } else
                                    alertTimeSlider


                            // With the default limit of 2, count 0 saves 1 and emits true, count 1
                            // saves 2 and emits true, and count 2 emits false until the day
                            // changes. The saved time is now, so it dates the latest alert.
                            if (timeSlider.count < ALLOWED_ALERT_COUNT) {
                                iConfigDataService.save(
                                    "time_slider_alert_count_pref", AlertTimeSlider(
                                        DateTime.now().millis, timeSlider.count + 1
                                    )
                                )
                                true
                            } else false
                        } else {
                            false
                        }
                    } else {
                        // Every other event, including a foreground event that arrives before this
                        // flag is set, sets isGoneInBg and emits false.
                        isGoneInBg = true
                        false
                    }
                )
            }
        }
    }

    /**
     * Each call overwrites the shared threshold used by the next foreground check, and every
     * caller gets the same flow.
     */
    override fun execute(param: Double): SharedFlow<Boolean> {
        ALLOWED_SPEED = param
        return showAlert
    }
}
