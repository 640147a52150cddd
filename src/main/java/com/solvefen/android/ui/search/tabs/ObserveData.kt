/*
 * Binds the search-route fragment's views to its own view model and to the shared search view
 * model by collecting their flows while the view is at least STARTED. observeData starts one child
 * coroutine per flow under repeatOnLifecycle, so every collector is cancelled when the view drops
 * below STARTED and started again when it returns. Events for start, finish, waypoints and drive
 * area, plus autocomplete, place-detail and geocoding results, are passed to view-model setters
 * and then shown in the edit texts, spinners, switches, popups and map annotations. Several
 * place-detail collectors end by calling onLetsGo.
 */
package com.solvefen.android.ui.search.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.ui.place.model.RouteRequest
import com.mapbox.geojson.Point
import kotlinx.coroutines.launch

/**
 * Call this once per view creation: the scope and repeat are tied to viewLifecycleOwner, so
 * collection ends with the view and not with the fragment instance.
 */
internal fun SearchRouteFragment.observeData() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Everything inside restarts from the beginning each time the view reaches STARTED again,
        // so each collector resumes from whatever its flow emits then.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow is collected in its own child coroutine; the subscription flow is collected last in this scope.
            launch { observeDataJob1() }
            launch { observeDataJob2() }
            launch { observeDataJob3() }
            launch { observeDataJob4() }
            launch { observeDataJob5() }
            launch { observeDataJob6() }

            launch {
                viewModel.setting.collect { setting ->
                    setting?.let {
                        // The seek bar is written only when it differs from the stored delay.
                        if (setting.ds != binding.seekDelay.progress) {
                            binding.seekDelay.progress = setting.ds
                        }
                        binding.swarmAlerts.isChecked = setting.swarmEnabled

                        // A null id leaves the spinner as it is; a non-null id is turned into an
                        // adapter position by the view model.
                        if (setting.selectFuelId != null)
                            binding.selectFuelSpinner.setSelection(viewModel.fuelIdToSpinnerId(setting.selectFuelId))

                        if (setting.selectCarId != null)
                            binding.selectCarSpinner.setSelection(viewModel.carIdToSpinnerId(setting.selectCarId))
                    }
                }
            }

            launch {
                viewModel.searchForm.collect {
                    // A null form is skipped; avoid-tolls comes from the form, but the compare
                    // switch state is taken from the view model.
                    it?.let { form ->
                        binding.avoidToll.isChecked = form.avoidTolls
                        binding.compareRouteSwitch.isChecked = viewModel.getCompareRouteSwitchState()
                    }
                }
            }

            launch {
                searchShareViewModel.onDriveAreaSearch.collect {
                    // A non-null point runs a drive-area search. The form is saved first, then a
                    // FASTEST route of type AREA is requested with that point as both start and
                    // finish and no waypoints, and only after that is the search data cleared.
                    if (it != null) {
                        viewModel.saveSearchForm(isDriveArea = true)
                        searchShareViewModel.onGenerateRoute(
                            RouteRequest(
                                start = it,
                                finish = it,
                                waypoints = emptyList(),
                                type = RouteRequestType.FASTEST,
                                routeType = RouteType.AREA,
                            )
                        )
                        viewModel.clearSearchData()
                    }
                }
            }

            launch { observeDataJob10() }
            launch { observeDataJob11() }
            launch { observeDataJob12() }
            launch { observeDataJob13() }
            launch { observeDataJob14() }
            launch { observeDataJob15() }
            launch { observeDataJob16() }
            launch { observeDataJob17() }
            launch { observeDataJob18() }
            launch { observeDataJob19() }

            // This collects directly in the repeat block and suspends it; true calls
            // openSubscription with the root view, and false does nothing.
            viewModel.openSubscription.collect { value ->
                if (value) {
                    openSubscription(binding.root)
                }
            }
        }
    }
}

/**
 * A start place picked through the shared view model is passed on with BILLETER_APK and its
 * address is written to the start field; null events are skipped.
 */
