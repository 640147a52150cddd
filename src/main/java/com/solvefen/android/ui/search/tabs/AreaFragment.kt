/*
 * Drives the area-search tab: the user picks an area place, browses recent areas and edits a
 * search radius, and a chosen place becomes an area route request sent through the activity-scoped
 * SearchShareViewModel. setUpViews wires the click handlers and the recent-places adapter, and
 * observeData collects the fragment's own flows and the shared flows while the view is at least
 * STARTED. A route can be started from the place picker result, the weather button or a tap on a
 * recent item. Each of these checks the network and calls saveSearchForm(true) first. The radius
 * field is rebuilt whenever a setting is emitted, with at most one text watcher attached.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.essentials.ui.BaseFragment
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.hideKeyboard
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.translation.R
import com.solvefen.android.ui.place.RecentPlaceAreaAdapter
import com.solvefen.android.ui.place.model.PlaceSearchRequest
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.place.model.RouteRequest
import com.solvefen.android.ui.place.model.SearchPlaceAction
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.presentation.databinding.FragmentAreaBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_AreaFragment as a subclass of BaseFragment, so this class inherits
 * BaseFragment's binding and viewModel hooks through it.
 */
@AndroidEntryPoint(BaseFragment::class)
class AreaFragment : Hilt_AreaFragment() {

    /**
     * Scoped to the host activity, so the place picker, route generation and subscription flows
     * are shared with the other search tabs.
     */
    private val searchShareViewModel: SearchShareViewModel by activityViewModels()
    private val dialogViewModel : DialogSharedViewModel by activityViewModels()
    /**
     * Remembers the attached radius watcher so it can be detached before the next setting is
     * applied; it is null until the first non-null setting arrives.
     */
    private var radiusWatcher: TextWatcher? = null

    companion object {
        fun newInstance(): AreaFragment {
            return AreaFragment()
        }
    }

    override fun getViewModelClass(): Class<AreaViewModel> {
        return AreaViewModel::class.java
    }

    override fun getViewBinding(): FragmentAreaBinding {
        return FragmentAreaBinding.inflate(layoutInflater)
    }

    /**
     * The super call runs first, so binding is in place before setOnClickListeners touches views
     * and assigns the adapter.
     */
    override fun setUpViews() {
        super.setUpViews()
        setOnClickListeners()
    }

