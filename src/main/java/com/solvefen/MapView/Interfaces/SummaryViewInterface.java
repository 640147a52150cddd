/*
 * Declares a single callback, stopPointTimeUpdate, for summary views.
 */
package com.solvefen.MapView.Interfaces;

public interface SummaryViewInterface {
    public void stopPointTimeUpdate();
}
