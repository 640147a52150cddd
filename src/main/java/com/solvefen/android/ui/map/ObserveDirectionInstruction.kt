package com.solvefen.android.ui.map

import android.view.View

import com.solvefen.android.domain.util.htmlToString
import com.solvefen.android.essentials.navigation.ManeuverManager

/**
 * Keeps the direction banner in step with directionInstruction: null hides it. Otherwise the HTML
 * instruction becomes plain text, and the maneuver icon is set when ivManuever exists, with an
 * empty string for a null maneuver. The banner is shown last.
 */
suspend fun MapFragment.observeDirectionInstruction() {
    viewModel.directionInstruction.collect {
        if (it == null)
            binding.layoutDirectionInstruction.visibility = View.GONE
        else {
            binding.tvDirectionInstruction.text = it.instruction.htmlToString()
            binding.ivManuever?.setImageResource(ManeuverManager.getManeuverIcon(it.maneuver ?: ""))
            binding.layoutDirectionInstruction.visibility = View.VISIBLE
        }
    }
}
