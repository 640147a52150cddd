/*
 * Shows the saved routes of either the history or the favorites tab, chosen by a boolean argument,
 * and lets the user select, favorite, edit or swipe-delete them. setUpViews passes that flag to
 * HistoryViewModel and installs the adapter and swipe handling. observeData collects the view
 * model's flows while the view is started and forwards dialogs, list updates and subscription
 * requests. Selecting and editing a row hand the route to SearchShareViewModel, which other
 * screens of the same activity share. The routeList collector casts the RecyclerView's adapter, so
 * it relies on setUpViews having installed a HistoryFavoriteAdapter.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.essentials.ui.HistoryFavoriteFragmentContainer
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.essentials.widget.SwipeToDeleteCallback
import com.solvefen.android.ui.map.adapter.HistoryFavoriteAdapter
import com.solvefen.android.ui.map.model.RouteHistoryAction
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.presentation.databinding.FragmentHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days

@AndroidEntryPoint(HistoryFavoriteFragmentContainer::class)
class HistoryFavoriteFragment : Hilt_HistoryFavoriteFragment() {

    companion object {
        /**
         * The "isFavoriteTab" key must match the one read in setUpViews, or every instance falls
         * back to the history tab.
         */
        fun newInstance(isFavoriteTab: Boolean) =
            HistoryFavoriteFragment().apply {
                arguments = Bundle(1).apply {
                    putBoolean("isFavoriteTab", isFavoriteTab)
                }
            }
    }

    /**
     * Both are scoped to the host activity, so dialogs and route choices reach screens outside
     * this fragment.
     */
    internal val dialogViewModel by activityViewModels<DialogSharedViewModel>()
    internal val searchShareViewModel by activityViewModels<SearchShareViewModel>()

    override fun getViewBinding(): FragmentHistoryBinding =
        FragmentHistoryBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<HistoryViewModel> = HistoryViewModel::class.java

    override fun observeData() {
        super.observeData()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch when it
            // returns. Each collector gets its own child coroutine so that one suspended collect
            // does not hold up the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.dialogConfigEvent.collect { model ->
                        dialogViewModel.showDialog(model)
                    }
                }

                launch {
                    viewModel.dialogDismissEvent.collect { id ->
                        dialogViewModel.hideDialog(id)
                    }
                }

                launch {
                    viewModel.routeList.collect { list ->
                        (binding.recyclerViewHistory.adapter as HistoryFavoriteAdapter)
                            .submitList(list)
                    }
                }

                launch {
                    // Forward the request to the shared view model, then reset the local event
                    viewModel.openSubscription.collect { model ->
                        if (model != null) {
                            searchShareViewModel.openSubscription.asMutable().emit(Unit)
                            // This collector ignores null, so emitting it marks the request
                            // handled. Without it, a flow that replays its latest value would
                            // forward the same request again when collection restarts.
                            viewModel.openSubscription.asMutable().emit(null)
                        }
                    }
                }
            }
        }

    }

    override fun setUpViews() {
        super.setUpViews()

        // Missing arguments or a missing key both yield false, the history tab.
        viewModel.init(
            favoriteTab = arguments?.getBoolean("isFavoriteTab", false) ?: false
        )

        binding.recyclerViewHistory.adapter = HistoryFavoriteAdapter(listener)
        val swipeCallback = object : SwipeToDeleteCallback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position indexes the list last submitted from routeList, which the view
                // model uses to pick the route to delete.
                viewModel.deleteRoute(position = viewHolder.adapterPosition)
            }
        }
        val touchHelper = ItemTouchHelper(swipeCallback)
        touchHelper.attachToRecyclerView(binding.recyclerViewHistory)
    }

    private val listener = object : OnItemClickListener<RouteHistoryAction> {
        override fun onItemClick(item: RouteHistoryAction) {
            when (item) {
                is RouteHistoryAction.RouteHistorySelectAction -> {
                    if (viewModel.isValidRoute(item.routeData)) {
                        // If a previous request type was saved, the route is replayed with it. For
                        // example, a route whose previousRouteRequestType is set is copied with
                        // routeRequestType replaced by that value; otherwise the route is used
                        // unchanged.
                        val routeData =
                            if (item.routeData.previousRouteRequestType == null) item.routeData
                            else item.routeData.copy(
                                routeRequestType = item.routeData.previousRouteRequestType
                                    ?: item.routeData.routeRequestType
                            )
                        viewModel.updateRoute(routeData)
                        searchShareViewModel.onSelectRoute(routeData)
                        // The route is published to the shared view model before leaving, so the
                        // screen returned to can read it.
                        findNavController().navigateUp()
                    }
                }
                is RouteHistoryAction.RouteHistoryFavoriteAction -> {
                    viewModel.updateFavorite(item.isFavorite, item.routeData)
                }
                is RouteHistoryAction.RouteHistoryEditAction -> {
                    if (viewModel.isValidRoute(item.routeData)) {
                        // daysBetween counts whole days only: a route created 3 days and 5 hours
                        // ago gives 3.
                        val days = Days.daysBetween(
                            DateTime(item.routeData.createdAt),
                            DateTime.now()
                        ).days

                        // Shift stop times forward by the days passed since the route was created
                        for ((index, cityItem) in item.routeData.waypoints.withIndex()) {
                            // Waypoints marked isDuration keep their values and are not shifted.
                            if (!cityItem.isDuration) {
                                item.routeData.waypoints.getOrNull(index)?.run {
                                    // Each day adds 86,400,000 ms, so 3 days add 259,200,000 ms. A
                                    // null stopDateTime stays null. The waypoint object is changed
                                    // in place, so the adapter's copy of this route changes too.
                                    stopDateTime =
                                        item.routeData.waypoints.getOrNull(index)?.stopDateTime?.plus(
                                            86400000L * days
                                        )
                                }
                            }
                        }

                        searchShareViewModel.onEditRoute(item.routeData)
                        // AREA routes switch to tab 1; every other route type switches to tab 0.
                        searchShareViewModel.onChangeTabPosition(
                            when (item.routeData.routeType) {
                                RouteType.AREA -> 1
                                else -> 0
                            }
                        )
                    }
                }
                // Rows are removed by swiping, which the list's touch helper handles.
                is RouteHistoryAction.RouteHistoryRemoveAction -> {}
            }
        }
    }

}
