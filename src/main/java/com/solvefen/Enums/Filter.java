/*
 * Five filter constants, declared in order from DEFINITE to CLOUD_COVER.
 */
package com.solvefen.Enums;

public enum Filter {
    DEFINITE, LIKELY, CHANCE, CIRCLE_RADAR, CLOUD_COVER
}
