/*
 * Exposes the config service's hotel-link visibility flag as a Flow of booleans, without
 * transformation.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import kotlinx.coroutines.flow.Flow

class ObserveShowHotelLinkUseCase (
        private val iConfigDataService: IConfigDataService
) {
    fun execute(): Flow<Boolean> = iConfigDataService.observeShowHotelLink()
}
