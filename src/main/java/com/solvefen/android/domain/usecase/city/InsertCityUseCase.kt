/*
 * Passes one City straight to the repository's insertCity, with no validation or dispatcher switch
 * of its own.
 */
package com.solvefen.android.domain.usecase.city

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.UseCase

class InsertCityUseCase(
    private val cityRepository: CityRepository
) : UseCase<City, Unit>() {

    override suspend fun execute(param: City) {
        cityRepository.insertCity(param)
    }

}
