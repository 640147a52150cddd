/*
 * For each start time, sets the annotation manager to the view model's day and shows annotations
 * before writing the time into the header, mode and area labels.
 */
package com.solvefen.android.ui.map

suspend fun observeStartTime(mapFragment: MapFragment) {
    with(mapFragment) {
        viewModel.startTime.collect {
            viewModel.annotationManager.setCurrentDay(viewModel.day)
            viewModel.annotationManager.showAnnotation()
            binding.topHeader.tvStartCityTime.text = it
            binding.topHeader.tvStartTimeForCurrentMode.text = it
            binding.tvAreaTime.text = it
            // An empty string leaves the summary day label at its previous text.
            if (it.isNotEmpty())
                binding.summaryViewContainer.dayTextView.text = it
        }
    }
}
