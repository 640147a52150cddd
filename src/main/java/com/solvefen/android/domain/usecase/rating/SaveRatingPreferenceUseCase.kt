/*
 * Stores the given Rating under "rating_key_prefs", the same key GetRatingPreferenceUseCase reads,
 * so the key string must stay identical in both.
 */
package com.solvefen.android.domain.usecase.rating

import com.solvefen.android.domain.model.rating.Rating
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveRatingPreferenceUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Rating, Unit>() {

    override fun execute(param: Rating) {
        iConfigDataService.save("rating_key_prefs", param)
    }
}
