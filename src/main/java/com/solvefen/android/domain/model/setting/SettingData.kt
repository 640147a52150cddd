/*
 * Defines setting option lists, default values and string-to-enum parsers. SettingData is one
 * selectable option row, and each top-level list gives a settings screen its options, some with
 * one entry preselected. defaultSetting takes its country and temperature unit from the device
 * locale through getCurrentCountry, which searches supportedCountryList and falls back to US. The
 * get* parsers turn stored strings back into enums, mapping any unmatched string to a fixed
 * fallback. getRouteContinent turns lowercase country codes into continent codes.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.rating.Rating
import com.solvefen.android.translation.R
import java.util.Locale

/**
 * isSelected is a var, so flipping it on an entry of one of the top-level lists below changes that
 * single shared object for everything holding the list.
 */
class SettingData(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false,
    @StringRes val stringResId: Int = -1
) {
    /**
     * -1 is the default that marks "no resource", so only entries built with an explicit
     * stringResId, such as those in listRadarTypeFormat, return true.
     */
    fun hasResourceString(): Boolean {
        return stringResId != -1
    }
}

const val latestEulaVersion = "2.0"

/**
 * UK comes first, then the entries of US_COUNTRIES and EUROPE_COUNTIES in that order.
 * getCurrentCountry takes the first match. This must stay declared above defaultSetting: top-level
 * properties in one file initialize in textual order, and defaultSetting's initializer reads this
 * list through getCurrentCountry.
 */
val supportedCountryList =
    listOf(SettingCountry.UK)
        .plus(US_COUNTRIES)
        .plus(EUROPE_COUNTIES)

/**
 * getRouteContinent compares against the lowercased enum names (br, co, cl, …), not the value
 * strings such as "Brazil".
 */
val southAmericaCountriesList = listOf(
    SettingCountry.BR,
    SettingCountry.CO,
    SettingCountry.CL,
    SettingCountry.PE,
    SettingCountry.AR,
    SettingCountry.BO,
    SettingCountry.UY,
    SettingCountry.PY,
    SettingCountry.VE,
    SettingCountry.EC
)

/**
 * Defines the temperature tab list for motor cycle.
 */
val listTemperatureForMotorCycle = listOf(
    SettingData(
        1,
        SettingTemperatureTab.ACTUAL.value,
        false
    ),
    SettingData(
        2,
        SettingTemperatureTab.FEELS_LIKE.value,
        false
    ),
    SettingData(
        3,
        SettingTemperatureTab.DEW_POINT.value,
        false
    )
)

/**
 * Defines the temperature tab list for paid user for motor cycle.
 */
val listTemperatureForMotorCyclePaid = listOf(
    SettingData(
        1,
        SettingTemperatureTab.ACTUAL.value,
        false
    ),
    SettingData(
        2,
        SettingTemperatureTab.FEELS_LIKE.value,
        false
    ),
    SettingData(
        3,
        SettingTemperatureTab.DEW_POINT.value,
        false
    ),
    SettingData(
        4,
        SettingTemperatureTab.WIND_CHILL.value,
        false
    )
)
/**
 * Defines the temperature tab list.
 */
val listTemperatureForAll = listOf(
    SettingData(
        1,
        SettingTemperatureTab.ACTUAL.value,
        false
    ),
    SettingData(
        2,
        SettingTemperatureTab.FEELS_LIKE.value,
        false
    )
)

val listReaders = listOf(
    SettingData(1, SettingReaders.ZERO.value, true),
    SettingData(1, SettingReaders.PLUS_ONE.value),
    SettingData(2, SettingReaders.PLUS_TWO.value)
)

val listWindFormat = listOf(
    SettingData(0, SettingWindFormat.SUSTAINED.value, true),
    SettingData(1, SettingWindFormat.GUEST.value)
)

/**
 * These are the only SettingData entries here with a string resource, so hasResourceString is true
 * only for them.
 */
val listRadarTypeFormat = listOf(
    SettingData(0, SettingRadarTypeFormat.RADAR.value, true, R.string.intensity),
    SettingData(1, SettingRadarTypeFormat.TYPE.value, false, R.string.type)
)

