/*
 * Migrates settings kept by an older preference store into the current setting record, once per
 * install. execute checks a marker in the new config store; if it is absent, it reads each legacy
 * key with a default, maps the integer codes to setting enums and overlays them on the
 * repository's current setting. It then saves the result and writes the marker. Everything runs
 * inside withContext on the injected dispatcher.
 */
package com.solvefen.android.domain.usecase.user

import android.util.Log
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.model.setting.SettingReaders
import com.solvefen.android.domain.model.setting.SettingRouting
import com.solvefen.android.domain.model.setting.SettingTemperatureUnit
import com.solvefen.android.domain.model.setting.SettingTimeFormat
import com.solvefen.android.domain.model.setting.SettingVehicleType
import com.solvefen.android.domain.model.setting.SettingWeatherLevel
import com.solvefen.android.domain.model.setting.supportedCountryList
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.service.IOldConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CopyPreviousSettingAndPreferencesUseCase(
    private val oldConfigDataService: IOldConfigDataService,
    private val configDataService: IConfigDataService,
    private val settingRepository: SettingRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val getInstallCountryUseCase: GetInstallCountryUseCase
) : UseCase<Unit, RequestResult<Boolean>>() {
    /**
     * Most constants are legacy key names read from oldConfigDataService; PREF_SETTING_COPIED_KEY
     * is instead written to configDataService as the completion marker.
     */
    companion object {
        public const val PREF_RENDER_NIGHT_SETTINGS = "RENDERNIGHTSETTINGS"
        public const val PREF_LEGAL_FIRST_TIME = "legalfirsttime"
        public const val PREF_WIND_SPEED_LIMIT = "WINDSPEEDLIMIT"
        public const val PREF_READER_VALUE = "readerValue"
        public const val PREF_TIME_FORMAT = "USERTIMEFORMATSETIING"
        public const val PREF_TEMP_MODE = "tempMode1"
        public const val PREF_ROUTING = "routing"
        public const val PREF_AVOID_TOLLS = "avoidTolls"
        public const val PREF_SIM = "sim"
        public const val PREF_UPDATE_FROM_LOCATION = "AUTOLOCATIONFLAG"
        public const val PREF_DISTANCE_UNIT = "distanceUnit"
        public const val PREF_WEATHER_LEVEL = "WEATHERLEVEL"
        public const val PREF_VEHICLE_TYPE = "VEHICLETYPE"
        public const val PREF_SETTING_COPIED_KEY = "PREF_SETTING_COPIED_KEY"
    }

    /**
     * Compares each entry's lowercased name with key exactly, without lowercasing key itself, and
     * returns an empty string when nothing matches.
     */
    private fun getCountryName(key: String): String{
        val country = supportedCountryList.firstOrNull { it.name.lowercase() == key }
        return country?.value ?: ""
    }

    /**
     * Returns Success(true) both when the migration already ran and after it completes; exceptions
     * from the services or repository propagate to the caller.
     */
    override suspend fun execute(input: Unit): RequestResult<Boolean> =
        withContext(coroutineDispatcher) {
            // Queries the marker once more for debug output only; control flow depends on the
            // check below.
            Log.d("TAG", "isAgreementAgreed isKeyAvailable execute: "+configDataService.isKeyAvailable(
                PREF_SETTING_COPIED_KEY))
            // Legacy preferences are migrated only once
            if(configDataService.isKeyAvailable(PREF_SETTING_COPIED_KEY)) return@withContext RequestResult.Success(true)
            // Loaded first so copy keeps every field that no legacy key covers.
            val currentSetting = settingRepository.getSetting()
            // Each default applies when the legacy key is missing. With no old preferences,
            // readerValue 1 gives PLUS_ONE, routing 1 gives CITY, weatherLevel 2 gives TWO and
            // vehicle type 99 gives NONE.
            val renderNightSettings = oldConfigDataService.getBoolean(PREF_RENDER_NIGHT_SETTINGS, false)
            val windSpeedLimit = oldConfigDataService.getInt(PREF_WIND_SPEED_LIMIT, 0)
            val tempMode = oldConfigDataService.getInt(PREF_TEMP_MODE, 0)
            val readerValue = oldConfigDataService.getInt(PREF_READER_VALUE, 1)
            val timeFormatValue = oldConfigDataService.getInt(PREF_TIME_FORMAT, 0)
            val avoidTolls = oldConfigDataService.getBoolean(PREF_AVOID_TOLLS, false)
            oldConfigDataService.getBoolean(PREF_LEGAL_FIRST_TIME, true)
            val updateFromLocation = oldConfigDataService.getBoolean(PREF_UPDATE_FROM_LOCATION, true)
            val sim = oldConfigDataService.getString(PREF_SIM, "")
            val vehicleTypeValue = oldConfigDataService.getInt(PREF_VEHICLE_TYPE, 99)
            val routing = oldConfigDataService.getInt(PREF_ROUTING, 1)
            val weatherLevel = oldConfigDataService.getInt(PREF_WEATHER_LEVEL, 2)
            val distanceUnit = oldConfigDataService.getInt(PREF_DISTANCE_UNIT, 0)


            // These two-way mappings test a single code, and every other integer takes the other
            // branch. For example, tempMode 0 gives F while 1 or 5 gives C, and time format 1
            // gives HOURS24 while anything else gives HOURS12.
            val timeFormatEnum = if (timeFormatValue == 1) SettingTimeFormat.HOURS24 else SettingTimeFormat.HOURS12
            val tempModeEnum = if (tempMode == 0) SettingTemperatureUnit.F else SettingTemperatureUnit.C
            val routingEnum = if (routing == 1) SettingRouting.CITY else SettingRouting.ADDRESS
            val distanceUnitEnum = if (distanceUnit == 0) SettingDistanceUnit.MILES else SettingDistanceUnit.KILOMETERS
            // An unknown reader code such as 7 falls back to PLUS_ONE, the same result as a
            // missing key.
            val readersSystem = when (readerValue) {
                0 -> SettingReaders.ZERO
                1 -> SettingReaders.PLUS_ONE
                2 -> SettingReaders.PLUS_TWO
                else -> SettingReaders.PLUS_ONE
            }
            // Only codes 1, 2, 4 and 5 are recognised, so 3, 99 or any other value gives NONE.
            val vehicleType = when (vehicleTypeValue) {
                1 -> SettingVehicleType.TRUCK
                2 -> SettingVehicleType.RV
                4 -> SettingVehicleType.CAR
                5 -> SettingVehicleType.MOTORCYCLE
                else -> SettingVehicleType.NONE
            }
            val weatherLevelEnum = if (weatherLevel == 1) SettingWeatherLevel.ONE else SettingWeatherLevel.TWO
            // The legacy toll flag is stored as avoidHighway, and selectedCountry comes from the
            // install country lookup rather than from the legacy store.
            val setting = currentSetting.copy(
                showNight = renderNightSettings,
                avoidHighway = avoidTolls,
                readers = readersSystem,
                windSpeed = windSpeedLimit,
                weatherDisplayLevel = weatherLevelEnum,
                routing = routingEnum,
                vehicleType = vehicleType,
                updateFromLocation = updateFromLocation,
                selectedCountry = getCountryName(getInstallCountryUseCase.execute(Unit)),
                timeFormat = timeFormatEnum,
                temperatureUnit = tempModeEnum,
                distanceUnit = distanceUnitEnum,
            )
            // The setting is inserted before the marker is saved, so if insertSetting throws, the
            // marker is never written and the next execute tries the migration again.
            settingRepository.insertSetting(setting)
            configDataService.save(PREF_SETTING_COPIED_KEY, true)
            RequestResult.Success(true)
        }
}
