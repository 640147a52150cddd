package com.solvefen.android.ui.map

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.essentials.ext.getWayPointIndex
import com.solvefen.android.essentials.ext.isWayPointMarker
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.info_window.StationInfoWindow
import com.solvefen.android.ui.map.info_window.StationInfoWindowRequest
import com.solvefen.android.ui.map.info_window.StationInfoWindowUtil
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapFragment : SolveFenScreenFragment<FragmentMapBinding, MapViewModel>(
    FragmentMapBinding::inflate,
    MapViewModel::class.java
) {
    @Inject
    lateinit var stationView: StationView

    @Inject
    lateinit var logs: Logs

    private var googleMap: GoogleMap? = null

    var clusterManager: ClusterManager<StationClusterItem>? = null
    var markerCollection: MarkerManager.Collection? = null

    var mapRenderer: MapMarkersRenderer? = null


    /**
     * These four fields describe the open info window. A null infoWindowMarkerCluster means it
     * shows one station, and a list means it shows the stations of a tapped cluster.
     */
    var infoWindowMarker: Marker? = null
    var infoWindowMarkerCluster: List<Station>? = null
    var infoWindowMarkerStation: Station? = null
    var stationInfoWindowAdapter: StationInfoWindow? = null
    var isMapReady = false

    /**
     * MobileAds is initialized before the first ad request so that loadAd runs against an
     * initialized SDK.
     */
    @SuppressLint("MissingPermission")
    fun setupAdView() {
        MobileAds.initialize(contextUtils.context)
        binding.adView.visibility = View.VISIBLE

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }



    /**
     * This does nothing until the map is ready. Each call builds a fresh ClusterManager and
     * renderer so that the slider, filter and weather-mode values captured below are current.
     */
    private fun setupCluster() {
        Log.d(TAG, "setupCluster: $isMapReady ${(viewModel).daySliderValue}")
        if (isMapReady) {

            try {

                // The old manager's items are cleared and re-clustered so its markers leave the
                // map before the new manager draws its own. Any failure here is only printed, and
                // the rebuild still goes on.
                clusterManager?.let {
                    it.clearItems()
                    it.cluster()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            val manager = ClusterManager<StationClusterItem>(
                contextUtils.context,
                googleMap
            )
            clusterManager = manager
            val annotationManager = viewModel.annotationManager
            annotationManager.setClusterManager(manager)
            annotationManager.setStationView(stationView)
            // The renderer is only built when googleMap is non-null. The day slider value is
            // passed multiplied by 60, so a slider value of 3 becomes 180.
            mapRenderer =
                googleMap?.let {
                    MapMarkersRenderer(
                        contextUtils.context,
                        it,
                        manager,
                        stationView,
                        viewModel.daySliderValue * 60,
                        viewModel.is10MinSlider.value,
                        viewModel.filterSetting.value.enableCluster,
                        viewModel.weatherMode.value,
                        viewModel.indexOfStationToBeCircle,
                        viewModel.logs
                    )
                }
            manager.setRenderer(mapRenderer)
            mapRenderer?.let {
                viewModel.annotationManager.setMapRenderer(it)
            }


            // With the library's default size check, even a one-item cluster is drawn as a cluster
            // marker.
            mapRenderer?.minClusterSize = 1

            manager.setAnimation(false)


            val setting = viewModel.setting.value
            setDistanceBetweenClusterItem(setting.readers)
            // The previous collection is cleared before it is replaced, so its markers do not stay
            // on the map.
            markerCollection?.clear()
            markerCollection = manager.markerManager.newCollection()
            manager.markerCollection
                .setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener { marker ->
                    hideInfoWindowWithAnimation()
                    hideAnnotation()
                })
            manager.setOnClusterInfoWindowClickListener { cluster ->
                hideInfoWindowWithAnimation()
            }

            manager.clusterMarkerCollection
                .setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener { marker ->
                    hideInfoWindowWithAnimation()
                    hideAnnotation()
                })

            // A tap on a cluster marker opens the window for the one station that
            // getStationFromStations picks from the cluster, and keeps the whole cluster's station
            // list.
            manager.clusterMarkerCollection
                .setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { marker ->

                    hideAnnotation()
                    hideInfoWindowWithAnimation()
                    mapRenderer?.getCluster(marker)
                        ?.let { cluster ->

                            val station: Station? = mapRenderer?.getStationFromStations(
                                cluster.getItems()
                                    .map { it.station })
                            Log.d(
                                TAG,
                                "setupCluster:setOnMarkerClickListener1 ${station?.icao} ${
                                    viewModel.setting.value
                                }"
                            )
                            // The state is set in a coroutine, so it lands after this listener has
                            // returned. Nothing changes when no station is picked.
                            lifecycleScope.launch {
                                if (station != null) {
                                    infoWindowMarkerStation = station
                                    infoWindowMarkerCluster = cluster.getItems().map { it.station }
                                    infoWindowMarker = marker
                                    viewModel.showInfoWindow()
                                }
                            }
                        }
                    // Returning false lets the map run its default marker-click behaviour as well.
                    false
                })

            manager.setOnClusterItemClickListener { clusterItem ->
                hideAnnotation()
                infoWindowMarkerStation = clusterItem.station
                // A tapped single item clears any earlier cluster list, so the window is treated
                // as a single station.
                infoWindowMarkerCluster = null
                Log.d(TAG, "setupCluster: onClickMarkerOfCluster -- 1 :: $clusterItem")
                val request = StationInfoWindowRequest(
                    daySliderValue = viewModel.daySliderValue,
                    is10MinSlider = viewModel.is10MinSlider.value,
                    stationsWithWeather = viewModel.stationsWithWeather.value,
                    routeStations = viewModel.routeStations.value,
                    stationView = stationView,
                    customStartDateTime = viewModel.calculateStartDateTime(),
                    station = clusterItem.station,
                    routePolyLine = viewModel.currentRoute.value?.polyLinePoints ?: listOf(),
                    defaultSpeed = viewModel.defaultSpeed,
                    tz_dst = viewModel.routeStations.value.firstOrNull()?.tzDst ?: 0,
                    timetweaker = viewModel.timeTweakerValue,
                    paidUser = viewModel.userPreferences.value?.paidUser == true,
                    isDistanceImperial = viewModel.setting.value.distanceUnit == SettingDistanceUnit.MILES,
                    waypoints = viewModel.stopWayPoints.value ?: listOf(),
                    totalTimeInSec = viewModel.currentRoute.value?.totalDur ?: 0

                )
                // The window content is computed before showInfoWindow, so the adapter already has
                // it when the window is drawn. With no route, tz_dst and totalTimeInSec fall back
                // to 0 and the polyline to an empty list.
                stationInfoWindowAdapter?.setStationInfoWindowResponse(
                    StationInfoWindowUtil.execute(request)
                )
                infoWindowMarker = mapRenderer?.getMarker(clusterItem)
                // The pointer is only added when the station has a location.
                if (infoWindowMarkerStation?.location != null) {
                    addMarkerPointer()
                }
                viewModel.showInfoWindow()
                false
            }


            // A tap on a cluster's info window narrows it to one station. The cluster list is set
            // to null, so the window is treated as a single station from then on.
            mapRenderer?.setOnClusterInfoWindowClickListener { cluster ->

                val marker = mapRenderer?.getMarker(cluster)
                val station: Station? = mapRenderer?.getStationFromStations(
                    cluster.getItems()
                        .map { it.station })
                Log.d(
                    TAG,
                    "setupCluster:setOnClusterInfoWindowClickListener ${station?.icao}"
                )
                if (station != null) {

                    val request = StationInfoWindowRequest(
                        daySliderValue = viewModel.daySliderValue,
                        is10MinSlider = viewModel.is10MinSlider.value,
                        stationsWithWeather = viewModel.stationsWithWeather.value,
                        routeStations = viewModel.routeStations.value,
                        stationView = stationView,
                        customStartDateTime = viewModel.calculateStartDateTime(),
                        station = station,
                        routePolyLine = viewModel.currentRoute.value?.polyLinePoints ?: listOf(),
                        defaultSpeed = viewModel.defaultSpeed,
                        tz_dst = viewModel.routeStations.value.firstOrNull()?.tzDst ?: 0,
                        timetweaker = viewModel.timeTweakerValue,
                        paidUser = viewModel.userPreferences.value?.paidUser == true,
                        isDistanceImperial = viewModel.setting.value.distanceUnit == SettingDistanceUnit.MILES,
                        waypoints = viewModel.stopWayPoints.value,
                        totalTimeInSec = viewModel.currentRoute.value?.totalDur ?: 0
                    )
                    stationInfoWindowAdapter?.setStationInfoWindowResponse(
                        StationInfoWindowUtil.execute(request)
                    )


                    infoWindowMarkerStation = station
                    infoWindowMarkerCluster = null
                    infoWindowMarker = marker
                    viewModel.showInfoWindow()
                    if (infoWindowMarkerStation?.location != null) {
                        addMarkerPointer()
                    }
                }


            }

            // Plain markers carry their Station in the tag. A marker with a tag of any other type
            // is ignored.
            manager.markerCollection.setOnMarkerClickListener(
                GoogleMap.OnMarkerClickListener { marker: Marker ->
                    Log.d(TAG, "setupCluster:setOnMarkerClickListener2 ${marker.tag}")
                    lifecycleScope.launch {
                        val station = marker.tag as? Station
                        if (station != null) {
                            infoWindowMarkerStation = station
                            infoWindowMarkerCluster = null
                            infoWindowMarker = marker
                            viewModel.showInfoWindow()
                        }
                    }
                    false
                })

            // This collection's markers always fall through to the map's default click handling.
            markerCollection?.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { false })

            markerCollection?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDrag(marker: Marker) {
                }

                override fun onMarkerDragStart(marker: Marker) {
                    vibrate(75)
                    if (marker.isWayPointMarker()) {
                        // A dragged waypoint marker is snapped to its stored waypoint position.
                        // getOrNull leaves the marker where it is when the index has no waypoint.
                        setTransparentMarker(marker)
                        val wayPoint = viewModel.stopWayPoints.value.getOrNull(marker.getWayPointIndex())
                        wayPoint?.latLng?.let {
                            marker.position = it
                        }
                    }

                }
                override fun onMarkerDragEnd(marker: Marker) {
                    // With no current route, the check runs against an empty polyline.
                    val markerOnRoute: Boolean = isMarkerOnRoute(marker, viewModel.currentRoute.value?.polyLinePoints ?: listOf())
                    viewModel.onMarkerDragEnd(marker, markerOnRoute)


                }

            })


        }
    }
}
