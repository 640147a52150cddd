/*
 * Collects the clean-map flow into a CleanMapCollector; the cast requires a MapViewModel.
 */
package com.solvefen.android.ui.map

 class ObserveCleanMap(private val fragment: MapFragment){suspend operator fun invoke(): Unit = (fragment.viewModel as MapViewModel).cleanMap.collect(CleanMapCollector(fragment))}
