/*
 * Keeps the stored cities in line with a selection string by walking supportedCountryList in
 * order. A country whose value occurs in the string gets its cities loaded from file and inserted,
 * unless the repository reports it as already present. Every other country's cities are deleted.
 * After each country, progress goes out as an integer percentage through a callbackFlow.
 */
package com.solvefen.android.domain.usecase.city

import android.util.Log
import com.solvefen.android.domain.model.setting.supportedCountryList
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class InsertCountriesUseCase(
    private val cityRepository: CityRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : SuspendedExecutionUseCase<String, Flow<Int>>() {
    // Emits progress in percent: countries contained in param are inserted, all others deleted.
    override fun execute(param: String): Flow<Int> {
        return callbackFlow {
            val countriesToDeleteOrInsert = supportedCountryList
            trySend(0)
            // Integer division means the list must not be empty, or this throws. With 3 countries
            // the step is 33, so the flow emits 0, 33, 66 and 99, then the final 100.
            val percentage = 100/ supportedCountryList.size
            var count = 1
            countriesToDeleteOrInsert.forEach { countryPriority ->
                if (param.contains(countryPriority.value)) {
                    // The presence check and the delete use name, while the file lookup and the
                    // match against param use value.
                    if (!cityRepository.isCountryAlreadyInserted(countryPriority.name)) {
                        val cities = cityRepository.getCitiesFromFile(countryPriority.value)
                        cityRepository.insertCities(cities)
                        Log.d("TAG", "insertCity: Insert = $countryPriority")
                    }
                    trySend(count*percentage)
                    count++
                } else {
                    cityRepository.deleteByCountry(countryPriority.name)
                    Log.d("TAG", "insertCity: Delete = $countryPriority")
                    trySend(count*percentage)
                    count++
                }
            }
            trySend(100)
            // Nothing here closes the channel, so the flow stays open after sending 100 until the
            // collector cancels it.
            awaitClose()
        }
    }
}
