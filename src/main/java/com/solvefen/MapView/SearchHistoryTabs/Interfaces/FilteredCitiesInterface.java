/*
 * Serializable callback with a single method that takes an int index.
 */
package com.solvefen.MapView.SearchHistoryTabs.Interfaces;

import java.io.Serializable;

public interface FilteredCitiesInterface extends Serializable{
    void updateTextField(int index);
}
