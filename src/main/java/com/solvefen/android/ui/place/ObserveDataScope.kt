/*
 * Launches one child coroutine per view-model flow in this scope, each updating the fragment's
 * views or calling back into the view model; cancelling the scope stops them all.
 */
package com.solvefen.android.ui.place

import com.solvefen.android.domain.model.enums.PhotonServerStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** Collects every flow in [PlaceSearchFragment.observeData], one `launch` per subscription. */
internal fun CoroutineScope.observeDataScope(fragment: PlaceSearchFragment) {
    launch { observeDialogConfig(fragment) }
    launch { observeIncludePlaceStatus(fragment) }
    launch { observePhotonServerStatus(fragment) }
    launch { observePlacesState(fragment) }
    launch { observeUpgradePopUp(fragment) }

    launch {
        fragment.viewModel.recentPlacesState.collect(RecentPlacesCollector(fragment))
    }
    launch {
        // Any change in query, server status or include flag re-runs this block at once, before
        // the debounce: "5 Main" disables the checkbox, while "Main" or a blank query keeps it
        // enabled.
        combine(
            fragment.viewModel.searchQuery,
            fragment.mainVieModel.photonServerStatus,
            fragment.viewModel.includePlaceStatus)
        { query, status, include ->
            // Including places only makes sense for text queries, not for ones starting with a digit
            fragment.binding.includePlaces.isEnabled = query.firstOrNull()?.isDigit() == false || query.trim().isEmpty()
            // The triple is deduplicated after 500 ms of quiet, and blank queries or an UNKNOWN
            // status are skipped; toggling the include flag alone re-sends the same request.
            Triple(query, status, include)
        }
            .debounce(500L)
            .distinctUntilChanged()
            .filter { (query, status, _) ->
                query.trim().isNotEmpty() && status != PhotonServerStatus.UNKNOWN }
            .collect { (query, status, _) ->
                fragment.viewModel.getAutoComplete(
                    query,
                    fragment.args.placeSearchRequest.placeType,
                    status == PhotonServerStatus.AVAILABLE
                )
            }
    }
    launch {
        // Each emission forces a letters-only keyboard and clears the search field.
        fragment.viewModel.hideNumbersFromKeyBoard.collect {
            fragment.setOnlyTextKeyboard()
            fragment.binding.etSearch.setText("")
        }
    }
}
