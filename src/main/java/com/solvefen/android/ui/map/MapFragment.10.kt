package com.solvefen.android.ui.map

import android.app.AlertDialog
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.solvefen.android.app.splash.DialogButtonListener
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.essentials.ext.getWayPointIndex
import com.solvefen.android.essentials.ext.isWayPointMarker
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.ui.constance.BookHotelFrom
import com.solvefen.android.ui.map.adapter.WeatherInstructionAdapter
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.presentation.R
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<FragmentMapBinding, MapViewModel>() {
    private var googleMap: GoogleMap? = null

    internal var mapRenderer: MapMarkersRenderer? = null

    internal var middleAnnotationMarker: Marker? = null

    internal var endAnnotationMarker: Marker? = null

    internal var lastStationMarker: Marker? = null

    internal var markerCollection: MarkerManager.Collection? = null

    internal var radarOverlay: GroundOverlay? = null

    internal var radarGroundOption: GroundOverlayOptions? = null

    private fun onMarkerClickForCluster(marker: Marker): Boolean {
        Log.d(TAG, "setupCluster: marker setOnMarkerClickListener == ${marker.id} ${marker.tag}")
        when {
            // Branch order matters: a waypoint marker is handled before any annotation or
            // last-station id comparison.
            marker.isWayPointMarker() -> {
                showWaypointDialog(marker.getWayPointIndex())
                return false
            }

            // A null tag stringifies to "null", so toBooleanStrictOrNull yields null and the
            // branch is skipped. Only a tag whose string is exactly "true", on the same marker id,
            // opens hotel booking.
            middleAnnotationMarker?.tag.toString()
                .toBooleanStrictOrNull() == true && middleAnnotationMarker?.id == marker.id -> {
                onClickBookHotel(marker.position, BookHotelFrom.ANNOTATION)
                return false
            }

            endAnnotationMarker?.tag.toString()
                .toBooleanStrictOrNull() == true && endAnnotationMarker?.id == marker.id -> {
                onClickBookHotel(marker.position, BookHotelFrom.ANNOTATION)
                return false
            }

            lastStationMarker?.id == marker.id -> {
                hideAnnotation()
                hideInfoWindowWithAnimation()
                // The detail is shown in lifecycleScope, so it is cancelled with the fragment's
                // lifecycle. The annotation and info window are hidden first.
                lifecycleScope.launch {
                    showLastStationDetail(marker)
                }
                return false
            }
        }
        // Every branch returns false, so the map's default click handling (centering, info window)
        // still runs after the custom action.
        return false
    }

    internal fun setupFilterView(filter: Filter) {
        // Count is the number of enabled flags, 0 to 7. For example, tempAbove plus windSpeedAbove
        // shows "2" on the counter.
        var count = 0
        if (filter.tempAbove) {
            count++
        }
        if (filter.tempBelow) {
            count++
        }
        if (filter.chanceOf) {
            count++
        }
        if (filter.heavyPrecipitation) {
            count++
        }
        if (filter.lightPrecipitation) {
            count++
        }
        if (filter.weatherIcon) {
            count++
        }
        if (filter.windSpeedAbove) {
            count++
        }

        if (count == 0) {
            binding.ivFilterStation.apply {
                setBackgroundResource(com.solvefen.android.essentials.R.drawable.map_unselected)
                DrawableCompat.setTint(drawable, getContextUtils().getColor(com.solvefen.android.essentials.R.color.purple))
            }

            binding.tvFilterCounter.text = ""
            binding.tvFilterCounter.isVisible = false
            binding.ivFilterCounterBg.isVisible = false
        } else {
            binding.ivFilterStation.apply {
                setBackgroundResource(com.solvefen.android.essentials.R.drawable.map_selected)
                DrawableCompat.setTint(drawable, getContextUtils().getColor(com.solvefen.android.essentials.R.color.white))
            }

            binding.tvFilterCounter.text = count.toString()
            binding.tvFilterCounter.isVisible = true
            binding.ivFilterCounterBg.isVisible = true
        }

        val searchCount = viewModel.userPreferences.value?.searchCount ?: 0
        // Missing preferences count as 0 searches. The layout needs at least one filter and a
        // searchCount of 40 or less.
        binding.filterEnableLayout.isVisible = count > 0 && searchCount <= 40
    }

    internal fun setupStartUpScreen() {
        if (viewModel.setting.value.firstTime) {
            binding.startUpButton.visibility = View.VISIBLE
            binding.startUpLayout.visibility = View.VISIBLE
            binding.toolbarScrollView?.visibility = View.GONE
        } else {
            binding.startUpButton.visibility = View.GONE
            binding.startUpLayout.visibility = View.GONE
            binding.toolbarScrollView?.visibility = View.VISIBLE
        }
    }

    private fun setupStopWayPointTabs() {
        binding.apply {
            // The tabCount guard adds the tabs only once across repeated calls. Tag 0 is duration
            // and tag 1 is leave time.
            if (tabLayoutChooseFloatFixed.tabCount == 0) {
                tabLayoutChooseFloatFixed.apply {
                    addTab(
                        newTab()
                            .setText(com.solvefen.android.translation.R.string.duration)
                            .setTag(0)
                    )
                    addTab(
                        newTab()
                            .setText(com.solvefen.android.translation.R.string.leaveTime)
                            .setTag(1)
                    )
                }
            }
        }
    }

    internal fun showDisagreeAlert() {
        val b: AlertDialog.Builder = AlertDialog.Builder(context)
        b.setCancelable(true)
        b.setTitle(com.solvefen.android.translation.R.string.disagree)
        b.setMessage(getString(com.solvefen.android.translation.R.string.disagreeDesc))
        b.setPositiveButton(getString(com.solvefen.android.translation.R.string.ok), DialogButtonListener(1))
        b.create().show()
    }

    private fun showHideInstruction() {
        // Acts as a toggle. Hiding does not rebuild the list.
        if (binding.instructionLayout.root.visibility == View.VISIBLE) {
            binding.instructionLayout.root.visibility = View.GONE
        } else {
            // A missing route or instruction list gives an empty list. Strings use the current
            // distance unit.
            val list = viewModel.currentRoute.value?.directionInstructions?.map {
                it.getInstructionString(viewModel.setting.value.distanceUnit)
            } ?: emptyList()


            // A fresh adapter is set on each open.
            binding.instructionLayout.recWeatherInstruction.adapter =
                WeatherInstructionAdapter()
            (binding.instructionLayout.recWeatherInstruction.adapter as WeatherInstructionAdapter?)?.submitList(
                list
            )

            binding.instructionLayout.dismissPopUp.setSafeOnClickListener {
                binding.instructionLayout.root.visibility = View.GONE
            }

            binding.instructionLayout.root.visibility = View.VISIBLE
        }
    }

    private fun showLastStation() {
        val currentUesr = viewModel.userPreferences.value
        // Missing preferences or a paid user show nothing. An existing marker is not removed here.
        if (currentUesr == null || currentUesr.paidUser) return
        val lastStation = viewModel.routeStations.value.lastOrNull() ?: return

        val bitmap = mapRenderer?.getStationBitMap(lastStation) ?: return
        // The marker is created once and afterwards only its icon is replaced. Its position is not
        // moved to a new last station.
        if (lastStationMarker == null) {
            lastStationMarker = markerCollection?.addMarker(
                MarkerOptions()
                    .position(lastStation.location)
                    .icon(fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                    .zIndex(11f)
            )
        } else {
            lastStationMarker?.setIcon(fromBitmap(bitmap))
        }
    }

    internal fun showRadar(imageFile: File) {
        // Empty, missing or directory files are ignored, and any current overlay is left
        // unchanged.
        if (imageFile.length() <= 0 ||
            imageFile.exists().not() ||
            imageFile.isDirectory
        ) return
        val bitMap: BitmapDescriptor? = try {
            BitmapDescriptorFactory.fromPath(imageFile.absolutePath)
        } catch (e: Exception) {
            viewModel.logs.error(TAG, "showRadar() :: setting bitmap", e)
            radarOverlay = null
            radarGroundOption = null
            null
        }
        if (bitMap == null) return

        // An existing overlay is reused only when both fields are set. Otherwise a new overlay is
        // added, with 0.3 transparency (70% opaque).
        if (radarOverlay != null && radarGroundOption != null) {
            try {
                radarOverlay?.setImage(bitMap)
                radarOverlay?.setPositionFromBounds(getCurrentRadarBounds())
            } catch (e: Exception) {
                viewModel.logs.error(TAG, "showRadar() :: setImage to radarOverLay ", e)
                // Clearing both fields makes the next call take the add branch.
                radarOverlay = null
                radarGroundOption = null
                e.printStackTrace()
            }
        } else {
            try {
                val options = GroundOverlayOptions()
                    .image(bitMap)
                    .positionFromBounds(getCurrentRadarBounds())
                    .transparency(0.3f)
                // If googleMap is null, radarOverlay stays null while the options are kept, so the
                // next call adds again.
                radarOverlay = googleMap?.addGroundOverlay(options)
                radarGroundOption = options
            } catch (e: Exception) {
                viewModel.logs.error(TAG, "showRadar() :: setImage to radarGroundOption initialize ", e)
            }
        }
    }

    private fun showWaypointDialog(index: Int) {
        viewModel.showWayPointDialog(index)
    }

    internal fun updateDraggableMarker(verticalSliderPositionSpecificTime: CustomWaypoint) {
        Log.d(
            TAG,
            "updateDraggableMarker: verticalSliderPositionSpecificTime ${verticalSliderPositionSpecificTime.name} ${getStopTime(
                verticalSliderPositionSpecificTime
            )}"
        )
        // The same time text is written to both waypoint layouts.
        val time = getStopTimeForSlider(verticalSliderPositionSpecificTime)
        binding.chooseWaypointLayout.verticalArriveTime.text = time
        binding.chooseWaypointLayoutSpecificTime.tvTimeTitle.text = time
        // With no draggable marker, the icon and button visibility are left untouched. The time
        // texts are still updated.
        viewModel.draggableMarker?.let {
            val bitmap = if (verticalSliderPositionSpecificTime.isValid()) {
                val headerView = layoutInflater.inflate(
                    R.layout.draggable_marker_valid,
                    null,
                    false
                )
                headerView.findViewById<AppCompatTextView>(R.id.tvTime).apply {
                    text = getStopTime(verticalSliderPositionSpecificTime)
                }

                val iconFactory = IconGenerator(getContextUtils().context)
                // A null background leaves only the inflated layout in the icon, without the
                // generator's default bubble.
                iconFactory.setBackground(null);
                iconFactory.setContentView(headerView)
                iconFactory.makeIcon()
            } else {
                val headerView = layoutInflater.inflate(
                    R.layout.draggable_marker_invalid,
                    null,
                    false
                )

                val iconFactory = IconGenerator(getContextUtils().context)
                iconFactory.setBackground(null);
                iconFactory.setContentView(headerView)
                iconFactory.makeIcon()
            }

            // A failed setIcon is only logged, and the button visibility below still updates.
            try {
                viewModel.draggableMarker?.setIcon(fromBitmap(bitmap))
            } catch (e: Exception) {
                viewModel.logs.error(TAG, "updateDraggableMarker() :: setIcon ", e)
            }
            // Far from the stop, re-route replaces set-stop and the stop-time bar and waypoint
            // mode are hidden.
            if (viewModel.isStopFarFrom7Mile()) {
                binding.topBarEditStopTimeLayout.isVisible = false
                binding.waypointMode.isVisible = false
                binding.btnReRoute.isVisible = true
                binding.btnSetStop.isVisible = false
            } else {
                binding.topBarEditStopTimeLayout.isVisible = true
                binding.waypointMode.isVisible = true
                binding.btnReRoute.isVisible = false
                binding.btnSetStop.isVisible = true
            }
        }
    }
}
