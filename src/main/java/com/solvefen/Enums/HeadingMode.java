/*
 * Two heading modes, with lower-case constants north and route.
 */
package com.solvefen.Enums;

public enum HeadingMode {
    north, route
}
