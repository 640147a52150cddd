/*
 * Declares the callbacks that tab pages use to reach one shared implementer, covering routes,
 * waypoints, stop points, loaders, map markers and weather. ViewPagerAdapter passes the same
 * instance to every page it creates, so all tabs call into that one object.
 */
package com.solvefen.MapView.SearchHistoryTabs.Interfaces;

import android.os.Bundle;

import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.GeocodedWaypoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extending Serializable makes every implementer Serializable; serialization still succeeds only
 * if the implementer's own fields are serializable.
 */
public interface RoutesDataInterface extends Serializable {

    /**
     * Receives routes as Google Maps Directions model objects, the same model family that
     * savePlaceId uses for its geocoded waypoints.
     */
    void directionRoutesFromGoogle(ArrayList<DirectionsRoute> routesCustomModels);

    void callSavePlaceApi(boolean isPromise);

    void saveIcaoPlaceId(String searchIcao, String placeId, String placeName, String startAddress);

    void setCurrentStartloc();

    void clearPreviousWeatherArray();

    void resetForecastMode();

    void clearAlternativeDataAndTooltip();

    void hideVerticalScrollView();

    void clearRouteHistory();

    void displaySimpleLoader(boolean b);

    void freshSearch(boolean b);

    void displayFullLoader(boolean status);

    void updateRemovedAndSelectedFromDB(String lastDeletedID, String lastInsertedID, boolean addCheckBox);

    void lastSavedWeatherData(String advanceForecastTime, String searchType);

    void resetButtonsReset(boolean status);

    /**
     * Carries a start airport string, two interpolated LatLng points, the actual start and
     * destination LatLng points, and a distance already formatted as text.
     */
    void updateCoordinates(String startAirport, LatLng interplateStartCoordinates, LatLng interplateEndCoordinates, String distanceString, LatLng start, LatLng destination);

    void resetTabHeight(int tabClickedPosition);

    void updateFlags(boolean advanceForecastCheck, boolean advanceWeatherNeedToCall);

    void updateWayPoints(List<CustomWayPointsModel> wayPointsModelList);

    void updateStopPointsList(List<CustomStopPointsModel> stopPointsModelList);

    void closeSearchPopup();

    void showSelectRoute(Boolean status);

    void displayDrivePath(boolean status);

    void savePlaceId(GeocodedWaypoint[] geocodedWaypoints);

    void updateRouteID(Integer route_id);

    void clearMapMarkersRoutes();

    void updateRouteManualCall();

    void showLoadDemoDrive();

    void openSpecificFragment(int pos, Bundle bundle, Integer isFavorite, List<CustomStopPointsModel> stopPointsModelArrayList, List<CustomWayPointsModel> waypointsArray, UserActivityType historyLoad);

    void loadAreaWeatherFromDB(SearchHistoryDBData searchHistoryDBData);

    void showEUAdConsent();
}
