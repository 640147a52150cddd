package com.solvefen.android.domain.model.network

/**
 * LOST is a separate value from UNAVAILABLE, so callers can tell the two apart.
 */
enum class NetworkStatus {
    /** A network is not available. */
    UNAVAILABLE,

    /** A network is available. */
    AVAILABLE,

    /** A network is lost */
    LOST
}
