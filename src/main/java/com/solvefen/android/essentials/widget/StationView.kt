/*
 * Draws one station's map marker into a small square bitmap and builds text for the station's info
 * window. getStationBitmap sets the size and mode flags, makes a new ARGB canvas, and turns the
 * slider position into a fix time with getFixTime. As a side effect, getFixTime also fills the
 * sunrise, sunset and icy-window arrays. drawNDFD then finds the forecast segment near that time
 * and paints it for the current mode: a temperature disc with text, a rotated wind arrow, an
 * activity disc, or a weather icon on a colored disc, plus optional icy, night and warning layers.
 * All helpers share mutable fields (canvas, center point, sizes, paints and the onlyRendered and
 * shouldBeDot flags), so initialize must run first and each drawing call depends on state left by
 * the calls before it. chooseStation and getClusterBitmap pick one station of a cluster by
 * temperature, wind or weather priority.
 */
package com.solvefen.android.essentials.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.core.graphics.BitmapCompat

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.NdFd
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.WxIcon
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.domain.model.enums.ThresholdType
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.map.Colors
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.model.setting.SettingReaders
import com.solvefen.android.domain.model.setting.SettingTemperatureTab
import com.solvefen.android.domain.model.setting.SettingTemperatureUnit
import com.solvefen.android.domain.model.setting.SettingWindDirectionMode
import com.solvefen.android.domain.model.setting.SettingWindFormat
import com.solvefen.android.domain.model.setting.SettingWindSpeedFormat
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.util.ColorUtils
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.removeSigns
import com.solvefen.android.essentials.ext.getPixelColor
import com.solvefen.android.essentials.ext.milesToKm
import com.solvefen.android.essentials.utils.BitmapManager
import com.solvefen.android.essentials.utils.ContextUtils
import com.intuit.sdp.R

import java.util.Date
import java.util.TimeZone

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

import kotlin.math.roundToInt

import org.joda.time.DateTime

/**
 * contextUtils supplies dimensions, colors, drawables and the Resources used for sizing. logs
 * receives exceptions caught while drawing bitmaps.
 */
