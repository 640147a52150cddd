/*
 * Draws the Google Maps markers for weather stations, using bitmaps that a StationView builds for
 * single stations and for clusters from the current slider value, weather mode, 10-minute flag and
 * circle index. The clustering library calls the before-rendered hooks to build icons for new
 * markers and the updated hooks to redraw existing ones. Each hook keeps a weak reference to the
 * bitmap it makes, so clearBitmaps can recycle them later. The setters only change this shared
 * drawing state, which the next render pass reads. markerIds links marker ids to station ICAO
 * codes for later lookup.
 */
package com.solvefen.android.ui.map.cluster

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.map.model.StationClusterItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import java.lang.ref.WeakReference

class MapMarkersRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<StationClusterItem>,
    private val stationView: StationView,
    private var sliderValue: Double,
    private var is10Min: Boolean,
    private var shouldRenderAsCluster: Boolean,
    private var weatherMode: WeatherMode,
    private var indexOfStationsTobeCircle: Int,
    private val logs: Logs
) : DefaultClusterRenderer<StationClusterItem>(context, map, clusterManager) {
    /**
     * Weak references let bitmaps that are no longer used be collected even while they are listed;
     * clearBitmaps recycles only those still reachable.
     */
    private val bitmaps: MutableList<WeakReference<Bitmap>> = ArrayList()
    /**
     * Filled by onClusterItemRendered and onClusterUpdated; an entry is removed only when a
     * cluster has no chosen station, so ids of markers taken off the map stay here.
     */
    val markerIds: HashMap<String, String> = HashMap()


    /**
     * Does nothing when the list is empty; otherwise it recycles every bitmap still referenced,
     * empties the list and then asks for a garbage collection.
     */
    fun clearBitmaps() {
        if (bitmaps.isNotEmpty()) {
            for (psi in bitmaps) {
                try {
                    // get() returns null once the bitmap has been collected, so such entries are
                    // skipped; a failure on one bitmap is logged and the loop goes on.
                    val b = psi.get()
                    b?.recycle()

                } catch (e: Exception) {
                    Log.e(TAG, "clearBitmaps: ", e)
                }
            }
            bitmaps.clear()

            try {
                System.gc()
            } catch (e: Exception) {
                Log.e(TAG, "clearBitmaps: ", e)
            }
        }

    }

    /**
     * Read by shouldRenderAsCluster, so the change shows only on the next clustering pass.
     */
    fun enableClustering(enableCluster: Boolean) {
        this.shouldRenderAsCluster = enableCluster
    }


    public override fun onBeforeClusterRendered(cluster: Cluster<StationClusterItem>, markerOptions: MarkerOptions) {
        try {
            val stationFinal = cluster.items.toTypedArray().map { it.station }

            // Passes the highest item index in the cluster, or 0 if the cluster has no items; for
            // items with indices 2, 5 and 3 it passes 5. Only the bitmap in the returned pair is
            // used here.
            val res: Pair<Station?, Bitmap?>? = stationView.getClusterBitmap(
                stationFinal,
                sliderValue,
                weatherMode,
                cluster.items.maxByOrNull { clusterItem -> clusterItem.index }?.index?:0,
                 indexOfStationsTobeCircle,
                is10Min = is10Min
            )
            // With no bitmap, markerOptions is left unchanged and the marker keeps the library's
            // default cluster icon.
            res?.second?.let {
                bitmaps.add(WeakReference(it))
                val icon = BitmapDescriptorFactory.fromBitmap(it)
                markerOptions
                    .icon(icon)
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                    .zIndex(10f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logs.logException(e)
        }
    }

    /**
     * Passes 0 and Int.MAX_VALUE where the render hooks pass the item's index and
     * indexOfStationsTobeCircle.
     */
    fun getStationBitMap(station: Station): Bitmap {
         return stationView.getStationBitmap(station,sliderValue,weatherMode,0,Int.MAX_VALUE,is10Min)

    }
    /**
     * Returns null for ids that never received a station.
     */
    fun getIcaoFromMarkerId(markerId: String): String? {
        return markerIds[markerId]
    }

    fun getStationFromStations(stations: List<Station>):Station?{
        return stationView.chooseStation(stations,sliderValue, weatherMode, is10Min)
    }
    /**
     * Redraws an existing single-station marker with the current state. Unlike the new-marker
     * path, it sets no z-index. The try block covers only setting the icon.
     */
    override fun onClusterItemUpdated(clusterItem: StationClusterItem, marker: Marker) {
        stationView.getStationBitmap(
            clusterItem.station,
            sliderValue,
            weatherMode,
            clusterItem.index,
            indexOfStationsTobeCircle,
            is10Min
        )?.let {
            try {
                bitmaps.add(WeakReference(it))
                val icon = BitmapDescriptorFactory.fromBitmap(it)
                marker.setIcon(icon)

                marker.setAnchor(0.5f, 0.5f)
                marker.setInfoWindowAnchor(0.5f, 0.5f)

            } catch (e: Exception) {
                e.printStackTrace()
                logs.error(TAG, "onClusterItemUpdated() ::set icon to marker ", e)
            }

        }
    }

    override fun onClusterItemRendered(clusterItem: StationClusterItem, marker: Marker) {
        // Called for every drawn item marker, new or updated, so each one is tagged by its station.
        marker.tag = clusterItem.station.icao
        // The same id is also used as the tag, so either can identify the station.
        markerIds[marker.id] = clusterItem.station.icao
    }

    /**
     * Builds the same cluster bitmap as onBeforeClusterRendered, but it also tags the marker with
     * the ICAO of the station that getClusterBitmap chose.
     */
    override fun onClusterUpdated(cluster: Cluster<StationClusterItem>, marker: Marker) {
        try {
            val stationFinal = cluster.items.toTypedArray().map { it.station }

            val res: Pair<Station?, Bitmap?>? = stationView.getClusterBitmap(
                stationFinal,
                sliderValue,
                weatherMode,
                cluster.items.maxByOrNull { clusterItem -> clusterItem.index }?.index?:0,
                indexOfStationsTobeCircle,
                is10Min = is10Min
            )
            res?.second?.let {
                bitmaps.add(WeakReference(it))
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(it))
                // The tag becomes null when no station is chosen.
                marker.tag = res.first?.icao
                marker.setInfoWindowAnchor(0.5f, 0.5f)
                marker.setAnchor(0.5f, 0.5f)
                marker.setZIndex(10f)
                // Maps marker id to the ICAO of the station chosen for the cluster; when none is
                // chosen the marker id has no entry, so lookups return null.
                val icao = res.first?.icao
                if (icao != null) {
                    markerIds[marker.id] = icao
                } else {
                    markerIds.remove(marker.id)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
            logs.error(TAG, "onClusterUpdated() ::set icon to marker ", e)
            Log.e("TAG", "onClusterItemUpdated: ",e )
        }
    }

    override fun onBeforeClusterItemRendered(clusterItem: StationClusterItem, markerOptions: MarkerOptions) {
        try {
            stationView.getStationBitmap(
                clusterItem.station,
                sliderValue,
                weatherMode,
                clusterItem.index,
                indexOfStationsTobeCircle,
                is10Min
            )?.let {
                bitmaps.add(WeakReference(it))
                val icon = BitmapDescriptorFactory.fromBitmap(it)
                markerOptions.icon(icon).anchor(0.5f, 0.5f).infoWindowAnchor(0.5f, 0.5f).zIndex(10f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logs.logException(e)
        }
    }

    /**
     * A one-station cluster is always drawn as a single marker; when clustering is disabled, every
     * cluster is split into its items.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<StationClusterItem>): Boolean {
        return shouldRenderAsCluster && cluster.size > 1
    }

    /**
     * Returning true forces a redraw even when the cluster sets are unchanged, so new slider, mode
     * or index values appear on the next pass.
     */
    override fun shouldRender(
        oldClusters: MutableSet<out Cluster<StationClusterItem>>,
        newClusters: MutableSet<out Cluster<StationClusterItem>>
    ): Boolean {
        return true
    }

    fun setIs10Min(is10Min: Boolean) {
        this.is10Min = is10Min
    }

    /**
     * Like the other setters, this only stores the value; shown icons change only when the library
     * next calls the render hooks.
     */
    fun onChangeSliderValue(sliderValue: Double) {
        this.sliderValue = sliderValue
    }

    fun onChangeStationViewSetting(setting: Setting) {
        // The setting lives on the shared StationView, so it applies to every bitmap drawn after
        // this call.
        stationView.setting = setting
    }

    fun onChangeWeatherMode(weatherMode: WeatherMode) {
        this.weatherMode = weatherMode
    }


    fun setIndexOfStationToBeCircle(index: Int) {
        this.indexOfStationsTobeCircle = index
    }

    companion object {
        const val TAG = "MapMarkersRenderer"
    }
}
