/*
 * Holds app-wide top-level constants: timer delays, clustering distances, default map bounds,
 * weather and drive-mode thresholds, links, and precomputed lists. Most entries are immutable, but
 * the two day-slider width vars are mutable globals shared by every reader in the process.
 */
package com.solvefen.android.ui.constance

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.intuit.sdp.R

const val SHOW_WEATHER_DETAIL_LOG = false
const val SHOW_ETA = true
const val EMPTY_STRING = ""
const val PARAM_ANDROID = "A"
/**
 * Evaluates to 14400, the number of seconds in four hours.
 */
const val SHOW_BOOK_HOTEL_WAIT_TIME = 4 * 60 * 60

const val TIME_FOUR_HOUR_HH_MM = "04:00"
const val DELAY_2 = 2L

// timer delay
const val DELAY_10_SEC = 10000L
const val DELAY_5_SEC = 5000L
const val DELAY_7_SEC = 7000L
/**
 * These delays are milliseconds built from minutes, e.g. 10 * 60 * 1000 = 600000 and 40 minutes =
 * 2400000.
 */
const val DELAY_10_MIN = 10 * 60 * 1000L
const val DELAY_40_MIN = 40 * 60 * 1000L
const val DELAY_5_MIN = 5 * 60 * 1000L
const val DELAY_3000 = 3000L

// cluster distance configuration
const val CLUSTER_DISTANCE_0 = 45
/**
 * Each _LONG value is smaller than its base at the same level: 30 vs 45, 45 vs 65, 65 vs 80.
 */
const val CLUSTER_DISTANCE_0_LONG = 30
const val CLUSTER_DISTANCE_1 = 65
const val CLUSTER_DISTANCE_1_LONG = 45
const val CLUSTER_DISTANCE_2 = 80
const val CLUSTER_DISTANCE_2_LONG = 65

const val DELAY_150 = 150L
const val DELAY_350 = 350L
const val DELAY_500 = 500L
const val DELAY_700 = 700L
const val DELAY_1000 = 1000L
const val DELAY_1500 = 1500L
const val DELAY_5000 = 5000L
const val SHOW_FILTERS_COUNT = 5
// Default bounds for CA
val CA_RADAR_BOUND = LatLngBounds(LatLng(20.0000008, -130.0), LatLng(55.0, -60.0000016))
// Default bounds for UK
val UK_RADAR_BOUND = LatLngBounds(LatLng(48.0, -12.0), LatLng(61.0, 5.0))
const val TORNADO = "tornado"
const val WARNING = "warning"
const val MINUTE_40 = 40
const val DEFAULT_SKA = "Y"
const val DRIVE_MODE_CURRENT_LIMIT = 25.0
const val DRIVE_MODE_CURRENT_LIMIT_UK = 10.0
const val REROUTE = "Reroute"
const val DELAY_450 = 450L
const val EXTRA_FROM_SUBSCRIPTION = "from_subscription"

const val DRIVE_WEATHER_URL = "https://app.example"
const val ANCHOR_U = 0.5F
const val ANCHOR_v = 0.5F
const val ERROR_FINISH_DOWNGRADE = "Error while finish Downgrade"
const val SUPPORT_MAIL = "support@app.example"

/**
 * Mutable global that stays 0 until some code assigns it.
 */
var daySliderWidthMap10minHalf = 0
const val MILE_100 = 100.0
const val MPH_10 = 10.0
const val DEFAULT_USER_SPEED = 30.0
const val MILE_10 = 10
const val RADIUS_WEATHER = "35"
var daySliderWidthMapHalf = 0


const val MILE_7 = 7
const val PROGRESS_INTERMEDIATE = 60
const val PROGRESS_FINISH = 100
const val PROGRESS_START = 0

const val EXTRA_SHOW_SEARCH = "show_search_extra"
const val DEFAULT_SEARCH_COUNT = 3

/**
 * Built eagerly when the file's constants are first loaded: 10801 boxed Ints, 0 through 10800
 * inclusive; timeList holds 7201.
 */
val specificTimeList = (0..10800).toList()
val timeList = (0..7200).toList()

const val DELAY_400 = 400L
/**
 * Eight colors as #RRGGBB strings.
 */
val ROUTE_COLORS = listOf(
    "#6775B0", "#AB6565", "#95739C", "#577832", "#E0AC3A", "#68A9BD", "#6FB099", "#866FB2"
)


/**
 * Inclusive range, so both 100000 and 301000 match.
 */
val USA_ICAO_RANGE = 100000..301000
/**
 * Same corners as CA_RADAR_BOUND: southwest 20N 130W, northeast 55N 60W.
 */
val US_RADAR_BOUND = LatLngBounds(LatLng(20.0000008, -130.0), LatLng(55.0, -60.0000016))
const val VIMEO_URL = "https://vimeo.com/506561077"

const val DELAY_200 = 200L
const val DELAY_300 = 300L
const val DELAY_250 = 250L
const val DELAY_100 = 100L

/**
 * 60000 milliseconds.
 */
const val DELAY_1_MIN = 1 * 60 * 1000L

/**
 * These are dimension resource IDs, not pixel sizes, and must be resolved through Resources.
 */
val daySliderWidthMap = R.dimen._6sdp
val daySliderWidthMap10min = R.dimen._4sdp
