package com.solvefen.android.ui.map

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.getTemperatureTab
import com.solvefen.android.domain.model.setting.getWindFormatEnum
import com.solvefen.android.essentials.ext.collapse
import com.solvefen.android.essentials.ext.expand
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.navigation.safeNavigate
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.essentials.widget.OnSwipeTouchListener
import com.solvefen.presentation.R
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapFragment : BaseFragment<FragmentMapBinding, MapViewModel>() {
    private var userLocationMarker: Marker? = null
    var googleMap: GoogleMap? = null

    private fun setOnClickListeners() {
        binding.ivGpsCurrentLocation.setSafeOnClickListener {
            // With no user marker yet, the tap does nothing; otherwise the camera animates to zoom
            // 17 on the marker.
            userLocationMarker?.position?.let {
                val cameraPosition: CameraPosition =
                    CameraPosition.Builder()
                        .target(it)
                        .zoom(17f)
                        .build()
                val cameraUpdate =
                    CameraUpdateFactory.newCameraPosition(cameraPosition)
                googleMap?.animateCamera(cameraUpdate)
            }
        }
        // In landscape the header gets a 60dp elevation whenever either city label is laid out
        // again.
        binding.topHeader.tvEndCity.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (isLandScape())
                binding.topHeader.header.elevation =
                    binding.topHeader.header.context.convertDpToPixel(60f)
        }
        binding.topHeader.tvStartCity.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (isLandScape())
                binding.topHeader.header.elevation =
                    binding.topHeader.header.context.convertDpToPixel(60f)
        }
        binding.tvUpgradeFor7Days.setSafeOnClickListener {
            viewModel.showSubscriptionDialog()
        }
        binding.ivShare.setSafeOnClickListener {
            viewModel.showShareDialog()
        }
        binding.radarTypeTabBar.setOnTabClickListener(object :
            OnItemClickListener<SettingData>() {
            override fun onItemClick(item: SettingData) {
                // Free users are only detected once preferences have loaded; while they are still
                // null the tap is treated as paid and the radar type changes. Free users get the
                // tab bar reset to the current radar type, which undoes the tab they just
                // selected.
                if (viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser != true) {
                    binding.radarTypeTabBar.setData(
                        viewModel.radarType,
                        selectedItemTextColor = R.color.white,
                        unselectedItemTextColor = R.color.white
                    )
                    viewModel.showSubscriptionDialog()
                } else {
                    viewModel.updateRadarType(item.title)
                    mainViewModel.fetchRadarImages()
                }
            }
        })

        binding.quickGuideBtn.setSafeOnClickListener {
            findNavController().safeNavigate(
                MapFragmentDirections.actionMapFragmentToImageSliderFragment()
            )
        }
        binding.videoTutorialBtn.setSafeOnClickListener {
            context?.let {
                contextUtils.openVideoTutorialScreen(it, R.color.purple)
            }
        }


        // This and btnReRouteOnly both trigger the same re-route.
        binding.btnReRoute.setSafeOnClickListener {
            viewModel.reRoute()
        }
        binding.btnReRouteOnly.setSafeOnClickListener {
            viewModel.reRoute()
        }
        binding.btnCancel.setSafeOnClickListener {
            viewModel.cancelReRoute()
        }
        binding.btnSetStop.setSafeOnClickListener {
            viewModel.setStop()
        }

        binding.ivSearch.setSafeOnClickListener {
            // The current route is handed over before navigating, so it is in place when the
            // search destination opens.
            searchShareViewModel.setLastRoute(viewModel.currentDirectionData.value)
            findNavController().safeNavigate(
                MapFragmentDirections.actionMapFragmentToMapNavGraph()
            )
        }

        binding.ivWxStation.setOnClickListener {
            stationView.station = StationTypeData.METAR
            stationView.setStationBackground(viewModel.setting.value)
            addStationToMap()
        }
        binding.ivWindStation.setOnClickListener {
            stationView.station = StationTypeData.WIND
            stationView.setStationBackground(viewModel.setting.value)
            addStationToMap()
        }
        binding.ivTemperatureStation.setOnClickListener {
            stationView.station = StationTypeData.TEMPERATURE
            stationView.setStationBackground(viewModel.setting.value)
            addStationToMap()
        }
        // Radar is the only station type that skips setStationBackground.
        binding.ivRadarStation.setOnClickListener {
            stationView.station = StationTypeData.RADAR
            addStationToMap()
        }
        binding.ivFilterStation.setSafeOnClickListener {
            // Unlike the radar tabs and add-stop, this needs paidUser to be exactly true, so null
            // preferences open the subscription dialog.
            if (viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser == true) {
                findNavController().safeNavigate(
                    MapFragmentDirections.actionMapFragmentToFilterDialog()
                )
            } else
                viewModel.showSubscriptionDialog()
        }
        binding.ivAddStopStation.setSafeOnClickListener {
            // As with the radar tabs, null preferences let the stop flow continue. Stops can only
            // be added on ROUTE requests; other route types ignore the tap.
            if ((viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser != true)) {
                viewModel.showSubscriptionDialog()
            } else if (viewModel.currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE) {
                // A non-null draggable marker means a stop is being placed, so this tap finishes
                // it and restores the plus icon. Otherwise it starts placement and shows the
                // cancel icon.
                if (viewModel.draggableMarker != null) {
                    viewModel.finishStopPointUpdate(isReRoute = false, addStop = true)
                    binding.ivAddStopStation.setImageResource(
                        com.solvefen.android.essentials.R.drawable.plus_icon_reg
                    )
                } else {
                    binding.ivAddStopStation.setImageResource(
                        com.solvefen.android.essentials.R.drawable.stop_cancel_red
                    )
                    // The summary panel is closed before placement, and the loader is shown until
                    // the stop point is ready.
                    if (viewModel.isVisibleSummaryView.value == true) {
                        viewModel.setVisibleSummaryView(false)

                        binding.summaryViewContainer.container.collapse()
                    }
                    binding.viewLoaderView.visibility = View.VISIBLE
                    addStopPoint()
                }
            }
        }

        binding.ivSettings.setSafeOnClickListener {
            findNavController().safeNavigate(
                MapFragmentDirections.actionMapToSettings()
            )
        }

        binding.ivLegend.setSafeOnClickListener {
            viewModel.showInfoDialog()
        }

        binding.ivInstruction.setSafeOnClickListener {
            showHideInstruction()
        }

        binding.filterEnableLayout.setSafeOnClickListener {
            // Same rule as the filter station icon: null preferences count as not paid.
            if (viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser == true) {
                findNavController().safeNavigate(
                    MapFragmentDirections.actionMapFragmentToFilterDialog()
                )
            } else
                viewModel.showSubscriptionDialog()
        }

        binding.ivFilter.setSafeOnClickListener {
            // The speed factor view is only initialised while hidden, so repeat taps keep its
            // current state. Setting mode is on for every route type except AREA, including when
            // no direction data exists.
            if (binding.speedFactorView.visibility != View.VISIBLE) {
                binding.speedFactorView.initializeSpeedFactorView(viewModel.setting.value)
                binding.speedFactorView.enableSettingMode(viewModel.currentDirectionData.value?.directionRequest?.routeType != RouteType.AREA)
                binding.speedFactorView.visibility = View.VISIBLE
            }
        }

        binding.summaryViewContainer.tvPerLeg.setSafeOnClickListener {
            viewModel.changeCumulative(false)
        }

        binding.summaryViewContainer.tvCumulative.setSafeOnClickListener {
            viewModel.changeCumulative(true)
        }

        binding.summaryViewContainer.ivCloseSummeryView.setSafeOnClickListener {
            viewModel.setVisibleSummaryView(false)
            binding.summaryViewContainer.container.collapse()
        }

        // The double-tap handler is only attached in landscape.
        if (isLandScape())
            binding.topHeader.root.setOnClickListener(object : DoubleClickListener() {
                override fun onDoubleClick(v: View) {
                    viewModel.showTopBar()
                }
            })
        // Returning false leaves touches unconsumed, so the click listener still receives them.
        binding.topHeader.root.setOnTouchListener { _, _ -> false }

        binding.topBat.setOnTouchListener(object : OnSwipeTouchListener(contextUtils.context) {
            override fun onSwipeBottom() {
                super.onSwipeBottom()
                viewModel.setVisibleSummaryView(true)
                // The summary list is refreshed and re-laid out before expanding, so the animation
                // measures the current rows.
                binding.summaryViewContainer.recyclerViewSummary.adapter?.notifyDataSetChanged()
                binding.summaryViewContainer.container.requestLayout()
                binding.summaryViewContainer.container.expand()
            }
        })

        binding.summaryViewContainer.container.setOnTouchListener(object :
            OnSwipeTouchListener(contextUtils.context) {
            override fun onSwipeTop() {
                super.onSwipeTop()
                viewModel.setVisibleSummaryView(false)
                binding.summaryViewContainer.container.collapse()
            }
        })

        binding.chooseWaypointLayout.recyclerViewTime.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.onScrollVerticalSlider(recyclerView)
            }
        })

        binding.sustainGuest.setOnTabClickListener(object : OnItemClickListener<SettingData>() {
            override fun onItemClick(item: SettingData) {
                // The station view gets a copy of the current setting with only windFormat
                // changed, so markers redraw in the new format right away. The stored setting is
                // then updated with the same change.
                stationView.setting =
                    viewModel.setting.value.copy(
                        windFormat = item.title.getWindFormatEnum()
                    )
                addStationToMap()
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        windFormat = item.title.getWindFormatEnum(),
                    )
                )
            }
        })

        binding.tempSettingTabs.setOnTabClickListener(object : OnItemClickListener<SettingData>() {
            override fun onItemClick(item: SettingData) {
                // Same pattern as the wind tabs, with only temperature changed.
                stationView.setting =
                    viewModel.setting.value.copy(
                        temperature = item.title.getTemperatureTab(),
                    )
                addStationToMap()
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        temperature = item.title.getTemperatureTab(),
                    )
                )
            }
        })
    }
}
