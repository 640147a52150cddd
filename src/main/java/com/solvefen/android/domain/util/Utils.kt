package com.solvefen.android.domain.util

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.model.setting.southAmericaCountriesList
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.math.roundToInt

// <editor-fold desc="Units">

const val METERS_PER_MILE = 1609.344
const val KMS_PER_MILE = 1.609344

fun metersToMiles(meters: Number): Double = meters.toDouble() / METERS_PER_MILE

@JvmName("metersToMilesExt")
fun Number.metersToMiles(): Double = metersToMiles(this)

fun milesToMeters(miles: Number): Double = miles.toDouble() * METERS_PER_MILE

@JvmName("milesToMetersExt")
fun Number.milesToMeters(): Double = milesToMeters(this)

fun metersToKms(meters: Number): Double = meters.toDouble() / 1000.0

/** Whole kilometres, rounded. */
fun milesToKm(miles: Int): Int = (miles * KMS_PER_MILE).roundToInt()

fun Double.milesToKmInDouble(): Double = this * KMS_PER_MILE

fun Float.kmToMile(): Float = (this / KMS_PER_MILE).toFloat()

fun meterPerSecondToMilePerHour(metersPerSecond: Number): Double =
    metersPerSecond.toDouble() * 3600.0 / METERS_PER_MILE

/** Meters per second to miles per hour. */
fun Number.toMilesPerHour(): Double = meterPerSecondToMilePerHour(this)

fun secondsToMinutes(seconds: Long): Long = seconds / 60

// </editor-fold>

// <editor-fold desc="Distances">

/** Great-circle distance in meters. */
fun sphericalDistance(start: LatLng, end: LatLng): Double = SphericalUtil.computeDistanceBetween(start, end)

@JvmName("sphericalDistanceExt")
fun LatLng.sphericalDistance(other: LatLng): Double = sphericalDistance(this, other)

/** Distance in meters between two points. */
fun distance(start: LatLng, end: LatLng): Double = sphericalDistance(start, end)

@JvmName("distanceExt")
fun LatLng.distance(other: LatLng): Double = distance(this, other)

fun calculateDistanceInMiles(start: LatLng, end: LatLng): Double = metersToMiles(sphericalDistance(start, end))

// </editor-fold>

// <editor-fold desc="Waypoint times">

/** Sum of the stops' wait times (each stored in seconds), in minutes. */
fun List<CustomWaypoint>.getTotalWaitTime(): Int = (sumOf { it.waitTime } / 60).toInt()

@JvmName("totalWaitTimeOf")
fun getTotalWaitTime(wayPoints: List<CustomWaypoint>): Int = wayPoints.getTotalWaitTime()

/**
 * Arrival time, formatted, after [durationInMinutes] of driving (scaled by the speed factor) and
 * [waitTimeInMinutes] from the departure the slider sets, in the zone [timeZoneDiff] seconds from
 * UTC. "AM"/"PM" are shortened to "a"/"p" as in the start time.
 */
fun getStopOrWaypointTime(
    timeZoneDiff: Int,
    durationInMinutes: Int,
    waitTimeInMinutes: Int,
    daySliderValue: Double,
    daySliderValue10min: Double,
    is10MinSlider: Boolean,
    dateFormat: String,
    timeTweakerValue: Double
): String {
    val seconds = timeZoneDiff - Global.tzDst +
            Global.getFlightStartTime(daySliderValue, daySliderValue10min, is10MinSlider) - Global.tzDst +
            (durationInMinutes * 60 / timeTweakerValue).toLong() + waitTimeInMinutes * 60L
    return DateTimeUtil.formattedDateTime(seconds * 1000L, dateFormat)
        .replace("AM", "a")
        .replace("PM", "p")
}

// </editor-fold>

// <editor-fold desc="Countries">

/**
 * Lowercase country code ("us", "uk", "ca", "br", ...) for a code or a country name as
 * SettingCountry lists them; "GB" gives "uk". Anything else is only lowercased.
 */
fun String.toCountryCode(): String {
    val country = SettingCountry.values().firstOrNull {
        it.value.equals(this, ignoreCase = true) || it.name.equals(this, ignoreCase = true)
    }
    return when (country) {
        null -> this.lowercase()
        SettingCountry.UK_GB -> SettingCountry.UK.name.lowercase()
        else -> country.name.lowercase()
    }
}

fun isUK(country: String): Boolean = country.toCountryCode() == SettingCountry.UK.name.lowercase()

@JvmName("isUKExt")
fun String.isUK(): Boolean = isUK(this)

fun String.isUsa(): Boolean = toCountryCode() == SettingCountry.US.name.lowercase()

fun String.isCanada(): Boolean = toCountryCode() == SettingCountry.CA.name.lowercase()

fun isSouthAmericaCountry(country: String): Boolean =
    southAmericaCountriesList.any { it.name.lowercase() == country.toCountryCode() }

@JvmName("isSouthAmericaCountryExt")
fun String.isSouthAmericaCountry(): Boolean = isSouthAmericaCountry(this)

// </editor-fold>

// <editor-fold desc="Device">

/** ISO country of the mobile network, null when unknown. */
fun detectNetworkCountry(context: Context): String? = try {
    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        .networkCountryIso?.takeIf { it.isNotEmpty() }
} catch (e: Exception) {
    null
}

/** Country of the device: locale first, then the SIM, then the network; "" when none is known. */
fun getDeviceCountry(context: Context): String {
    val localeCountry = context.resources.configuration.locales[0].country
    if (localeCountry.isNotEmpty()) return localeCountry
    val simCountry = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
    } catch (e: Exception) {
        null
    }
    return simCountry?.takeIf { it.isNotEmpty() } ?: detectNetworkCountry(context).orEmpty()
}

/** "Maker Model", or the model alone when it already names the maker. */
@JvmName("deviceNameOf")
fun getDeviceName(): String? {
    val manufacturer = Build.MANUFACTURER.orEmpty()
    val model = Build.MODEL.orEmpty()
    return if (model.lowercase().startsWith(manufacturer.lowercase())) {
        model.replaceFirstChar { it.uppercase() }
    } else {
        manufacturer.replaceFirstChar { it.uppercase() } + " " + model
    }
}

val deviceName: String?
    get() = getDeviceName()

// </editor-fold>

/** Resumes the continuation only while it is still active, so a late or second result is dropped. */
fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) resume(value)
}
