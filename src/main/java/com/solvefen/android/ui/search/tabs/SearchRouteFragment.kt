/*
 * Builds a route request from a start place, an end place, an ordered list of stops and the toll,
 * highway and compare options, then hands it to the activity-scoped SearchShareViewModel.
 * observeData collects the fragment's own view model flows only while the view is at least
 * STARTED, and keeps the stop list, the paid-only add controls, the compare switch and the
 * add-to-existing button in step with them. Picking places, times and countries is not done here:
 * requests go to the shared view model. setUpViews must run before the stop collector fires,
 * because that collector and the drag helper both cast the adapter to WaypointAdapter.
 */
package com.solvefen.android.ui.search.tabs

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.TimePickerRequest
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.translation.R
import com.solvefen.android.ui.place.model.PlaceSearchRequest
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.place.model.RouteRequest
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.android.ui.search.adapter.WaypointAdapter
import com.solvefen.android.ui.search.model.WayPointAction
import com.solvefen.presentation.databinding.FragmentSearchRouteBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@AndroidEntryPoint
class SearchRouteFragment :
    Hilt_SearchRouteFragment<FragmentSearchRouteBinding, SearchRouteViewModel>() {


    @Inject
    lateinit var contextUtils: ContextUtils

    /**
     * activityViewModels scopes these to the host activity, so every fragment of that activity
     * gets the same instances and their state outlives this fragment's view.
     */
    internal val searchShareViewModel by activityViewModels<SearchShareViewModel>()
    internal val dialogViewModel by activityViewModels<DialogSharedViewModel>()
    internal val mainViewModel by activityViewModels<MainViewModel>()


    companion object {
        fun newInstance(): SearchRouteFragment {
            return SearchRouteFragment()
        }
    }

    override fun observeData() {
        super.observeData()

        // repeatOnLifecycle cancels every collector below when the view drops under STARTED and
        // relaunches them on return, so binding is never touched while stopped; each collect sits
        // in its own launch because collect suspends and would block the ones after it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel) {
                    launch { observeStartPlace() }
                    launch { observeEndPlace() }
                    launch {
                        // A null preferences value leaves both add controls as they were; only a
                        // paid user sees them.
                        userPreferences.collect { userPreferences ->
                            userPreferences?.let {
                                binding.tvAddWayPointText.visibility =
                                    if (userPreferences.paidUser) View.VISIBLE else View.GONE
                                binding.tvAddWayPoint.visibility =
                                    if (userPreferences.paidUser) View.VISIBLE else View.GONE
                            }

                        }
                    }
                    launch {
                        // A fresh copy is submitted each time so the adapter always receives a new
                        // list instance to diff against the one it holds.
                        wayPoints.collect { newList ->
                            (binding.recyclerView.adapter as WaypointAdapter).submitList(
                                newList.toMutableList()
                            )
                            // With no stops only the text prompt shows; once a stop exists the
                            // prompt is swapped for the compact add control and the list.
                            if (newList.isEmpty()) {
                                binding.tvAddWayPointText.visibility = View.VISIBLE
                                binding.tvAddWayPoint.visibility = View.GONE
                                binding.recyclerView.visibility = View.GONE
                            } else {
                                binding.tvAddWayPointText.visibility = View.GONE
                                binding.tvAddWayPoint.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.VISIBLE
                            }
                        }
                    }
                    launch {
                        // Each non-null setting emission re-runs the add-to-existing check, since
                        // the start, end and stops it compares may have changed with it.
                        setting.collect {
                            it?.let{
                                enableAddToExistingButton()
                            }
                        }
                    }
                    launch {
                        setting.collect{
                            it?.let {
                                // Restores the switch from the view model on every non-null
                                // setting, overriding whatever the user last toggled on screen.
                                binding.compareRouteSwitch.isChecked = getCompareRouteSwitchState()
                            }

                        }
                    }
                    launch { observeChoosePlace() }
                    launch { observeChooseTime() }
                    launch { observeChangeCountry() }
                    launch { observeClickReverseRoute() }
                    launch { collectDrive7Setting() }
                    launch { collectOnEditRouteEvent() }
                    launch { collectOnItemMove() }
                    launch { collectRefreshData() }
                    // These helpers get this fragment itself, which is why members such as the
                    // shared view models and enableAddToExistingButton are internal instead of
                    // private.
                    launch { DialogConfigObserver(this@SearchRouteFragment).observe() }
                    launch { DialogDismissObserver(this@SearchRouteFragment).observe() }
                    launch { GpxImportObserver(this@SearchRouteFragment).observe() }
                    launch { FinishGpxImportObserver(this@SearchRouteFragment).observe() }
                    launch { ClearMapObserver(this@SearchRouteFragment).observe() }
                    launch { openSubscription.collect(OpenSubscriptionCollector(this@SearchRouteFragment)) }
                    launch { setting.collect(AvoidHighwayCollector(this@SearchRouteFragment)) }

                }

            }
        }

    }

    override fun setUpViews() {
        super.setUpViews()
        mainViewModel.checkForPhotonApiServerStatus()

        // The adapter must be a WaypointAdapter: both the stop collector and onMove cast to it.
        binding.recyclerView.adapter = WaypointAdapter(listener)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        setOnClickListeners()
    }

    override fun getViewBinding() = FragmentSearchRouteBinding.inflate(layoutInflater)

    override fun getViewModelClass() = SearchRouteViewModel::class.java

    /**
     * Registered as a property initializer so it exists during construction, which the Activity
     * Result API requires. A cancelled pick or a result without a URI does nothing; otherwise the
     * loader is shown before the import starts.
     */
    private val pickGpxFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                searchShareViewModel.onShowLoader()
                viewModel.importGpxFile(uri)
            }
        }
    }

    /** Drag a stop row up or down to reorder the stops. */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            (recyclerView.adapter as WaypointAdapter).moveItem(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        // Swipe directions are 0, so this is never called.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    private fun openSearchDialog() {
        // The last argument is the current stop count, the index just past the last stop, e.g. 2
        // when two stops exist.
        searchShareViewModel.openPlacePicker(PlaceSearchRequest(PlaceType.WAYPOINT, viewModel.userLocationLat, viewModel.userLocationLng, viewModel.wayPoints.value.size))
    }


    private fun pickGpxFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        // Replaces the action set in the constructor, so the chooser wraps an ACTION_GET_CONTENT
        // intent that accepts any MIME type.
        intent.action = Intent.ACTION_GET_CONTENT
        pickGpxFileLauncher.launch(
            Intent.createChooser(intent, getString(R.string.select_gpx_file))
        )
    }

    private val listener = object : OnItemClickListener<WayPointAction> {
        override fun onItemClick(item: WayPointAction) {
            if (item is WayPointAction.ChangeWayPoint) {
                Log.d("TAG", "onItemClick:${item.place.id} ${item.place.address} ${item.place.isFloating}")
                // indexOf gives the edited stop's position in the view model list, or -1 if that
                // place is not in it.
                searchShareViewModel.openPlacePicker(PlaceSearchRequest(PlaceType.WAYPOINT, viewModel.userLocationLat, viewModel.userLocationLng, viewModel.wayPoints.value.indexOf(item.place)))
            } else if (item is WayPointAction.ChangeWayPointTime) {
                Log.d("TAG", "onItemClick:${item.place.id} ${item.place.address} ${item.place.isFloating}")
                var previousTime: DateTime? = null
                var nextTime: DateTime? = null
                // Scans back from the row for the nearest earlier stop with a time, then forward
                // for the nearest later one, to bound the picker. With times [10:00, none,
                // current, none, 12:00] at index 2, previous is 10:00 from index 0 and next is
                // 12:00 from index 4; either stays null if no such stop exists.
                var position = item.currentPosition - 1
                while (position >= 0 && previousTime == null) {
                    val waypoint = viewModel.wayPoints.value.getOrNull(position)
                    previousTime = waypoint?.stopDateTime?.let { DateTime(it) }
                    position--
                }
                position = item.currentPosition + 1
                while (position < viewModel.wayPoints.value.size && nextTime == null) {
                    val waypoint = viewModel.wayPoints.value.getOrNull(position)
                    nextTime = waypoint?.stopDateTime?.let { DateTime(it) }
                    position++
                }
                searchShareViewModel.openTimePicker(TimePickerRequest(item.place, previousTime, nextTime))

            } else if (item is WayPointAction.DeleteWayPoint) {
                Log.d("TAG", "onItemClick:${item.place.id} ${item.place.address} ")
                viewModel.deleteWaypoint(item.place)
            } else if (item is WayPointAction.OnMove) {
                // Sent after the adapter has already moved the row, so the view model list catches
                // up with what is on screen.
                viewModel.onMove(item.from, item.to)
            }
        }

    }

    private fun setOnClickListeners() {
        binding.btnImportGpx.setSafeOnClickListener {
            // GPX import is for paid users; others get the subscription dialog.
            if (viewModel.isPaidUser())
                pickGpxFile()
            else {
                viewModel.showSubscriptionDialog()
            }
        }

        binding.avoidHighway.setSafeOnClickListener {
            // With no setting loaded the tap is not saved; otherwise only avoidHighway changes in
            // the copy and the rest is kept.
            viewModel.setting.value?.copy(avoidHighway = binding.avoidHighway.isChecked)?.let {
                viewModel.insertSetting(it)
            }
        }
        binding.tvStartAddress.setSafeOnClickListener {
            searchShareViewModel.openPlacePicker(PlaceSearchRequest(PlaceType.STARTING, viewModel.userLocationLat, viewModel.userLocationLng))
        }
        binding.tvEndAddress.setSafeOnClickListener {
            searchShareViewModel.openPlacePicker(PlaceSearchRequest(PlaceType.ENDING, viewModel.userLocationLat, viewModel.userLocationLng))
        }
        binding.tvAddWayPoint.setSafeOnClickListener {
            val userPreferences = viewModel.userPreferences.value
            // Missing preferences count as not paid.
            if (userPreferences == null || !userPreferences.paidUser) {
                viewModel.showSubscriptionDialog()
            } else
                openSearchDialog()
        }
        binding.tvAddWayPointText.setSafeOnClickListener {
            val userPreferences = viewModel.userPreferences.value
            if (userPreferences == null || !userPreferences.paidUser) {
                viewModel.showSubscriptionDialog()
            } else
                openSearchDialog()
        }
        binding.avoidToll.setOnClickListener {
            viewModel.setAvoidTolls(binding.avoidToll.isChecked)
        }
        binding.compareRouteSwitch.setOnClickListener {
            viewModel.setCompareRoute(binding.compareRouteSwitch.isChecked)
        }
        binding.btnFastestRoute.setOnClickListener {
            // The fastest-route button follows the compare switch, while the compare button below
            // always asks for alternates.
            submit(binding.compareRouteSwitch.isChecked)
        }
        binding.btnCompareRoute.setOnClickListener {
            submit(true)
        }
        binding.btnClearMap.setOnClickListener {
            viewModel.clearMapConfirmationDialog()
        }

        binding.btnSelectCounty.setSafeOnClickListener{
            // The country dialog opens only once a setting is loaded.
            viewModel.setting.value?.let {
                searchShareViewModel.openCountryDialog(it)
            }
        }
        binding.btnAddToExisting.setSafeOnClickListener {
            submit(showAlternateRoute = false, addToExisting = true)
        }

    }

    /**
     * Shows the button only when a last route exists and start and end are both set. For last
     * route A to B with stops [X]: current A to B with [Y] shows it, A to C shows it through the
     * shared start, and A to B with [X] hides it. Stops are compared by index, so the same stops
     * in another order also count as different.
     */
    internal fun enableAddToExistingButton(){
        var showButton = false
        val lastRoute = searchShareViewModel.lastRoute
        val start = viewModel.startPlace.value
        val end = viewModel.endPlace.value
        if(lastRoute!=null) {
            if (start != null && end != null) {
                val sameEnd = lastRoute.directionRequest.endCity.latLng == end.latLng
                val sameStart = lastRoute.directionRequest.startCity.latLng == start.latLng
                if (sameEnd && sameStart && lastRoute.waypoint.size == viewModel.wayPoints.value.size) {
                    // same start, end and number of way points: shown only if a way point differs
                    for (i in 0 until lastRoute.waypoint.size) {
                        if (lastRoute.waypoint[i].latLng.latitude != viewModel.wayPoints.value[i].latLng.latitude || lastRoute.waypoint[i].latLng.longitude != viewModel.wayPoints.value[i].latLng.longitude) {
                            showButton = true
                        }
                    }
                } else {
                    // shown when the route shares its start or its end with the last route
                    showButton = sameEnd || sameStart
                }
            }
        }

        binding.btnAddToExisting.visibility = if(showButton) View.VISIBLE else View.GONE

    }

    /**
     * Checks run in order and each failure stops the submit: missing start, then neither end nor
     * stops, then a round trip to the same place with no stops.
     */
    private fun submit(showAlternateRoute: Boolean, addToExisting: Boolean = false) {
        val startPlace = viewModel.startPlace.value
        val endPlace = viewModel.endPlace.value
        if (startPlace == null) {
            contextUtils.showToast(R.string.enter_start_city_error)
            return
        }
        if (endPlace == null && viewModel.wayPoints.value.isEmpty()) {
            contextUtils.showToast(R.string.enter_end_city_error)
            return
        }


        // When endPlace is null there is at least one stop by now, so this check cannot pass.
        if (startPlace?.latLng?.latitude == endPlace?.latLng?.latitude && startPlace?.latLng?.longitude == endPlace?.latLng?.longitude && viewModel.wayPoints.value.isEmpty() && startPlace?.placeID == endPlace?.placeID) {
            viewModel.showAlert(R.string.start_location_end_location_can_not_be_same)
            return
        }
        // With no network the submit just returns here, with no message from this method.
        if (startPlace == null || !viewModel.isNetworkAvailable())
            return
        // Without an end the last stop becomes the destination; e.g. stops [X, Y] give Y, and Y
        // stays in cityStops as well.
        val destination = endPlace ?: viewModel.wayPoints.value.lastOrNull()
        if (destination != null) {
            // The form is saved before the request is handed off, and the search data is cleared
            // only after it, so the request is built from the current values.
            viewModel.saveSearchForm(true)
            val cityStops = viewModel.wayPoints.value
            val compareRoute = if (showAlternateRoute) RouteRequestType.COMPARE else RouteRequestType.FASTEST
            val genericFlag = RouteType.ROUTE
            val avoidToll = binding.avoidToll.isChecked
            searchShareViewModel.onGenerateRoute(RouteRequest(startPlace, destination, cityStops, avoidToll, compareRoute, genericFlag, addToExisting))
            viewModel.clearSearchData()
        }
    }


}
