package com.solvefen.android.essentials.ext

import android.content.res.Configuration
import android.content.res.Resources
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.solvefen.android.essentials.R

/** Stop markers are tagged "waypoint_tag:<index in the stop list>". */
private const val WAY_POINT_TAG = "waypoint_tag:"

@JvmName("polyLineOf")
fun getPolyLine(points: List<LatLng>, color: Int, width: Float): PolylineOptions =
    PolylineOptions().addAll(points).color(color).width(width)

fun List<LatLng>.getPolyLine(color: Int, width: Float = 10f): PolylineOptions = getPolyLine(this, color, width)

fun Marker.isWayPointMarker(): Boolean = (tag as? String)?.startsWith(WAY_POINT_TAG) == true

/** The stop's index, or -1 for a marker that is no stop. */
@JvmName("wayPointIndexOf")
fun getWayPointIndex(marker: Marker): Int =
    (marker.tag as? String)?.takeIf { it.startsWith(WAY_POINT_TAG) }?.removePrefix(WAY_POINT_TAG)?.toIntOrNull() ?: -1

fun Marker.getWayPointIndex(): Int = getWayPointIndex(this)

val Marker.wayPointIndex: Int
    @JvmName("wayPointIndexValue") get() = getWayPointIndex(this)

/** The map style that matches the app's night mode. */
fun GoogleMap.getTheme(resources: Resources): Int =
    if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        R.raw.map_style_dark else R.raw.map_style_light
