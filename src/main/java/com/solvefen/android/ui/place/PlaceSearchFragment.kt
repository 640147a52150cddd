/*
 * Lets the user pick a city for a route place (start, waypoint, end or area), either by typing a
 * query or by tapping a recent or favorite entry. setUpViews copies the navigation request into
 * the view model, attaches both adapters and swipe-to-delete on the recent list, and starts
 * collectors that run while the view is at least STARTED. Tapping an item calls onSubmitPlace, and
 * the view model's onSubmit flow hands the chosen City to CityChoiceCollector. That collector
 * forwards it, tagged with the request's place type and index, to the activity-scoped
 * SearchShareViewModel and then dismisses.
 */
package com.solvefen.android.ui.place

import com.solvefen.android.essentials.ui.BindingFragment
import android.annotation.SuppressLint
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.essentials.ext.hideKeyboard
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.essentials.widget.SwipeToDeleteCallback
import com.solvefen.android.translation.R
import com.solvefen.android.ui.constance.SearchCallStatus
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.place.model.SearchPlaceAction
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.presentation.databinding.FragmentPlaceSearchBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The Hilt plugin generates Hilt_PlaceSearchFragment as a subclass of BindingFragment, so binding,
 * viewModel, setUpViews and observeData come from that base.
 */
@AndroidEntryPoint(BindingFragment::class)
class PlaceSearchFragment : Hilt_PlaceSearchFragment() {

    /**
     * Only used to get the context for the InputMethodManager lookup in showSoftKeyboard.
     */
    @Inject
    lateinit var contextUtils: ContextUtils

    /**
     * placeSearchRequest supplies the place type, the slot index and the user's lat/lng, and all
     * of these are read in setUpViews and CityChoiceCollector.
     */
    internal val args: PlaceSearchFragmentArgs by navArgs()

    /**
     * Activity scope lets the screen that opened this one receive the chosen place after this
     * fragment is dismissed.
     */
    private val actionVm: SearchShareViewModel by activityViewModels()

    internal val dialogViewModel: DialogSharedViewModel by activityViewModels()


    internal val mainVieModel: MainViewModel by activityViewModels()

    /**
     * Adapter for live search results; a favorite action from it is ignored here.
     */
    internal val placeAdapter = PlaceAdapter(object : OnItemClickListener<SearchPlaceAction> {

        override fun onItemClick(item: SearchPlaceAction) {
            when (item) {
                is SearchPlaceAction.SearchPlaceItemAction -> {
                    // Chooser
                    hideKeyboard(this@PlaceSearchFragment)
                    viewModel.onSubmitPlace(item.city)

                }

                is SearchPlaceAction.SearchPlaceFavoriteItemAction -> {

                }
            }
        }

    })

