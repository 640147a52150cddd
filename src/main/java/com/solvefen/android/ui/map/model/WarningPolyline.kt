/*
 * Turns a weather warning's type and points into map polyline options, coloured by the warning
 * type.
 */
package com.solvefen.android.ui.map.model

import android.content.Context
import com.solvefen.android.domain.model.enums.WeatherWarningType
import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.ext.getPolyLine
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

data class WarningPolyline(
    val type: WeatherWarningType,
    val points: List<LatLng>
) {
    private fun getPolyLineColor(context: Context): Int {
        // WARNING and WATCH get their own colours, and any other type falls back to the advisory
        // colour.
        return when (type) {
            WeatherWarningType.WARNING ->
                context.getColor(R.color.warning)

            WeatherWarningType.WATCH ->
                context.getColor(R.color.watch)

            else ->
                context.getColor(R.color.advisory)
        }
    }

    fun getPolyLine(context: Context, width: Float): PolylineOptions {
        // This three-argument call resolves to the imported helper, not to this method, and passes
        // the resolved colour and the caller's width.
        return getPolyLine(points, getPolyLineColor(context), width)
    }
}
