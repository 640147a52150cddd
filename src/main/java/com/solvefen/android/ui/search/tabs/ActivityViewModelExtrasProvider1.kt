/*
 * Yields ViewModel creation extras from the given producer, or from the hosting activity's
 * defaults when there is no producer or it returns null.
 */
package com.solvefen.android.ui.search.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider1(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Only the fallback calls requireActivity, which throws if the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
