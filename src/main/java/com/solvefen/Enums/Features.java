/*
 * Route-search features the app tells apart, each marked with its ordinal, plus contains to test a
 * string against the constant names.
 */
package com.solvefen.Enums;

public enum Features {
    //0
    CURRENT,

    //1
    FORECAST_TEMPS,

    //2
    FORECAST_CLOUD_COVER,

    //3
    FORECAST_WEATHER,

    //4
    NIGHT,

    //5
    ETA,

    //6
    GET_WEATHER,

    //7
    MAP,

    //8
    ARC_ACTIVITY;

    /**
     * Exact, case-sensitive match on name(), so null or unknown text gives false.
     */
    public static boolean contains(String test) {
        for (Features c : Features.values()) {
            if (c.name().equals(test)) {
                return true;
            }
        }

        return false;
    }
}
