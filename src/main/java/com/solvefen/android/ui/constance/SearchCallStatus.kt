/*
 * Tracks a search call from initial state through progress to success or failure.
 */
package com.solvefen.android.ui.constance

enum class SearchCallStatus {

    INIT,
    IN_PROGRESS,
    COMPLETE_WITH_FAILURE,
    COMPLETE
}
