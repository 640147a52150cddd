/*
 * Holds one route stop as a mutable data class and derives display and map values from its raw
 * string fields on each read. The coordinate strings are parsed into a LatLng, which getIcaos
 * reuses, while the header text and time zone label are formatted with helpers from the domain
 * util package.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.util.getTimeZoneAbbreviation
import com.solvefen.android.domain.util.isSouthAmericaCountry
import com.solvefen.android.domain.util.removeComma
import com.solvefen.android.domain.util.removeLeadingZero
import com.solvefen.android.domain.util.toCountryCode
import com.google.android.gms.maps.model.LatLng
import kotlin.random.Random

data class CustomWaypoint(
    var name: String = "",
    var index: Int = 0,
    var waitTime: Double = 0.0,
    var distance: Float = 0f,
    var pathTime: Int = 0,
    var tzdst: Int = 999,
    var distanceFromCurrentLocation: Double = 0.0,
    var country: String = "",
    var icao: Int = -1,
    var lat: String = "",
    var lng: String = "",
    var pop: String = "",
    var state: String = "",
    var id: String = "",
    var time: String = "00:00",
    var tz: String = "",
    var tzid: String = "",
    var directionId: Int = 0,
    var draggable: Boolean = false,
    var highResIndex: Int = 0,
    var stopDateTime: Long? = null,
    var isDuration: Boolean = true,
    var durationLeaveDateTime: Long? = null,
    var isValid: Boolean = true,
    var isFloating: Boolean
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and each new instance
     * draws a fresh value in [0, 1).
     */
    var random = Random.nextDouble()

    val countryCode: String
        get() = country.toCountryCode()

    /**
     * An empty name or state becomes null and is dropped, so a missing part leaves no stray comma.
     */
    val address: String
        get() = listOfNotNull(name.takeIf {it.isNotEmpty()}, state.takeIf { it.isNotEmpty() }).joinToString(",")

    val headerText: String
        get() {
            var waypointName = name

            // A comma-separated name is reduced to its last part
            val str2 = waypointName.split(", ").map { it.trim() }

            // Only a split into two or more parts changes the name, so "Austin, Texas" becomes
            // "Texas".
            if (str2.size > 1) {
                waypointName = str2.lastOrNull().orEmpty()
            }

            waypointName =
                if (waypointName == "Starting at My Location" || waypointName == "My Location") {
                    waypointName
                } else {
                    if (country.isSouthAmericaCountry()) {
                        listOfNotNull(waypointName, state, country).joinToString(" ").removeLeadingZero()
                    } else {
                        listOfNotNull(waypointName, state).joinToString(" ").removeComma()
                    }
                }


            return waypointName

        }

    val latLng: LatLng
        get() {
            // Unparseable or empty coordinates fall back to 0.0 instead of throwing.
            val latVal = lat.toDoubleOrNull() ?: 0.0
            val lngVal = lng.toDoubleOrNull() ?: 0.0
            return LatLng(latVal, lngVal)
        }


    fun getIcaos(isCity: Boolean): Any {
        // Returns the Int code only for a city whose icao is set; otherwise it returns a "lat,lng"
        // string, hence the Any type.
        return if (isCity) (if (icao == -1) "${latLng.latitude},${latLng.longitude}" else icao)
        else "${latLng.latitude},${latLng.longitude}"
    }

    fun getTimeZoneAbbreviation(currentTimeZoneId: String): String {
        // A case-insensitive match with the current zone gives an empty label, so the local zone
        // shows no abbreviation.
        return if (currentTimeZoneId.lowercase() == tz.lowercase()) "" else
        tzid.getTimeZoneAbbreviation(
            tz,
            currentTimeZoneId
        )
    }

}
