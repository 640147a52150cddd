package com.solvefen.android.domain.model.enums

/**
 * Reachability of the Photon geocoding server.
 */
enum class PhotonServerStatus {
    UNKNOWN,
    AVAILABLE,
    UNAVAILABLE
}
