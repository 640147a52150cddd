/*
 * Starts the map screen's observers in two batches, each as an extension on the caller's
 * CoroutineScope, so every launched collector is cancelled with that scope. collectOnCreateData
 * holds the observers that do not draw on the map, and collectMapViewModelData holds those that
 * do. Both functions are not suspend, so their plain calls are ordinary calls that run in order
 * before the function returns. Each launch starts its own coroutine, so a collect that never ends
 * does not hold up the others.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the map screen's observers that need no map: start-up, dialogs, navigation, sliders and
 * tab bars. Each runs in its own child coroutine, because collect suspends until its flow ends.
 */
internal fun CoroutineScope.collectOnCreateData(fragment: MapFragment) {
    // The start-up tasks run first, before any observer in this function is launched.
    StartUpTaskRunner(fragment).run()
    fragment.observeRatingRequest()
    fragment.observeReRouteCancelOption()
    // checkUserAgreement is called after these two launches, so their coroutines already exist
    // when the check runs. Whether they have begun collecting by then depends on the scope's
    // dispatcher.
    launch { fragment.viewModel.showUserAgreementDialog.collect(UserAgreementDialogCollector(fragment)) }
    launch { observeUserAgreementAgreed(fragment) }
    fragment.viewModel.checkUserAgreement()
    launch { DisagreeDialogObserver(fragment).collect() }
    launch { OpenSubscriptionObserver(fragment).collect() }
    launch { OpenSubscriptionScreenObserver(fragment).collect() }
    launch { ShowVehicleDialogObserver(fragment).collect() }
    launch { ShareDialogActionObserver(fragment).run() }
    launch { ThrottledSettingChangeObserver(fragment).collect() }
    // ObserveShowLoading(fragment)() calls the object's invoke operator; the other classes in this
    // form work the same way.
    launch { ObserveShowLoading(fragment)() }
    launch { fragment.viewModel.onMapReadyFlow.collect(ShowSearchCollector(fragment)) }
    launch { fragment.observeAppDowngrade() }
    launch { fragment.observeLaunchSubscription() }
    launch { fragment.observeDisableLastRoute() }
    launch { fragment.observeGenerateRouteEvents() }
    launch { fragment.observeSelectRouteEvents() }
    launch { fragment.observeImportGpxFile() }
    launch { fragment.observeDaySlider() }
    launch { fragment.observeDaySliderScrollStop() }
    launch { fragment.observeScrollDaySlider() }
    launch { fragment.viewModel.lockTimeSlider.collect(LockScaleVisibilityCollector(fragment)) }
    launch { fragment.observeIs10MinSliderAction() }
    launch { fragment.observeHorizontalScroll() }
    launch { fragment.observeHorizontalScrollRequest() }
    launch { fragment.observeRadarTypeTabBar() }
    launch { fragment.observeRefreshTempTab() }
    launch { fragment.observeTempSettingTabBar() }
    launch { fragment.observeWindFormatTabBar() }
    launch { observeOpenBookHotel(fragment) }
    // Each value is passed straight to callLogBookHotelApi. Because collect finishes one value
    // before taking the next, the calls happen one per emission, in order.
    launch { fragment.viewModel.onLogBookHotel.collect { fragment.viewModel.callLogBookHotelApi(it) } }
    launch { observeResetTimeSlider(fragment) }
    launch { observeStartTime(fragment) }
    launch { observeEndTime(fragment) }
    launch { observeHideSpecificNormalSlider(fragment) }
    launch { observeShowWaypointVerticalSliderSpecificTime(fragment) }
    launch { observeWaypointVerticalSlider(fragment) }
}

/**
 * Starts the observers that draw on the map; MapFragment calls it once the map is ready.
 */
internal fun CoroutineScope.collectMapViewModelData(fragment: MapFragment) {
    // These two ordinary calls run in the caller before any of the launches below.
    fragment.observeUserLocation()
    fragment.observeUpdateWeatherStatus()
    launch { LocationEnableObserver(fragment).collect() }
    launch { CurrentRouteObserver(fragment).invoke() }
    // A FlowCollector object is passed to collect, and its emit runs for each value of routes.
    launch { fragment.viewModel.routes.collect(RouteDataCollector(fragment)) }
    launch { RouteStationsObserver(fragment).invoke() }
    // The observer receives this launch's own scope, so anything it starts there is a child of
    // this coroutine and is cancelled with it.
    launch { StopWayPointsObserver(fragment).invoke(this) }
    launch { DeleteOtherRouteObserver(fragment).invoke() }
    launch { ObserveCurrentDirectionData(fragment)() }
    launch { ObserveCleanMap(fragment)() }
    launch { ClearHeaderObserver(fragment).observe() }
    launch { CheckHeaderTextObserver(fragment).observe() }
    launch { FilterSettingObserver(fragment).observe() }
    launch { HideInfoWindowObserver(fragment).run() }
    launch { ShowInfoWindowObserver(fragment).run() }
    launch { StationsWithWeatherObserver(fragment).run() }
    launch { StartPlaceObserver(fragment).observe() }
    launch { EndPlaceObserver(fragment).observe() }
    launch { HeaderCalculationObserver(fragment).observe() }
    launch { VerticalSliderObserver(fragment).observe() }
    launch { VerticalSliderSpecificTimeObserver(fragment).observe() }
    launch { SummaryViewResponseObserver(fragment).observe() }
    launch { VisibleSummaryViewObserver(fragment).observe() }
    launch { CumulativeObserver(fragment).invoke() }
    launch { DisableRadarObserver(fragment).observe() }
    launch { ObserveDraggableStopPoint(fragment)() }
    launch { ObserveVerticalSliderResponse(fragment)() }
    launch { fragment.observePerformLastRoute() }
    launch { fragment.observeAnnotationFlow() }
    launch { fragment.observeSetting() }
    launch { observeUserPreferences(fragment) }
    launch { fragment.observeDirectionPolygons() }
    launch { fragment.observeWarningPolylines() }
    launch { fragment.observeRadarImages() }
    launch { fragment.collectSelectedRadarImage() }
    launch { fragment.observeShowRadar() }
    launch { fragment.observeWeatherMode() }
    launch { fragment.observeUserDrivingMode() }
    launch { fragment.observeDirectionInstruction() }
    launch { fragment.observeShowHotelLink() }
    launch { fragment.observeIs10MinSlider() }
    launch { observeIs10MinSlider(fragment) }
    launch { observeCheckForWeatherFlow(fragment) }
    launch { observeRefreshStationMarker(fragment) }
    launch { observeZoomToStations(fragment) }
    launch { observeCancelAnnotationAnimator(fragment) }
    launch { observeZoomToRoute(fragment) }
}
