/*
 * Re-applies route data to the UI whenever the view model signals that another route was deleted.
 */
package com.solvefen.android.ui.map

internal class DeleteOtherRouteObserver (
    private val fragment: MapFragment
) {

    suspend fun invoke(): Unit = with(fragment) {
        viewModel.onDeleteOtherRoute.collect {
             try {
                 setCurrentRouteDataToUi(it)
             } catch (errorLocal: Exception) {
                 logs.error(
                     TAG,
                     "error in settings setCurrentRouteDataToUi",
                     errorLocal
                 )
             }

        }
    }
}
