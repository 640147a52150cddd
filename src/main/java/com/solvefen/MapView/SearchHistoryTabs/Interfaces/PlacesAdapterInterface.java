/*
 * Serializable single-method callback that takes a boolean flag.
 */
package com.solvefen.MapView.SearchHistoryTabs.Interfaces;

import java.io.Serializable;

public interface PlacesAdapterInterface extends Serializable {
    void updateAdapterPlacesApi(boolean flag);
}
