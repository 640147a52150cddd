/*
 * Endpoint paths and full URLs for the backend services. Relative paths resolve against the base
 * URL a Retrofit client is built with, while entries starting with http are absolute and replace
 * that base.
 */
package com.solvefen.android.data.api

object ApiPath {
    const val DIRECTION_URL = "directions/json"

    /**
     * Regional base URLs, one per service region, each with the literal PATH_KEY_PLACEHOLDER
     * segment as written.
     */
    const val EUROPE_BASE_URL = "https://euloc.app-backend.example/PATH_KEY_PLACEHOLDER/api"
    const val US_CA_MX_BASE_URL = "https://naloc.app-backend.example/PATH_KEY_PLACEHOLDER/api"
    const val SA_BASE_URL = "https://saloc.app-backend.example/PATH_KEY_PLACEHOLDER/api"


    /**
     * Reverse-lookup URLs with a fixed coordinate inside each region, for example lat 51.5072, lon
     * 0.1276 for the EU host.
     */
    const val EU_BASE_URL_TEST = "https://euloc.app-backend.example/PATH_KEY_PLACEHOLDER/reverse?lat=51.5072&lon=0.1276"
    const val NA_BASE_URL_TEST = "https://naloc.app-backend.example/PATH_KEY_PLACEHOLDER/reverse?lat=42.2&lon=-89.0"
    const val SA_BASE_URL_TEST = "https://saloc.app-backend.example/PATH_KEY_PLACEHOLDER/reverse?lat=-34.6037&lon=-58.3821"

    const val FIND_CITY_URL = "wx24api/find_city_7"
    const val NDFD_CYCLE = "wx24api/ndfd_cycle"
    const val SIGMENT_URL = "wx24api/sigmets"
    const val WWA = "wx24api/wwa"
    const val DRIVE_AREA_URL = "wx24api/drive_area"
    const val UPDATE_WEATHER = "wx24api/drive_update_7"
    const val IP_COUNTRY = "http://www.ip-api.com/json"
    const val DRIVE_FIRST_ANDROID = "wx24api/drive_first_android"
    const val DRIVE_LOG = "wx24api/drive_log"
    const val LOG_STAT = "wx24api/log_stat"
    const val LOG_PURCHASE = "wx24api/android_paid_ska"
    const val CHECK_SUBSCRIPTION = "wx24api/getDriveSubscription7"
    const val PURCHASE_SUBSCRIPTION = "wx24api/purchaseDriveWeather"
    const val RESTORE_SUBSCRIPTION = "wx24api/restoreDriveWeather"
    const val DRIVE7_URL = "wx24api/drive7"

    /**
     * Unlike the wx24api paths, this one sits under auth/.
     */
    const val LOGIN_URL = "auth/patients"
}
