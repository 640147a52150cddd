/*
 * Shows the include-places checkbox only while the main view model reports the Photon server as
 * AVAILABLE, and hides it for any other status.
 */
package com.solvefen.android.ui.place

import androidx.core.view.isVisible

import com.solvefen.android.domain.model.enums.PhotonServerStatus

suspend fun observePhotonServerStatus(fragment: PlaceSearchFragment) {
    fragment.mainVieModel.photonServerStatus.collect { status ->
        fragment.binding.includePlaces.isVisible= status == PhotonServerStatus.AVAILABLE
    }
}
