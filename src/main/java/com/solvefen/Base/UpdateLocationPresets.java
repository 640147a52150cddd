/*
 * Holds shared, mutable static numbers used as time, distance and radius thresholds for location
 * and route updates.
 */
package com.solvefen.Base;

public class UpdateLocationPresets {

    public static int forceRouteUpdateTimeInterval = 10;
    public static double distanceRequiredFromDestinationToStopUpdate = 7.0;
    public static int stopPointRadius = 5;
    public static double maxDistanceIntervalBetweenRouteUpdates = 7.0;
    public static double maxUserDistanceFromTheRoute = 30.0;
}