/**
 * This list and the two-entry lists through listOfWindDirection all use ids 0 and 1 matching their
 * positions, with the first entry preselected.
 */
val listRouting = listOf(
    SettingData(0, SettingRouting.CITY.value, true),
    SettingData(1, SettingRouting.ADDRESS.value)
)

val listWeatherLevel = listOf(
    SettingData(0, SettingWeatherLevel.ONE.value, true),
    SettingData(1, SettingWeatherLevel.TWO.value)
)

val listTimeFormat = listOf(
    SettingData(0, SettingTimeFormat.HOURS12.value, true),
    SettingData(1, SettingTimeFormat.HOURS24.value)
)

val listWindSpeedFormat = listOf(
    SettingData(0, SettingWindSpeedFormat.MPH.value, true),
    SettingData(1, SettingWindSpeedFormat.KPH.value)
)

val listOfStopPointTabFormat = listOf(
    SettingData(0, SettingStopPointTimeTab.MID_NIGHT.value, true),
    SettingData(1, SettingStopPointTimeTab.ONE_HOUR.value)
)

val listTemperatureUnit = listOf(
    SettingData(0, SettingTemperatureUnit.F.value, true),
    SettingData(1, SettingTemperatureUnit.C.value)
)

val listDistanceUnit = listOf(
    SettingData(0, SettingDistanceUnit.MILES.value, true),
    SettingData(1, SettingDistanceUnit.KILOMETERS.value)
)

val listOfWindDirection = listOf(
    SettingData(0, SettingWindDirectionMode.TO.value, true),
    SettingData(1, SettingWindDirectionMode.FROM.value)
)

/**
 * Returns the list of vehicle types.
 */
val listVehicleType = listOf(
    SettingData(0, SettingVehicleType.TRUCK.value),
    SettingData(1, SettingVehicleType.RV.value),
    SettingData(3, SettingVehicleType.CAR.value),
    SettingData(4, SettingVehicleType.MOTORCYCLE.value)
)

val listModes = listOf(
    SettingData(0, SettingMode.DRIVE.value, true),
    SettingData(1, SettingMode.CURRENT.value)
)

val listFilter = listOf(
    SettingData(0, SettingItemType.THRESHOLDS.value, true),
    SettingData(1, SettingItemType.EXCLUSIONS.value),
)

/**
 * Takes every Rating default: thresholds 5 and 10, status false, star 0.0 and an empty message.
 */
val defaultRating = Rating()
/**
 * The arguments are positional, so their meaning follows Drive7Setting's parameter order.
 * Reordering that constructor would silently change this default.
 */
val defaultDrive7Setting = Drive7Setting(false, 1500, 10, false, 2, 0, 0, 5)
/**
 * This is always the literal "US" and does not depend on the device locale, unlike
 * defaultSetting.selectedCountry.
 */
val defaultCountry = SettingCountry.US.value

/**
 * Built once when the file's properties initialize, so the locale is read only at that moment. A
 * later locale change updates neither selectedCountry nor temperatureUnit. For example, a locale
 * country of "US" gives selectedCountry "US" and Fahrenheit, and an unmatched locale also falls
 * back to US and Fahrenheit.
 */
val defaultSetting = Setting(
    showNight = false,
    avoidHighway = false,
    readers = SettingReaders.PLUS_ONE,
    windSpeed = 0,
    windFormat = SettingWindFormat.GUEST,
    windSpeedFormat = SettingWindSpeedFormat.MPH,
    routing = SettingRouting.CITY,
    vehicleType = SettingVehicleType.NONE,
    weatherDisplayLevel = SettingWeatherLevel.ONE,
    updateFromLocation = true,
    selectedCountry = getCurrentCountry().value,
    timeFormat = SettingTimeFormat.HOURS12,
    // Fahrenheit for the US, Celsius everywhere else
    temperatureUnit = if (getCurrentCountry() == SettingCountry.US)
        SettingTemperatureUnit.F else SettingTemperatureUnit.C,
    distanceUnit = SettingDistanceUnit.MILES,
    mode = SettingMode.DRIVE,
    speedProgress = 100,
    sliderValue = 0.0,
    firstTime = true,
    paidUser = false,
    showDateOnSlider = true,
    selectedTemperatureTab = SettingTemperatureTab.ACTUAL,
    stopPointTime = SettingStopPointTimeTab.MID_NIGHT,
    windDirectionMode = SettingWindDirectionMode.TO
)

