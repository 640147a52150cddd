/*
 * Opens the soft keyboard on the search field half a second later, in a coroutine launched on the
 * receiving scope.
 */
package com.solvefen.android.ui.place

import com.solvefen.presentation.databinding.FragmentPlaceSearchBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.showSearchKeyboardAfterDelay(
    fragment: PlaceSearchFragment,
    binding: FragmentPlaceSearchBinding
) {
    launch {
        delay(500)
        // The check runs after the wait, because the fragment's binding state can change during
        // the 500 ms delay.
        if (fragment.isViewBindingInitialised()) {
            fragment.showSoftKeyboard(binding.etSearch)
        }
    }
}
