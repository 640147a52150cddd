/*
 * Enumerates the distance units, pairing a fixed text value with a translatable label resource.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

/**
 * Defines the distance units.
 */
enum class SettingDistanceUnit(val value: String, @StringRes val stringResId: Int) {
    /**
     * The value stays the same in every language; stringResId supplies the translated label.
     */
    MILES("Miles", R.string.miles),
    KILOMETERS("Kilometers", R.string.kilometers)
}
