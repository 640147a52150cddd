/*
 * Eleven personal-minimum kinds, whose names key MinSegmentThresholdModel entries.
 */
package com.solvefen.Enums;

public enum Min {
    WIND, HEAVY_PRECIP, TS, SN, RA, GS, FG, FGZ, FZRA, LOW_TEMPERATURE, HIGH_TEMPERATURE
}
