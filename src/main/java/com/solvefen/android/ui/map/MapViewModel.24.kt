package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.log.LogStateLocation
import com.solvefen.android.domain.model.log.LogStateRequest
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.findNearestLocationFromPoints
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.domain.util.sphericalDistance
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.BookHotelFrom
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
): BaseVm(), DialogViewModelDelegate {
    companion object {
        /**
         * This limit is in miles.
         */
        private const val WAY_POINT_DISTANCE_LIMIT = 7.0
    }

    private lateinit var currentRoute: StateFlow<RouteData?>
    private lateinit var saveShowBookHotelLinkUseCase: SaveShowBookHotelLinkUseCase

    private var draggableMarker: Marker? = null

    lateinit var isVisibleSummaryView: StateFlow<Boolean>
        private set

    var isSpecificWayPoints: Boolean = false
        private set

    lateinit var is10MinSlider: StateFlow<Boolean>
        private set

    private lateinit var routes: StateFlow<List<RouteData>>

    /**
     * Check if the way point is far enough from the line path.
     */
    fun isStopFarFrom7Mile(): Boolean {
        val closestPoint = draggableMarker?.position?.let {
            findNearestLocationFromPoints(
                currentRoute.value?.polyLinePoints.orEmpty(),
                it
            )
        }

        // With no dragged marker, the check is always false.
        return if (closestPoint != null) {
            val startPoint = draggableMarker?.position ?: LatLng(0.0, 0.0)
            // A stop exactly 7 miles from the nearest path point counts as far enough.
            metersToMiles(sphericalDistance(closestPoint, startPoint)) >= WAY_POINT_DISTANCE_LIMIT
        } else false
    }

    fun lockUnLockTimeSlider() {
        viewModelScope.launch {
            lockTimeSlider.asMutable.emit(!lockTimeSlider.value)
            delay(200)
            Log.d(TAG, "lockUnLockTimeSlider:lockTimeSlider ${lockTimeSlider.value}")
            if (!lockTimeSlider.value) {
                val startTimeTemp: Long = Global.getFlightStartTime(daySliderValue, daySliderValue10min, is10MinSlider.value) - Global.tzDst
                // The value is in seconds, and DateTime expects milliseconds.
                val startTime = DateTime(startTimeTemp * 1000)
                Log.d(TAG, "lockUnLockTimeSlider: ${startTime.isBeforeNow}")
                // Only a start time already in the past sends the slider back to 0 and resets it.
                // Locking never does.
                if (!startTime.isBeforeNow) return@launch

                scrollDaySlider.asMutable.emit(0)
                resetTimeSlider.asMutable.emit(true)
            }
        }
    }

    fun logBookHotel(position: LatLng, from: BookHotelFrom) {
        viewModelScope.launch {
            val logState = LogStateRequest(
                from.value,
                LogStateLocation(position.latitude, position.longitude)
            )
            onLogBookHotel.asMutable.emit(logState)
        }
    }

    /**
     * Finishes the app downgrade, trying up to five times.
     */
    fun onAppDowngrade() {
        viewModelScope.launch {
            // The flag is saved before the downgrade is attempted, whether or not it later
            // succeeds.
            saveShowBookHotelLinkUseCase.execute(true)
            var maxTry = 0
            // There are at most five attempts with a 3 s wait after each failure, so five failures
            // end after about 15 s with no further action.
            while (maxTry < 5) {
                val result = finishDowngrade()
                if (result.succeeded) break

                delay(3000)

                maxTry += 1
            }
        }
    }

    fun onChangeRoute(tag: Any?) {
        // Only tags whose string form parses as an integer are looked up, so null or non-numeric
        // tags are ignored.
        if (tag?.toString().orEmpty().toIntOrNull() != null) {
            val index = routes.value.indexOfFirst { it.id == tag }
            // A tag that matches no route id leaves the selection unchanged.
            if (index != -1) onSelectRoute(index)
        }
    }
}
