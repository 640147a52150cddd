/*
 * Declares a single callback that takes a UserActivityType, sender and filter strings, a
 * JsonStation and a list position.
 */
package com.solvefen.MapView.SearchHistoryTabs.Interfaces;

import com.solvefen.Enums.UserActivityType;
import com.solvefen.Models.JsonStation;

public interface AreaWeatherInterface {
    void callAreaWeatherAPI(UserActivityType activityType, String senderClass,
                            String filterType, String isAP, JsonStation recentLocationItem, int position);
}
