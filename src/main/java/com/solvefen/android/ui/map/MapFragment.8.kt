package com.solvefen.android.ui.map

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.location.Location
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.solvefen.android.domain.model.map.Colors
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.getTheme
import com.solvefen.android.essentials.widget.CustomHSV
import com.solvefen.android.essentials.widget.CustomMapDaySlider10Min
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.model.HorizontalScrollRequest
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.presentation.R
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.clustering.ClusterManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapFragment : BaseViewBindingVMFragment<FragmentMapBinding, MapViewModel>() {

    private var width = 0.0
    private var offset = 0.0
    private var margin = 0.0
    private var endMargin: Double = 0.0
    private var listOfSliderTextView = mutableListOf<TextView>()
    internal var isMapReady: Boolean = false
    internal var sliderWidth10Min: Double = 0.0
    private var routePadding = 50

    internal fun setUpDaySlider10Min() {
        if (isViewBindingInitialised()) {
            screenSizes()
            val sliderHeight =
                contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._38sdp)

            margin = 0.0

            offset = Global.calculateOffSet7Days10min()
            if (offset < 0)
                offset = 0.0

            var totalSliderWidth = sliderWidth10Min

            // Truncates offset/60 before scaling, so the shift moves in whole slot widths. For
            // example offset 150 gives 2, and with a slot width of 12.7 px that is 2 * 12 = 24 px.
            // The slot width is also truncated to whole pixels.
            var offSetWidth = (offset / 60).toInt() * totalSliderWidth.toInt()

            margin = width - offSetWidth

            if (margin > width)
                margin = width

            // In landscape the start margin is measured from the screen centre instead. This
            // overrides the clamp above and can go negative.
            if (contextUtils.context.resources.configuration.orientation == ORIENTATION_LANDSCAPE)
                margin = width / 2 - offSetWidth

            binding.redLine.visibility = View.VISIBLE
            binding.horizontalScrollView10Min.visibility = View.VISIBLE
            binding.horizontalScrollView.visibility = View.GONE
            // Clearing the rows first lets this setup run again without duplicating views.
            binding.linearLayoutDays1.removeAllViews()
            binding.linearLayoutHours1.removeAllViews()
            binding.linearLayoutDaysCheck1.removeAllViews()
            binding.linearLayoutHoursTag.removeAllViews()
            binding.linearLayoutDaysTag.removeAllViews()


            val redLinelayoutParams = binding.redLine.layoutParams as ConstraintLayout.LayoutParams

            redLinelayoutParams.height = sliderHeight + 10

            binding.redLine.layoutParams = redLinelayoutParams

            listOfSliderTextView.clear()
            for (day: Int in 0 until 7) {

                val inflater =
                    layoutInflater.inflate(R.layout.day_slider_textview, null, false)
                var textView = inflater.findViewById<AppCompatTextView>(R.id.tvDaySlider)
                textView.gravity = Gravity.START or Gravity.BOTTOM
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    contextUtils.context.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)
                )
                textView.setTextColor(Color.BLACK)

                // Each day label spans 144 slots, and 7 labels cover the same 1008 slots as the
                // rows below.
                val layoutParams: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        totalSliderWidth.toInt() * 144,
                        sliderHeight / 2
                    )

                // setMargins replaces all four margins. This only works because the first and last
                // index never coincide.
                if (day == 0) layoutParams.setMargins(margin.toInt(), 0, 0, 0)
                if (day == 6) layoutParams.setMargins(0, 0, endMargin.toInt(), 0)
                textView.layoutParams = layoutParams

                textView.setPadding(
                    0, contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp), 0, 0
                )

                binding.linearLayoutDaysTag.addView(textView)
                listOfSliderTextView.add(textView)
            }

            // 28 alternating bands of 36 slots each, which is 4 per day. 28 * 36 = 1008 = 7 * 144,
            // matching the day labels.
            for (day: Int in 0 until 28) {
                val layout = LinearLayout(contextUtils.context)
                val v = View(contextUtils.context)

                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    totalSliderWidth.toInt() * 36,
                    sliderHeight
                )

                if (day == 0) params.setMargins(margin.roundToInt(), 0, 0, 0)
                if (day == 27) params.setMargins(0, 0, endMargin.toInt(), 0)
                layout.layoutParams = params


                if (day % 2 == 0) v.setBackgroundColor(Colors.SLIDER2)
                else v.setBackgroundColor(Colors.SLIDER1)

                layout.addView(v)

                binding.linearLayoutDays1.addView(layout)
            }

            // 1009 slots is 7 * 144 plus one, so the final boundary also gets a slot. Only slot 0
            // carries the leading margin; no end margin is applied to this row.
            for (day: Int in 0 until 1009) {
                val sliderLayout: CustomMapDaySlider10Min =
                    CustomMapDaySlider10Min(contextUtils.context)

                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(totalSliderWidth.toInt(), sliderHeight)

                if (day == 0) layoutParams.setMargins(margin.roundToInt(), 0, 0, 0)
                sliderLayout.layoutParams = layoutParams

                sliderLayout.setData(day, false)

                binding.linearLayoutHours1.addView(sliderLayout)
            }

            // Each half day has 12 labels, each 6 slots wide, so 14 * 12 * 6 = 1008 slots. The
            // label for 12 is blank. The extra 3-slot lead on the first label centres label h over
            // slot 6h, for example label 1 over slot 6.
            for (day: Int in 0 until 14) {
                for (hour: Int in 1 until 13) {
                    var sliderTextView: TextView = TextView(context)
                    var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        totalSliderWidth.toInt().times(6), sliderHeight
                    )

                    if (hour == 1 && day == 0) params.setMargins(
                        margin.toInt().plus(totalSliderWidth.toInt().times(3)), 0, 0, 0
                    )
                    sliderTextView.text = if (hour == 12) " " else hour.toString()

                    sliderTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    sliderTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        contextUtils.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp)
                    )

                    sliderTextView.layoutParams = params

                    sliderTextView.setTextColor(Color.BLACK)
                    binding.linearLayoutHoursTag.addView(sliderTextView)
                }
            }

            binding.linearLayoutDaysCheck1.visibility = View.VISIBLE

            var sliderX: Int
            // The slider value is the scroll view's X in slots plus the whole-slot offset computed
            // above.
            viewModel.setDaySliderValue10min(
                (binding.horizontalScrollView10Min.getX() / totalSliderWidth)
                        + (offset / 60).toInt()
            )
            sliderX = (viewModel.timeSliderScrollValue10Min * totalSliderWidth).toInt()
            // A saved position is restored only when it is positive. Otherwise only the header is
            // recalculated.
            if (sliderX > 0) {
                viewModel.daySliderValue =
                    sliderX / totalSliderWidth + (offset / 60).toInt()
                viewModel.setDaySlideX(sliderX)

                // This reduces to daySliderValue / 144, truncated: 144 slots per day, so slot 300
                // gives day 2. The slot width cancels out.
                viewModel.day = (
                        viewModel.daySliderValue * totalSliderWidth / (144 * totalSliderWidth)
                        ).toInt()

                val userPreferences = viewModel.userPreferences.value
                // Circles are shown for every station only for a known, non-paid user past the day
                // limit. Null preferences count as not limited.
                stationView.setAllCircle(
                    userPreferences != null &&
                            !userPreferences.paidUser &&
                            viewModel.day > viewModel.sliderDayLimit)

                // The renderer receives the slot value times 60.
                mapRenderer?.onChangeSliderValue(viewModel.daySliderValue * 60)

                viewModel.sliderChangeValue(isFromSetUp = true)
                viewModel.saveDaySliderValue()

                // Scrolling is posted so it runs after the children added above are laid out.
                // Before that the content width does not yet include them. The listener set below
                // is already attached when this scroll runs, so it reports the restored position
                // too.
                binding.horizontalScrollView10Min.post {
                    scrollHorizontalView10Min(sliderX)
                }
                lifecycleScope.launch {
                    viewModel.calculateHeader()
                }
            } else viewModel.calculateHeader()

            binding.horizontalScrollView10Min.setScrollViewListener(object :
                CustomHSV.ScrollViewListener {
                override fun onScrollChanged(
                    scrollView: CustomHSV?, x: Int, y: Int, oldx: Int, oldy: Int
                ) {
                    viewModel.onHorizontalScrollView10MinChange(
                        HorizontalScrollRequest(
                            scrollView,
                            x,
                            y,
                            oldx,
                            oldy
                        )
                    )
                }

                override fun onEndScroll() {
                    viewModel.sliderChangeValue()
                }
            })
            setSliderTimeText()
            setMultiClickListener()
        }
    }

    private fun scrollHorizontalView10Min(scroll: Int) {
        // Scroll failures are only printed, leaving the view at its current position.
        try {
            binding.horizontalScrollView10Min.scrollTo(scroll, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Inject
    lateinit var stationView: StationView

    internal var mapRenderer: MapMarkersRenderer? = null
    internal var clusterManager: ClusterManager<StationClusterItem>? = null
    private var googleMap: GoogleMap? = null

    internal fun setUpStationView() {
        stationView.initialize(
            viewModel.setting.value,
            viewModel.filterSetting.value,
            viewModel.userPreferences.value
        )
        val userPreferences = viewModel.userPreferences.value
        stationView.setAllCircle(
            userPreferences != null &&
                    !userPreferences.paidUser &&
                    viewModel.day > viewModel.sliderDayLimit)

        mapRenderer?.onChangeSliderValue(viewModel.daySliderValue * 60)
        mapRenderer?.onChangeWeatherMode(viewModel.weatherMode.value)
        // This throws if filterSetting has no value yet.
        mapRenderer?.enableClustering(viewModel.filterSetting.value!!.enableCluster)
    }

    private var userLocationMarker: Marker? = null
    private fun setUserLocationMarker(location: Location?) {
        // A null location leaves any existing marker untouched.
        location?.let {
            val marker = userLocationMarker
            // The first fix creates the marker; later fixes animate the existing one. If the map
            // is not ready yet, userLocationMarker stays null and the next fix tries again.
            if (marker == null) {
                viewModel.directionInstruction_2

                val height = contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
                contextUtils.getDrawable(R.drawable.ic_current_location)?.let {
                    // The anchor centres the icon on the position, and the maximum z-index keeps
                    // it above every other marker.
                    it.toBitmap(width = height, height = height)?.let { bitmap ->
                        userLocationMarker = googleMap?.addMarker(
                            MarkerOptions()
                                .position(LatLng(location.latitude, location.longitude))
                                .anchor(0.5f, 0.5f)
                                .draggable(true)
                                .zIndex(Float.MAX_VALUE)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        )
                    }
                }
            } else {
                googleMap?.let {
                    animateMarker(marker, LatLng(location.latitude, location.longitude))
                }
            }
        }
    }

    private fun setZIndexOfWayPoint() {
        // This does nothing until the map has a projection with bounds.
        googleMap?.projection?.visibleRegion?.let { visibleRegion ->
            visibleRegion.latLngBounds?.let {
                viewModel.setZIndexOfWayPoint(it)
            }
        }
    }

    companion object {
        private fun onMapReady(fragment: MapFragment, googleMap: GoogleMap) {
            fragment.googleMap = googleMap

            googleMap?.setMapStyle(
                fragment.context?.let {
                    MapStyleOptions.loadRawResourceStyle(
                        it,
                        googleMap.getTheme(fragment.resources)
                    )
                }
            );

            // The map is marked ready even when the view binding is gone. In that case no
            // listeners or observers are attached below.
            fragment.isMapReady = true
            if (fragment.isViewBindingInitialised()) {

                try {

                    fragment.logs.debug(
                        "CHECK_DATA_LOADING",
                        "MapFragment setUpViews() getMapAsync}"
                    )

                    fragment.apply {
                        binding.mapLoadingView?.visibility = View.GONE
                        binding.progressMapLoading?.visibility = View.GONE
                    }
                    googleMap.uiSettings.isZoomControlsEnabled = false

                    Log.d(
                        fragment.TAG,
                        "observeDialogs: getDirectionPolygons: INIT OnMapReady "
                                + DateTimeUtil.logDate()
                    )

                    // The camera is moved to the radar bounds only when no route is selected, so a
                    // route keeps its own framing. The explicit container size and padding are
                    // used because the size is passed directly. If the move fails, the camera
                    // stays where it was.
                    if (fragment.viewModel.currentRoute.value == null) {
                        try {
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    fragment.currentRadarBounds,
                                    fragment.binding.googleMapContainer.width,
                                    fragment.binding.googleMapContainer.height,
                                    fragment.routePadding
                                )
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    googleMap.setOnPolylineClickListener { polyline -> onPolylineClick(fragment, polyline) }
                    fragment.setupCluster()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                fragment.observeMapViewModelData()
                googleMap.setOnCameraMoveStartedListener { reason -> onCameraMoveStarted(fragment, reason) }
                // After every camera stop, markers are reclustered for the new zoom, and waypoint
                // z-order and route visibility are recomputed for the visible region.
                googleMap.setOnCameraIdleListener {
                    Log.d(fragment.TAG, "setUpViews: setOnCameraIdleListener")
                    fragment.clusterManager?.cluster()
                    fragment.setZIndexOfWayPoint()
                    fragment.checkForRouteVisibleToUser()
                }
                fragment.viewModel.setOnMapReady()
                fragment.viewModel.openVehicleIfNotClosedBefore()
                fragment.viewModel.openRatingFlow()
            }
        }

        /* Listen to user clicks
        If user clicks on a route select that route
     */
        private fun onPolylineClick(fragment: MapFragment, polyline: Polyline) {
            Log.d(fragment.TAG, "setUpViews: OnPolyLineClickListenr === " + polyline.tag)
            // The polyline tag identifies which route to select.
            fragment.viewModel.onChangeRoute(polyline.tag)
        }

        /*
       If map camera moved due to a user gesture,
       hide the info window
     */
        private fun onCameraMoveStarted(fragment: MapFragment, reason: Int) {
            // Only user gestures hide the info window; programmatic camera moves keep it open.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                fragment.hideInfoWindowWithAnimation()
            }
        }

    }
}