/**
 * Every flag is off and every value string is empty.
 */
val defaultFilter = Filter(
    id = 0,
    weatherIcon = false,
    heavyPrecipitation = false,
    windSpeedAbove = false,
    windSpeedAboveValue = "",
    tempBelow = false,
    tempBelowValue = "",
    tempAbove = false,
    tempAboveValue = "",
    enableCluster = false,
    chanceOf = false,
    lightPrecipitation = false
)

@JvmName("defaultDrive7SettingOf")
fun getDefaultDrive7Setting(): Drive7Setting = defaultDrive7Setting

fun getCurrentCountry(): SettingCountry {
    val currentCountry = Locale.getDefault().country
    // Matching is case-insensitive against each entry's value, not its name. For example, "GB"
    // matches an entry whose value is "GB", but "CA" would not match CA, whose value is "Canada".
    var country = supportedCountryList.firstOrNull {
        it.value.lowercase() == currentCountry.lowercase()
    }

    // Falling back to US here means the function never returns null.
    if (country == null)
        country = SettingCountry.US

    return country
}

/**
 * Only the exact ADDRESS value gives ADDRESS, and any other string gives CITY. The other parsers
 * below follow the same rule: an exact, case-sensitive match or the fallback.
 */
fun getRoutingEnum(routing: String): SettingRouting {
    return when (routing) {
        SettingRouting.ADDRESS.value -> SettingRouting.ADDRESS
        else -> SettingRouting.CITY
    }
}

/**
 * Returns the enum for distance unit.
 */
fun getDistanceUnit(distanceUnit: String): SettingDistanceUnit {
    return when (distanceUnit) {
        SettingDistanceUnit.KILOMETERS.value -> SettingDistanceUnit.KILOMETERS
        else -> SettingDistanceUnit.MILES
    }
}

/**
 * Returns the enum for temperature unit.
 */
fun getTemperatureUnit(temperatureUnit: String): SettingTemperatureUnit {
    // A stored Celsius value yields C only if it equals C's value exactly, and anything else reads
    // as F.
    return when (temperatureUnit) {
        SettingTemperatureUnit.C.value -> SettingTemperatureUnit.C
        else -> SettingTemperatureUnit.F
    }
}

/**
 * Returns the [SettingVehicleType] for given [String] vehicle type.
 */
fun getVehicleTypeEnum(vehicleType: String): SettingVehicleType {
    // Any string other than the four listed values, including NONE's own value, yields NONE.
    return when (vehicleType) {
        SettingVehicleType.TRUCK.value -> SettingVehicleType.TRUCK
        SettingVehicleType.CAR.value -> SettingVehicleType.CAR
        SettingVehicleType.MOTORCYCLE.value -> SettingVehicleType.MOTORCYCLE
        SettingVehicleType.RV.value -> SettingVehicleType.RV
        else -> SettingVehicleType.NONE
    }
}

/**
 * Returns the [SettingMode] for given [String] mode
 */
fun getMode(mode: String): SettingMode {
    // Only the exact DRIVE value gives DRIVE, and every other string gives CURRENT.
    return when (mode) {
        SettingMode.DRIVE.value -> SettingMode.DRIVE
        else -> SettingMode.CURRENT
    }
}

/**
 * Returns the [SettingTimeFormat] for given [String] time format
 */
fun getTimeFormat(timeFormat: String): SettingTimeFormat {
    return when (timeFormat) {
        SettingTimeFormat.HOURS24.value -> SettingTimeFormat.HOURS24
        else -> SettingTimeFormat.HOURS12
    }
}

/**
 * Returns the [SettingWeatherLevel] for given [String] weather level
 */
