/*
 * City is a parcelable data class that holds a place's raw fields as strings and numbers and
 * derives display text, coordinates, identifiers and a UTC offset from them. Every name-based
 * property returns the "Starting at My Location" and "My Location" names unchanged. Coordinates
 * are parsed from the lat and lng strings, and a value that fails to parse becomes 0.0. The offset
 * is cached in tzDiff, which is declared outside the constructor, so it is not parceled and plays
 * no part in equals or copy.
 */
package com.solvefen.android.domain.model.place

import android.os.Parcelable
import com.solvefen.android.domain.util.getTimeZoneAbbreviation
import com.solvefen.android.domain.util.isSouthAmericaCountry
import com.solvefen.android.domain.util.isUK
import com.solvefen.android.domain.util.removeComma
import com.solvefen.android.domain.util.toCountryCode
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import java.util.Locale
import java.util.TimeZone

@Parcelize
data class City(
    val id: Int = 0,

    val country: String = "",

    val icao: Int = 0,

    val lat: String = "",

    val lng: String = "",

    val name: String = "",

    val pop: Int = 0,

    val state: String = "",

    val time: String = "00:00",

    val tz: String = "",

    val tzid: String = "",

    var isRecentCity: Boolean = false,

    var isFavoriteCity: Boolean = false,

    var createdAt: Long = System.currentTimeMillis(),

    var placeID: String? = null,

    var stopDateTime: Long? = null,

    var isDuration: Boolean = true,

    var isFloating: Boolean = true,

    var isFavoriteCityArea: Boolean = false,

    var isRecentCityArea: Boolean = false
) : Parcelable {

    // Cached offset of tzid from UTC in seconds
    var tzDiff: Int? = null

    val address: String
        get() = when {
            // Unlike addressWithOutCountry, this always appends the separator, so name "Lima" with
            // an empty state gives "Lima, ".
            name != "Starting at My Location" && name != "My Location" -> "$name, $state"
            else -> name
        }

    val addressWithOutCountry: String
        get() = when {
            name != "Starting at My Location" && name != "My Location" ->
                name + if (state.isNotEmpty()) ", $state" else ""
            else -> name
        }

    /**
     * For a place result whose name is "Soho, London", the header uses "London". Otherwise the
     * whole name is used. Countries that isSouthAmericaCountry accepts also get the country
     * appended.
     */
    val headerText: String
        get() =
            when (placeID.orEmpty().isNotEmpty()) {
                // For place results the name may hold a comma-separated path; use its last part
                true -> name.split(", ").map(String::trim).let { parts ->
                    if (parts.size > 1) parts.lastOrNull().orEmpty() else name
                }
                else -> name
            }.let { cityName ->
                when {
                    cityName == "Starting at My Location" || cityName == "My Location" -> cityName

                    isSouthAmericaCountry(country) -> listOf(cityName, state, country).joinToString(" ").removeComma()

                    else -> listOf(cityName, state).joinToString(" ").removeComma()
                }
            }



    val headerTextForList: String
        get() = when {
            name == "Starting at My Location" || name == "My Location" -> name

            isSouthAmericaCountry(country) -> listOf(name, state, country).joinToString(" ").removeComma()

            else -> listOf(name, state).joinToString(" ").removeComma()
        }

    val countryCode: String
        get() = country.toCountryCode()

    fun getTimeZoneString(currentTimeZoneId: String): String {
        // The zone ids are compared case-insensitively. An abbreviation is produced only when the
        // viewer's zone differs from tz and the country is not the UK; in every other case the
        // result is empty.
        return when (currentTimeZoneId.lowercase(Locale.ROOT) != tz.lowercase(Locale.ROOT) && !isUK(country)) {
            true -> tzid.getTimeZoneAbbreviation(tz, currentTimeZoneId)
            else -> ""
        }
    }

    val placeAddress: String
        get() = when {
            name == "Starting at My Location" || name == "My Location" -> name

            else -> listOf(name, state).filter { it.isNotEmpty() }.joinToString(" ").removeComma()
        }

    // "HH:MM" converted to seconds
    val timeInSeconds: Double =
        (time.split(":").first().toDoubleOrNull() ?: 0.0) * 3600 + (time.split(":").last().toDoubleOrNull()
            ?: 0.0) * 60

    /**
     * Both -1 and 0 mean there is no icao, and the same check is used by icaoOrEmpty and icaos.
     */
    val icaoOrId: Int
        get() = when (icao == -1 || icao == 0) {
            true -> id
            else -> icao
        }

    val icaoOrEmpty: String
        get() = when (icao == -1 || icao == 0) {
            true -> ""
            else -> icao.toString()
        }

    val timeZoneDiff: Int?
        get() {
            if (tzid.isEmpty())
                return null

            // The offset is taken once, at the current instant, and reused afterwards. A zone at
            // +1h gives 3600000 ms / 1000 = 3600.
            tzDiff ?: let {
                tzDiff = TimeZone.getTimeZone(tzid).getOffset(System.currentTimeMillis()) / 1000
            }
            return tzDiff
        }

    fun hasLatLng(): Boolean {
        // Both coordinates must be non-zero here, while placeIdOrLatLng accepts either one being
        // non-zero.
        return latLng.latitude != 0.0 && latLng.longitude != 0.0
    }

    fun isStartingAtLocation(): Boolean {
        return (name == "Starting at My Location" || name == "My Location")
    }

    val latLng: LatLng
        get() = LatLng(
            lat.toDoubleOrNull() ?: 0.0,
            lng.toDoubleOrNull() ?: 0.0
        )

    /**
     * The type is Any because this returns a "lat,lng" String when there is no icao and the Int
     * icao otherwise.
     */
    val icaos: Any
        get() = when (icao == -1 || icao == 0) {
            true -> "${latLng.latitude},${latLng.longitude}"
            else -> icao
        }

    val placeIdOrLatLng: String
        get() = when {
            // The raw lat and lng strings are used here, not the parsed values. A null placeID
            // becomes "place_id:null".
            latLng.latitude != 0.0 || latLng.longitude != 0.0 -> "$lat,$lng"
            else -> "place_id:$placeID"
        }

}
