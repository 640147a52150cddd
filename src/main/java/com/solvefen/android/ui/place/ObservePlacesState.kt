/*
 * Submits each places list the view model emits to the recycler view's PlaceAdapter, then calls
 * notifyDataSetChanged on the fragment's placeAdapter.
 */
package com.solvefen.android.ui.place

suspend fun observePlacesState(fragment: PlaceSearchFragment) {
    fragment.viewModel.placesState.collect { placesList ->
        (fragment.binding.recyclerView.adapter as PlaceAdapter).apply {
            submitList(placesList)
            fragment.placeAdapter.notifyDataSetChanged()
        }
    }
}
