/*
 * Fills the city table for the countries named in an InitializeCityRequest, running all repository
 * work on the injected dispatcher. On a first run, execute loads only when the table is empty;
 * otherwise it always calls insertCity. insertCity inserts missing countries from file and deletes
 * the rest. cityLoadingInProgress replays the latest loading flag to late collectors.
 */
package com.solvefen.android.domain.usecase.city

import android.util.Log

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.setting.InitializeCityRequest
import com.solvefen.android.domain.model.setting.supportedCountryList
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.UseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class InitializeCityUseCase(
    private val cityRepository: CityRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logs: Logs
) : UseCase<InitializeCityRequest, Unit>() {
    private val TAG = "InitializeCityUseCase"
    /**
     * Exposed read-only but cast back to MutableSharedFlow in execute to emit; replay = 1 keeps
     * the last flag, and nothing is replayed before the first emission.
     */
    val cityLoadingInProgress: SharedFlow<Boolean> = MutableSharedFlow<Boolean>(
        replay = 1
    )

    // Loads the cities of the selected countries (one code, or the countries dialog's "US, Canada") and
    // removes those of every other supported country.
    private suspend fun insertCity(country: String) {
        supportedCountryList.forEach { settingCountry ->
            if (country.split(", ").any { it.equals(settingCountry.name, ignoreCase = true) || it == settingCountry.value }) {
                // Skips the file read when that country is already stored, so repeated calls add
                // no duplicate cities.
                if (!cityRepository.isCountryAlreadyInserted(settingCountry.name)) {
                    val cityList = cityRepository.getCitiesFromFile(settingCountry.value)
                    cityRepository.insertCities(cityList)
                }
            } else {
                cityRepository.deleteByCountry(settingCountry.name)
            }
        }
    }

    override suspend fun execute(param: InitializeCityRequest) {
        withContext(coroutineDispatcher) {
            Log.d(TAG, "execute: ${supportedCountryList.map { it.value }}")
            Log.d(TAG, "execute: $param")
            if (param.firstTime) {
                // A non-empty table on a first run means cities already exist, so nothing loads
                // and no flag is emitted.
                if (cityRepository.getCitiesCount() == 0) {
                    (cityLoadingInProgress as MutableSharedFlow<Boolean>).emit(true)
                    insertCity(param.country)
                    (cityLoadingInProgress as MutableSharedFlow<Boolean>).emit(false)
                }
            } else {
                insertCity(param.country)
            }

            // Falls back to the US cities when nothing was loaded for the requested country.
            if (cityRepository.getCitiesCount() == 0) {
                // This also deletes the cities of every supported country that "US" does not
                // match.
                insertCity("US")
                logs.debug(
                    TAG,
                    "city table is empty country = ${param.country}"
                )
            }
        }
    }

}
