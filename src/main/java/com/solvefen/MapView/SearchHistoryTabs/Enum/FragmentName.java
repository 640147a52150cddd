/*
 * Enumerates four fragment identifiers as plain constants with no fields or behavior.
 */
package com.solvefen.MapView.SearchHistoryTabs.Enum;

public enum FragmentName {
    AddStationFragment,
    AreaFragment,
    FavoriteFragment,
    HistoryFragment
}
