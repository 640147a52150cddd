/*
 * Copies the arrive and leave times from each vertical slider response into the editable stop's
 * two text fields.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.ui.map.model.VerticalSliderResponse

class VerticalSliderResponseHandler(private val fragment: MapFragment) {

    suspend operator fun invoke(data: VerticalSliderResponse) {
        // setText replaces whatever text the field held before.
        fragment.binding.tvArriveEditableStop.setText(data.verticalArriveTime)
        fragment.binding.tvLeaveEditableStop.setText(data.verticalLeaveTime)
    }
}
