/*
 * Turns location fixes and activity states into a stream of drive configurations. Inside one
 * channelFlow, three coroutines share a synchronized list of recent fixes, the time of the last
 * fix and the latest activity. The first coroutine forwards each fix as LOCATION and stores it in
 * the list. The second records activity changes. The third polls every two seconds and emits
 * DRIVING or NORMAL based on the average speed over the newest fixes.
 */
package com.solvefen.android.domain.usecase.user

import android.location.Location
import com.solvefen.android.domain.model.enums.ActivityState
import com.solvefen.android.domain.model.enums.DriveConfig
import com.solvefen.android.domain.model.enums.DrivingMode
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.util.meterPerSecondToMilePerHour
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class GetDriveModeModeUseCase(private val locationUseCase: LocationUseCase,
                              private val getUserActivityUseCase: GetUserActivityUseCase
): SuspendedExecutionUseCase<Unit, Flow<DriveConfig>>() {
    /**
     * The buffer holds at most 15 fixes, and 5 serves as both the averaging window and the
     * confirmation count. The buffer is cleared after 10000 ms without a fix. The slider grows
     * 2000 ms per tick above 7 mph and fires at 60000, which is 30 consecutive ticks.
     */
    companion object {
        const val SIZE_LIMIT = 15
        const val MIN_LOCATION_LIMIT = 5
        const val NO_LOCATION_TIME_LIMIT = 10000
        const val TIME_RESET_MILE_PER_HOUR_LIMIT = 7
        const val FIRE_TIME_SLIDER_RESET_DURATION = 60000
    }

    /**
     * Sums the spherical distances in metres between consecutive fixes and divides by the seconds
     * between the first and last timestamps. For example, five fixes 25 m apart spanning 8 s give
     * 100 / 8 = 12.5 m/s. Fewer than two fixes, or a non-positive span, yield 0.
     */
    private fun calculateAverageSpeed(locations: List<Location>): Double {
        if (locations.size <= 1) return 0.0

        var totalDistance = 0.0
        locations.asSequence()
            .zipWithNext { a, b ->
                SphericalUtil.computeDistanceBetween(
                    LatLng(a.latitude, a.longitude),
                    LatLng(b.latitude, b.longitude)
                )
            }
            .sum()
            .also {
                totalDistance = it
            }

        // Calculate the time span in seconds
        val timeSpanSeconds = (locations.last().time - locations.first().time) / 1000.0

        // Calculate and return the average speed (distance/time)
        return if (timeSpanSeconds > 0) totalDistance / timeSpanSeconds else 0.0
    }

    override fun execute(param: Unit): Flow<DriveConfig> {
        return channelFlow {
            // This list, lastLocationTime and userActivity are shared by the three launched
            // coroutines.
            val userLastLocations = Collections.synchronizedList(mutableListOf<Location>())
            var lastLocationTime = System.currentTimeMillis()
            var userActivity: ActivityState = ActivityState.UNKNOWN
            launch {
                locationUseCase.getLocationUpdates().collect {
                    send(DriveConfig(DrivingMode.LOCATION, it, -1.0, -1.0, false))
                    lastLocationTime = System.currentTimeMillis()
                    userLastLocations.add(it)
                    // Drops the oldest fix so only the 15 newest stay buffered.
                    if (userLastLocations.size > SIZE_LIMIT) {
                        userLastLocations.removeAt(0)
                    }
                }
            }
            launch {
                getUserActivityUseCase.execute(Unit).collect {
                    userActivity = it
                }
            }
            launch {
                var driveConfirmedCounter = 0
                var howLongInTimeSlider = 0L
                while (isActive) {
                    // With no fix for 10 s, the emptied buffer makes the average 0, so the loop
                    // falls into the NORMAL branch with speed -1.5.
                    if (System.currentTimeMillis() - lastLocationTime >= NO_LOCATION_TIME_LIMIT) {
                        userLastLocations.clear()
                    }
                    val roundTripSize = userLastLocations.size
                    // Copies the buffer, then keeps up to the five newest fixes for averaging.
                    val actualRoundTripRealTimeSpeed = userLastLocations.toList().takeLast(MIN_LOCATION_LIMIT)
                    val averageSpeed = calculateAverageSpeed(actualRoundTripRealTimeSpeed)
                    val averageSpeedMilePerHour = meterPerSecondToMilePerHour(averageSpeed).toDouble()
                    // Any tick at or below 7 mph restarts the slider from zero.
                    howLongInTimeSlider = if (averageSpeedMilePerHour > TIME_RESET_MILE_PER_HOUR_LIMIT) {
                        howLongInTimeSlider + 2000L
                    } else {
                        0L
                    }
                    val isTimeResetForSlider = howLongInTimeSlider >= FIRE_TIME_SLIDER_RESET_DURATION
                    // The reset flag is true only on the tick that reaches 60000. The count then
                    // restarts, so the flag recurs every 30 fast ticks.
                    if (isTimeResetForSlider) {
                        howLongInTimeSlider = 0L
                    }
                    if (averageSpeedMilePerHour >= 10) {
                        // With unknown activity, driving needs 5 stored fixes and 5 earlier
                        // consecutive ticks at 10 mph or more, so DRIVING is first sent on the
                        // sixth such tick.
                        if ((userActivity.driving) ||
                            ((userActivity == ActivityState.UNKNOWN) &&
                                    roundTripSize >= MIN_LOCATION_LIMIT &&
                                    driveConfirmedCounter >= MIN_LOCATION_LIMIT)) {
                            val realTimeLocation = userLastLocations.lastOrNull()
                            val speedMilePerHour = realTimeLocation?.let {
                                // Uses the fix's reported speed without checking hasSpeed. The
                                // value is -2.0 when the buffer is empty.
                                meterPerSecondToMilePerHour(it.speed).toDouble()
                            } ?: -2.0
                            send(DriveConfig(DrivingMode.DRIVING,
                                realTimeLocation, averageSpeedMilePerHour,
                                speedMilePerHour, isTimeResetForSlider)
                            )
                        }
                        // Counts every fast tick, whether or not DRIVING was sent.
                        driveConfirmedCounter++
                    } else {
                        val speedMilePerHour: Double
                        val realTimeLocation = userLastLocations.lastOrNull()
                        // Gives -1.5 when there is no fix or the newest fix carries no speed.
                        speedMilePerHour = if (realTimeLocation?.hasSpeed() == true) {
                            userLastLocations.lastOrNull()?.let {
                                meterPerSecondToMilePerHour(it.speed).toDouble()
                            } ?: -2.0
                        } else {
                            -1.5
                        }
                        send(DriveConfig(DrivingMode.NORMAL,
                            realTimeLocation, averageSpeedMilePerHour,
                            speedMilePerHour, isTimeResetForSlider)
                        )
                        // A single tick under 10 mph restarts driving confirmation.
                        driveConfirmedCounter = 0
                    }
                    // The fixed 2000 ms pause matches the slider's per-tick increment.
                    delay(2000L)
                }
            }
            // The empty block keeps the flow open until the collector cancels, which also cancels
            // the launched coroutines.
            awaitClose {  }
        }
    }


}