    /**
     * Adapter for recent and favorite places, and unlike placeAdapter it also handles the favorite
     * toggle.
     */
    internal val recentPlaceAdapter =
        RecentPlaceAdapter(object : OnItemClickListener<SearchPlaceAction> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(item: SearchPlaceAction) {
                when (item) {
                    is SearchPlaceAction.SearchPlaceItemAction -> {
                        // Chooser
                        hideKeyboard(this@PlaceSearchFragment)
                        viewModel.onSubmitPlace(item.city)

                    }

                    is SearchPlaceAction.SearchPlaceFavoriteItemAction -> {
                        // Favorite
                        viewModel.onItemFavorite(item.city)
                    }
                }

            }

        })


    /**
     * The close button hides the keyboard before dismissing. The include-places switch sends its
     * current checked state on each click.
     */
    private fun setOnClickListeners() {
        binding.ivClose.setSafeOnClickListener {
            hideKeyboard(this@PlaceSearchFragment)
            dismiss()
        }
        binding.includePlaces.setSafeOnClickListener {
            viewModel.updateIncludePlaceStatus(binding.includePlaces.isChecked)
        }
    }


    override fun setUpViews() {
        super.setUpViews()
        // isStarting is true for both STARTING and AREA, so AREA searches behave like a start
        // point as far as the view model uses that flag.
        viewModel.isArea = (args.placeSearchRequest.placeType == PlaceType.AREA)
        viewModel.userLat = args.placeSearchRequest.lat
        viewModel.userLng = args.placeSearchRequest.lng
        viewModel.isStarting = (args.placeSearchRequest.placeType == PlaceType.STARTING) ||
                (args.placeSearchRequest.placeType == PlaceType.AREA)
        // Loads recent and favorite entries up front, so the recent list has content before
        // anything is typed.
        viewModel.getRecentFavoriteData()

        binding.recyclerView.adapter = placeAdapter
        // The adapter gets the same area flag as the view model before it is attached.
        recentPlaceAdapter.setIsArea(viewModel.isArea)
        binding.recentRecyclerView.adapter = recentPlaceAdapter

        val swipeToDeleteCallback = object : SwipeToDeleteCallback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The swiped row's adapter position is passed to deleteRoute, which works on the
                // data behind the recent list.
                val position = viewHolder.adapterPosition // Get the position of the swiped item
                viewModel.deleteRoute(position)
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.recentRecyclerView)

        // Each known type gets its own hint; any other type keeps the hint from the layout.
        when (args.placeSearchRequest.placeType) {
            PlaceType.STARTING -> binding.etSearch.hint = getString(
                R.string.enter_start_city
            )
            PlaceType.WAYPOINT -> binding.etSearch.hint = getString(
                R.string.enter_way_point_city
            )
            PlaceType.ENDING -> binding.etSearch.hint = getString(
                R.string.enter_end_city
            )
            PlaceType.AREA -> binding.etSearch.hint = getString(
                R.string.enter_location
            )
            else -> {}
        }

        binding.etSearch.requestFocus()
        // repeatOnLifecycle cancels these collectors on STOP and relaunches them on each return to
        // STARTED, so they never update a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                observeDataScope(this@PlaceSearchFragment)
                // Runs in its own child coroutine so it collects alongside the observers and the
                // keyboard call.
                launch { viewModel.onSubmit.collect(CityChoiceCollector(this@PlaceSearchFragment)) }
                showSearchKeyboardAfterDelay(this@PlaceSearchFragment, binding)
            }
        }
        // Empty text shows the recent list and refreshes it, and any other text shows results
        // instead. The query is forwarded in both cases, with null sent as an empty string.
        binding.etSearch.doAfterTextChanged { text: Editable? ->

            if (text.toString().isEmpty()) {
                binding.recyclerView.isVisible = false
                binding.recentRecyclerView.isVisible = true
                viewModel.getRecentFavoriteData()
            } else {
                binding.recentRecyclerView.isVisible = false
                binding.recyclerView.isVisible = true
            }
            viewModel.onSearchQueryChanged(text?.toString() ?: "")
        }
        setOnClickListeners()

    }


    /**
     * Replaces any existing input filters on the search field with a single DigitFilter.
     */
    internal fun setOnlyTextKeyboard() {
        binding.etSearch.filters = arrayOf(DigitFilter())
    }

    /**
     * Shows the keyboard only if the view actually took focus; flag 1 is
     * InputMethodManager.SHOW_IMPLICIT.
     */
    internal fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            ContextCompat.getSystemService(contextUtils.context, InputMethodManager::class.java)
                ?.showSoftInput(view, 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        super.observeData()

        // The progress bar is visible only while the status is IN_PROGRESS, and it is hidden for
        // every other status.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.searchCallStatus.collect { status ->
                        binding.searchProgress.isVisible =
                            status == SearchCallStatus.IN_PROGRESS
                    }
                }
            }
        }
    }

    /**
     * Null emissions are skipped, so only a real city closes the screen.
     */
    private class CityChoiceCollector(private val fragment: PlaceSearchFragment) :
        FlowCollector<City?> {
        override suspend fun emit(value: City?) {
            if (value != null) {

                // The request's type and index are sent back with the city, so the receiver knows
                // which route slot to fill.
                fragment.actionVm.onChoosePlace(
                    PlaceSearchResponse(
                        fragment.args.placeSearchRequest.placeType,
                        fragment.args.placeSearchRequest.index,
                        value
                    ).copy()
                )

                fragment.dismiss()
            }
        }
    }

    /**
     * The base class calls this to inflate the layout behind binding.
     */
    override fun getViewBinding() = FragmentPlaceSearchBinding.inflate(layoutInflater)

    /**
     * The base class uses this class to create the viewModel used throughout.
     */
    override fun getViewModelClass() = PlaceSearchViewModel::class.java


}
