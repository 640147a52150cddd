package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.rating.Rating
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun MapViewModel.saveRatingAndOpenPlayStore(rating: Rating) {
    // The prompt is not dismissible: submitting closes it here.
    hideDialog(DialogConfig.RateAppDialogConfig(rating = rating))
    // Saved before the star check, so every rating is stored, including those below 3.
    saveRatingPreferenceUseCase.execute(rating)

    // a rating of 3 or more opens the Play Store
    if (rating.ratingStar >= 3f) {
        openPlayStoreForRating.asMutable().emit(Unit)
    }
}
