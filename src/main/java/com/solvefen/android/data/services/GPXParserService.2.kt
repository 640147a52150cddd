package com.solvefen.android.data.services

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.solvefen.android.data.ext.getLocationStringFromLatLng
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.place.City
import com.google.android.gms.maps.model.LatLng
import io.ticofab.androidgpxparser.parser.domain.WayPoint
import java.util.Random

/**
 * Takes the name from DISPLAY_NAME for content URIs, otherwise from the last path segment. A name
 * with no dot comes back whole, since lastIndexOf gives -1 and the cut starts at 0. Empty only
 * when no name is found.
 */
fun getFileExtension(uri: Uri, contentResolver: ContentResolver): String {
    var result: String? = null
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (!it.isNull(index)) {
                        result = it.getString(index)
                    }
                }
            }
        }
    }
    if (result == null) {
        result = uri.path
        val cut = result?.lastIndexOf('/') ?: 0
        if (cut != -1) {
            result = result?.substring(cut + 1)
        }
    }

    // Extract and return the extension
    return result?.substring(result!!.lastIndexOf('.') + 1) ?: ""
}

/**
 * The id is random on each call, so mapping the same waypoint twice gives different ids.
 */
fun WayPoint.mapToCity(context: Context): City = City(
    id = Random().nextInt(),
    lat = this.latitude.toString(),
    lng = this.longitude.toString(),
    name = this.name.orEmpty().ifEmpty {
        // Used only when the waypoint has no name; falls back to "Waypoint" if the location string
        // is empty.
        getLocationStringFromLatLng(
            LatLng(
                this.latitude.toDouble(),
                this.longitude.toDouble()
            ), context = context
        ).ifEmpty { "Waypoint" }
    })

private fun List<City>.mapToCustomWayPoint(): List<CustomWaypoint> = this.map {
    CustomWaypoint(
        country = it.country,
        icao = it.icao,
        lat = it.lat,
        lng = it.lng,
        name = it.name,
        pop = it.pop.toString(),
        state = it.state,
        id = it.id.toString(),
        timeInSeconds = it.timeInSeconds,
        time = it.time,
        stopDateTime = it.stopDateTime,
        duration = it.isDuration
    )
}
