package com.solvefen.Base;

/**
 * All values are in miles. Each preset has a default and a UK value; the caller picks which one to
 * use.
 */
public class AreaWeatherPresets {
    //Presets for area weather along a route, with a default and a UK value each.

    //MILES_LIMIT_FOR_AREA_WEATHER:
    //route length limit in miles for area weather
    public static final int MILES_LIMIT_FOR_AREA_WEATHER_DEFAULT = 60;
    public static final int MILES_LIMIT_FOR_AREA_WEATHER_UK = 12;

    //MINIMUM_ROUTE_AREA_RADIUS:
    //minimum radius in miles of the route area
    public static final int MINIMUM_ROUTE_AREA_RADIUS_DEFAULT = 35;
    public static final int MINIMUM_ROUTE_AREA_RADIUS_UK = 25;
}
