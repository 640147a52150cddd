/*
 * Runs for each direction data value; when it is non-null, it refreshes the fragment's header and
 * instruction menu, then passes the request's creation time to the annotation manager.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DirectionData

class CurrentDirectionDataHandler(private val fragment: MapFragment) {

    suspend operator fun invoke(data: DirectionData?) {
        if (data != null) {
            fragment.setHeader()
            fragment.setInstructionMenu()
            fragment.viewModel.annotationManager.setCreatedTime(data.directionRequest.createdAt)
        }
    }
}
