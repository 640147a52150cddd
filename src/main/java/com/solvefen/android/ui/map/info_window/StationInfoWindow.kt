/*
 * Fills a marker info window binding with station weather data taken from the two mutable fields,
 * so callers set stationInfoWindowResponse and showBookHotel before calling setInfoWindow. Labels
 * are hidden or shown depending on whether their source fields are empty. Categorized and other
 * weather entries become detail rows in a newly created adapter. The header icon, background and
 * close tint follow the warning type. Close and book hotel clicks reach the listener as view ids.
 */
package com.solvefen.android.ui.map.info_window

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.solvefen.android.domain.model.enums.WeatherWarningType
import com.solvefen.android.domain.util.headerTitle
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.map.adapter.WeatherDetailAdapter
import com.solvefen.android.ui.map.model.WeatherDetailItem
import com.solvefen.presentation.databinding.MarkerInfoWindowLayoutBinding

/**
 * The listener only ever receives the id of the clicked view, either tvClose or tvBookHotel.
 */
class StationInfoWindow(
    val context: Context,
    val listener: OnItemClickListener<Int>,
) {

    /**
     * While this is null, setInfoWindow returns at once and leaves every view as it was.
     */
    var stationInfoWindowResponse: StationInfoWindowResponse? = null
    var showBookHotel: Boolean = false

    @SuppressLint("SetTextI18n")
    fun setInfoWindow(
        layoutBinding: MarkerInfoWindowLayoutBinding
    ) {
        // The local copy shadows the field, so the rest of the method works with a non-null value.
        val stationInfoWindowResponse = stationInfoWindowResponse ?: return

        // An eta that is null or empty hides this label, and further down it also hides etaLayout.
        layoutBinding.tvLabel1.visibility =
            if (stationInfoWindowResponse.eta.isNullOrEmpty()) View.GONE else View.VISIBLE

        layoutBinding.tvLabel1Time.visibility =
            if (stationInfoWindowResponse.etaTime.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Any null field is shown as empty text rather than being skipped.
        layoutBinding.tvTopHeader.text = stationInfoWindowResponse.header ?: ""
        layoutBinding.tvAddress.text = stationInfoWindowResponse.address ?: ""
        layoutBinding.tvLabel1.text = stationInfoWindowResponse.eta ?: ""
        layoutBinding.tvLabel1Time.text = stationInfoWindowResponse.etaTime ?: ""
        layoutBinding.tvLabel2Wind.text = stationInfoWindowResponse.wind ?: ""
        layoutBinding.tvLabel2.text = stationInfoWindowResponse.temp ?: ""
        layoutBinding.tvLabel4.text = stationInfoWindowResponse.distance ?: ""
        layoutBinding.tvTopHeaderTime.text =
            stationInfoWindowResponse.timeOfWeatherConditions ?: ""

        val definite = stationInfoWindowResponse.definite
        val likely = stationInfoWindowResponse.likely
        val chanceOf = stationInfoWindowResponse.chanceOf

        // The plain weather details text is only shown when there are no categorized details
        if (!definite.isNullOrEmpty() || !likely.isNullOrEmpty()|| !chanceOf.isNullOrEmpty()) {
            layoutBinding.tvLabel3.visibility = View.GONE
        } else {
            layoutBinding.tvLabel3.visibility = View.VISIBLE
            layoutBinding.tvLabel3.text = stationInfoWindowResponse.weatherDetails ?: ""
        }

        val weatherDetailList: MutableList<WeatherDetailItem> = mutableListOf()

        // Rows are added in a fixed order: definite, likely, chance, then other weather. A
        // definite list of ["Rain", "Fog"] yields the definite label, a space, then "Rain & Fog".
        // Every row has an empty header.
        if (definite.isNullOrEmpty().not()){
            val text = context.getString(com.solvefen.android.translation.R.string.definite) + " " +
                    stationInfoWindowResponse.definite?.joinToString(" & ")
            weatherDetailList.add(
                WeatherDetailItem(
                    headerText = "",
                    description = text
                )
            )
        }
        if (likely.isNullOrEmpty().not()){
            val text = context.getString(com.solvefen.android.translation.R.string.likely) + " " +
                    stationInfoWindowResponse.likely?.joinToString(" & ")
            weatherDetailList.add(
                WeatherDetailItem(
                    headerText = "",
                    description = text
                )
            )
        }
        if (chanceOf.isNullOrEmpty().not()){
            val text = context.getString(com.solvefen.android.translation.R.string.chance) + " " +
                    stationInfoWindowResponse.chanceOf?.joinToString(" & ")
            weatherDetailList.add(
                WeatherDetailItem(
                    headerText = "",
                    description = text
                )
            )
        }

        // For each pair, the first value is turned into a title with headerTitle, and the second
        // value follows it after one space.
        stationInfoWindowResponse.otherWeather?.forEach {
            val otherWeatherTitle = it.first.headerTitle()
            val appendedWeather =  "$otherWeatherTitle ${it.second}"

            weatherDetailList.add(
                WeatherDetailItem(
                    headerText = "",
                    description = appendedWeather
                )
            )

        }
        // A new adapter is attached on each call, so rows from an earlier response never carry
        // over.
        layoutBinding.recWeatherDetail.adapter= WeatherDetailAdapter()
        (layoutBinding.recWeatherDetail.adapter as WeatherDetailAdapter).submitList(weatherDetailList)

        // These are the defaults for a recognized warning type, and the else branch below replaces
        // them.
        layoutBinding.topView.isVisible = true
        layoutBinding.middleView.background = ContextCompat.getDrawable(context,com.solvefen.android.essentials.R.drawable.window_view_gray_bg)
        DrawableCompat.setTint(layoutBinding.tvClose.drawable, context.getColor(com.solvefen.android.essentials.R.color.white))
        Log.d("StationInfoWindowUtil", "getInfoWindow: ${stationInfoWindowResponse.type}")
        // The type must exactly equal the lowercased enum type string, so a response type that
        // differs in case, for example one that is not lowercase, falls through to the else
        // branch.
        when (stationInfoWindowResponse.type) {
            WeatherWarningType.ADVISORY.type.lowercase() -> {
                layoutBinding.ivAlert.setImageResource(com.solvefen.presentation.R.drawable.ic_alert_advisory)
            }

            WeatherWarningType.WARNING.type.lowercase() -> {
                layoutBinding.ivAlert.setImageResource(com.solvefen.presentation.R.drawable.ic_alert_warning)

            }

            WeatherWarningType.WATCH.type.lowercase() -> {
                layoutBinding.ivAlert.setImageResource(com.solvefen.presentation.R.drawable.ic_alert_watch)
            }

            else -> {
                // For an unrecognized or null type, the top view is hidden, the middle view gets
                // the top-corner background, and the close icon gets a lighter tint.
                layoutBinding.topView.isVisible = false
                layoutBinding.middleView.background = ContextCompat.getDrawable(context,com.solvefen.android.essentials.R.drawable.window_view_gray_bg_top_corner)
                DrawableCompat.setTint(layoutBinding.tvClose.drawable, context.getColor(com.solvefen.android.essentials.R.color.text_color_white_light_gray))
            }
        }
        // The click handlers are reattached on every call, and each one passes its own view id to
        // the listener.
        layoutBinding.tvClose.setSafeOnClickListener{
            listener.onItemClick(layoutBinding.tvClose.id)
        }
        layoutBinding.tvBookHotel.setSafeOnClickListener{
            listener.onItemClick(layoutBinding.tvBookHotel.id)
        }
        // showBookHotel is read only here, so changing it afterwards has no effect until
        // setInfoWindow runs again.
        layoutBinding.tvBookHotel.isVisible = showBookHotel
        layoutBinding.etaLayout.isVisible = !stationInfoWindowResponse.eta.isNullOrEmpty()

        // tvLabel4 ends up hidden on every call, even though its text was set earlier with the
        // distance.
        layoutBinding.tvLabel4.visibility = View.GONE
    }

}