class StationView(
    private val contextUtils: ContextUtils,
    private val logs: Logs
) {

    /**
     * FZRA and FZFG are matched as substrings of upper-cased icon codes in the icy checks. The two
     * drawable keys are passed to BitmapManager.getDrawable by getWindDrawable.
     */
    companion object {
        const val TAG = "StationView"
        const val FZRA = "FZRA"
        const val FZFG = "FZFG"
        const val WIND_MAP_ARROW = "windmaparrow"
        const val GUST_ARROW_SVG = "gust_arrow_svg"
    }

    var index: Int = 0
    /**
     * Hazard details keyed by station icao. For each segment, drawNDFD takes the detail whose
     * st..et span covers the fix time, provided both times are positive and the type is not empty;
     * that detail feeds the tornado override and the warning triangle.
     */
    var stationsWithWeather: Map<String, List<IcaoDetail>>? = null
    /**
     * Overwritten by initialize from userPreferences (false when they are null). When true it
     * enables the icy and night rings; when false, showCircle reduces a station to a grey outline.
     */
    var paidUser: Boolean = false
    var renderIcyPrev: Boolean = false

    /**
     * Created in initialize and reset before each arrow is placed. While it is null, the arrow is
     * never drawn, because the draw only happens when the matrix is non-null and not identity.
     */
    private var matrix: Matrix? = null
    /**
     * Set by getStationBitmap. When it is true and the user is not paid, drawNDFD draws only the
     * grey outline ring for each segment and skips all content.
     */
    private var showCircle = false
    /**
     * When true, getStationBitmap forces showCircle on. The warning triangle is drawn only when
     * this is false.
     */
    var allCircle = true
    /**
     * Selects between two geometries in getScalingY and getScalingRadius. getStationBitmap sets it
     * false only in WIND mode when showCircle is false; every other mode gets true.
     */
    var allowScaling = false

    /**
     * Default pixel sizes. setSizeByScreen and initialize replace them from sdp dimensions scaled
     * by readerValue; resetCircleDimensions restores the full-size set and setOnlyCircleDimension
     * swaps in the small* set.
     */
    private var width = 1920
    private var stationWidth = 150
    private var stationHeight = 150
    private var windBitmap: Bitmap? = null
    private var windBitmapArrow: Bitmap? = null
    private var windBitmapGust: Bitmap? = null
    private var wxIconSize = 80
    private var tafHeight = 80
    private var smallWidth = 560
    private var smallStationWidth = 80
    private var smallStationHeight = 80
    private var smallWxIconSize = 35
    private var smallTafHeight = 40
    private var smallWindImageSize = 40
    /**
     * Record the size of the most recent canvas made in getStationBitmap.
     */
    private var originalCanvasHeight = 0
    private var originalCanvasWidth = 0
    /**
     * Created in initialize. getTextBounds writes the measured text box into it on every text
     * draw.
     */
    private var bounds: Rect? = null
    /**
     * Unscaled pixel side of the warning triangle. It is multiplied by readerValue when drawn, and
     * it is added to wxIconSize to size the bitmap when allowScaling is on.
     */
    private var warningSize = contextUtils.getDimensionPixelSize(R.dimen._13sdp).toFloat()
    /**
     * Half the side of the arrow bitmaps. getWindDrawable builds them at twice this size, so
     * translating by this value centers them on a point.
     */
    private var windImageSize = 65
    private var windGustImageSize = 65
    /**
     * Copies of filter flags taken in initialize. They decide whether light precipitation and
     * "chance of" icons are skipped, and whether heavy precipitation suppresses normal WX drawing.
     */
    private var savedExcludeLightPreCep = false
    private var savedExcludeChanceOf = false
    private var isHeavyPrecipitation = false
    /**
     * Shared fill paint for every disc. Each helper sets its color immediately before drawing, so
     * the order of color assignments matters.
     */
    private val stationColor = Paint()
    private val warningColor = Paint()
    private val imagePaint = Paint()
    private val warningPaint = Paint()
    private val textPaint = Paint()
    private val stockPaint = Paint()
    /**
     * Stroke paint for the grey ring drawn by renderOff. initialize, resetCircleDimensions and
     * setOnlyCircleDimension change its color and width.
     */
    private val outerCirclePaint = Paint()
    /**
     * Together these decide the fallback grey dot in drawNDFD. The dot is drawn only when no
     * helper set onlyRendered, some branch asked for a dot through shouldBeDot, and the segment
     * branch did not mark itself rendered.
     */
    private var onlyRendered = false
    private var shouldBeDot = false
    private var padding = 0
    /**
     * Target of all drawing, replaced by getStationBitmap for each new bitmap. Helpers use safe
     * calls, so they draw nothing while it is null.
     */
    private var canvas: Canvas? = null
    private var weatherMode: WeatherMode = WeatherMode.WX
    /**
     * Center of the current canvas. getStationBitmap replaces it with a new Point; the dimension
     * helpers update it in place.
     */
    private var centerOfCanvas = Point()
    /**
     * showAll and wxOnly gate most weather icon drawing in drawWxIcons3. When threshold is true,
     * any helper that draws sets onlyRendered.
     */
    private var showAll = true
    private var wxOnly: Boolean = false
    private var threshold = false
    /**
     * Tolerance in seconds on each side of the fix time. A segment is used when st < fixTime +
     * 1800 and et >= fixTime - 1800.
     */
    private val timeRange = 1800
    /**
     * Filled by getFixTime: seven daily rise/set times (hour-aligned, in seconds) for drawNight,
     * and nine daily icy windows for isIcy. Entries read while still null count as 0.0.
     */
    private val riseTimes = arrayOfNulls<Double>(7)
    private val setTimes = arrayOfNulls<Double>(7)
    private val icyRiseTimes = arrayOfNulls<Double>(9)
    private val icySetTimes = arrayOfNulls<Double>(9)
    /**
     * Seconds per day (86400), used to step the sun times forward one day per array slot.
     */
    private var seconds = 60 * 60 * 24
    /**
     * Local time zone offset in seconds at the moment initialize runs, DST included.
     */
    private var offsetFromUtc = 0

    /**
     * Size multiplier from the readers setting: 2.0 for PLUS_TWO, 1.5 for PLUS_ONE, otherwise 1.0.
     */
    private var readerValue = 1.0
    var setting: Setting = defaultSetting

    /** The station layer chosen on the map (MapFragment's layer buttons). */
    var station: com.solvefen.android.ui.map.StationTypeData = com.solvefen.android.ui.map.StationTypeData.METAR

    /**
     * Replaces only the setting. Unlike initialize, it recomputes no sizes, readerValue, filter
     * copies or bitmaps, so size-related setting changes need initialize.
     */
    fun setStationBackground(setting: Setting) {
        this.setting = setting
    }
    private var filter: Filter = defaultFilter
    private var thresholdType: ThresholdType? = null
    private var userPreferences: UserPreferences? = null

    /**
     * Unicode degree-Celsius and degree-Fahrenheit characters, appended by
     * getTemperatureForWindowIfo.
     */
    private val celsiusSymbol = '\u2103'
    private val fahrenheitSymbol = '\u2109'

    /**
     * Anti-aliased, filtered and dithered paint used only when drawing the rotated wind arrow
     * bitmap.
     */
    private val antiAliasPaint = Paint()

    /**
     * Speed-to-color mapping is delegated to ColorUtils.getWindColorFromMap; the returned color
     * fills the wind disc.
     */
    private fun calculateWind(windSpeed: Int): Int {
        var windColor = ColorUtils.getWindColorFromMap(windSpeed)
        return windColor
    }

    /**
     * Samples one pixel of the BitmapManager.windColor gradient at x = temp - 1, halfway down,
     * passing 853.0 as the width to getPixelColor. The !! operators throw if the gradient bitmap
     * is null.
     */
    private fun calculateWindColor(temp: Int): Int {
        var windColor = BitmapManager.windColor
        var point = Point(temp - 1, windColor!!.height / 2)
        var bitmapWidth = 853.0
        var wColor = getPixelColor(point, windColor!!, bitmapWidth)
        return wColor
    }

    /**
     * Scales each RGB channel by factor, rounds, and clamps to 255, keeping alpha. Example with
     * factor 0.7: red 255 becomes 178.5, which rounds to 179.
     */
    private fun darker(i: Int, factor: Float): Int {
        val a = Color.alpha(i)
        val r = (Color.red(i) * factor).roundToInt()
        val g = (Color.green(i) * factor).roundToInt()
        val b = (Color.blue(i) * factor).roundToInt()
        return Color.argb(
            a,
            r.coerceAtMost(255),
            g.coerceAtMost(255),
            b.coerceAtMost(255)
        )
    }

    /**
     * Wipes the whole canvas to transparent first, so anything drawn before disappears. It then
     * switches to the small dimensions and draws a light grey dot of radius height/8. Example:
     * smallTafHeight 40 gives a dot of radius 5 at ((start + end) / 2, (y + height) / 2).
     */
    private fun drawDot(start: Double, end: Double, y: Double, height: Double) {
        onlyRendered = true
        setOnlyCircleDimension()
        stationColor.color = BitmapManager.liteGrayColor
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas?.drawCircle(
            (((start + end) / 2)).toInt().toFloat(),
            (((y + height) / 2)).toInt()
                .toFloat(),
            (height / 8).toInt().toFloat(),
            stationColor
        )
        renderOff(start, end, y, height)
    }

    /**
     * Walks the station's segments in order and paints the first one that overlaps fixTime plus or
     * minus timeRange, then breaks. For non-paid stations with showCircle, each segment only adds
     * the outline ring and the loop continues. A TEMP value filtered out as a dot returns straight
     * away and skips the warning triangle. The timeRange and index parameters shadow the fields of
     * the same name.
     */
    private fun drawNDFD(
        current: Station, fixTime: Double,
        timeRange: Int = 0, index: Int = 0,
    ) {
        // Restores full-size metrics in case a previous dot left the small set active.
        resetCircleDimensions()
        for (i in current.ndFd) {
            // This skips the whole segment, including the overlap test, so a non-paid outlined
            // station never shows weather content.
            if (!paidUser) {
                if (showCircle) {
                    val x = centerOfCanvas.x
                    renderOff(
                        x.toDouble(),
                        x.toDouble(),
                        centerOfCanvas.y.toDouble(),
                        tafHeight.toDouble()
                    )
                    continue
                }
            }
            // Overlap test, the same one getSelectedNdFd uses. Example: fixTime 10000 accepts st
            // 9000 / et 9500, because 9000 < 11800 and 9500 >= 8200.
            if ((i.st < fixTime + timeRange)) {
                if (i.et >= fixTime - timeRange) {

                    // Paid users see icy conditions, also when the first icon is freezing rain or fog
                    var isPreviousHasIcyCondition: Boolean = if (paidUser) {
                        // isIcy is true only when the segment's ice flag is set and fixTime falls
                        // inside one of the icy windows filled by getFixTime.
                        var icy = isIcy(fixTime, i.temp, i.ice, i.cloud)
                        if (!icy) {
                            val firstIcon = i.icons.firstOrNull()
                            if (firstIcon != null) {
                                if (firstIcon.icons.uppercase().contains(FZRA) ||
                                    firstIcon.icons.uppercase().contains(FZFG)
                                ) {
                                    icy = true
                                }
                            }
                        }
                        icy
                    } else {
                        false
                    }

                    // rendered is local to each segment, while onlyRendered is a field that
                    // helpers set; both start clear before any branch draws.
                    var rendered = false
                    onlyRendered = false

                    if (weatherMode == WeatherMode.TEMP) {
                        // showTempAsDot returns true when the temperature lies outside the
                        // filter's visible range. Such a station becomes a grey dot, and the early
                        // return skips everything else.
                        if (showTempAsDot(
                                getTemperatureFC(i)
                            )
                        ) {
                            setOnlyCircleDimension()
                            var drawDot2 = centerOfCanvas.x
                            drawDot(
                                drawDot2.toDouble(),
                                drawDot2.toDouble(),
                                centerOfCanvas.y.toDouble(),
                                tafHeight.toDouble()
                            )
                            resetCircleDimensions()
                            return
                        }

                        // The text color is decided from the Fahrenheit-side value of
                        // getTemperature whatever the display unit: black for 20..89, white
                        // outside it. Example: 95 gives white text.
                        val textColor = if (getTemperature(i) <= 89 && getTemperature(i) >= 20) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }

                        // The value 999 and anything at or below -999 are treated as no reading:
                        // no disc, and rendered stays false.
                        if (getTemperature(i) != 999 && getTemperature(i) > -999) {
                            val temperatureText = getTemperatureFC(i).toString()

                            var tempRenderNight = false

                            if (paidUser) {

                                // For paid users, the night ring is computed, and the icy state is
                                // recomputed from the selected-tab temperature. This replaces the
                                // value chosen above, without the freezing-rain/fog icon check.
                                tempRenderNight = drawNight(fixTime)

                                isPreviousHasIcyCondition = isIcy(
                                    fixTime,
                                    getTemperature(i),
                                    i.ice,
                                    i.cloud
                                )
                            }

                            resetCircleDimensions()

                            // isTemp = true centers both the disc and the text on getScalingY of
                            // the canvas center.
                            renderBarNightAndThreshold(
                                centerOfCanvas.x.toDouble(),
                                centerOfCanvas.x.toDouble(),
                                centerOfCanvas.y.toDouble(), tafHeight.toDouble(),
                                (getTemperatureColor(i)),
                                tempRenderNight, temperatureText, true, textColor, null, null,
                                isPreviousHasIcyCondition
                            )

                            rendered = true
                        }
                    } else if (weatherMode == WeatherMode.WIND) {
                        // Uses sustained speed unless the GUEST format is selected and the gust is
                        // a real value; gust values -999 and -2 fall back to ws.
                        var wind = i.ws

                        if (setting.windFormat.value == SettingWindFormat.GUEST.value) {
                            wind = i.gu
                            if (wind == -999 || wind == -2) {
                                wind = i.ws
                            }
                        }
                        var gust = false

                        // A plain arrow is used only when the gust is under 15 and less than ws +
                        // 6. Example: ws 10 with gu 14 gives the plain arrow; ws 5 with gu 12
                        // fails 12 < 11 and gives the gust arrow.
                        if (i.gu < 15 && i.gu < i.ws + 6) {
                            windBitmap = windBitmapArrow
                        } else {
                            windBitmap = windBitmapGust
                            gust = true
                        }
                        // A non-numeric threshold text, or a disabled filter, gives a threshold of
                        // 0, so every non-negative wind passes.
                        var wpSet = filter.windSpeedAboveValue.toIntOrNull()

                        var windSpeedSliderValue = if (filter.windSpeedAbove && wpSet != null) {
                            wpSet
                        } else {
                            0
                        }

                        // In FROM mode the arrow is turned an extra 180 degrees.
                        var offset = 0
                        if (setting.windDirectionMode == SettingWindDirectionMode.FROM) {
                            offset = 180
                        }

                        // Winds below zero or below the slider threshold are not drawn here; they
                        // request the fallback dot instead.
                        if (wind >= 0 && wind >= windSpeedSliderValue) {
                            // direction is used only for the positive test below; the rotation
                            // itself uses i.wd plus offset. Example: wd 200 gives 380, which wraps
                            // to 20.
                            var direction = i.wd + 180
                            if (direction > 360) direction -= 360
                            val windColor = calculateWind(wind)
                            var rColor = Color.WHITE
                            // A missing sustained speed makes the speed text use the transparent
                            // station color.
                            if (i.ws == -999) {
                                rColor = contextUtils.getColor(com.solvefen.android.essentials.R.color.transparent_station)
                            }

                            resetCircleDimensions()

                            renderBarNightAndThreshold(
                                centerOfCanvas.x.toDouble(),
                                centerOfCanvas.x.toDouble(),
                                centerOfCanvas.y.toDouble(),
                                tafHeight.toDouble(),
                                windColor, false,
                                getWindSpeed(wind), false,
                                rColor, null, null,
                                isPreviousHasIcyCondition
                            )


                            // The arrow bitmap is 2 × imageSize square, so translating by
                            // imageSize centers it on the canvas center before rotating about that
                            // center. Example: center (40, 40) with size 30 places a 60-pixel
                            // bitmap spanning 10..70.
                            if (direction > 0) {
                                val wpoint =
                                    Point(centerOfCanvas.x, centerOfCanvas.y)

                                matrix?.reset()

                                if (gust) {
                                    matrix?.postTranslate(
                                        (wpoint.x - windGustImageSize).toFloat(),
                                        (wpoint.y - windGustImageSize).toFloat()
                                    )
                                } else {
                                    matrix?.postTranslate(
                                        (wpoint.x - windImageSize).toFloat(),
                                        (wpoint.y - windImageSize).toFloat()
                                    )
                                }
                                matrix?.postRotate(
                                    i.wd.toFloat() + offset,
                                    wpoint.x.toFloat(),
                                    wpoint.y.toFloat()
                                )

                                if (matrix != null && matrix?.isIdentity == false) {
                                    try {
                                        windBitmap?.let {
                                            BitmapCompat.getAllocationByteCount(it)
                                        }

                                        // Shrink the arrow when it does not fit the canvas limits
                                        if ((windBitmap?.height
                                                ?: 0) >= (canvas?.maximumBitmapHeight
                                                ?: 0) || (windBitmap?.width
                                                ?: 0) >= (canvas?.maximumBitmapWidth ?: 0)
                                        ) {
                                            // windBitmap was reassigned from the arrow or gust
                                            // bitmap above, so shrinking only affects this draw.
                                            // Both helpers keep the aspect ratio; the gust bound
                                            // is the canvas plus 10 and the plain bound is the
                                            // canvas minus 10.
                                            if (gust) {
                                                windBitmap =
                                                    windBitmap?.let {
                                                        resizeX(
                                                            it,
                                                            (canvas?.width
                                                                ?: 0) + 10,
                                                            (canvas?.height
                                                                ?: 0) + 10
                                                        )
                                                    }
                                            } else {
                                                windBitmap =
                                                    windBitmap?.let {
                                                        resize(
                                                            it,
                                                            (canvas?.width
                                                                ?: 0) - 10,
                                                            (canvas?.height ?: 0) - 10
                                                        )
                                                    }
                                            }

                                            windBitmap?.let {
                                                BitmapCompat.getAllocationByteCount(it)
                                            }
                                        }

                                        windBitmap?.let {
                                            canvas?.drawBitmap(
                                                it,
                                                matrix!!,
                                                antiAliasPaint
                                            )
                                        }
                                    } catch (e: Exception) {
                                        logs.error(TAG, "drawNDFD()", e)
                                    }
                                }

                            }

                            rendered = true
                        } else {
                            shouldBeDot = true
                        }
                    } else if (weatherMode == WeatherMode.ACTIVITY) {
                        // Draws the bar with the activity color, then a disc of radius
                        // tafHeight/2. The disc uses the activity color unless it equals the fixed
                        // color value compared below, in which case the segment color is used.
                        var color = i.activityColor
                        val isRendered = false

                        renderBarNight(
                            centerOfCanvas.x.toDouble(),
                            centerOfCanvas.x.toDouble(),
                            centerOfCanvas.y.toDouble(),
                            tafHeight.toDouble(),
                            i.activityColor, isRendered, "",
                            false, -16777216, isPreviousHasIcyCondition
                        )

                        if (i.activityColor != -7829368) {
                            color = i.activityColor
                        } else {
                            color = i.color
                        }

                        stationColor.color = color

                        if (threshold) {
                            onlyRendered = true
                        }

                        canvas?.drawCircle(
                            centerOfCanvas.x.toFloat(),
                            ((centerOfCanvas.y + tafHeight) / 2).toFloat(),
                            (tafHeight / 2).toFloat(),
                            stationColor
                        )
                        rendered = true
                    }

                    // The loop does not break, so when several details cover fixTime, the last one
                    // in the list wins.
                    val icao = stationsWithWeather?.get(current.icao)

                    var iCaoDetail: IcaoDetail? = null

                    if (stationsWithWeather != null && icao != null) {
                        for (detail in icao) {
                            if (detail.et > 0.0 && detail.st > 0.0 && detail.type.isNotEmpty()) {
                                if (detail.st <= fixTime && detail.et >= fixTime) {
                                    iCaoDetail = detail
                                }
                            }
                        }
                    }

                    // In WX mode the disc and icon are drawn only when showAll or wxOnly is set.
                    // getStationBitmap clears both under the heavy-precipitation filter, so this
                    // branch then asks for a dot instead.
                    if (weatherMode == WeatherMode.WX) {
                        stationColor.color = i.color
                        if (showAll || wxOnly) {


                            var tempRenderNight = false
                            if (paidUser) {
                                tempRenderNight = drawNight(fixTime)
                            }

                            renderBarNight(
                                centerOfCanvas.x.toDouble(),
                                centerOfCanvas.x.toDouble(),
                                centerOfCanvas.y.toDouble(),
                                tafHeight.toDouble(),
                                i.color, tempRenderNight, "",
                                false, -16777216,
                                isPreviousHasIcyCondition
                            )


                            canvas?.drawCircle(
                                centerOfCanvas.x.toFloat(),
                                getScalingY(
                                    centerOfCanvas.y.toDouble(),
                                    tafHeight.toDouble()
                                ),
                                getScalingRadius(tafHeight.toDouble()),
                                stationColor
                            )
                            rendered = true
                        } else {
                            shouldBeDot = true
                        }

                        // Lower-cased so the tornado test is case-insensitive; the type comparison
                        // below ignores case too.
                        var wxText = iCaoDetail?.hazard?.lowercase()

                        // A tornado warning replaces whatever icons the segment has with the FC
                        // icon at probability 1.
                        if (wxText == "tornado" && iCaoDetail?.type.equals("warning", ignoreCase = true)) {
                            shouldBeDot = false
                            drawWxIcons3(WxIcon(icons = "FC", probability = 1, id = 0), i.realId, isPreviousHasIcyCondition)
                            rendered = true
                        } else if (i.icons.isEmpty()) {
                            if (wxOnly) {
                                onlyRendered = false
                                shouldBeDot = true
                                rendered = false
                            }
                        } else {
                            // Picks the icon whose code, after removeSigns and upper-casing, comes
                            // earliest in priorityOrder; unknown codes sort last. Example: "-RA"
                            // and "TS" give TS (position 3) over RA (position 7). The sort is
                            // stable, so ties keep segment order.
                            var location =
                                i.icons.sortedWith(
                                    compareBy<WxIcon> { icon ->
                                        priorityOrder.indexOf(icon.icons.removeSigns().uppercase()).takeIf { it != -1 } ?: Int.MAX_VALUE
                                    }
                                ).firstOrNull()

                            if (location != null) {
                                shouldBeDot = false

                                drawWxIcons3(location, i.realId, isPreviousHasIcyCondition)
                            }

                            rendered = true
                        }
                    }


                    // The triangle goes at the top of the canvas with x = center.x + r/2, and is r
                    // = warningSize × readerValue pixels square. getInfoWindowColorWarningDrawable
                    // matches only the exact capitalized type names; any other type draws the
                    // empty drawable.
                    if (iCaoDetail != null) {
                        if (!allCircle && weatherMode != WeatherMode.RADAR) {
                            var r = warningSize * readerValue
                            val radiusYheight = centerOfCanvas.x + (r / 2)
                            val location = radiusYheight.toFloat()
                            warningPaint.isAntiAlias = true
                            warningPaint.isFilterBitmap = true
                            contextUtils.getDrawable(getInfoWindowColorWarningDrawable(iCaoDetail?.type ?: ""))
                                ?.let { it ->
                                    drawableToBitmap(it)?.let { bitp ->
                                        var bi = Bitmap.createScaledBitmap(
                                            bitp,
                                            r.toInt(),
                                            r.toInt(),
                                            true
                                        )

                                        // If the scaled triangle reaches the canvas's maximum
                                        // bitmap size, it is shrunk to fit the canvas minus 10
                                        // pixels, keeping the aspect ratio.
                                        if ((bi.height) >= (canvas?.maximumBitmapHeight ?: 0) ||
                                            (bi.width) >= (canvas?.maximumBitmapWidth ?: 0)
                                        ) {
                                            bi = resizeX(
                                                bi,
                                                (canvas?.width ?: 10) - 10,
                                                (canvas?.height ?: 10) - 10
                                            )
                                        }

                                        try {
                                            canvas?.drawBitmap(bi, location, 0f, warningPaint)
                                            if (threshold) {
                                                onlyRendered = true
                                            }
                                        } catch (e: Exception) {
                                            logs.error(TAG, "render warning sign ", e)
                                        }
                                    }
                                }
                        }
                    }

                    // Fallback for segments where nothing was drawn but some branch asked for a
                    // dot; drawDot clears the canvas first.
                    if (!onlyRendered && shouldBeDot && !rendered) {
                        setOnlyCircleDimension()
                        val drawDot2 = centerOfCanvas.x
                        drawDot(
                            drawDot2.toDouble(),
                            drawDot2.toDouble(),
                            centerOfCanvas.y.toDouble(),
                            tafHeight.toDouble()
                        )
                        resetCircleDimensions()
                    }
                    // Only the first overlapping segment is painted; later segments are ignored.
                    break
                }
            }
        }
    }

    /**
     * Night means fixTime is not strictly inside any of the seven rise..set windows filled by
     * getFixTime. Example: rise 21600 and set 64800 make 30000 day (false) and 70000 night (true).
     * It also resets the full-size dimensions.
     */
    private fun drawNight(fixTime: Double): Boolean {
        resetCircleDimensions()
        var result = false
        for (i in 0..6) {
            if (fixTime > (riseTimes[i] ?: 0.0)) {
                if (fixTime < (setTimes[i] ?: 0.0)) {
                    return result
                }
            }
        }
        result = true
        return result
    }

    /**
     * Maps condition codes, with any leading sign already stripped, to display words. Where a key
     * repeats, mapOf keeps the later pair, so "DS" reads "Blowing Sand".
     */
    private val iconDescription = mapOf(
        "RA" to "Rain",
        "SN" to "Snow",
        "FGZ" to "Freezing Fog",
        "FG" to "Fog",
        "DS" to "Blowing Dust",
        "FU" to "Smoke",
        "TS" to "Thunderstorms",
        "DZ" to "Drizzle",
        "PL" to "Ice Pellets",
        "DS" to "Blowing Sand",
        "FZRA" to "Freezing Rain",
        "FZDZ" to "Freezing Drizzle",
        "HZ" to "Haze",
        "FGZ" to "Freezing Fog",
        "IC" to "Ice Crystals",
        "DU" to "Dust",
        "FC" to "Tornado"
    )

    /**
     * Draws one icon on a colored disc. The branch is chosen by the first matching code test, and
     * order matters because the tests use contains: "-FZRA" takes the freezing-rain branch, not
     * rain, and "TSRA" takes thunderstorms. The FG and PFG branches need the whole code to match
     * exactly. Non-alt icons with probability 0 or above 3 draw nothing.
     */
    private fun drawWxIcons3(f: WxIcon, id: Int, isIcy: Boolean) {
        if (!f.alt) {
            if (f.probability == 0) {
                return
            } else if (f.probability > 3) {
                return
            }
        }
        val centerOfCanvas = centerOfCanvas
        // Top-left corner that centers a wxIconSize square on the disc center given by
        // getScalingY.
        val xWidth = (centerOfCanvas.x.toDouble() - (wxIconSize / 2))
        var win = getScalingY(centerOfCanvas.y.toDouble(), tafHeight.toDouble())
        val yWidth =
            (win
                    - (wxIconSize / 2))
        val alt = f.alt
        // Probability 3 means "chance" and 2 means "likely"; processColor uses these to lighten or
        // keep the base color, and darkens it when neither applies.
        val chance = f.probability == 3
        val likely = f.probability == 2

        if (savedExcludeChanceOf) {
            if (chance) {
                return
            }
        }

        // Light rain or snow that the filter excludes
        val isLightRain = savedExcludeLightPreCep && (f.icons.contains("-RA") || f.icons.contains("-SN"))

        // Restores full-size metrics so the icon and disc use the large sizes even after a dot.
        resetCircleDimensions()
        var color = 0

        val upperIcons = f.icons.uppercase()

        // Tornado: translucent black disc with the white "fc" image. renderImage2 tints the image
        // white through SRC_IN.
        if (upperIcons.contains("FC")) {
            color = Colors.BLACK_TRANS
            color = processColor(
                color,
                chance,
                likely,
                false, alt
            )
            if (wxOnly || showAll) {
                onlyRendered = true
                shouldBeDot = false
                var dotRadius = centerOfCanvas.x
                renderCircle(
                    dotRadius.toDouble(),
                    dotRadius.toDouble(),
                    centerOfCanvas.y.toDouble(),
                    tafHeight.toDouble(), color
                )

                renderImage2(
                    "fc", Point(
                        xWidth.toInt(),
                        yWidth.toInt()
                    ), wxIconSize, wxIconSize, Color.WHITE
                )

            }
        } else if (upperIcons.contains(FZRA)) {
            color = Colors.FZ_BLUE
            color = processColor(
                color,
                chance, likely, false, alt
            )
            if (wxOnly || showAll) {
                onlyRendered = true
                shouldBeDot = false
                var dotRadius = centerOfCanvas.x
                renderCircle(
                    dotRadius.toDouble(),
                    dotRadius.toDouble(),
                    centerOfCanvas.y.toDouble(),
                    tafHeight.toDouble(), color
                )

                renderImage2(
                    "fzra", Point(
                        xWidth.toInt(),
                        yWidth.toInt()
                    ), wxIconSize, wxIconSize, Color.WHITE
                )

            }
        } else if (upperIcons.contains("FGZ")) {
            // Codes containing FGZ reuse the freezing-rain color and image.
            color = Colors.FZ_BLUE
            color = processColor(
                color,
                chance,
                likely, false, alt
            )
            if (wxOnly || showAll) {
                onlyRendered = true
                shouldBeDot = false
                var dotRadius = centerOfCanvas.x
                renderCircle(
                    dotRadius.toDouble(),
                    dotRadius.toDouble(),
                    centerOfCanvas.y.toDouble(),
                    tafHeight.toDouble(), color
                )

                renderImage2(
                    "fzra", Point(
                        xWidth.toInt(),
                        yWidth.toInt()
                    ), wxIconSize, wxIconSize, Color.WHITE
                )

            }
        } else if (upperIcons.contains("TS") || upperIcons.contains("SQ")) {
            if (wxOnly || showAll) {
                color = Color.RED
                color = processColor(
                    color,
                    chance, likely, false, alt
                )
                onlyRendered = true
                shouldBeDot = false
                var dotRadius = centerOfCanvas.x
                renderCircle(
                    dotRadius.toDouble(),
                    dotRadius.toDouble(),
                    centerOfCanvas.y.toDouble(),
                    tafHeight.toDouble(), color
                )

                renderImage2(
                    "ts", Point(
                        xWidth.toInt(),
                        yWidth.toInt()
                    ), wxIconSize, wxIconSize, Color.WHITE
                )
            }
        } else if (upperIcons.contains("GR") || upperIcons.contains("GS")) {
            if (wxOnly || showAll) {
                color = Colors.FZ_BLUE
                color = processColor(
                    color,
                    chance, likely, false, alt
                )
                onlyRendered = true
                shouldBeDot = false
                var dotRadius = centerOfCanvas.x
                renderCircle(
                    dotRadius.toDouble(),
                    dotRadius.toDouble(),
                    centerOfCanvas.y.toDouble(),
                    tafHeight.toDouble(), color
                )


                renderImage2(
                    "gr", Point(
                        xWidth.toInt(),
                        yWidth.toInt()
                    ), wxIconSize, wxIconSize, Color.WHITE
                )
            }
        } else if (upperIcons.contains("SN")) {
            // Snow uses the MVFR base color. Unlike the other snow sub-branches, the heavy one
            // does not clear shouldBeDot.
            color = Colors.MVFR
            color = processColor(
                color,
                chance, likely, false, alt
            )
            // A '-' sign selects the -sn image; excluded light snow draws nothing. A '+'
            // selects +sn, which also draws when isHeavyPrecipitation and threshold are both set.
            if (f.icons.contains("-") && !isLightRain) {
                if (wxOnly || showAll) {
                    onlyRendered = true
                    shouldBeDot = false
                    var dotRadius = centerOfCanvas.x
                    renderCircle(
                        dotRadius.toDouble(),
                        dotRadius.toDouble(),
                        centerOfCanvas.y.toDouble(),
                        tafHeight.toDouble(), color
                    )

                    renderImage2(
                        "-sn", Point(
                            xWidth.toInt(),
                            yWidth.toInt()
                        ), wxIconSize, wxIconSize, Color.WHITE
                    )
                }
            } else if (f.icons.contains("+")) {
                if (wxOnly || showAll || (isHeavyPrecipitation && threshold)) {
                    onlyRendered = true
                    var dotRadius = centerOfCanvas.x
                    renderCircle(
                        dotRadius.toDouble(),
                        dotRadius.toDouble(),
                        centerOfCanvas.y.toDouble(),
                        tafHeight.toDouble(), color
                    )

                    renderImage2(
                        "+sn", Point(
                            xWidth.toInt(),
                            yWidth.toInt()
                        ), wxIconSize, wxIconSize, Color.WHITE
                    )
                }
            } else if (!isLightRain) {
                if (wxOnly || showAll) {

                    onlyRendered = true
                    var dotRadius = centerOfCanvas.x
                    renderCircle(
                        dotRadius.toDouble(),
                        dotRadius.toDouble(),
                        centerOfCanvas.y.toDouble(),
                        tafHeight.toDouble(), color
                    )
                    renderImage2(
                        "sn", Point(
                            xWidth.toInt(),
                            yWidth.toInt()
                        ), wxIconSize, wxIconSize, Color.WHITE
                    )
                }
            }
        } else if (upperIcons == "FG") {
            // Exact "FG" draws a smaller image at 70 percent size, centered on the raw canvas
            // center rather than on getScalingY.
            if (wxOnly || showAll) {

                color = Colors.FOG_PURPLE
                color = processColor(
                    color,
                    chance, likely, false, alt
                )
                onlyRendered = true
                shouldBeDot = false
                val newWxIconSize = (wxIconSize * .7).toInt()
                var dotRadius = centerOfCanvas.x
                renderCircle(
                    dotRadius.toDouble(),
                    dotRadius.toDouble(),
                    centerOfCanvas.y.toDouble(),
                    tafHeight.toDouble(), color
                )

                renderImage2(
                    "fg", Point(
                        centerOfCanvas.x - (newWxIconSize / 2),
                        centerOfCanvas.y - (newWxIconSize / 2)
                    ), newWxIconSize, newWxIconSize, Color.WHITE
                )
            }
        } else if (upperIcons == "PFG") {


            // "PFG" draws without checking showAll or wxOnly, so it appears even when
            // heavy-precipitation filtering cleared both.
            color = Colors.FOG_PURPLE
            color = processColor(
                color,
                chance, likely, false, alt
            )
            onlyRendered = true
            shouldBeDot = false
            val newWxIconSize = (wxIconSize * .7).toInt()
            var dotRadius = centerOfCanvas.x
            renderCircle(
                dotRadius.toDouble(),
                dotRadius.toDouble(),
                centerOfCanvas.y.toDouble(),
                tafHeight.toDouble(), color
            )
            renderImage2(
                "fg", Point(
                    centerOfCanvas.x - (newWxIconSize / 2),
                    centerOfCanvas.y - (newWxIconSize / 2)
                ), newWxIconSize, newWxIconSize, Color.WHITE
            )


        } else if (upperIcons.contains("RA") || upperIcons.contains("DZ")) {

            // Drizzle is drawn as light rain
            val icon = if (upperIcons.contains("DZ")) "-RA" else upperIcons

            // Rain is the only branch that passes isRain = true, so a "chance" rain icon gets
            // LIGHT_GREEN instead of a lightened base color.
            color = Colors.VFR
            color = processColor(
                color,
                chance, likely, true, alt
            )

            // Light rain returns early when the filter excludes light precipitation; heavy and
            // moderate rain are still drawn.
            if (icon.contains("-")) {
                if (isLightRain) {
                    return
                }
                if (wxOnly || showAll) {
                    onlyRendered = true
                    shouldBeDot = false
                    var dotRadius = centerOfCanvas.x
                    renderCircle(
                        dotRadius.toDouble(),
                        dotRadius.toDouble(),
                        centerOfCanvas.y.toDouble(),
                        tafHeight.toDouble(), color
                    )
                    renderImage2(
                        "-ra", Point(
                            xWidth.toInt(),
                            yWidth.toInt()
                        ), wxIconSize, wxIconSize, Color.WHITE
                    )
                }

            } else if (icon.contains("+")) {
                if (wxOnly || showAll || (isHeavyPrecipitation && threshold)) {

                    color = Colors.VFR
                    color = processColor(
                        color,
                        chance, likely, true, alt
                    )


                    onlyRendered = true
                    shouldBeDot = false
                    var dotRadius = centerOfCanvas.x
                    renderCircle(
                        dotRadius.toDouble(),
                        dotRadius.toDouble(),
                        centerOfCanvas.y.toDouble(),
                        tafHeight.toDouble(), color
                    )

                    renderImage2(
                        "+ra", Point(
                            xWidth.toInt(),
                            yWidth.toInt()
                        ), wxIconSize, wxIconSize, Color.WHITE
                    )
                }
            } else {
                if (wxOnly || showAll) {


                    color = Colors.VFR
                    color = processColor(
                        color,
                        chance, likely, true, alt
                    )


                    onlyRendered = true
                    shouldBeDot = false
                    var dotRadius = centerOfCanvas.x
                    renderCircle(
                        dotRadius.toDouble(),
                        dotRadius.toDouble(),
                        centerOfCanvas.y.toDouble(),
                        tafHeight.toDouble(), color
                    )

                    renderImage2(
                        "ra", Point(
                            xWidth.toInt(),
                            yWidth.toInt()
                        ), wxIconSize, wxIconSize, Color.WHITE
                    )
                }
            }
        } else if (upperIcons.contains("DU") || upperIcons.contains("SS") ||
            upperIcons.contains("SA") || upperIcons.contains("DS")
        ) {
            // Dust, sand and smoke use fixed disc colors without processColor, so probability and
            // alt do not change them, and they ignore showAll and wxOnly.
            onlyRendered = true
            shouldBeDot = false
            var dotRadius = centerOfCanvas.x
            renderCircle(
                dotRadius.toDouble(),
                dotRadius.toDouble(),
                centerOfCanvas.y.toDouble(),
                tafHeight.toDouble(), Colors.DUST
            )

            renderImage2(
                "du", Point(
                    xWidth.toInt(),
                    yWidth.toInt()
                ), wxIconSize, wxIconSize, Color.WHITE
            )
        } else if (upperIcons.contains("FU")) {
            onlyRendered = true
            shouldBeDot = false
            var dotRadius = centerOfCanvas.x
            renderCircle(
                dotRadius.toDouble(),
                dotRadius.toDouble(),
                centerOfCanvas.y.toDouble(),
                tafHeight.toDouble(), Colors.SMOKE_GREY
            )

            renderImage2(
                "fu", Point(
                    xWidth.toInt(),
                    yWidth.toInt()
                ), wxIconSize, wxIconSize, Color.WHITE
            )
        }
    }

    /**
     * A BitmapDrawable hands back the bitmap it holds. Other drawables are rendered once at their
     * intrinsic size, and Bitmap.createBitmap throws when that size is not positive (for example
     * the -1 some drawables report).
     */
    private fun drawableToBitmap(drawable1: Drawable?): Bitmap? {
        if (drawable1 == null) {
            return null
        }
        if (drawable1 is BitmapDrawable) {
            return drawable1.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable1.intrinsicWidth, drawable1.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable1.setBounds(0, 0, canvas.width, canvas.height)
        drawable1.draw(canvas)
        return bitmap
    }

    /**
     * Maps a lower-case warning type to a BitmapManager color; any other value gives the
     * transparent color.
     */
    private fun getInfoWindowColorWarningColor(warningtype: String): Int {
        var color = BitmapManager.transparentColor

        when (warningtype) {
            "warning" -> {
                color = BitmapManager.warningColor
            }
            "watch" -> {
                color = BitmapManager.watchColor
            }
            "advisory" -> {
                color = BitmapManager.advisoryColor
            }
            else -> {
            }
        }

        return color
    }

    /**
     * Case-sensitive match on "Warning", "Watch" and "Advisory"; every other type gives the empty
     * drawable, so nothing visible is drawn.
     */
    private fun getInfoWindowColorWarningDrawable(warningtype: String): Int {
        var dr = com.solvefen.android.essentials.R.drawable.empty_drawable
        when (warningtype) {
            "Warning" -> {
                dr = com.solvefen.android.essentials.R.drawable.ic_warning_triangle
            }
            "Watch" -> {
                dr = com.solvefen.android.essentials.R.drawable.ic_watch_triangle
            }
            "Advisory" -> {
                dr = com.solvefen.android.essentials.R.drawable.ic_advisory_triangle
            }
            else -> {
            }
        }
        return dr
    }

    /**
     * Opens the default EGL display, counts its configs, fetches them all, and keeps the largest
     * EGL_MAX_PBUFFER_WIDTH before terminating the display. The result is never less than 2048.
     */
    private fun getMaxTextureSize(): Int {
        var result = 0
        // Get EGL Display
        val egl: EGL10 = EGLContext.getEGL() as EGL10
        val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        // Initialise
        val version = IntArray(2)
        egl.eglInitialize(display, version)
        // Query and attempt to determine the current maximum texture size
        var configs = IntArray(1)
        egl.eglGetConfigs(display, null, 0, configs)
        val cfg: Array<EGLConfig?> = arrayOfNulls(configs[0])
        egl.eglGetConfigs(display, cfg, cfg.size, configs)
        val value = IntArray(1)
        for (i in 0 until configs[0]) {
            egl.eglGetConfigAttrib(display, cfg[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value)
            if (result < value[0]) {
                result = value[0]
            }
        }
        egl.eglTerminate(display)
        // Return largest texture size found, or default
        return result.coerceAtLeast(2048)
    }

    /**
     * With scaling on, the radius is height/2 - 4 - padding; otherwise it is (center.y + height)/2
     * - 4 - padding. Example: height 40 with scaling gives 16.
     */
    private fun getScalingRadius(height: Double): Float {
        var radius = if (allowScaling) ((height) / 2).toFloat() else
            ((centerOfCanvas.y + height) / 2).toFloat()

        return radius - 4 - padding
    }

    /**
     * With scaling on, the circle sits at y itself; otherwise at the midpoint of y and height.
     */
    private fun getScalingY(y: Double, height: Double): Float {
        return if (allowScaling) ((y)).toFloat() else
            (((y + height) / 2)).toFloat()
    }

    /**
     * Multiplies the slider value by 60 before getFixTime, unlike chooseStation and
     * getStationBitmap, which pass it unchanged.
     */
    private fun getStationIconList(
        station: Station,
        sliderValue: Double, is10Min: Boolean
    ): List<WxIcon> {
        val fixTime = getFixTime(station, sliderValue * 60, is10Min)
        val selectedNdFd = getSelectedNdFd(station, fixTime)
        val listOfWxText = selectedNdFd?.icons.orEmpty().toList()
        return listOfWxText
    }

    /**
     * Returns the Fahrenheit-side value for the selected tab, starting from dew point. drawNDFD
     * uses it for the missing-value and text-color tests, and the cluster helpers rank by it.
     */
    private fun getTemperature(
        ndFd: NdFd
    ): Int {
        var temperature: Int = ndFd.dewF

        when (setting.selectedTemperatureTab) {
            SettingTemperatureTab.DEW_POINT -> {
                temperature = ndFd.dewF
            }
            SettingTemperatureTab.ACTUAL -> {
                temperature = ndFd.temp
            }
            SettingTemperatureTab.FEELS_LIKE -> {
                temperature = ndFd.feelF
            }
            SettingTemperatureTab.WIND_CHILL -> {
                temperature = ndFd.windChillF
            }
        }
        return temperature
    }

    /**
     * Returns the precomputed disc color that matches the tab chosen in getTemperature, so text
     * and color stay paired.
     */
    private fun getTemperatureColor(
        mySeg: NdFd
    ): Int {
        var temperatureColor = mySeg.dewTempColor

        when (setting.selectedTemperatureTab) {
            SettingTemperatureTab.DEW_POINT -> {
                temperatureColor = mySeg.dewTempColor
            }
            SettingTemperatureTab.ACTUAL -> {
                temperatureColor = mySeg.tempColor
            }
            SettingTemperatureTab.FEELS_LIKE -> {
                temperatureColor = mySeg.feelsLikeColor
            }
            SettingTemperatureTab.WIND_CHILL -> {
                temperatureColor = mySeg.windChillTempColor
            }
        }
        return temperatureColor
    }

    /**
     * Same tab choice as getTemperature but in the unit from settings; feels-like Celsius is
     * converted with toInt, which truncates toward zero.
     */
    private fun getTemperatureFC(
        ndFd: NdFd
    ): Int {
        var temperature1: Int
        var isCelsius = setting.temperatureUnit == SettingTemperatureUnit.C

        when (setting.selectedTemperatureTab) {
            SettingTemperatureTab.DEW_POINT -> {
                temperature1 = if (isCelsius) ndFd.dewC else ndFd.dewF
            }
            SettingTemperatureTab.ACTUAL -> {
                temperature1 = if (isCelsius) ndFd.temp_c else ndFd.temp
            }
            SettingTemperatureTab.FEELS_LIKE -> {
                temperature1 = if (isCelsius) ndFd.feelC.toInt() else ndFd.feelF
            }
            SettingTemperatureTab.WIND_CHILL -> {
                temperature1 = if (isCelsius) ndFd.windChillC else ndFd.windChillF
            }
            else -> {
                temperature1 = if (isCelsius) ndFd.dewC else ndFd.dewF
            }
        }
        return temperature1
    }

    /**
     * Scales both arrow drawables to 2 × their image sizes, so initialize must set windImageSize
     * and windGustImageSize before calling this. If a drawable yields no bitmap, the previous
     * bitmap is kept.
     */
    private fun getWindDrawable() {

        BitmapManager.getDrawable(WIND_MAP_ARROW).let {
            var bitmap = drawableToBitmap(it)
            if (bitmap != null) {
                bitmap = Bitmap.createScaledBitmap(
                    bitmap, (windImageSize * 2),
                    (windImageSize * 2), true
                )
                windBitmapArrow = bitmap
            }
        }

        BitmapManager.getDrawable(GUST_ARROW_SVG).let {
            val bitmap = drawableToBitmap(it)
            if (bitmap != null) {
                windBitmapGust = Bitmap.createScaledBitmap(
                    bitmap, (windGustImageSize * 2),
                    (windGustImageSize * 2), true
                )
            }
        }
    }

    /**
     * Converts with milesToKm only when the KPH format is selected; otherwise the number is shown
     * as stored. Each call also writes a debug log line.
     */
    private fun getWindSpeed(windSpeed: Int): String {
        Log.d(TAG, "getWindSpeed: " + windSpeed + " " + milesToKm(windSpeed))
        var result = windSpeed.toString()
        if (setting.windSpeedFormat == SettingWindSpeedFormat.KPH) {
            var kph = milesToKm(windSpeed)
            result = kph.toString()
        }
        return result
    }

    /**
     * Drops "chance" icons (probability 3) only when the filter excludes them; a null icon is
     * always kept.
     */
    private fun includeToList(icon: WxIcon?): Boolean {
        return if (savedExcludeChanceOf && icon?.probability == 3) {
            false
        } else {
            true
        }
    }

    /**
     * True only when the ice flag is set and fixTime lies strictly inside one of the nine icy
     * windows. It is then cleared when cloud cover is under 30 and temperature is at least 23.
     * Example: ice set, fixTime inside a window, cloud 20, temp 30 gives false.
     */
    private fun isIcy(fixTime: Double, temp: Int, icy: Boolean, cld: Int): Boolean {
        var isIce = false
        if (icy) {

            for (i in 0..8) {
                // Slots not yet filled count as 0.0, and no time can fall strictly between 0.0 and
                // 0.0.
                if (fixTime > (icyRiseTimes.getOrElse(i) { 0.0 } ?: 0.0)) {
                    if (fixTime < (icySetTimes.getOrElse(i) { 0.0 } ?: 0.0)) {
                        isIce = true
                        break
                    }
                }
            }

            if (isIce) {
                if (cld < 30 && temp >= 23) {
                    isIce = false
                }
            }

        }
        return isIce
    }

    /**
     * Unlike drawNDFD, this keeps looping, so the result comes from the last overlapping segment
     * rather than the first.
     */
    private fun isPreviousHasIcyCondition(
        fixTime: Double,
        current: List<NdFd>
    ): Boolean {
        var hasIcy = false
        for (i in current) {
            if ((i.st < fixTime + timeRange)) {
                if (i.et >= fixTime - timeRange) {
                    hasIcy = isIcy(fixTime, i.temp, i.ice, i.cloud)
                    if (!hasIcy) {
                        val firstIcon = i.icons.firstOrNull()
                        if (firstIcon != null) {
                            if (firstIcon.icons.uppercase().contains(FZRA) ||
                                firstIcon.icons.uppercase().contains(FZFG)
                            ) {
                                hasIcy = true
                            }
                        }
                    }
                }
            }
        }
        return hasIcy
    }

    /**
     * Blends each channel toward 255 by factor: c × (1 - f) + 255 × f. Example: 100 with 0.5 gives
     * 177.5, which truncates to 177; alpha is kept.
     */
    private fun lighter(i: Int, factor: Float): Int {
        var alpha = Color.alpha(i)
        var red = (Color.red(i) * (1f - factor) / 255 + factor) * 255
        var green = (Color.green(i) * (1f - factor) / 255 + factor) * 255
        var blue = (Color.blue(i) * (1f - factor) / 255 + factor) * 255

        return Color.argb(alpha, red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Alt icons get color 0 (fully transparent). A plain forecast is darkened by 0.7, "likely"
     * keeps the base color, and "chance" becomes LIGHT_GREEN for rain or a 50 percent lighter base
     * otherwise.
     */
    private fun processColor(col: Int, chance: Boolean, likely: Boolean, isRain: Boolean, isOther: Boolean): Int {
        var color = col

            if (isOther) {
                color = 0
            } else {

                if (chance || likely) {
                    if (likely) {
                    } else if (chance) {
                        if (isRain) {
                            color = Colors.LIGHT_GREEN
                        } else {
                            color = lighter(color, .5f)
                        }
                    }
                } else {
                    color = darker(color, .7f)
                }
            }

        return color
    }

    /**
     * Layers are drawn largest first: the icy ring (radius + 8), then the dark grey night ring (+1
     * or +3), then the main disc, so the earlier rings show as borders. The non-temperature path
     * centers the disc on start and writes the text at baseline1.
     */
    private fun renderBarNight(
        start: Double, end: Double, y: Double, height: Double,
        col: Int, renderNight: Boolean, text: String, isTemp: Boolean = false,
        i: Int, renderIcy: Boolean
    ) {
        if (paidUser) {
            if (weatherMode == WeatherMode.WX) {
                if (renderIcy) {
                    renderIcyConditions(start, end, y, height)
                }
            }
        }
        if (renderNight) {
            stationColor.color = Colors.DARK_GREY

            if (isTemp) {
                canvas?.drawCircle(
                    (((start + end) / 2)).toInt().toFloat(),
                    getScalingY(
                        y,
                        height
                    ), getScalingRadius(height) + 1, stationColor
                )
            } else {
                canvas?.drawCircle(
                    (((start + end) / 2)).toInt().toFloat(),
                    getScalingY(
                        y,
                        height
                    ), getScalingRadius(height) + 3, stationColor
                )
            }
        }
        stationColor.color = col
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // Text size is the 14sdp dimension multiplied by readerValue.
        var size = contextUtils.getDimensionPixelSize(R.dimen._14sdp)
            .toFloat()
        textPaint.textSize = (size.toFloat() * readerValue).toFloat()

        textPaint.color = i

        // Subtracting half of descent + ascent centers the glyphs vertically, because ascent is
        // negative. Example: ascent -20 and descent 5 move the baseline down 7.5 pixels.
        val baseline = (((y + height) / 2) - (textPaint.descent() + textPaint.ascent()) / 2).toInt()
        val baseline1 = (y - (textPaint.descent() + textPaint.ascent()) / 2).toInt()

        if (isTemp) {
            canvas?.drawCircle(
                (((start + end) / 2)).toInt().toFloat(),
                getScalingY(
                    y,
                    height
                ),
                ((height/2)).toInt().toFloat()-2,
                stationColor
            )

            if (text.isNotEmpty()) {
                canvas?.drawText(
                    text,
                    (((start + end) / 2)).toInt().toFloat(),
                    baseline.toFloat(),
                    textPaint
                )
            }
        } else {
            canvas?.drawCircle(
                start.toInt().toFloat(), getScalingY(
                    y,
                    height
                ) ,
            getScalingRadius(height)-2, stationColor
        )

            canvas?.drawText(
                text,
                (start).toInt().toFloat(),
                baseline1.toFloat(),
                textPaint
            )
        }
    }

    /**
     * Same layering as renderBarNight, with optional overrides for the disc and text colors. The
     * non-temperature disc uses y directly with radius height/2 - 2 instead of getScalingY.
     * Drawing marks onlyRendered when threshold is on.
     */
    private fun renderBarNightAndThreshold(
        start: Double, end: Double, y: Double, height: Double, col: Int, renderNight: Boolean,
        text: String, isTemp: Boolean,
        i: Int, thresholdColor: Int?, textThresholdColor: Int?, renderIcy: Boolean
    ) {

        if (paidUser) {
            if (weatherMode == WeatherMode.WX) {
                if (renderIcy) {
                    renderIcyConditions(
                        start, end,
                        y, height
                    )
                }
            }
        }

        if (renderNight) {
            stationColor.color = Colors.DARK_GREY

            if (isTemp) {
                canvas?.drawCircle(
                    (((start + end) / 2)).toFloat(),
                    getScalingY(
                        y,
                        height
                    ), getScalingRadius(height) + 1, stationColor
                )
            } else {
                canvas?.drawCircle(
                    (((start + end) / 2)).toFloat(),
                    getScalingY(
                        y,
                        height
                    ), getScalingRadius(height) + 3, stationColor
                )
            }
        }

        stationColor.color = col
        // A non-null threshold color replaces the passed disc color; textThresholdColor does the
        // same for the text below.
        if (thresholdColor != null) {
            stationColor.color = thresholdColor
        }

        textPaint.getTextBounds(text, 0, text.length, bounds)

        contextUtils.context
        var size = contextUtils.getDimensionPixelSize(R.dimen._14sdp)
            .toFloat()
        textPaint.textSize = (size.toFloat() * readerValue).toFloat()

        textPaint.color = i

        if (textThresholdColor != null) {
            textPaint.color = textThresholdColor
        }

        // Baselines that center the text vertically on the circle
        val baseline = ((getScalingY(
            y,
            height
        ) - (textPaint.descent() + textPaint.ascent()) / 2)).toInt()
        val baseline1 = (((y ) - (textPaint.descent() + textPaint.ascent()) / 2)).toInt()

        if (isTemp) {
            canvas?.drawCircle(
                (((start + end) / 2)).toInt().toFloat(),
                getScalingY(
                    y,
                    height
                ),
            getScalingRadius(height)-2,
            stationColor
        )

            if (text.isNotEmpty()) {
                canvas?.drawText(
                    text,
                    (((start + end) / 2)).toInt().toFloat(),
                    baseline.toFloat(),
                    textPaint
                )
            }
        } else {
            canvas?.drawCircle(
                start.toInt().toFloat(), y.toInt().toFloat() ,
            ((height/2).toInt()-2).toFloat(), stationColor
        )

            canvas?.drawText(
                text,
                (start).toInt().toFloat(),
                baseline1.toFloat(),
                textPaint
            )
        }

        if (threshold) {
            onlyRendered = true
        }
    }

    /**
     * Filled disc at the scaled position and radius in the given color. drawWxIcons3 draws its
     * icon on top of this.
     */
    private fun renderCircle(
        start: Double, end: Double,
        y: Double, height: Double, col: Int
    ) {
        stationColor.color = col
        canvas?.drawCircle(
            (((start + end) / 2)).toInt().toFloat(),
            getScalingY(
                y,
                height
            ),
            getScalingRadius(height), stationColor
        )

        if (threshold) {
            onlyRendered = true
        }
    }

    /**
     * An orange ring 8 pixels wider than the disc, drawn before the disc so only the edge stays
     * visible. It draws nothing for users who are not paid.
     */
    private fun renderIcyConditions(start: Double, end: Double, y: Double, height: Double) {
        if (paidUser) {
            resetCircleDimensions()
            stationColor.color = BitmapManager.icyOrangeColor
            canvas?.drawCircle(
                (((start + end) / 2)).toInt().toFloat(),
                getScalingY(
                    y,
                    height
                ),
                getScalingRadius(height) + 8f, stationColor
            )

            if (threshold) {
                onlyRendered = true
            }
        }
    }

    /**
     * Scales the named drawable to exactly the requested size and draws it at point. With a
     * non-zero tint, SRC_IN recolors every opaque pixel. With tint 0, imagePaint keeps whatever
     * color filter an earlier call left on it.
     */
    private fun renderImage2(
        img: String, point: Point, imageWidth: Int, imageHeight: Int, tintColor: Int
    ) {

        val drawable = BitmapManager.getDrawable(img)

        if (tintColor != 0) {
            imagePaint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }

        drawableToBitmap(drawable)?.let {
            var bitBit = it
            bitBit = Bitmap.createScaledBitmap(bitBit, imageWidth, imageHeight, true)
            imagePaint.isFilterBitmap = true

            if ((bitBit.height) >= (canvas?.maximumBitmapHeight
                    ?: 0) || (bitBit.width) >= (canvas?.maximumBitmapWidth ?: 0)
            ) {
                // Shrinks to the canvas minus 10 pixels with the aspect ratio kept, when the
                // bitmap reaches the canvas's maximum bitmap size.
                bitBit = resizeX(bitBit, (canvas?.width ?: 10) - 10, (canvas?.height ?: 10) - 10)
            }

            try {
                canvas?.drawBitmap(bitBit, point.x.toFloat(), point.y.toFloat(), imagePaint)
                if (threshold) {
                    onlyRendered = true
                }
            } catch (e: Exception) {
                logs.error(
                    TAG, "renderImage2() img = " + img + " , tintColor = " + tintColor + " ", e
                )
            }
        }
    }

    /**
     * Outline ring in outerCirclePaint. After setOnlyCircleDimension this paint is transparent
     * with zero width; after resetCircleDimensions it is a grey 4-pixel stroke.
     */
    private fun renderOff(
        start: Double, end: Double,
        y: Double, height: Double
    ) {
        canvas?.drawCircle(
            (((start + end) / 2)).toInt().toFloat(),
            getScalingY(
                y,
                height
            ),
            getScalingRadius(height), outerCirclePaint
        )

        if (threshold) {
            onlyRendered = true
        }

    }

    /**
     * Recomputes the full-size metrics from sdp dimensions and readerValue and re-centers on the
     * canvas. The width multiplies the already scaled tafHeight by readerValue again: 50 px at 1.5
     * gives tafHeight 75 and width 2700.
     */
    private fun resetCircleDimensions() {

        var xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val paint = Paint()
        paint.setXfermode(xfermode)
        canvas?.drawRect(0f, 0f, 0f, 0f, paint)

        tafHeight = (contextUtils.getDimensionPixelSize(R.dimen._25sdp) * readerValue).toInt()

        stationHeight = (contextUtils.getDimensionPixelSize(R.dimen._50sdp) * readerValue).toInt()
        stationWidth = (contextUtils.getDimensionPixelSize(R.dimen._50sdp) * readerValue).toInt()
        width = (tafHeight * 24 * readerValue).toInt()
        wxIconSize = (contextUtils.getDimensionPixelSize(R.dimen._26sdp) * readerValue).toInt()
        canvas?.let { centerOfCanvas.set(it.width / 2, it.height / 2) }

        outerCirclePaint.color = Color.GRAY
        outerCirclePaint.strokeWidth = 4.0f
        outerCirclePaint.style = Paint.Style.STROKE

    }

    /**
     * Fits the image inside maxWidth × maxHeight while keeping its aspect ratio; non-positive
     * bounds return the image unchanged. Example: 100×50 into 60×60 has ratio 2 against 1, so the
     * height becomes 60/2 = 30, giving 60×30.
     */
    private fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var image = image
        if (maxHeight > 0 && maxWidth > 0) {
            val width: Int = image.width
            val height: Int = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
            var finalWidth = maxWidth
            var finalHeight = maxHeight
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
            return image
        } else {
            return image
        }
    }

    /**
     * Same aspect-preserving fit as resize. Callers use it for oversized gust arrows, warning
     * triangles and icons.
     */
    private fun resizeX(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var image = image
        if (maxHeight > 0 && maxWidth > 0) {
            val width: Int = image.width
            val height: Int = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
            var finalWidth = maxWidth
            var finalHeight = maxHeight
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
            return image
        } else {
            return image
        }
    }

    /**
     * Swaps in the small metrics used for dots and hides the outline ring by setting its color and
     * width to 0.
     */
    private fun setOnlyCircleDimension() {
        tafHeight = smallTafHeight
        stationHeight = smallStationHeight
        stationWidth = smallStationWidth
        width = smallWidth
        wxIconSize = smallWxIconSize
        canvas?.let { centerOfCanvas.set(it.width / 2, it.height / 2) }

        outerCirclePaint.color = 0
        outerCirclePaint.strokeWidth = 0f
    }

    /**
     * Loads the unscaled base sizes. initialize multiplies them by readerValue afterwards. The
     * small width is 14 small bar heights, and the full width is 24 full bar heights.
     */
    private fun setSizeByScreen() {
        val resources: Resources = contextUtils.context.resources
        stationWidth = contextUtils.getDimensionPixelSize(R.dimen._50sdp)
        stationHeight = resources.getDimensionPixelSize(R.dimen._50sdp)
        wxIconSize = resources.getDimensionPixelSize(R.dimen._26sdp)
        tafHeight = resources.getDimensionPixelSize(R.dimen._26sdp)
        width = tafHeight * 24
        smallStationWidth = resources.getDimensionPixelSize(R.dimen._26sdp)
        smallStationHeight = resources.getDimensionPixelSize(R.dimen._26sdp)
        smallWxIconSize = resources.getDimensionPixelSize(R.dimen._12sdp)
        smallTafHeight = resources.getDimensionPixelSize(R.dimen._13sdp)
        smallWidth = smallTafHeight * 14
        smallWindImageSize = resources.getDimensionPixelSize(R.dimen._13sdp)
        windImageSize = resources.getDimensionPixelSize(R.dimen._22sdp)
        windGustImageSize = resources.getDimensionPixelSize(R.dimen._22sdp)
    }

    /**
     * True means the temperature lies outside the filter's visible range and should be drawn as a
     * dot. With below 32 and above 80 both set, a reading of 50 gives true (32 < 50 < 80), while
     * 20 or 85 gives false. A blank or non-numeric value disables that side; with neither side
     * set, no temperature is dotted.
     */
    private fun showTempAsDot(
        temperature: Int
    ): Boolean {
        val isTempBelowVisible = filter.tempBelow && filter.tempBelowValue.toIntOrNull() != null
        val isTempAboveVisible = filter.tempAbove && filter.tempAboveValue.toIntOrNull() != null

        val temperatureBelow =
            if (filter.tempBelow) filter.tempBelowValue.toIntOrNull() ?: Int.MAX_VALUE else
                Int.MAX_VALUE
        val temperatureAbove =
            if (filter.tempAbove) filter.tempAboveValue.toIntOrNull() ?: Int.MIN_VALUE else
                Int.MIN_VALUE

        val isTemperatureBelow = temperatureBelow >= temperature

        val isTemperatureAbove = temperatureAbove <= temperature

        return if ((isTempBelowVisible && isTempAboveVisible)) {
            !(temperature <= temperatureBelow || temperature >= temperatureAbove)
        } else if (isTempBelowVisible) {
            !isTemperatureBelow
        } else if (isTempAboveVisible) {
            !isTemperatureAbove
        } else {
            false
        }
    }

    /**
     * Makes a bitmap 2 × borderWidth larger in each dimension, fills it with borderColor, and
     * draws the original inset by borderWidth. Example: 40×40 with border 2 gives 44×44.
     */
    fun addBorderToBitmap(bitmap: Bitmap, borderWidth: Int, borderColor: Int): Bitmap {
        val newWidth = bitmap.width + 2 * borderWidth
        val newHeight = bitmap.height + 2 * borderWidth

        val borderedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(borderedBitmap)
        val paint = Paint()

        paint.color = borderColor
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, 0f, newWidth.toFloat(), newHeight.toFloat(), paint)

        canvas.drawBitmap(
            bitmap,
            Rect(0, 0, bitmap.width, bitmap.height),
            RectF(
                borderWidth.toFloat(),
                borderWidth.toFloat(),
                borderWidth + bitmap.width.toFloat(),
                borderWidth + bitmap.height.toFloat()
            ),
            null
        )

        return borderedBitmap
    }

    /**
     * Picks the station that represents a cluster. A single station is returned directly. TEMP
     * mode takes the coldest when the coldest is at or below 37, otherwise the warmest. WIND mode
     * takes the highest sustained speed, or gust when the GUEST format is selected and gust
     * exceeds sustained. WX mode uses the earliest priority code found in a station's first icon.
     * Other modes, and an empty result, fall back to index 0; an empty list returns null.
     */
    fun chooseStation(
        stations: List<Station>, sliderValue: Double, weatherMode: WeatherMode, is10Min: Boolean
    ): Station? {
        var index = 0
        if (stations.size == 1) {
            return stations.first()
        }

        // Stations with no overlapping segment are left out of the ranking. Example: readings 30,
        // 45 and 50 pick the 30 station; 40, 45 and 50 pick the 50 station.
        if (weatherMode == WeatherMode.TEMP) {
            val pair = stations.mapIndexedNotNull { _index, station ->
                val fixTime = getFixTime(station, sliderValue, is10Min)

                val selectedNdFd = getSelectedNdFd(station, fixTime)

                val cf = selectedNdFd?.let { getTemperature(it) }
                if (cf != null) {
                    Pair(_index, cf)
                } else {
                    null
                }
            }.sortedBy {
                it.second
            }

            val temperature = pair.firstOrNull()

            val tempLessThan = temperature?.second ?: 0

            if (tempLessThan <= 37) {
                index = pair.firstOrNull()?.first ?: 0
            } else {
                index = pair.lastOrNull()?.first ?: 0
            }
        }

        if (weatherMode == WeatherMode.WIND) {
            val pair = stations.mapIndexedNotNull { _index, station ->
                val fixTime = getFixTime(station, sliderValue, is10Min)

                val selectedNdFd = getSelectedNdFd(station, fixTime)

                val cf = if (selectedNdFd != null) {
                    var wind = selectedNdFd.ws
                    var windUseGuest = setting.windFormat.value == SettingWindFormat.GUEST.value

                    if (selectedNdFd.gu > selectedNdFd.ws && windUseGuest) {
                        wind = selectedNdFd.gu
                    }
                    wind
                } else {
                    null
                }

                if (cf != null) {
                    Pair(_index, cf)
                } else {
                    null
                }
            }

            // maxByOrNull returns the first of equal maxima, so ties go to the earlier station.
            index = pair.maxByOrNull { it.second }?.first ?: 0

            if (index == -1) {
                index = 0
            }
        }

        if (weatherMode == WeatherMode.WX) {

            val pair = stations.mapIndexed { _index, station ->
                val fixTime = getFixTime(station, sliderValue, is10Min)

                val selectedNdFd = getSelectedNdFd(station, fixTime)

                val cf = if (selectedNdFd != null) {
                    _index to selectedNdFd
                } else {
                    null
                }

                cf
            }.filterNotNull()

            var filtered: List<Pair<Int, NdFd>> = listOf()


            // Codes are tested in priority order with a substring match on each station's first
            // icon only. "Chance" icons are skipped when the filter excludes them, and the first
            // station matching the earliest code wins.
            for (s in priorityOrder) {
                filtered = pair.filter {
                    it.second.icons.firstOrNull()?.icons?.contains(s) == true && includeToList(
                        it.second.icons.firstOrNull()
                    )
                }

                if (filtered.isNotEmpty()) {
                    break
                }
            }


            index = if (filtered.isEmpty()) {
                 pair.firstOrNull()?.first?:0
            } else {
                filtered[0].first
            }
        }

        return stations.getOrNull(index)
    }

    /**
     * Collects "chance" (probability 3) non-alt icons. A signed code loses its first character and
     * gets "Heavy " or "Light " in front. Example: "-RA" becomes "Light Rain". Codes missing from
     * iconDescription, such as "TSRA", are dropped.
     */
    fun getChanceOfWeather(icons: List<WxIcon>): List<String> {
        val likelyIcons = mutableListOf<String>()

        val wxIcons = icons.filter { it.probability == 3 && !it.alt }

        for (icon in wxIcons) {
            var condition: String = icon.icons

            val wxText = when {
                icon.icons.contains("+") -> "$heavy "
                icon.icons.contains("-") -> "$light "
                else -> ""
            }

            if (wxText.isNotEmpty()) {
                condition = condition.substring(1, condition.length)
            }

            val description = iconDescription[condition]

            if (description != null) {
                likelyIcons.add("$wxText$description")
            }
        }
        return likelyIcons
    }

    /**
     * For users who are not paid, empty-circle stations are removed unless every station is one.
     * The representative station is then chosen exactly as in chooseStation and drawn with
     * getStationBitmap. It returns null when no station is left.
     */
    fun getClusterBitmap(
        originalStations: List<Station>,
        sliderValue: Double,
        weatherMode: WeatherMode,
        i: Int,
        indexOfStationsTobeCircle: Int,
        is10Min: Boolean
    ): Pair<Station, Bitmap>? {
        var stations = originalStations
        if (!paidUser) {
            if (stations.filter { !it.isEmptyCircle }.isNotEmpty()) {
                stations = stations.filter { !it.isEmptyCircle }
            }
        }

        if (stations.size == 1) {
            return Pair(
                stations.first(), getStationBitmap(
                    stations.first(),
                    sliderValue,
                    weatherMode,
                    i,
                    indexOfStationsTobeCircle,
                    is10Min
                )
            )
        }

        var index = 0
        // Same temperature rule as chooseStation: coldest when at or below 37, otherwise warmest.
        if (weatherMode == WeatherMode.TEMP) {
            val pair = stations.mapIndexedNotNull { _index, station ->
                val fixTime = getFixTime(station, sliderValue, is10Min)

                val selectedNdFd = getSelectedNdFd(station, fixTime)

                val cf = selectedNdFd?.let { getTemperature(it) }
                if (cf != null) {
                    Pair(_index, cf)
                } else {
                    null
                }
            }.sortedBy {
                it.second
            }

            val temperature = pair.firstOrNull()

            val tempLessThan = temperature?.second ?: 0

            if (tempLessThan <= 37) {
                index = pair.firstOrNull()?.first ?: 0
            } else {
                index = pair.lastOrNull()?.first ?: 0
            }

        }

        if (weatherMode == WeatherMode.WIND) {
            val pair = stations.mapIndexedNotNull { _index, station ->
                val fixTime = getFixTime(station, sliderValue, is10Min)

                val selectedNdFd = getSelectedNdFd(station, fixTime)

                val cf = if (selectedNdFd != null) {
                    var wind = selectedNdFd.ws
                    var windUseGuest = setting.windFormat.value == SettingWindFormat.GUEST.value

                    if (selectedNdFd.gu > selectedNdFd.ws && windUseGuest) {
                        wind = selectedNdFd.gu
                    }
                    wind
                } else {
                    null
                }

                if (cf != null) {
                    Pair(_index, cf)
                } else {
                    null
                }
            }

            index = pair.maxByOrNull { it.second }?.first ?: 0

            if (index == -1) {
                index = 0
            }
        }

        if (weatherMode == WeatherMode.WX) {

            val pair = stations.mapIndexed { _index, station ->
                val fixTime = getFixTime(station, sliderValue, is10Min)

                val selectedNdFd = getSelectedNdFd(station, fixTime)

                val cf = if (selectedNdFd != null) {
                    _index to selectedNdFd
                } else {
                    null
                }

                cf
            }.filterNotNull()

            var filtered: List<Pair<Int, NdFd>> = listOf()

            for (s in priorityOrder) {
                filtered = pair.filter {
                    it.second.icons.firstOrNull()?.icons?.contains(s) == true && includeToList(
                        it.second.icons.firstOrNull()
                    )
                }

                if (filtered.isNotEmpty()) {
                    break
                }
            }


            index = if (filtered.isEmpty()) {
                pair.firstOrNull()?.first?:0
            } else {
                filtered[0].first
            }
        }

        val station = stations.getOrNull(index)

        // The inner return leaves getClusterBitmap directly with the pair; a null station skips
        // the let and gives null.
        return station?.let { st ->
            return st to getStationBitmap(
                st,
                sliderValue,
                weatherMode,
                i,
                indexOfStationsTobeCircle,
                is10Min
            )
        }
    }

    /**
     * Cloud cover of 65 or more reads Overcast, 56 to 64 Cloudy, 35 to 55 Bluish Skies, and below
     * 35 Blue Skies. Example: 55 reads Bluish Skies.
     */
    fun getDefaultWeather(ndFd: NdFd): String {
        return when {
            ndFd.cloud >= 65 -> overcast
            ndFd.cloud > 55 -> cloudy
            ndFd.cloud >= 35 -> bluishSkies
            else -> blueSkies
        }
    }

    /**
     * Same text building as getChanceOfWeather, but for certain (probability 1) non-alt icons.
     */
    fun getDefiniteWeather(icons: List<WxIcon>): List<String> {
        val definiteIcons = mutableListOf<String>()

        val wxIcons = icons.filter { it.probability == 1 && !it.alt }

        for (icon in wxIcons) {
            var condition: String = icon.icons

            val wxText = when {
                icon.icons.contains("+") -> "$heavy "
                icon.icons.contains("-") -> "$light "
                else -> ""
            }

            if (wxText.isNotEmpty()) {
                condition = condition.substring(1, condition.length)
            }

            val description = iconDescription[condition]

            if (description != null) {
                definiteIcons.add("$wxText$description")
            }
        }
        return definiteIcons
    }

    /**
     * Besides returning the fix time in seconds, this fills the sun and icy arrays that drawNight
     * and isIcy read. It must therefore run for the same station before drawNDFD, which
     * getStationBitmap does. Day i shifts the base times by i × 86400 plus i times the station's
     * daily increment.
     */
    fun getFixTime(current: Station, sliderValue: Double, is10Min: Boolean): Double {

        for (i in 0..6) {
            val setSun: Int = current.sunsetUTC + (seconds * i) + (current.setInc * i)
            val riseSun = current.sunriseUTC + (seconds * i) + (current.riseInc * i)
            // Sunset is moved one hour earlier, both times go through
            // DateTimeUtil.setMinuteSecondToZero, and the milliseconds are stored as seconds.
            val setMS = DateTimeUtil.setMinuteSecondToZero(DateTime((setSun - 3600) * 1000.toLong())).millis
            val riseMS = DateTimeUtil.setMinuteSecondToZero(DateTime((riseSun) * 1000.toLong())).millis

            setTimes[i] = setMS / 1000.toDouble()
            riseTimes[i] = riseMS / 1000.toDouble()
        }

        for (i in 0..8) {
            // The icy window starts 7800 s after sunrise and ends 13200 s before sunset. Example:
            // sunrise 21600 and sunset 64800 give 29400..51600.
            val setSun = current.sunsetUTC + ((seconds * i) + (current.setInc * i)) - 7800
            val riseSun = current.sunriseUTC + ((seconds * i) + (current.riseInc * i)) + 7800

            icySetTimes[i] = setSun.toDouble() - 5400
            icyRiseTimes[i] = riseSun.toDouble()
        }


        val eta = current.etaTime
        var waits = current.waitTimes.values.toList().sum()
        // speedProgress is a percentage: 50 doubles the route ETA and 100 leaves it unchanged.
        val timeCoeff = 1.0 / (setting.speedProgress / 100.0)

        // In CURRENT mode the rounded slider counts 10-minute or 60-minute steps from the Global
        // day offsets. Otherwise a station's specific time wins, or the scaled ETA plus total
        // waits is added to the flight start. Both routes subtract Global.tzDst.
        val time = if (setting.mode == SettingMode.CURRENT) {
            val minute: Int = if (is10Min) 10 else 60
            Math.rint(sliderValue) * minute.toDouble() +
                    (Global.daySliderOffSet + Global.SOD + Global.daySliderStartOffSet.toInt()) - Global.tzDst
        } else {
            if (current.isSpecificTime) {
                current.specificFixTime
            } else {
                val route_time = timeCoeff * eta + waits
                route_time + Global.getFlightStartTime(sliderValue / 60.0, sliderValue / 60.0, is10Min) - Global.tzDst
            }
        }
        return time
    }

    /**
     * Icons are sorted by probability and grouped under the prefix for that probability; 0 and 1
     * share the empty prefix. Groups are written one per line in the order certain, likely,
     * chance. Example: "-RA" at 1 and "TS" at 3 give "Light Rain" and "Chance of: Thunderstorms".
     * With nothing known, the cloud-cover text is returned.
     */
    fun getIconDescriptionText(ndFd: NdFd): String {
        val resultMap = mutableMapOf<String, List<String>>()


        ndFd.icons.sortedBy { it.probability }.forEach { wxIcon ->
            var condition: String = wxIcon.icons

            val wxText = when {
                wxIcon.icons.contains("+") -> "$heavy "
                wxIcon.icons.contains("-") -> "$light "
                else -> ""
            }

            if (wxText.isNotEmpty()) {
                condition = condition.substring(1, condition.length)
            }

            chanceDescription[wxIcon.probability]?.let {
                val list = resultMap[it] ?: listOf()
                val listDescription = list.toMutableList()

                if (iconDescription[condition] != null) {
                    listDescription.add(wxText + iconDescription[condition])
                    resultMap[it] = listDescription
                }
            }
        }

        val descriptionList = keysOfDescription
            .mapNotNull {
                resultMap[it]?.let { it1 -> "$it${it1.joinToString(", ")}" }
            }.joinToString("\n")


        return descriptionList.ifEmpty { getDefaultWeather(ndFd) }
    }

    /**
     * Same text building as getChanceOfWeather, for "likely" (probability 2) non-alt icons.
     */
    fun getLikelyWeather(icons: List<WxIcon>): List<String> {
        val likelyIcons = mutableListOf<String>()

        val wxIcons = icons.filter { it.probability == 2 && !it.alt }

        for (icon in wxIcons) {

            var condition: String = icon.icons

            val wxText = when {
                icon.icons.contains("+") -> "$heavy "
                icon.icons.contains("-") -> "$light "
                else -> ""
            }

            if (wxText.isNotEmpty()) {
                condition = condition.substring(1, condition.length)
            }

            val description = iconDescription[condition]

            if (description != null) {
                likelyIcons.add("$wxText$description")
            }
        }
        return likelyIcons
    }

    /**
     * For alt icons, pairs each icon's own wxText (empty when null) with the built description.
     */
    fun getOtherWeather(icons: List<WxIcon>): List<Pair<String, String>> {
        val likelyIcons = mutableListOf<Pair<String, String>>()

        val wxIcons = icons.filter { it.alt }

        for (icon in wxIcons) {
            var condition: String = icon.icons

            val wxText = when {
                icon.icons.contains("+") -> "$heavy "
                icon.icons.contains("-") -> "$light "
                else -> ""
            }

            if (wxText.isNotEmpty()) {
                condition = condition.substring(1, condition.length)
            }

            val description = iconDescription[condition]

            if (description != null) {
                likelyIcons.add(icon.wxText.orEmpty() to "$wxText$description")
            }
        }
        return likelyIcons
    }

    /**
     * Returns the first segment in list order that overlaps fixTime plus or minus timeRange, or
     * null when none does.
     */
    fun getSelectedNdFd(station: Station, fixTime: Double): NdFd? {
        val ndFd = station.ndFd
        val selectedNdFd = ndFd.find {
            (it.st < fixTime + timeRange) && it.et >= fixTime - timeRange
        }
        return selectedNdFd
    }

    /**
     * Sets the mode flags and size, creates a fresh bitmap and canvas, and lets drawNDFD paint it.
     * An exception is printed and the bitmap is returned as drawn so far, possibly blank.
     */
    fun getStationBitmap(
        current: Station, sliderValue: Double, weatherMode: WeatherMode,
        index: Int = 0, indexOfStationsTobeCircle: Int, is10Min: Boolean
    ): Bitmap {

        // When neither branch assigns it, showCircle keeps the value left by the previous call on
        // this instance.
        if (allCircle) {
            showCircle = true
        } else {
            if (!paidUser) {
                if (indexOfStationsTobeCircle != -1) {
                    showCircle = current.isEmptyCircle
                }
            }
        }

        this.weatherMode = weatherMode
        if (weatherMode == WeatherMode.WX) {
            wxOnly = filter.weatherIcon
            showAll = true
            threshold = false
            // Heavy-precipitation filtering clears both flags, so only drawing paths not gated on
            // showAll or wxOnly can appear in WX mode.
            if (isHeavyPrecipitation) {
                wxOnly = false
                showAll = false
            }
        } else {
            wxOnly = false
            showAll = true
            threshold = false
        }
        if (weatherMode == WeatherMode.WIND) {
            Log.d(TAG, "getStationBitmap: showCircle ${showCircle}")
            allowScaling = showCircle
        } else {
            allowScaling = true
        }

        // With scaling, the bitmap is an icon plus a warning triangle wide. Example: wxIconSize 40
        // and warningSize 20 at reader 1.0 give 60×60.
        if (allowScaling) {
            stationWidth = (wxIconSize + warningSize * readerValue).toInt()
            stationHeight = (wxIconSize + warningSize * readerValue).toInt()
        } else {
            resetCircleDimensions()
        }

        val bitmap = Bitmap.createBitmap(stationWidth, stationHeight, Bitmap.Config.ARGB_8888)
        try {
            val c = Canvas(bitmap)


            originalCanvasHeight = c.height
            originalCanvasWidth = c.width

            // Every helper centers on this point, so it must be set before drawNDFD runs.
            centerOfCanvas = Point(c.width / 2, c.height / 2)

            canvas = c

            drawNDFD(current, getFixTime(current, sliderValue, is10Min), timeRange, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Formats the selected tab's value in the configured unit with its degree symbol. Tabs other
     * than dew point, actual and feels-like fall back to dew point.
     */
    fun getTemperatureForWindowIfo(
        ndFd: NdFd
    ): String {
        var temperature: Int

        var isCelsius = setting.temperatureUnit == SettingTemperatureUnit.C

        when (setting.selectedTemperatureTab) {
            SettingTemperatureTab.DEW_POINT -> {
                temperature = if (isCelsius) ndFd.dewC else ndFd.dewF
            }
            SettingTemperatureTab.ACTUAL -> {
                temperature = if (isCelsius) ndFd.temp_c else ndFd.temp
            }
            SettingTemperatureTab.FEELS_LIKE -> {
                temperature = if (isCelsius) ndFd.feelC.toInt() else ndFd.feelF
            }
            else -> {
                temperature = if (isCelsius) ndFd.dewC else ndFd.dewF
            }
        }

        return "$temperature${if (isCelsius) celsiusSymbol else fahrenheitSymbol}"
    }

    /**
     * Returns an empty string when sustained wind is below the active threshold. Otherwise it
     * shows the stored speed with the lower-cased format label, and the gust when positive.
     * Example: ws 12, gust 20, threshold 10 gives "Wind: 12 " plus the label and ", Gu 20".
     */
    fun getWindSpeedAndAngle(ndFd: NdFd): String {
        var wind = ndFd.ws

        val gust = ndFd.gu
        val thresholdWind: Int =
            if (filter.windSpeedAbove) (filter.windSpeedAboveValue.toIntOrNull() ?: 0) else 0

        if (wind >= thresholdWind) {
            return "Wind: ${wind} ${setting.windSpeedFormat.value.lowercase()}${
                if (gust > 0) {
                    ", Gu ${gust}"
                } else ""
            }"
        }
        return ""
    }

    /**
     * Must run before any drawing: it sets readerValue, the sizes, the arrow bitmaps, the matrix,
     * the text bounds, the paints and the filter copies. The order matters: arrow sizes come from
     * the unscaled bar height and are then multiplied, and getWindDrawable needs them.
     */
    fun initialize(setting: Setting, filter: Filter, userPreferences: UserPreferences?) {
        this.setting = setting

        readerValue = if (setting.readers.value == SettingReaders.PLUS_TWO.value) {
            2.0
        } else {
            if (setting.readers.value == SettingReaders.PLUS_ONE.value) {
                1.5
            } else {
                1.0
            }
        }

        setSizeByScreen()

        // Example: base bar height 52 at reader 1.5 gives an arrow size of 63 and a gust arrow
        // size of 72, then a bar height of 78.
        windImageSize = ((tafHeight - 10) * readerValue).toInt()

        windGustImageSize = ((tafHeight - 4) * readerValue).toInt()

        tafHeight = (tafHeight * readerValue).toInt()
        stationHeight = (stationHeight * readerValue).toInt()
        stationWidth = (stationWidth * readerValue).toInt()
        width = (width * readerValue).toInt()
        wxIconSize = (wxIconSize * readerValue).toInt()



        // The small arrow size is derived before smallTafHeight is scaled, matching the full-size
        // order above.
        smallWindImageSize = ((smallTafHeight - 10) * readerValue).toInt()
        smallTafHeight = (smallTafHeight * readerValue).toInt()
        smallStationHeight = (smallStationHeight * readerValue).toInt()
        smallStationWidth = (smallStationWidth * readerValue).toInt()
        smallWidth = (smallWidth * readerValue).toInt()
        smallWxIconSize = (smallWxIconSize * readerValue).toInt()

        offsetFromUtc = TimeZone.getDefault().getOffset(Date().time) / 1000

        thresholdType = ThresholdType.ShowAll
        getWindDrawable()
        matrix = Matrix()

        stationColor.color = Color.TRANSPARENT
        stationColor.isAntiAlias = true

        outerCirclePaint.color = Color.TRANSPARENT
        outerCirclePaint.strokeWidth = 4.0f
        outerCirclePaint.style = Paint.Style.STROKE

        bounds = Rect()

        imagePaint.isAntiAlias = true
        imagePaint.isFilterBitmap = true

        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER

        savedExcludeLightPreCep = filter.lightPrecipitation
        savedExcludeChanceOf = filter.chanceOf
        isHeavyPrecipitation = filter.heavyPrecipitation
        this.filter = filter
        this.userPreferences = userPreferences

        paidUser = userPreferences?.paidUser ?: false

        antiAliasPaint.isAntiAlias = true
        antiAliasPaint.isFilterBitmap = true
        antiAliasPaint.isDither = true


        stockPaint.style = Paint.Style.STROKE
        stockPaint.color = Color.BLACK
        stockPaint.isAntiAlias = true
        stockPaint.strokeWidth = 2f

        warningColor.isAntiAlias = true
    }

    /**
     * For checking if ndFD icons available
     * */
    fun isAnyWeatherIconAvailable(
        stations: List<Station>, sliderValue: Double, is10Min: Boolean
    ): Boolean {
        // return@forEach only ends the current lambda call, so every station is still checked; the
        // result stays true once any station has icons. getStationIconList multiplies the slider
        // by 60 first.
        var isAvailable = false
        stations.forEach {
            val list = getStationIconList(it, sliderValue, is10Min)
            if (list.isNotEmpty()) {
                isAvailable = true
                return@forEach
            }
        }

        return isAvailable
    }

    /**
     * Earlier codes take precedence. drawNDFD compares exact codes after removeSigns, while the
     * cluster helpers use substring matches on a station's first icon.
     */
    private val priorityOrder = listOf(
        "FC", "FZRA", "FGZ", "TS", "FG", "SN", "GR", "RA", "SA", "GS", "DU", "SS", "DS", "FU", "HZ"
    )

    /**
     * Probability to the prefix that groups descriptions; both 0 and 1 map to the empty prefix.
     */
    private val chanceDescription = mapOf(
        0 to "",
        1 to "",
        2 to "Likely: ",
        3 to "Chance of: "
    )

    /**
     * Order of the groups in getIconDescriptionText's output: certain, then likely, then chance.
     */
    private val keysOfDescription = listOf(
        "",
        "Likely: ",
        "Chance of: "
    )

    /**
     * Sky texts for getDefaultWeather, chosen by cloud-cover thresholds.
     */
    private val clear = "Clear"
    private val bluishSkies = "Bluish Skies"
    private val blueSkies = "Blue Skies"
    private val overcast = "Overcast"
    private val cloudy = "Cloudy"

    /**
     * Prefixes for codes that start with "+" or "-"; the description builders add a trailing
     * space.
     */
    private val heavy = "Heavy"
    private val light = "Light"

}
