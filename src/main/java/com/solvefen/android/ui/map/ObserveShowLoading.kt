/*
 * Sends the loading flag to ShowLoadingCollector; the cast requires a MapViewModel.
 */
package com.solvefen.android.ui.map

class ObserveShowLoading(private val fragment: MapFragment) { suspend operator fun invoke(): Unit = (fragment.viewModel as MapViewModel).showLoading.collect(ShowLoadingCollector(fragment)) }
