/*
 * Wraps a station and its index as a map cluster item placed at the station's location.
 */
package com.solvefen.android.ui.map.model

import com.solvefen.android.domain.model.direction.Station
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class StationClusterItem(
    val index: Int,
    val station: Station,
) : ClusterItem {
    override fun getPosition(): LatLng = station.location
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one.
     */
    override fun getZIndex(): Float? = Float.MIN_VALUE
}
