/*
 * Vehicle kinds, each with an English label and a translated title.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingVehicleType(val value: String, @StringRes val stringResId: Int) {
    TRUCK("Truck", R.string.truck),
    RV("RV", R.string.rv),
    CAR("Car", R.string.car),
    MOTORCYCLE("Motorcycle", R.string.motorcycle),
    /**
     * NONE carries no label text and uses R.string.empty as its title.
     */
    NONE("", R.string.empty)
}