fun getWeatherLevel(weatherLevel: String): SettingWeatherLevel {
    return when (weatherLevel) {
        SettingWeatherLevel.TWO.value -> SettingWeatherLevel.TWO
        else -> SettingWeatherLevel.ONE
    }
}

/**
 * Returns the [SettingReaders] for given reader index [String]
 */
fun getReaderEnum(readerText: String): SettingReaders {
    // Anything other than the PLUS_TWO or PLUS_ONE value yields ZERO.
    return when (readerText) {
        SettingReaders.PLUS_TWO.value -> SettingReaders.PLUS_TWO
        SettingReaders.PLUS_ONE.value -> SettingReaders.PLUS_ONE
        else -> SettingReaders.ZERO
    }
}

/**
 * Returns the [SettingWindFormat] for given [String] wind format
 */
fun getWindFormatEnum(windFormat: String): SettingWindFormat {
    return when (windFormat) {
        SettingWindFormat.GUEST.value -> SettingWindFormat.GUEST
        else -> SettingWindFormat.SUSTAINED
    }
}

/**
 * Returns the [SettingWindDirectionMode] for given [String] wind format
 */
fun getWindDirectionEnum(windFormat: String): SettingWindDirectionMode {
    // Only the exact TO value yields TO, and every other string yields FROM.
    return when (windFormat) {
        SettingWindDirectionMode.TO.value -> SettingWindDirectionMode.TO
        else -> SettingWindDirectionMode.FROM
    }
}

/**
 * Returns the [SettingWindSpeedFormat] for given [String] wind speed
 */
fun getWindSpeedFormatEnum(windSpeedFormat: String): SettingWindSpeedFormat {
    return when (windSpeedFormat) {
        SettingWindSpeedFormat.KPH.value -> SettingWindSpeedFormat.KPH
        else -> SettingWindSpeedFormat.MPH
    }
}

/**
 * Defines the temperature tab for the input temperature String.
 */
fun getTemperatureTab(tempTab: String): SettingTemperatureTab {
    // ACTUAL is both an explicit branch and the fallback, so an unmatched string reads as ACTUAL.
    return when (tempTab) {
        SettingTemperatureTab.ACTUAL.value -> SettingTemperatureTab.ACTUAL
        SettingTemperatureTab.FEELS_LIKE.value -> SettingTemperatureTab.FEELS_LIKE
        SettingTemperatureTab.DEW_POINT.value -> SettingTemperatureTab.DEW_POINT
        SettingTemperatureTab.WIND_CHILL.value -> SettingTemperatureTab.WIND_CHILL
        else -> SettingTemperatureTab.ACTUAL
    }
}

/**
 * Defines the stop point time format tab for the input stop point time String.
 */
fun getStopPointTimeEnum(stopPointTIme: String): SettingStopPointTimeTab {
    return when (stopPointTIme) {
        SettingStopPointTimeTab.MID_NIGHT.value -> SettingStopPointTimeTab.MID_NIGHT
        else -> SettingStopPointTimeTab.ONE_HOUR
    }
}

/**
 * Maps each country code to its continent code where known and joins the result with commas.
 */
fun List<String>.getRouteContinent(): String {
    // Input elements are compared without lowercasing, so only lowercase codes map: "br" gives
    // "sa", but "BR" passes through unchanged.
    val southAmericaCountries = southAmericaCountriesList.map { it.name.lowercase() }
    val northAmerica = listOf(
        "US".lowercase(),
        "CA".lowercase()
    )
    val centralAmerica = listOf(
        "MX".lowercase()
    )
    // Contains "uk" and "uk_gb", the lowercased UK enum names, not "gb".
    val europe = listOf(
        "UK".lowercase(),
        "UK_GB".lowercase()
    )

    // Each element maps on its own, and unmatched codes pass through as-is. For example,
    // listOf("ca", "mx", "fr") gives "na,ca,fr": input "ca" is North America, while output "ca"
    // comes from "mx".
    return this.joinToString(",") {
        when {
            southAmericaCountries.contains(it) -> "sa"
            centralAmerica.contains(it) -> "ca"
            northAmerica.contains(it) -> "na"
            europe.contains(it) -> "eu"
            else -> it
        }
    }
}
