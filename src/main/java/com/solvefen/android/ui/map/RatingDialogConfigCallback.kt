/*
 * Holds a rating callback that ignores its argument and does nothing.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.rating.Rating

val RatingDialogConfigCallback: (Rating) -> Unit =
    { _ ->
    }
