/*
 * Stores the app's settings as a row in the Room table setting and converts between that row and
 * the domain Setting. Enum-like settings are saved as their value strings and turned back into
 * domain types on read by the matching get* helpers from the setting model. Booleans, numbers and
 * selectedCountry are copied unchanged in both directions. map goes from the row to Setting, and
 * the companion's mapFrom goes from Setting back to a row.
 */
package com.solvefen.android.data.data_source.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.getDistanceUnit
import com.solvefen.android.domain.model.setting.getMode
import com.solvefen.android.domain.model.setting.getReaderEnum
import com.solvefen.android.domain.model.setting.getRoutingEnum
import com.solvefen.android.domain.model.setting.getStopPointTimeEnum
import com.solvefen.android.domain.model.setting.getTemperatureTab
import com.solvefen.android.domain.model.setting.getTemperatureUnit
import com.solvefen.android.domain.model.setting.getTimeFormat
import com.solvefen.android.domain.model.setting.getVehicleTypeEnum
import com.solvefen.android.domain.model.setting.getWeatherLevel
import com.solvefen.android.domain.model.setting.getWindDirectionEnum
import com.solvefen.android.domain.model.setting.getWindFormatEnum
import com.solvefen.android.domain.model.setting.getWindSpeedFormatEnum
import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom

/**
 * Both mappers pass arguments by position, and the field order here differs from Setting's:
 * windSpeedFormat comes near the end of this constructor, but map passes it to Setting right after
 * windFormat. A field that is added or moved must be updated in both argument lists. Otherwise
 * values of the same type, such as two Strings, would silently land in the wrong column.
 */
@Entity(tableName = "setting")
data class RoomSetting(
    @PrimaryKey
    val id: Int = 0,
    val showNight: Boolean,
    val avoidHighway: Boolean,
    val readers: String,
    val windSpeed: Int,
    val windFormat: String,
    val routing: String,
    val vehicleType: String,
    val weatherDisplayLevel: String,
    val updateFromLocation: Boolean,
    val selectedCountry: String = "",
    val timeFormat: String,
    val temperatureUnit: String,
    val distanceUnit: String,
    val mode: String,
    val speedProgress: Int,
    val sliderValue: Double,
    val firstTime: Boolean,
    val paidUser: Boolean,
    val showDateOnSlider: Boolean,
    val selectedTemperatureTab: String,
    val windSpeedFormat: String,
    val stopPointTime: String,
    val windDirectionMode: String,
) : Mappable<Setting> {
    /**
     * Builds Setting in its own parameter order and converts each String column with its paired
     * helper, for example windFormat through getWindFormatEnum and stopPointTime through
     * getStopPointTimeEnum.
     */
    override fun map(): Setting {
        return Setting(
            id,
            showNight,
            avoidHighway,
            getReaderEnum(readers),
            windSpeed,
            getWindFormatEnum(windFormat),
            getWindSpeedFormatEnum(windSpeedFormat),
            getRoutingEnum(routing),
            getVehicleTypeEnum(vehicleType),
            getWeatherLevel(weatherDisplayLevel),
            updateFromLocation,
            selectedCountry,
            getTimeFormat(timeFormat),
            getTemperatureUnit(temperatureUnit),
            getDistanceUnit(distanceUnit),
            getMode(mode),
            speedProgress,
            sliderValue,
            firstTime,
            paidUser,
            showDateOnSlider,
            getTemperatureTab(selectedTemperatureTab),
            getStopPointTimeEnum(stopPointTime),
            getWindDirectionEnum(windDirectionMode)
        )
    }

    /**
     * Because MappableFrom is implemented on the companion, callers write
     * RoomSetting.mapFrom(setting) without needing a row instance first.
     */
    companion object : MappableFrom<Setting, RoomSetting> {
        override fun mapFrom(input: Setting): RoomSetting {
            // Arguments follow this class's constructor order, not Setting's. Each enum-like field
            // is stored as its value string, for example input.readers.value goes into readers.
            // The id is taken from input, so the default of 0 applies only to rows built elsewhere
            // without an id.
            return RoomSetting(
                input.id,
                input.showNight,
                input.avoidHighway,
                input.readers.value,
                input.windSpeed,
                input.windFormat.value,
                input.routing.value,
                input.vehicleType.value,
                input.weatherDisplayLevel.value,
                input.updateFromLocation,
                input.selectedCountry,
                input.timeFormat.value,
                input.temperatureUnit.value,
                input.distanceUnit.value,
                input.mode.value,
                input.speedProgress,
                input.sliderValue,
                input.firstTime,
                input.paidUser,
                input.showDateOnSlider,
                input.selectedTemperatureTab.value,
                input.windSpeedFormat.value,
                input.stopPointTime.value,
                input.windDirectionMode.value
            )
        }
    }
}
