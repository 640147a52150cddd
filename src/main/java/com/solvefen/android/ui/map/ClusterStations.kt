/*
 * Re-runs clustering on the fragment's cluster manager, if it has one.
 */
package com.solvefen.android.ui.map

internal fun clusterStations(fragment: MapFragment) {
    fragment.clusterManager?.cluster()
}
