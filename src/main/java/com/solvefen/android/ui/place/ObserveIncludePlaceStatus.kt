/*
 * Keeps the include-places checkbox's checked state in step with the view model's include-place
 * status flow.
 */
package com.solvefen.android.ui.place

suspend fun observeIncludePlaceStatus(fragment: PlaceSearchFragment) {
    fragment.viewModel.includePlaceStatus.collect { includePlacesStatus ->
        fragment.binding.includePlaces.isChecked = includePlacesStatus
    }
}
