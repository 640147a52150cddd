package com.solvefen.android.ui.map

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solvefen.android.domain.model.map.Colors
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.widget.CustomHSV
import com.solvefen.android.essentials.widget.CustomMapDaySlider
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.model.HorizontalScrollRequest
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime
import kotlin.math.roundToInt

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<FragmentMapBinding, MapViewModel>() {

    var offset: Double = 0.0
        private set
    private var endMargin: Double = 0.0
    private var margin: Double = 0.0
    var sliderWidth: Double = 0.0
    private var width: Double = 0.0
    private var googleMap: GoogleMap? = null
    @Inject
    lateinit var stationView: StationView
    var mapRenderer: MapMarkersRenderer? = null
    private var userLocationMarker: Marker? = null

    private val listOfSliderTextView : MutableList<TextView> = mutableListOf()
    fun setSliderTimeText() {
        for (i in 0 until 7) {
            val date = DateTime.now().plusDays(i)

            var day = DateTimeUtil.formatDate(date, "E").uppercase()
            // Throws if the setting has not been loaded yet.
            if ((viewModel.setting.value as Setting).showDateOnSlider) {
                val dateSuffix = DateTimeUtil.getDayOfMonthWithSuffix(date)
                day = "$day $dateSuffix"
            }
            listOfSliderTextView.getOrNull(i)?.text = day
        }
    }
    @SuppressLint("MissingPermission")
    fun setUSerCurrentLocation(locationResult: Location) {
        if (viewModel.enableLocation.value) {
            // The custom marker and the built-in location layer are mutually exclusive; when
            // location is disabled neither is changed.
            if (viewModel.showUserLocationCustomMarker.value) {
                binding.ivGpsCurrentLocation.visibility = View.VISIBLE
                setUserLocationMarker(locationResult)
                googleMap?.isMyLocationEnabled = false
            } else {
                binding.ivGpsCurrentLocation.visibility = View.GONE
                googleMap?.isMyLocationEnabled = true
                userLocationMarker?.remove()
                userLocationMarker = null
            }
        }

    }

    // Builds the 7-day slider: day labels, 168 hourly cells and the upgrade hint,
    // then restores the saved scroll position.
    fun setUpDaySlider() {
        if (isViewBindingInitialised()) {
            val binding = this.binding
            screenSizes()
            binding.horizontalScrollView.visibility = View.VISIBLE
            binding.horizontalScrollView10Min.visibility = View.GONE
            val topBorder = binding.redLine
            topBorder.isVisible = true
            // Rows are cleared so repeated calls do not stack duplicate cells.
            binding.linearLayoutDays.removeAllViews()
            binding.linearLayoutHours.removeAllViews()
            binding.linearLayoutDaysCheck.removeAllViews()

            val heightPx = contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._38sdp)
            margin = 0.0
            offset = Global.calculateOffSet7Days()
            // A negative offset is clamped so the margin never exceeds the screen width.
            if (offset < 0)
                offset = 0.0

            // This local Int shadows the Double property; margins and cell widths here use the
            // truncated value, while the scroll maths below uses this.sliderWidth.
            val sliderWidth = sliderWidth.toInt()
            // Shifts the strip so the current hour cell sits at the screen's right edge. Example:
            // width 1080, offset 150 min → 2 whole hours, cell width 40 → margin 1080 - 80 = 1000.
            margin = (width - ((offset / 60).toInt() * sliderWidth))
            if (margin > width) {
                margin = width
            }

            if (contextUtils.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the current hour is placed at mid-screen instead, so this overrides
                // the portrait margin and its cap.
                margin = width / 2 - ((offset / 60).toInt() * sliderWidth)
            }
            var params = topBorder.layoutParams
            params = params as ConstraintLayout.LayoutParams
            params.height = heightPx + 10
            topBorder.layoutParams = params
            // Cleared with the rows so setSliderTimeText indexes only the labels created below.
            listOfSliderTextView.clear()
            for (j in 0 until 7) {
                val relativeLayout = RelativeLayout(contextUtils.context)
                val slider1 = View(contextUtils.context)
                var params =
                    RelativeLayout.LayoutParams(sliderWidth * 24, heightPx)
                if (j == 0)
                    params.setMargins(margin.toInt(), 0, 0, 0)
                if (j == 6)
                    params.setMargins(0, 0, endMargin.toInt(), 0)

                slider1.layoutParams = params
                if (j % 2 == 0) {
                    slider1.setBackgroundColor(Colors.SLIDER2)
                } else {
                    slider1.setBackgroundColor(Colors.SLIDER1)
                }

                relativeLayout.addView(slider1)
                val textView =layoutInflater.inflate(com.solvefen.presentation.R.layout.day_slider_textview,null,false).findViewById<AppCompatTextView>(com.solvefen.presentation.R.id.tvDaySlider)
                textView.gravity = Gravity.TOP or Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,contextUtils.context.resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
                textView.setTextColor(Color.BLACK)
                params =
                    RelativeLayout.LayoutParams(sliderWidth * 24, heightPx)
                if (j == 0)
                    params.setMargins(margin.toInt(), 0, 0, 0)
                if (j == 6)
                    params.setMargins(0, 0, endMargin.toInt(), 0)

                textView.layoutParams = params
                textView.setPadding(
                    0,
                    contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._3sdp),
                    0,
                    0
                )
                relativeLayout.addView(textView)
                listOfSliderTextView.add(textView)
                binding.linearLayoutDays.addView(relativeLayout)
            }
            for (j in 0 until 168) {
                val slider = CustomMapDaySlider(contextUtils.context)
                var params = LinearLayout.LayoutParams(sliderWidth, heightPx)
                if (j == 0)
                    params.setMargins(margin.roundToInt(), 0, 0, 0)
                if (j == 167)
                    params.setMargins(0, 0, endMargin.roundToInt(), 0)
                slider.layoutParams = params
                slider.setData(j, false)
                binding.linearLayoutHours.addView(slider)
            }
            binding.linearLayoutDaysCheck.isVisible = true
            val textView = TextView(contextUtils.context)
            val textParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Places the upgrade hint at the start of the third day, 48 cells past the leading
            // margin. It is added only in portrait and starts hidden.
            textParams.setMargins((margin + sliderWidth * 48).toInt(), 0, 0, 0)
            textView.layoutParams = textParams
            textView.setPadding(5, 5, 5, 5)
            textView.background = contextUtils.getDrawable(com.solvefen.android.essentials.R.drawable.purple_round_back)
            textView.text = getString(com.solvefen.android.translation.R.string.upgrade_for_7_days)
            textView.setTextColor(Color.WHITE)
            textView.textSize = contextUtils.getDimensionPixelSize(com.intuit.sdp.R.dimen._7sdp).toFloat()
            textView.gravity = Gravity.CENTER
            textView.visibility = View.GONE
            if (contextUtils.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.linearLayoutDaysCheck.addView(textView)
            }
            textView.setOnClickListener { viewModel.showSubscriptionDialog() }

            // Current hour index: scroll offset in cells plus the whole hours already elapsed
            // (offset is in minutes and truncated by /60). With offset 150 and no scroll this
            // gives 2.
            viewModel.daySliderValue = binding.horizontalScrollView.x / this.sliderWidth + (offset / 60).toInt()
            val x = (viewModel.timeSliderScrollValue*this.sliderWidth).toDouble().roundToInt()
            Log.d(TAG, "setUpDaySlider: x = $x")
            // A positive saved position is restored; zero or less resets to the start and
            // recomputes the start offset and header.
            if (x > 0) {
                viewModel.daySliderValue = (x / this.sliderWidth) + (offset / 60).toInt()
                viewModel.daySlideX = x
                // sliderWidth cancels out, so this is daySliderValue / 24, truncated. Example: 50
                // → day 2.
                viewModel.day = ((viewModel.daySliderValue * this.sliderWidth / (24 * this.sliderWidth)).toInt())

                // Only an explicitly unpaid user gets this, since a null preference does not
                // compare equal to false.
                stationView.setAllCircle(viewModel.userPreferences.value?.paidUser == false && viewModel.day > viewModel.sliderDayLimit)
                // The renderer takes minutes, so the hour index is multiplied by 60.
                mapRenderer?.onChangeSliderValue((viewModel.daySliderValue * 60))
                viewModel.sliderChangeValue()
                viewModel.saveDaySliderValue()

                // The scroll is posted because the cells were just added and not yet laid out; an
                // immediate scrollTo would be clamped to the old content width.
                binding.horizontalScrollView.post {
                    try {
                        this@MapFragment.binding.horizontalScrollView.scrollTo(x, 0)
                    } catch (ex: Exception) {

                        ex.printStackTrace()
                    }
                }
            } else {
                binding.horizontalScrollView.scrollTo(0,0)
                viewModel.setSliderStartOffSet()
                viewModel.calculateHeader()
            }

            binding.horizontalScrollView.setScrollViewListener(object : CustomHSV.ScrollViewListener {

                //Attach a scrollViewListener to the CustomHorizontalScrollView.
                override fun onScrollChanged(scrollView: CustomHSV?, x: Int, y: Int, oldx: Int, oldY: Int) {
                    Log.d(TAG, "onScrollChanged:horizontalScrollView ${(x / this@MapFragment.sliderWidth) + (offset / 60).toInt()}")
                    viewModel.onHorizontalScrollViewChange(
                        HorizontalScrollRequest(
                            scrollView = scrollView,
                            x = x,
                            y = y,
                            oldx =  oldx,
                            oldY =  oldY
                        )
                    )
                }

                override fun onEndScroll() {
                    viewModel.sliderChangeValue()
                }
            })
            // Runs after the label list is rebuilt; earlier calls skip missing labels through
            // getOrNull.
            setSliderTimeText()
            setMultiClickListener()
        }
    }

}
