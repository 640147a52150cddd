package com.solvefen.android.domain.model.enums

/**
 * High-level drive state.
 */
enum class DrivingMode {
    DRIVING,
    NORMAL,
    LOCATION
}
