/*
 * Declares one callback that reports whether a touch was detected.
 */
package com.solvefen.MapView.SearchHistoryTabs.Interfaces;

public interface TouchInterface {

    void TouchDetected(boolean isTouched);
}
