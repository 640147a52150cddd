/*
 * Turns route flow emissions into map and list UI. CurrentRouteCollector hands the chosen route to
 * the fragment, draws its polyline, shows annotations, then recomputes cluster spacing from the
 * setting's readers. RouteDataCollector rebuilds the route choice list as one RouteButton per
 * route.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.place.RouteData
import kotlinx.coroutines.flow.FlowCollector
import android.graphics.Color
import android.view.View
import com.solvefen.android.domain.model.place.RouteButton
import com.solvefen.android.ui.map.adapter.RouteAdapter
import java.util.Random

internal class CurrentRouteCollector(private val fragment: MapFragment) : FlowCollector<RouteData?> {
    override suspend fun emit(value: RouteData?) {
        fragment.apply {
            // Any exception is logged and swallowed, so the remaining steps are skipped but
            // collection continues. A null route draws an empty polyline.
            try {
                setCurrentRouteDataToUi(value)
                viewModel.annotationManager.setPolyline(value?.polyLinePoints ?: emptyList())
                viewModel.annotationManager.showAnnotation()
                setDistanceBetweenClusterItem(viewModel.setting.value.readers)
            } catch (e: Exception) {
                logs.error(TAG, "error in settings setCurrentRouteDataToUi", e)
            }
        }
    }
}

class RouteDataCollector(private val mapFragment: MapFragment) : FlowCollector<List<RouteData>> {
    override suspend fun emit(value: List<RouteData>) {
        with(mapFragment) {
            // The list appears only when there is a choice; zero or one route hides it.
            if (value.size > 1) {
                binding.recyclerViewRoute.visibility = View.VISIBLE
            } else {
                binding.recyclerViewRoute.visibility = View.GONE
            }
            for (data in value) {
                viewModel.getRouteColor(data.id)
            }
            (binding.recyclerViewRoute.adapter as RouteAdapter).submitList(value.map { data ->
                val nextDouble = Random().nextDouble()
                // The shown time adds the view model's current wait to the route's own duration,
                // for example 5 plus 30 gives 35. parseColor throws if the route color string
                // cannot be parsed.
                RouteButton(
                    data.id,
                    data.selected,
                    viewModel.currentWaitTIme + data.totalDuration,
                    data.routeName,
                    Color.parseColor(viewModel.getRouteColor(data.id)),
                    getPolyLineColor(),
                    nextDouble
                )
            })
            (binding.recyclerViewRoute.adapter as RouteAdapter).notifyDataSetChanged()
        }
    }
}
