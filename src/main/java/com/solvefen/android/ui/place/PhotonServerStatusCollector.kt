/*
 * Collector that shows the fragment's include-places checkbox only when an emitted Photon server
 * status is AVAILABLE and hides it for every other status.
 */
package com.solvefen.android.ui.place

import androidx.core.view.isVisible

import com.solvefen.android.domain.model.enums.PhotonServerStatus

import kotlinx.coroutines.flow.FlowCollector

class PhotonServerStatusCollector(private val fragment: PlaceSearchFragment) : FlowCollector<PhotonServerStatus> {
    override suspend fun emit(status: PhotonServerStatus) {
        fragment.binding.includePlaces.isVisible= status == PhotonServerStatus.AVAILABLE
    }
}
