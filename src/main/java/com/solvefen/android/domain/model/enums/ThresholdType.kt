/*
 * Enum of threshold display options, each holding an integer code from 0 to 2.
 */
package com.solvefen.android.domain.model.enums

enum class ThresholdType (
    val code: Int
) {

    ShowAll (0),
    WxOnly (1),
    Thresholds(2)

}
