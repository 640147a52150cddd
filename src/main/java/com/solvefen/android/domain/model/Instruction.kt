/*
 * Pairs an instruction text with a distance stored in miles and an optional maneuver, and formats
 * them as a distance-prefixed line in miles or kilometres.
 */
package com.solvefen.android.domain.model

import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.util.milesToKmInDouble
import com.solvefen.android.domain.util.toOneDecimalPlaces

data class Instruction(
    val instruction: String,
    val distance: Double,
    val maneuver: String? = null
){
    fun getInstructionString(distanceUnit: SettingDistanceUnit): String {
        val stringBuilder = StringBuilder()

        // Short distances get one decimal place, longer ones are truncated to whole units
        if(distanceUnit == SettingDistanceUnit.MILES){
            stringBuilder.append(if (distance <= 5.0) distance.toOneDecimalPlaces() else distance.toInt())
                .append(" miles").append(" $instruction")
        }else{
            // The 5.0 cutoff tests the stored miles, not the converted kilometres, so kilometre
            // output switches to whole numbers only above five miles.
            stringBuilder.append(if (distance <= 5.0) distance.milesToKmInDouble().toOneDecimalPlaces() else distance.milesToKmInDouble().toInt())
                .append(" kms").append(" $instruction")
        }
        return stringBuilder.toString()
    }
}
