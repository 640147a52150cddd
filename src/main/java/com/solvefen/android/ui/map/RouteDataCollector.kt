package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.place.RouteData

import kotlinx.coroutines.flow.FlowCollector

internal class RouteDataCollector(private val fragment: MapFragment) : FlowCollector<RouteData?> {
    override suspend fun emit(value: RouteData?) {
        fragment.apply {
            // Any exception is logged and swallowed so collection continues. Steps after the
            // failing one are skipped for that value.
            try {
                setCurrentRouteDataToUi(value)
                // A null route clears the polyline.
                viewModel.annotationManager.setPolyline(value?.polyLinePoints ?: emptyList())
                viewModel.annotationManager.showAnnotation()
                setDistanceBetweenClusterItem(viewModel.setting.value.readers)
            } catch (e: Exception) {
                logs.error(TAG, "error in settings setCurrentRouteDataToUi", e)
            }
        }
    }
}
