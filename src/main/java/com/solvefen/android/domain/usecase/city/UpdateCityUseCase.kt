/*
 * Saves changes to an existing City by handing it unchanged to the repository's updateCity;
 * nothing is returned.
 */
package com.solvefen.android.domain.usecase.city

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.UseCase

class UpdateCityUseCase(private val cityRepository: CityRepository) : UseCase<City, Unit>() {
    override suspend fun execute(param: City) {
        cityRepository.updateCity(param)
    }
}
