/*
 * Models a stop on a route whose identity is only its coordinates: equals, hashCode and getKey use
 * latitude and longitude alone. The other stored fields are mutable vars, filled from a DriveCity
 * by fromCity or set directly. headerText and getTimeZoneAbbreviation build display text from
 * name, state, country and tz.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.drive.DriveCity
import com.solvefen.android.domain.util.isSouthAmericaCountry
import com.solvefen.android.domain.util.isUK
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

data class Station(var latitude : Double = 0.0, var longitude : Double = 0.0) {
    var elevation : Double = 0.0
    var name : String = ""
    var icao : String = ""
    var state : String = ""
    var eod : Int = 0
    var sunsetUTC : Int = 0
    var sunriseUTC : Int = 0
    var nextRise : Int = 0
    var riseInc : Int = 0
    var setInc : Int = 0
    var moon : Int = -9
    var etaTime : Int = 0
    var etaTime2 : Int = 0
    var waitTimes : HashMap<Int, Double> = HashMap()
    var idx : Int = 0
    var miles : Double = 0.0
    var start : Boolean = false
    var end : Boolean = false
    var wx : Boolean = true
    var uniKey = 1000
    var ndFd: List<NdFd> = emptyList()
    var tz: String = ""
    var country: String = ""
    var showOnMap : Boolean = true
    var specificFixTime : Double = 0.0
    var isSpecificTime : Boolean = false
    var isEmptyCircle = false
    var index: Int = 0
    var tempId = 0
    var distance: Double = 0.0
    var tzDst : Int = 0

    /**
     * Builds a new LatLng on each read from the current coordinates.
     */
    val location: LatLng
        get() = LatLng(latitude, longitude)

    /**
     * Copies fields from the first entry of city.data, so an empty list throws
     * NoSuchElementException. This also moves latitude and longitude, which changes equals,
     * hashCode and getKey, so re-insert the station in any set or map holding it.
     */
    fun fromCity(city: DriveCity, idx : Int, uniqueId : Int) {
        name = city.data.first().name
        this.idx = idx
        uniKey = uniqueId
        elevation = city.data.first().elev.toDouble()
        latitude = city.data.first().lat
        longitude = city.data.first().lng
        icao = city.data.first().icao.toString()
        state = city.data.first().state
        eod = city.data.first().eod
        sunriseUTC = city.data.first().sunrise
        sunsetUTC = city.data.first().sunset
        nextRise = city.data.first().nextrise
        riseInc = city.data.first().riseinc
        setInc = city.data.first().setinc
        moon = city.data.first().moon
        country = city.data.first().country
        tzDst = city.data.first().tzdst
        tz = city.data.first().tz
    }

    val headerText: String
        get() {
            // These two labels are returned alone, with no state or country.
            return if (name == "Starting at My Location" || name == "My Location") {
                name
            } else {
                // For name A and state B this gives "A, B". It adds ", C" when
                // isSouthAmericaCountry accepts country C. An empty state still leaves a trailing
                // ", ".
                if(isSouthAmericaCountry(country)) arrayOf(
                    name,
                    state,
                    country
                ).joinToString(separator = ", ") else arrayOf(
                    name,
                    state
                ).joinToString(separator = ", ")
            }
        }

    fun getTimeZoneAbbreviation(currentTimeZone :String): String
    {
        // Returns empty when tz equals the given zone ignoring case, when the country passes isUK,
        // or when tz parses as a whole number such as "5". Otherwise it returns tz unchanged.
        return if (currentTimeZone.lowercase(Locale.ROOT) == tz.lowercase(Locale.ROOT) || isUK(country) || tz.toIntOrNull() != null)
        {
            ""
        }
        else
        {
            tz
        }
    }

    fun getKey(): String {
        // Joins the two values with no separator, e.g. 40.5 and -74.0 give "40.5-74.0".
        return latitude.toString() + longitude.toString()
    }


    override fun hashCode(): Int {
        // Works like Double.hashCode: it xors the high and low halves of each 64-bit pattern, then
        // combines the two results with 31.
        val temp = latitude.toBits()
        var result = (temp xor (temp ushr 32)).toInt()
        val temp1 = longitude.toBits()
        result = 31 * result + (temp1 xor (temp1 ushr 32)).toInt()
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Station) return false

        // compareTo makes NaN equal to NaN and 0.0 differ from -0.0, which matches the bit-based
        // hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        return longitude.compareTo(other.longitude) == 0

    }

    /**
     * Leaves out etaTime2 and the fields from showOnMap through distance.
     */
    override fun toString(): String {
        return "Station(" +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "elevation=$elevation, " +
                "name='$name', " +
                "icao='$icao', " +
                "state='$state', " +
                "eod=$eod, " +
                "sunsetUTC=$sunsetUTC, " +
                "sunriseUTC=$sunriseUTC, " +
                "nextRise=$nextRise, " +
                "riseInc=$riseInc, " +
                "setInc=$setInc, " +
                "moon=$moon, " +
                "etaTime=$etaTime, " +
                "tzDst=$tzDst, " +
                "waitTimes=$waitTimes, " +
                "idx=$idx, " +
                "miles=$miles, " +
                "start=$start, " +
                "end=$end, " +
                "wx=$wx, " +
                "uniKey=$uniKey, " +
                "ndFd=$ndFd, " +
                "tz='$tz', " +
                "country='$country')"
    }
}
