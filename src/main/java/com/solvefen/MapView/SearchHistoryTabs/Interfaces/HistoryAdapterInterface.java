/*
 * Callback pair: a no-argument update hook and a click hook that receives a SearchHistoryDBData
 * record.
 */
package com.solvefen.MapView.SearchHistoryTabs.Interfaces;

import com.solvefen.Database.DBModels.SearchHistoryDBData;

public interface HistoryAdapterInterface {

    public void updateAdapter();
    void itemClicked(SearchHistoryDBData modelData);
}
