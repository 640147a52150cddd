package com.solvefen.android.ui.map

import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.model.setting.SettingReaders
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.distanceWithLabel
import com.solvefen.android.domain.util.removeLeadingZero
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.ext.setTripleAndFourTapListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.constance.specificTimeList
import com.solvefen.android.ui.constance.timeList
import com.solvefen.android.ui.map.adapter.RouteAdapter
import com.solvefen.android.ui.map.adapter.SummaryAdapter
import com.solvefen.android.ui.map.adapter.VerticalAdapter
import com.solvefen.android.ui.map.info_window.StationInfoWindow
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.clustering.ClusterManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapFragment: BaseFragment<FragmentMapBinding, MapViewModel>() {

    private var width = 0.0
    private var endMargin = 0.0
    private var clusterManager: ClusterManager<StationClusterItem>? = null
    private var stationInfoWindowAdapter: StationInfoWindow? = null
    private val routeClickListener = OnItemClickListener { engineType ->
        viewModel.updateDirectionRequest(engineType)
        updateChoiceDateTimeTab()
    }

    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewModel.changeDurationMode(tab.position == DURATION)
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun getViewModelClass(): Class<MapViewModel> = MapViewModel::class.java

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMapBinding = FragmentMapBinding.inflate(inflater, parent, attachToParent)

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun removeStations() {
        // Station markers are hidden rather than removed, while waypoint markers below are
        // removed. Both lists are cleared afterwards.
        for (marker in viewModel.stationMarkers) {
            marker.isVisible = false
        }
        viewModel.stationMarkers.clear()
    }

    private fun removeWaypoints() {
        for (marker in viewModel.wayPointMarkers) {
            marker.remove()
        }
        viewModel.wayPointMarkers.clear()
    }

    @Suppress("Deprecation")
    private fun screenSizes() {
        val ori = resources.configuration.orientation
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // In portrait the end margin equals the half-screen width.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            width = displayMetrics.widthPixels * 0.50
            width = getScreenWidth() * 0.50
            endMargin = width
        } else {
            // In landscape the bottom bar's width is used once it has been laid out (above 0),
            // with the screen width as a fallback. For example, a 1200 px bar gives a width of 600
            // and an end margin of 300.
            width = if (binding.bottomBar.width > 0) binding.bottomBar.width * 0.50 else getScreenWidth() * 0.50
            endMargin = width / 2
        }
    }

    private fun setAdapters() {
        val mLayoutManager: LinearLayoutManager = binding.recyclerViewRoute.layoutManager as LinearLayoutManager
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerViewRoute.adapter = RouteAdapter(requireContext(), routeClickListener)
        // cumulative must already hold a value here, or the !! throws.
        binding.summaryViewContainer.recyclerViewSummary.adapter = SummaryAdapter(viewModel.cumulative.value!!)
        binding.chooseWaypointLayout.recyclerViewTime.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.chooseWaypointLayout.recyclerViewTime.adapter = VerticalAdapter()
        (binding.chooseWaypointLayout.recyclerViewTime.adapter as VerticalAdapter).submitList(timeList)
        binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.adapter = VerticalAdapter()
        (binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.adapter as VerticalAdapter).submitList(specificTimeList)
    }

    private fun setCurrentRouteDataToUi(route: RouteData?) {
        // A null route leaves the UI unchanged.
        route?.let { routeData ->
            setInstructionMenu()
            binding.topHeader.viewArrowHead.visibility = View.VISIBLE
            binding.topHeader.viewArrowTail.visibility = View.VISIBLE
            // Miles are used only when the setting is explicitly MILES, so a missing setting uses
            // the other unit.
            binding.topHeader.tvDistance.text = distanceWithLabel(routeData.totalDistance, viewModel.setting.value?.distanceUnit == SettingDistanceUnit.MILES)
            addRoutePolyLinesToMap()
            setHeader()
            zoomToWholeRoute(routeData)
            viewModel.updatedRouteTotalDistDur()
            addWaypointMarker(viewModel.stopWayPoints.getValue())
        }
    }

    /**
     * Routes longer than 500 in totalDistance get a smaller clustering radius: 30/45/65 against
     * 45/65/80 for shorter ones. With no current route the distance counts as 0, so the larger
     * value is used.
     */
    private fun setDistanceBetweenClusterItem(distanceBetweenClusterItem: SettingReaders) {
        Log.d(TAG, "setDistanceBetweenClusterItem: ${viewModel.currentRoute.value?.totalDistance}")
        when (distanceBetweenClusterItem) {
            SettingReaders.ZERO -> {
                if ((viewModel.currentRoute.value?.totalDistance ?: 0.0) > 500.0)
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 30
                else
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 45
            }
            SettingReaders.PLUS_ONE -> {
                if ((viewModel.currentRoute.value?.totalDistance ?: 0.0) > 500.0)
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 45
                else
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 65
            }
            else -> {
                if ((viewModel.currentRoute.value?.totalDistance ?: 0.0) > 500.0)
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 65
                else
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 80
            }
        }
        // The new radius takes effect only when the items are clustered again.
        clusterManager?.cluster()
    }

    private fun setDraggableTabBarForEdit(customWaypoint: CustomWaypoint) {
        // The listener is detached while the tab is chosen from the waypoint, so this programmatic
        // selection does not reach changeDurationMode. It is re-attached afterwards so later user
        // taps still do. Tab 0 is chosen for a duration waypoint and tab 1 otherwise.
        binding.tabLayoutChooseFloatFixed.removeOnTabSelectedListener(tabChangeListener)
        if (customWaypoint.isDuration)
            binding.tabLayoutChooseFloatFixed.getTabAt(0)?.let { binding.tabLayoutChooseFloatFixed.selectTab(it) }
        else
            binding.tabLayoutChooseFloatFixed.getTabAt(1)?.let { binding.tabLayoutChooseFloatFixed.selectTab(it) }
        binding.tabLayoutChooseFloatFixed.addOnTabSelectedListener(tabChangeListener)
    }

    private fun setHeader() {
        // A missing route type falls to the non-AREA layout.
        when (viewModel.currentDirectionData.value?.directionRequest?.routeType) {
            RouteType.AREA -> {
                binding.topBarRoute.visibility = View.GONE
                binding.tvAreaTime.visibility = View.VISIBLE
            }
            else -> {
                binding.topBarRoute.visibility = View.VISIBLE
                binding.tvAreaTime.visibility = View.GONE
            }
        }
    }

    fun setInfoWindowDetail() {
        Log.d(TAG, "setInfoWindowDetail: setInfoWindow ===> ${stationInfoWindowAdapter?.context}")
        val stationInfoWindow = binding.mapInfoWindow
        stationInfoWindowAdapter?.setInfoWindow(stationInfoWindow)
        stationInfoWindow.root.visibility = View.VISIBLE
    }

    private fun setInstructionMenu() {
        // The instruction icon appears only for ROUTE requests that have instruction distances.
        val instructionAvailable = viewModel.currentRoute.value?.distanceOfInstruction.orEmpty().isNotEmpty() && viewModel.currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE
        binding.ivInstruction.visibility = if (instructionAvailable) View.VISIBLE else View.GONE
        // The settings icon is shown exactly when the instruction icon is not.
        binding.ivSettings1?.visibility = if (binding.ivInstruction.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Times are summed as minutes. Parts are split on ":", the first is hours and any later part
     * is minutes. For example, "1:25" and "0:40" give 85 + 40 = 125. Parts that are not integers
     * are skipped, and an empty list gives 0.
     */
    private fun setLegLayoutData(listOfTime: List<String>, listOfDistance: List<String>) {
        var totalTime = 0
        var totalDistance = 0
        listOfTime.forEach { time ->
            time.split(":").forEachIndexed { index, part ->
                part.toIntOrNull()?.let {
                    // cause only Hour and minute is there
                    if (index == 0)
                        totalTime += (it * 60)
                    else
                        totalTime += it
                }
            }
        }
        // Only the first space-separated token of each distance is counted, and only if it parses
        // as an Int. "12 mi" adds 12, but "12.5 mi" adds nothing.
        listOfDistance.forEach { dist ->
            dist.split(" ").forEachIndexed { index, part ->
                part.toIntOrNull()?.let { if (index == 0) totalDistance += it }
            }
        }
        binding.summaryViewContainer.tvTotalTime.text = removeLeadingZero(DateTimeUtil.convertToHHMM(totalTime))
        binding.summaryViewContainer.tvTotalMiles.text = distanceWithLabel(totalDistance, viewModel.setting.value?.distanceUnit == SettingDistanceUnit.MILES)
    }

    private fun setMultiClickListener() {
        binding.hsl10.setTripleAndFourTapListener(lifecycleScope, { viewModel.switchDaySliderMode() }, { viewModel.lockUnLockTimeSlider() })
        binding.hsl.setTripleAndFourTapListener(lifecycleScope, { viewModel.switchDaySliderMode() }, { viewModel.lockUnLockTimeSlider() })
        // Both sliders share the same two actions. lockScaleView passes an empty first action, so
        // only the lock toggle applies there.
        binding.lockScaleView?.setTripleAndFourTapListener(lifecycleScope, { }, { viewModel.lockUnLockTimeSlider()}) // Lock Time
    }

}
