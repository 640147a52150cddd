/*
 * Shares two independent selections through LiveData: the chosen search-box data and the chosen
 * area station. Each setter replaces the held value, and each getter exposes it read-only.
 */
package com.solvefen.MapView.SearchHistoryTabs.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvefen.Models.JsonStation;
import com.solvefen.Models.SearchFragmentDataModel;

public class SearchHistoryDataViewModel extends ViewModel {

    private final MutableLiveData<SearchFragmentDataModel> selectedSearchBox = new MutableLiveData<SearchFragmentDataModel>();
    private final MutableLiveData<JsonStation> selectedArea = new MutableLiveData<JsonStation>();

    // Set data on LiveData
    public void setSelectedSearchBox(SearchFragmentDataModel item) {
        // setValue must be called on the main thread, and active observers are notified at once.
        selectedSearchBox.setValue(item);
    }

    // Get data from live data
    public LiveData<SearchFragmentDataModel> getSelectedSearchBox() {
        return selectedSearchBox;
    }

    // Set data on LiveData
    public void setSelectedArea(JsonStation item) {
        // Independent of selectedSearchBox, so setting one leaves the other unchanged.
        selectedArea.setValue(item);
    }

    // Get data from live data
    public LiveData<JsonStation> getSelectedArea() {
        return selectedArea;
    }
}
