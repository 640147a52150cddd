/*
 * Shows the fragment's disagree alert for each non-null disagreeDialog value, then writes null
 * back into that view-model flow; null values are ignored.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

class DisagreeDialogCollector(private val fragment: MapFragment) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) {
            fragment.showDisagreeAlert()

            // Reset the event so it is not handled again
            (fragment.viewModel as MapViewModel).disagreeDialog.asMutable().emit(null)
        }
    }
}