    /**
     * A null setting leaves the radius views untouched; for a non-paid user the three radius views
     * are dimmed to 0.4 alpha and the overlay whose click opens the subscription dialog is shown.
     */
    private fun initializeAreaRadius(setting: Setting?) {
        setting?.let {
            val paidUser = viewModel.isPaidUser
            binding.tvRadius.alpha =
                if (paidUser) 1.0f else 0.4f
            binding.tvRadiusType.alpha =
                if (paidUser) 1.0f else 0.4f
            binding.tvRadiusTxt.alpha =
                if (paidUser) 1.0f else 0.4f
            binding.disableAreaRadiusView.isVisible = !paidUser
            binding.tvRadiusType.text = getString(
                if (it.distanceUnit == SettingDistanceUnit.MILES) R.string.miles
                else R.string.kms)

            // Detaching before setText keeps the programmatic fill from being saved back, and it
            // stops watchers from piling up when the setting emits repeatedly.
            radiusWatcher?.let { watcher -> binding.tvRadius.removeTextChangedListener(watcher) }
            binding.tvRadius.setText(viewModel.areaRadius)
            binding.tvRadius.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs on every user edit, so each keystroke saves the whole current text as the
                // radius.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.saveAreaRadius(s.toString())
                }
            }.also { watcher -> radiusWatcher = watcher })
        }
    }

    private fun setOnClickListeners() {
        binding.disableAreaRadiusView.setSafeOnClickListener {
            viewModel.showSubscriptionDialog()
        }
        // The picker result comes back through searchShareViewModel.onChoosePlace and is handled
        // in observeData.
        binding.tvAreaSearch.setSafeOnClickListener {
            searchShareViewModel.openPlacePicker(
                PlaceSearchRequest(
                    placeType = PlaceType.AREA,
                    lat = viewModel.userLocationLat,
                    lng = viewModel.userLocationLng,
                )
            )
        }

        // recentPlaceAdapter is a property initialised at construction, so it already exists when
        // this runs from setUpViews.
        binding.recentRecyclerView.adapter = recentPlaceAdapter

        // Does nothing if no area place is set yet or the network is unavailable; the route uses
        // the same city as start and end, with no waypoints.
        binding.btnAreaWeather.setSafeOnClickListener {
            viewModel.areaPlace.value?.let { city ->
                if (viewModel.isNetworkAvailable()) {
                    viewModel.saveSearchForm(true)
                    searchShareViewModel.onGenerateRoute(
                        RouteRequest(
                            city,
                            city,
                            emptyList(),
                            false,
                            RouteRequestType.FASTEST,
                            RouteType.AREA
                        )
                    )
                }
            }
        }
    }

    override fun observeData() {
        super.observeData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Every collector below is cancelled when the view drops below STARTED and relaunched
            // on return, so state flows re-deliver their current value then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.openSubscription.collect {
                        searchShareViewModel.openSubscription(Unit)
                    }
                }

                launch {
                    viewModel.setting.collect {
                        initializeAreaRadius(it)
                    }
                }
                launch {
                    viewModel.areaPlace.collect {
                        // Runs for every emission, including null, so the saved form is refreshed
                        // without the route flag whenever the area place changes.
                        viewModel.saveSearchForm(false)
                        it?.let { areaPlace ->
                            binding.tvAreaSearch.text = areaPlace.addressWithOutCountry
                        }
                    }
                }

                launch {
                    searchShareViewModel.onChoosePlace.collect {
                        it?.let { response ->
                            searchShareViewModel.onChoosePlace(null)
                            if (viewModel.isNetworkAvailable() && response.placeType == PlaceType.AREA) {
                                viewModel.saveSearchForm(true)
                                searchShareViewModel.onGenerateRoute(
                                    RouteRequest(
                                        response.place,
                                        response.place,
                                        emptyList(),
                                        false,
                                        RouteRequestType.FASTEST,
                                        RouteType.AREA
                                    )
                                )
                            }
                        }
                    }
                }

                launch {
                    searchShareViewModel.areaCity.collect {
                        // Copying the shared city into areaPlace also triggers the areaPlace
                        // collector above, which calls saveSearchForm(false).
                        viewModel.areaPlace.asMutable().emit(it)
                        binding.tvAreaSearch.text = it?.addressWithOutCountry
                    }
                }
                
                launch {
                    viewModel.dialogConfigEvent.collect {
                        dialogViewModel.showDialog(it)
                    }
                }

                launch {
                    // The cast relies on setOnClickListeners having set recentPlaceAdapter on this
                    // RecyclerView.
                    viewModel.recentPlacesState.collect {
                        (binding.recentRecyclerView.adapter as RecentPlaceAreaAdapter)
                            .submitList(it)
                    }
                }

                launch {
                    viewModel.dialogDismissEvent.collect {
                        dialogViewModel.hideDialog(it)
                    }
                }
            }
        }
    }

    /**
     * Built during construction, but the listener reads viewModel and binding only when a click
     * happens, after the view is set up.
     */
    private val recentPlaceAdapter = RecentPlaceAreaAdapter(
        object : OnItemClickListener<SearchPlaceAction> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(item: SearchPlaceAction) {
                // A plain item tap hides the keyboard and starts a route only when online; a
                // favourite tap toggles through onItemFavorite, and other action types are
                // ignored.
                if (item is SearchPlaceAction.SearchPlaceItemAction) {
                    hideKeyboard(this@AreaFragment)
                    if (viewModel.isNetworkAvailable()) {
                        viewModel.saveSearchForm(true)
                        searchShareViewModel.onGenerateRoute(
                            RouteRequest(
                                item.city,
                                item.city,
                                listOf(),
                                false,
                                RouteRequestType.FASTEST,
                                RouteType.AREA
                            )
                        )
                    }
                }
                else if (item is SearchPlaceAction.SearchPlaceFavoriteItemAction) {
                    viewModel.onItemFavorite(
                        item.city
                    )
                }
            }
        }
    )
}
