/*
 * Updates the direction-instruction banner from each emitted instruction: null hides the banner,
 * and anything else fills it and then shows it.
 */
package com.solvefen.android.ui.map

import android.view.View

import com.solvefen.android.domain.model.Instruction
import com.solvefen.android.domain.util.htmlToString
import com.solvefen.android.essentials.navigation.ManeuverManager

import kotlinx.coroutines.flow.FlowCollector

class DirectionInstructionCollector(private val fragment: MapFragment) :
    FlowCollector<Instruction?> {
    override suspend fun emit(value: Instruction?) {
        if (value == null)
            fragment.binding.layoutDirectionInstruction.visibility = View.GONE
        else {
            fragment.binding.tvDirectionInstruction.text = value.instruction.htmlToString()
            // ivManuever may be absent from this layout, so the icon is set only when it exists; a
            // null maneuver is passed as an empty string.
            fragment.binding.ivManuever?.setImageResource(
                ManeuverManager.getManeuverIcon(
                    value.maneuver ?: ""
                )
            )
            fragment.binding.layoutDirectionInstruction.visibility = View.VISIBLE
        }
    }
}
