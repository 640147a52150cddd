/*
 * Holds the current ordered list of tab names in LiveData, so each observer of this ViewModel sees
 * every list passed to select.
 */
package com.solvefen.MapView.SearchHistoryTabs.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvefen.MapView.SearchHistoryTabs.Enum.FragmentName;

import java.util.ArrayList;

public class FragmentsListViewModel extends ViewModel {

    private final MutableLiveData<ArrayList<FragmentName>> fragmentsList = new MutableLiveData<ArrayList<FragmentName>>();

    // Set data on LiveData
    public void select(ArrayList<FragmentName> item) {
        // setValue must be called on the main thread and notifies active observers at once.
        fragmentsList.setValue(item);
    }

    // Get data from live data
    public LiveData<ArrayList<FragmentName>> getSelected() {
        // Exposed as LiveData, so observers change the value only through select.
        return fragmentsList;
    }
}
