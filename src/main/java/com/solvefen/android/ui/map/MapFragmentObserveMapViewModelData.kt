/*
 * Each zoomToRoute emission is used only as a trigger: route and direction data are read from the
 * view model at that moment.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.enums.RouteType
import kotlinx.coroutines.CoroutineScope

/**
 * 观察zoomToRoute事件，当前路线为ROUTE类型时显示标注
 */
internal suspend fun CoroutineScope.observeZoomToRoute(fragment: MapFragment) {

    fragment.viewModel.zoomToRoute.collect {
        if (fragment.viewModel.currentRoute.value != null) {
            val directionData = fragment.viewModel.currentDirectionData.value
            val routeType = directionData?.directionRequest?.routeType
            // Missing direction data or request yields a null routeType, so nothing is shown;
            // setNewRoute(true) precedes showAnnotation.
            if (routeType == RouteType.ROUTE) {
                fragment.viewModel.annotationManager.setNewRoute(true)
                fragment.viewModel.annotationManager.showAnnotation()
            }
        }
    }
}