private suspend fun SearchRouteFragment.observeDataJob1() {
    searchShareViewModel.onSetStartPoint.collect { place ->
        if (place != null) {
            viewModel.setStartPoint(place, BILLETER_APK)
            binding.startPointEdiText.setText(place.address)
        }
    }
}

/**
 * This is the finish-side twin: it goes to setEndPoint with BILLETER_APK and fills the finish
 * field.
 */
private suspend fun SearchRouteFragment.observeDataJob2() {
    searchShareViewModel.onSetFinishPoint.collect { place ->
        if (place != null) {
            viewModel.setEndPoint(place, BILLETER_APK)
            binding.finishPointEdiText.setText(place.address)
        }
    }
}

/**
 * The pair's first value is the key. The waypoint is added and the waypoint layout rebuilt only
 * when that key is not yet in waypointsFragments, so a repeated key is ignored.
 */
private suspend fun SearchRouteFragment.observeDataJob3() {
    viewModel.onSetWayPoint.collect { wayPoint ->
        if (viewModel.waypointsFragments.keys.contains(wayPoint.first).not()) {
            viewModel.addToWayPoints(wayPoint.first, wayPoint.second)
            buildWayPointNavigationLayout()
        }
    }
}

/**
 * This uses the same key check: an already present key adds nothing and triggers no rebuild.
 */
private suspend fun SearchRouteFragment.observeDataJob4() {
    viewModel.onSetWayPoint.collect { wayPoint ->
        if (viewModel.waypointsFragments.keys.contains(wayPoint.first).not()) {
            viewModel.addToWayPoints(wayPoint.first, wayPoint.second)
            buildWayPointNavigationLayout()
        }
    }
}

/**
 * One non-null address is put into both the start and the finish fields.
 */
private suspend fun SearchRouteFragment.observeDataJob5() {
    searchShareViewModel.onSetFinishAndStartPoint.collect { address ->
        if (address != null) {
            binding.startPointEdiText.setText(
                address
            )
            binding.finishPointEdiText.setText(
                address
            )
        }
    }
}

/**
 * A null or blank value is ignored; otherwise the finish field gets the value and the start field
 * is emptied.
 */
private suspend fun SearchRouteFragment.observeDataJob6() {
    searchShareViewModel.onSetFinishSearchPoints.collect { value ->
        if (!value.isNullOrBlank()) {
            binding.finishPointEdiText.setText(
                value
            )
            binding.startPointEdiText.setText("")
        }
    }
}

/**
 * Each emission builds a new adapter; picking an item passes it to setStartPointPlaceId, dismisses
 * the popup and closes the keyboard.
 */
private suspend fun SearchRouteFragment.observeDataJob10() {
    viewModel.onAutocompleteStartPointResult.collect { predictions ->
        val adapter = PlaceAutocompleteSuggestionAdapter { item ->
            viewModel.setStartPointPlaceId(item)
            startPointPredictionsPopupWindow.dismiss()
            closeKeyboard()
        }
        adapter.submitData(lifecycle, predictions)
        startPointPredictionsPopupWindow.setAdapter(adapter)

        // Null predictions dismiss the popup; otherwise it is shown from the start field only if
        // not already showing, so later results reuse the open popup.
        if (predictions == null) {
            startPointPredictionsPopupWindow.dismiss()
        } else if (startPointPredictionsPopupWindow.isShowing.not()) {
            startPointPredictionsPopupWindow.showPopupFromView(binding.startPointEdiText)
        }
    }
}

/**
 * This mirrors the start-point autocomplete, using the finish field, its popup and
 * setEndPointPlaceId.
 */
private suspend fun SearchRouteFragment.observeDataJob11() {
    viewModel.onAutocompleteEndPointResult.collect { predictions ->
        val adapter = PlaceAutocompleteSuggestionAdapter { item ->
            viewModel.setEndPointPlaceId(item)
            finishPointPredictionsPopupWindow.dismiss()
            closeKeyboard()
        }
        adapter.submitData(lifecycle, predictions)
        finishPointPredictionsPopupWindow.setAdapter(adapter)

        if (predictions == null) {
            finishPointPredictionsPopupWindow.dismiss()
        } else if (finishPointPredictionsPopupWindow.isShowing.not()) {
            finishPointPredictionsPopupWindow.showPopupFromView(binding.finishPointEdiText)
        }
    }
}

