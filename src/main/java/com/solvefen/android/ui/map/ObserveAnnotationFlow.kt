/*
 * Draws start, middle and end route annotation markers from a throttled annotation flow. On each
 * emission, a marker is added through markerCollection only when its field is null. Otherwise the
 * existing marker's icon, position and tag are updated in place, so this code never stacks a
 * second marker on the same field. Start and middle markers depend on the annotation or
 * weather-icon check, while the end marker is placed whenever showAnnotation is true. After
 * placement, the manager's hide timer gets the annotation's duration.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.essentials.ext.throttle
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.collect

internal suspend fun MapFragment.observeAnnotationFlow() {
    /**
     * Annotation updates are throttled to 200 ms before they reach the UI.
     */
    viewModel.annotationManager.annotationFlow.throttle(200)
        .collect { routeAnnotation ->
            Log.d(
                TAG,
                "observeMapViewModelData:showAnnotation routeAnnotation ====>${routeAnnotation.showAnnotation}"+" "+
                        "${routeAnnotation.showHotelLinkMiddle}"+" "+"${routeAnnotation.middleStation?.icao}"+" "+"${routeAnnotation.middleStationBitMap?.width.toString()}"
            )
            // The try sits inside the collect lambda, so an exception only abandons the current
            // annotation and later emissions are still collected.
            try {
                // An emission arriving before the map or view binding is ready is dropped, not
                // queued; the next emission after throttling is the next chance to draw.
                if (isMapReady && isViewBindingInitialised()) {
                    if (routeAnnotation.showAnnotation) {
                        // Either flag is enough. For example, with isShowAnnotation() false but a
                        // weather icon available for the current stations, day slider value and
                        // 10-minute setting, the start and middle markers are still drawn.
                        if (viewModel.isShowAnnotation() ||
                            stationView.isAnyWeatherIconAvailable(
                                viewModel.routeStations.value, viewModel.daySliderValue, viewModel.is10MinSlider.value
                            )
                        ) {

                            //Show Annotation start
                            routeAnnotation.firstLocation?.let { location ->
                                routeAnnotation.firstStationBitMap?.let { bitmap ->
                                    if (startAnnotationMarker == null) {
                                        // Float.MAX_VALUE as zIndex keeps the annotation above
                                        // every other marker in the collection.
                                        startAnnotationMarker =
                                            markerCollection?.addMarker(
                                                MarkerOptions().position(location)
                                                    .zIndex(Float.MAX_VALUE).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                            )
                                        // The start marker's tag is always false, unlike the
                                        // middle and end markers, which carry a hotel-link flag.
                                        startAnnotationMarker?.tag = false
                                    } else {
                                        startAnnotationMarker?.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                                        startAnnotationMarker?.tag = false
                                        startAnnotationMarker?.position = location
                                    }
                                }
                            }
                            //Show Annotation middle
                            routeAnnotation.middleStation?.let { station ->
                                routeAnnotation.middleStationBitMap?.let { bitmap ->
                                    if (middleAnnotationMarker == null) {
                                        middleAnnotationMarker = markerCollection?.addMarker(
                                            MarkerOptions().position(station.location).zIndex(Float.MAX_VALUE)
                                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                        )

                                        // The tag holds the hotel-link flag and is refreshed on
                                        // every update, so the marker reflects the latest
                                        // emission.
                                        middleAnnotationMarker?.tag = routeAnnotation.showHotelLinkMiddle
                                    } else {
                                        middleAnnotationMarker?.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                                        middleAnnotationMarker?.tag = routeAnnotation.showHotelLinkMiddle
                                        middleAnnotationMarker?.position = station.location
                                    }
                                }
                            }
                        }
                        //Show Annotation end
                        routeAnnotation.endLocation?.let { location ->
                            routeAnnotation.lastStationBitMap?.let { bitmap ->
                                if (endAnnotationMarker == null) {
                                    endAnnotationMarker =
                                        markerCollection?.addMarker(
                                            MarkerOptions().position(location)
                                                .zIndex(Float.MAX_VALUE).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                        )
                                    // The end marker is handled outside the enable check above, so
                                    // it is updated even when the start and middle markers are
                                    // skipped.
                                    endAnnotationMarker?.tag = routeAnnotation.showHotelLinkEnd
                                } else {
                                    endAnnotationMarker?.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                                    endAnnotationMarker?.position = location
                                    endAnnotationMarker?.tag = routeAnnotation.showHotelLinkEnd
                                    // Only the end marker's update path reapplies zIndex; the
                                    // start and middle update paths keep the zIndex set when they
                                    // were created.
                                    endAnnotationMarker?.zIndex = Float.MAX_VALUE
                                }

                            }
                        }

                        // The timer is set after all three markers are placed, using the duration
                        // carried by this emission.
                        viewModel.annotationManager.setHideAnnotationTimer(routeAnnotation.duration)

                        // When getNewRoute() returns false, hideAnnotation() runs right after the
                        // markers are updated.
                        if (!viewModel.annotationManager.getNewRoute())
                            hideAnnotation()
                    } else {
                        // A showAnnotation value of false hides the annotation instead of drawing
                        // anything.
                        hideAnnotation()
                    }
                }
            } catch (e: Exception) {
                // The error is only printed, and the markers keep whatever state they reached
                // before the failure.
                e.printStackTrace()
            }
        }
}
