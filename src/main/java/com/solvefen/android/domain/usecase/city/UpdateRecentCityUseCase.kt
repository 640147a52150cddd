/*
 * Stores a chosen city as recent, running all repository work on the injected dispatcher and
 * choosing between insert and update by id.
 */
package com.solvefen.android.domain.usecase.city

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateRecentCityUseCase(
    private val cityRepository: CityRepository,
    private val userRepository: UserRepository,
    private val iConfigDataService: IConfigDataService,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend fun execute(param: City, isArea: Boolean = false) {
        withContext(coroutineDispatcher) {
            // A city without id is new and gets inserted, otherwise the stored one is updated.
            if (param.id == 0) {
                // The copy keeps every other field; isArea true flags it only as a recent area,
                // false only as a recent city.
                val city = param.copy(
                    isRecentCity = !isArea,
                    isRecentCityArea = isArea
                )
                cityRepository.insertCity(city)
            } else {
                // The stored record is updated with param exactly as passed, so isArea has no
                // effect in this branch.
                cityRepository.updateCity(param)
            }
        }
    }
}
