package com.solvefen.android.domain.util

/**
 * The PREF and RADAR keys must each keep a distinct string value. Two constants with equal text
 * are the same key.
 */
object Constants {

    const val DEFAULT_SIM_VALUE = "Y"

    const val PREF_RATING_KEY = "rating_key_prefs"
    const val PREF_AREA_RADIUS_KEY = "area_radius_prefs"
    const val PREF_DRIVE_7_PREF = "drive_7_pref"
    const val PREF_TIME_SLIDER_KEY = "time_slider_prefs"
    const val PREF_TIME_SLIDER_OFFSET_KEY = "time_slider_offset_pref"
    const val PREF_TIME_SLIDER_ALERT_COUNT = "time_slider_alert_count_pref"
    const val PREF_USER_KEY = "user_pref"
    const val PREF_INSTALL_COUNTRY_KEY = "install_country_key"
    const val PREF_LAST_DOWNLOADED_IMAGE_URL = "last_image_radar"
    const val PREF_SHOW_B_BOX = "show_b_box_pref"
    const val PREF_TIME_ZONE = "time_zone_object_pref"
    const val PREF_SHOW_VEHICLE_SETTING = "show_vehicle_setting_pref"
    const val PREF_VEHICLE_DIALOG_DISMISSED = "vehicle_dialog_dismissed_pref"
    const val PREF_TIME_MODE = "time_mode_pref"
    const val PREF_APP_DOWNGRADE = "app_downgrade_pref"
    const val PREF_DRIVE7_CYCLE = "drive7_cycle_pref"
    const val PREF_UPDATE_WEATHER = "update_weather_call_pref"
    const val PREF_UPDATE_WEATHER_CYCLE = "update_weather_call_cycle_pref"
    const val PREF_BOOK_HOTEL_LINK = "book_hotel_link_pref"
    const val PREF_ALLOW_DRIVING_MODE = "allow_driving_mode_pref"
    const val PREF_CLEAR_ON_CLOSE = "allow_clear_on_close_pref"
    const val PREF_SELECTED_LANGUAGE = "selected_language_pref"
    const val PREF_SHOW_LAST_ROUTE_KEY = "show_last_route_prefs"
    const val PREF_INCLUDE_PLACE = "include_place_pref"
    const val PREF_LAST_TIME_FIX_TIME = "last_time_fix_pref"
    const val PREF_LAST_TIME_DURATION = "last_time_pref"
    const val PREF_ANNOTATION_SHOW_DURATION = "annotation_show_duration_pref"
    const val WAYPOINT_MODE_KEY = "waypoint_mode_prefs"
    const val PREF_ROUTE_WAYPOINT_KEY = "route_waypoint_key"
    const val PREF_UI_MODE = "ui_mode_pref"

    const val RADAR_TIME_STAMP_US_KEY = "radar_time_stamp_us_prefs"
    const val RADAR_TIME_STAMP_US_TYPE_KEY = "radar_time_stamp_us_type_prefs"
    const val RADAR_TYPE_KEY = "radar_type_prefs"
    const val PREF_DRIVE7_SETTING_KEY = "drive7_settings"
    /**
     * Both separators include their own spaces, so joining with them needs no extra padding. For
     * example, "Austin" + ", " + "TX" gives "Austin, TX".
     */
    const val CITY_NAME_SEPARATOR_COMMA_WITH_SPACE = ", "
    const val CITY_NAME_SEPARATOR_SPACE = " "
    const val USER_RATING_THRESHOLD = 10
    const val FIND_CITY_RADIUS_BOUND: Int = 7
    const val FIND_CITY_USA_UK_RADIUS: Int = 10
    const val FIND_CITY_OTHER_COUNTRIES_RADIUS: Int = 30

    /**
     * Lookups are case-sensitive and match whole words only. "street" gives "St", but "Street" or
     * "streets" finds no entry. Callers must lowercase each word before looking it up. In mapOf, a
     * repeated key keeps only its last value, so each key must appear once.
     */
    val SUMMERY_VIEW_ADDRESS_MAP: Map<String, String> = mapOf(
            "drive" to "Dr",
            "circle" to "Cir",
            "street" to "St",
            "road" to "Rd",
            "avenue" to "Ave",
            "court" to "Ct",
            "highway" to "Hwy",
            // below are cardinal direction strings
            "north" to "N",
            "south" to "S",
            "east" to "E",
            "west" to "W",
            "northwest" to "NW",
            "southwest" to "SW",
            "northeast" to "NE",
            "southeast" to "SE",
    )

}
