/*
 * Declares waypoint callbacks: removing by index, filling autocomplete adapters from the Places
 * API or from local text, and opening popups, time pickers and wait sliders for a
 * CustomWayPointsModel.
 */
package com.solvefen.MapView.SearchHistoryTabs.Interfaces;

import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.Models.CustomWayPointsModel;

import java.io.Serializable;

/**
 * Extending Serializable makes every implementer Serializable.
 */
public interface WayPointsInterface extends Serializable {

    void removeWayPoint(int index);

    void updateAdapterFromPlacesApi(CustomAutoCompleteTextView wayPointViewPort);

    void updateAdapterFromLocal(CharSequence charSequence);

    void updateAdapter(boolean hasFocus);

    void setAutoCompleteAdapters(CustomAutoCompleteTextView wayPointViewPort);

    void openPopupForWaypoint(int position, CustomWayPointsModel customWayPoint);

    void closeWaitTimeSlider();

    int getLatestCurrentWaitValue();

    void openTimePicker(CustomWayPointsModel customWayPoint, int is_waitPoint_timeUsed);

    void populateVerticalSliderForWaitPoint(CustomWayPointsModel mCustomWayPoint, int i);

}
