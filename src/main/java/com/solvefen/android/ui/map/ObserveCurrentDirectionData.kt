/*
 * Sends current direction data from the view model to a CurrentDirectionDataHandler.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.collectLatest

     class ObserveCurrentDirectionData(private val fragment: MapFragment) {

        suspend operator fun invoke() {
                val response = fragment.viewModel.currentDirectionData
                val collector = CurrentDirectionDataHandler(fragment)
                // With collectLatest, a newer value cancels an unfinished handler call.
                response.collectLatest(collector::invoke)

        }
    }
