/*
 * Sends vertical slider responses from the view model to a VerticalSliderResponseHandler.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.collectLatest

class ObserveVerticalSliderResponse(private val fragment: MapFragment) {

    suspend operator fun invoke() {
            val response = fragment.viewModel.verticalSliderResponse
            val handler = VerticalSliderResponseHandler(fragment)
            // collectLatest cancels a handler call that is still running when a newer response
            // arrives.
            response.collectLatest(handler::invoke)

    }
}
