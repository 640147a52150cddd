package com.solvefen.android.domain.usecase.rating

import com.solvefen.android.domain.model.rating.Rating
import com.solvefen.android.domain.model.setting.defaultRating
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetRatingPreferenceUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, Rating>() {

    override fun execute(param: Unit): Rating {
        // Falls back to defaultRating when nothing is stored under this key, which
        // SaveRatingPreferenceUseCase writes.
        return iConfigDataService.getObject("rating_key_prefs", Rating::class.java) ?: defaultRating
    }
}
