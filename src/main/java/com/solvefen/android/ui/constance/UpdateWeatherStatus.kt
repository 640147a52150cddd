/*
 * Tracks a weather update from initial state through progress to success or failure.
 */
package com.solvefen.android.ui.constance

enum class UpdateWeatherStatus {
    INIT,
    IN_PROGRESS,
    COMPLETE_WITH_FAILURE,
    COMPLETE
}
