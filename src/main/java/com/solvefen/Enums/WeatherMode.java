/*
 * Six weather display modes with mixed-case names such as Wx and Temp.
 */
package com.solvefen.Enums;

public enum WeatherMode {
    Wx, Temp, Wind, Radar, Surface, Activity
}