/**
 * A non-null detail becomes the start point with DATABASE and its formatted address fills the
 * start field; both happen before onLetsGo is called.
 */
private suspend fun SearchRouteFragment.observeDataJob12() {
    viewModel.onPlaceDetailStartPointResult.collect { placeDetail ->
        placeDetail?.let {
            viewModel.setStartPoint(placeDetail, DATABASE)
            binding.startPointEdiText.setText(placeDetail.formattedAddress)
            onLetsGo()
        }
    }
}

/**
 * The finish-side counterpart sets the end point with DATABASE, fills the finish field and then
 * calls onLetsGo.
 */
private suspend fun SearchRouteFragment.observeDataJob13() {
    viewModel.onPlaceDetailEndPointResult.collect { placeDetail ->
        placeDetail?.let {
            viewModel.setEndPoint(placeDetail, DATABASE)
            binding.finishPointEdiText.setText(placeDetail.formattedAddress)
            onLetsGo()
        }
    }
}

/**
 * This follows the same steps for the start point, fed by a separate place-detail result flow.
 */
private suspend fun SearchRouteFragment.observeDataJob14() {
    viewModel.onStartPointPlaceDetailResult.collect { placeDetail ->
        placeDetail?.let {
            viewModel.setStartPoint(placeDetail, DATABASE)
            binding.startPointEdiText.setText(placeDetail.formattedAddress)
            onLetsGo()
        }
    }
}

/**
 * This follows the same steps for the end point, fed by a separate place-detail result flow.
 */
private suspend fun SearchRouteFragment.observeDataJob15() {
    viewModel.onEndPointPlaceDetailResult.collect { placeDetail ->
        placeDetail?.let {
            viewModel.setEndPoint(placeDetail, DATABASE)
            binding.finishPointEdiText.setText(placeDetail.formattedAddress)
            onLetsGo()
        }
    }
}

/**
 * A non-null reverse-geocoded place is stored through setReverseGeocodingPoint with DATABASE, and
 * its address is shown in the start field.
 */
private suspend fun SearchRouteFragment.observeDataJob16() {
    viewModel.onReverseGeocodingCompleted.collect { place ->
        place?.let {
            viewModel.setReverseGeocodingPoint(place, DATABASE)
            binding.startPointEdiText.setText(
                place.address
            )
        }
    }
}

private suspend fun SearchRouteFragment.observeDataJob17() {
    viewModel.onReverseGeocodingCompleted.collect { place ->
        place?.let {
            viewModel.setReverseGeocodingPoint(place, DATABASE)
            binding.startPointEdiText.setText(place.address)
        }
    }
}

/**
 * Slot 0 of currentPointsOnRoute holds the start. A result that is null or has no point is
 * ignored, so the marker keeps its last position.
 */
private suspend fun SearchRouteFragment.observeDataJob18() {
    viewModel.onStartPointGeocodingCompleted.collect { geocodedPlace ->
        if (geocodedPlace?.point != null) {
            viewModel.currentPointsOnRoute[0] = geocodedPlace.point
            // Point.fromLngLat takes longitude first, which is why lng is passed before lat.
            updateUserStartLocationAnnotation(
                Point.fromLngLat(
                    geocodedPlace.point.lng,
                    geocodedPlace.point.lat
                )
            )
        }
    }
}

/**
 * The finish is handled the same way: it is stored in slot 1 and shown with the end-location
 * marker.
 */
private suspend fun SearchRouteFragment.observeDataJob19() {
    viewModel.onFinishPointGeocodingCompleted.collect { geocodedPlace ->
        if (geocodedPlace?.point != null) {
            viewModel.currentPointsOnRoute[1] = geocodedPlace.point
            updateUserEndLocationAnnotation(
                Point.fromLngLat(
                    geocodedPlace.point.lng,
                    geocodedPlace.point.lat
                )

            )
        }
    }
}
