/*
 * Hosts the route-weather map screen. When a new set of route alternatives arrives it resets
 * scroll, markers and weather flags, trims the decoded steps to the current start, rebuilds
 * waypoint wait times and installs the routes. It then either starts filtering the selected route
 * or shows route buttons, depending on paid status and how many routes there are. It can also cut
 * the selected route down to the user's current position without a new directions request. State
 * is shared with the rest of the app through the MyApplication globals and PreferenceManager, so
 * these methods depend on both being initialised first.
 */
package com.solvefen.MapView;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.FieldType;
import com.solvefen.Enums.Min;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Adapters.SummaryViewAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.SearchModel;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Most fields are transient, so Java serialization of the activity keeps only the non-transient
 * ones: globals, the route list, the selected model and the plain flags.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {
    private transient GoogleMap mMap;
    private transient LatLng startCoords;
    private transient LatLng startCoordsTemp;
    private transient RouteButtonsAdapter adapter;
    private transient ConstraintLayout selectRouteLayout;
    private transient ConstraintLayout dismissAlternateRoutesLayout;
    private transient ConstraintLayout routesButtonsLayout;
    private transient ConstraintLayout addStationPopUpNew;
    private transient ConstraintLayout departureTime;


    private transient PreferenceManager preferenceManager;
    private transient CustomHSV horizontalScrollView;
    private transient RecyclerView routesButtonsRecyclerView;
    private transient TextView drivePath;

    private transient SearchModel searchModel;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;

    private MyApplication globals;

    /**
     * Each entry carries its own selected flag. That flag is mirrored by selectedRoute,
     * selectedRouteModel and selectedMultipleRouteArrayIndex, so any code that changes the
     * selection must update all four together, as the polyline click handler does.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;

    private MultipleRoutesModel selectedRouteModel;

    boolean loadingLastSaved;
    private boolean routeRemoved;
    boolean weatherAlreadyLoaded;
    boolean isOrientationChange;
    private Boolean paidUser;
    private transient boolean freeUserRouteSelection;
    private boolean mannualScrollChange;
    boolean isAutoStart;
    private boolean pathUpdated;
    boolean hasData;

    private transient boolean isSummaryViewOpened;
    int selectedRoute;

    /**
     * Reset to 0 every time a new route set is installed.
     */
    private int highResTotalPathMinutes;



    private transient SummaryViewAdapter summaryViewAdapter;


    private transient List<StepDecodedModel> stepDecodedModelList;


    private transient List<StepDecodedModel> filteredModelList;


    /**
     * Boxed Integer that stays null until a selected route has been found in the route list.
     */
    private Integer selectedMultipleRouteArrayIndex;

    boolean isRouteLoaded;

    private boolean fastestRouteEnabled;
    private boolean callSaveplaceApi;
    private boolean saveFirstRecord;
    boolean addPlusVisible;

    /**
     * Builds a default threshold map with one entry per weather condition, keyed by the Min
     * constant's string and flagged with enable and an empty value. The map then replaces slot 0
     * of the global minimum thresholds, so that list must already hold an element at index 0. With
     * a search country of "us" the map has 11 entries; any other country gives 10, because Hail is
     * omitted.
     */
    private void saveMinsForPresentation(boolean enable) {
        HashMap<String, MinSegmentThresholdModel> map = new HashMap<>();
        List<MinimumIndexModel> list = new ArrayList<>();
        list.add(new MinimumIndexModel(Min.WIND, FieldType.TEXT, "Wind mph"));
        list.add(new MinimumIndexModel(Min.HEAVY_PRECIP, FieldType.SWITCH, "Heavy Precipitation"));
        list.add(new MinimumIndexModel(Min.TS, FieldType.SWITCH, "Thunderstorm"));
        list.add(new MinimumIndexModel(Min.SN, FieldType.SWITCH, "Snow"));
        list.add(new MinimumIndexModel(Min.RA, FieldType.SWITCH, "Rain"));
        list.add(new MinimumIndexModel(Min.FZRA, FieldType.SWITCH, "Freezing Rain"));
        // Uses a case-insensitive match, so "US" also adds the Hail entry.
        if (globals.getSearchCountry().equalsIgnoreCase("us")) {
            list.add(new MinimumIndexModel(Min.GS, FieldType.SWITCH, "Hail"));
        }
        list.add(new MinimumIndexModel(Min.FG, FieldType.SWITCH, "Fog"));
        list.add(new MinimumIndexModel(Min.FGZ, FieldType.SWITCH, "Freezing Fog"));
        list.add(new MinimumIndexModel(Min.LOW_TEMPERATURE, FieldType.TEXT, "Low Temperature"));
        list.add(new MinimumIndexModel(Min.HIGH_TEMPERATURE, FieldType.TEXT, "High Temperature"));

        for (int i = 0; i < list.size(); i++) {
            map.put(list.get(i).getMin().toString(), new MinSegmentThresholdModel(list.get(i).getMin().toString(), enable, ""));
        }


        if (enable) {

            // A usable backup replaces the defaults entirely, so any key missing from the backup
            // is also missing from the result. Enabling reads the backup at index 0 without
            // removing it.
            if (globals.getBackupThresholds() != null && !globals.getBackupThresholds().isEmpty() && globals.getBackupThresholds().get(0) != null && !globals.getBackupThresholds().get(0).isEmpty()) {
                map = globals.getBackupThresholds().get(0);
            }
        } else {

            // add(0, ...) pushes the current thresholds to the front of the backups, so the next
            // enable restores the most recently saved map.
            HashMap<String, MinSegmentThresholdModel> item = globals.getMinimumSegmentThresholds().get(0);
            globals.getBackupThresholds().add(0, item);
        }

        globals.getMinimumSegmentThresholds().set(0, map);
    }

    /**
     * Posts the given JSON. A success clears callSaveplaceApi so the place id is not sent again. A
     * failure only logs, leaving the flag set.
     */
    private void sendPlaceIdToServer(JsonObject jsonObject) {

        JsonObject response = new JsonObject();
        APIHandler.POSTSAVEPLACEID(jsonObject, new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogsAndToasts.showLogD("save_placeid_api_success", "" + jsonObject);
                callSaveplaceApi = false;
            }

            @Override
            public void onFail(JSONObject jsonObject) {
                LogsAndToasts.showLogE("save_placeid_api_fail", "" + jsonObject);
            }
        });
    }


    /**
     * Opening the search box stops both timers and records the open state in globals. Closing only
     * restarts the weather timer and hides the popup when globals already reports the box as
     * closed, so that state must be cleared before calling with false; otherwise the call does
     * nothing.
     */
    private void searchBoxVisibility(boolean visibility) {
        if (visibility) {
            stopTimerForRouteUpdateWithoutAPI();
            stopWeatherUpdateTimer();

            globals.setSearchBoxOpened(true);
            addStationPopUpNew.setVisibility(View.VISIBLE);
        } else {
            if (!globals.isSearchBoxOpened()) {
                updateWeatherTimer();
                addStationPopUpNew.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Moves the start of the selected route to the route point nearest (lat, lng) instead of
     * requesting directions again. For example, if the nearest of 100 points has index 40, points
     * 40 to 99 are kept, 60 in all. If no nearest point is found, the full list is kept.
     */
    private void redrawPathWithoutAPICAll(double lat, double lng, SearchModel model) {
        List<LatLng> endPoints = new ArrayList<>();
        updateWayPoints(wayPoints);

        com.google.maps.model.LatLng start = new com.google.maps.model.LatLng(lat, lng);
        HashMap<String, Object> obj = findNearestObjectFromPoints(selectedRouteModel.getPoints(), start);
        if (obj != null && !obj.isEmpty()) {
            int newIndex = (int) obj.get("index");

            // subList returns a view backed by the existing points list, not a separate copy.
            List<LatLng> newPOints = selectedRouteModel.getPoints().subList(newIndex, selectedRouteModel.getPoints().size());
            endPoints = newPOints;
        }

        if (endPoints == null || endPoints.isEmpty()) {
            endPoints = selectedRouteModel.getPoints();
        }
        selectedRouteModel.setPoints(endPoints);

        //Update the Multiple Route Selected Route with New Points
        for (int j = 0; j < multipleRoutesArrayList.size(); j++) {
            if (multipleRoutesArrayList.get(j).isSelected()) {
                multipleRoutesArrayList.get(j).setPoints(endPoints);
                multipleRoutesArrayList.get(j).setCustomWayPoints(wayPoints);
                multipleRoutesArrayList.get(j).setCustomStopPoints(stopPoints);
            }
        }
        updateStopPointsList(stopPoints);

        startCoords = new LatLng(lat, lng);
        startCoordsTemp = new LatLng(lat, lng);
        // The history fetch below runs with saveFirstRecord cleared, after the new start
        // coordinates and search model have been stored.
        saveFirstRecord = false;
        preferenceManager.saveLastSearchModel(model);
        fetchHistoryObject fetchHistoryObject = new fetchHistoryObject(true);
        fetchHistoryObject.execute();

    }


    /**
     * Installs a freshly filtered route set. The order matters: view and weather state is reset
     * first, the step list is trimmed to startCoords, wait times are rebuilt, and only then are
     * the routes stored and the selection read from their flags.
     */
    public void onPostExecuteFilterDirectionsRouteUpdate(List<MultipleRoutesModel> routes) {
        pathUpdated = true;
        preferenceManager.savePrefBoolean("PATH_UPDATED", true);
        fastestRouteEnabled = true;
        summaryView(false);
        highResTotalPathMinutes = 0;
        // Posting defers the scroll until the view has been laid out. It is skipped on an
        // orientation change so the restored slider position survives.
        horizontalScrollView.post(new Runnable() {
            public void run() {
                if (!isOrientationChange) {
                    preferenceManager.savePrefInt("slider_x", 0);
                    preferenceManager.savePrefInt("slider_y", 0);
                    mannualScrollChange = false;

                    horizontalScrollView.smoothScrollTo(0, 0);
                }
                callSaveplaceApi = false;
            }
        });

        LogsAndToasts.showLogI("stations_log", "remove called from onpostexecutefilterupdated");
        removeStationMarkers(); //*remove all the markers from map*//
        routeRemoved = false;

        weatherAlreadyLoaded = false;
        simpleLoader(false);
        drivePath.setVisibility(View.GONE);

        globals.setFullPath(new ArrayList<>());
        if (!loadingLastSaved) {
            hasData = false;
        }

        try {
            // Drops every step before the one nearest startCoords and recomputes the filtered
            // steps from the rest. Any exception, for example from a null startCoords, is caught
            // and both step lists keep their previous contents.
            HashMap<String, Object> obj = findNearestLocationFromStepDecodedArray(stepDecodedModelList, new com.google.maps.model.LatLng(startCoords.latitude, startCoords.longitude));
            if (obj != null && !obj.isEmpty() && obj.size() > 0) {
                int newIndex = (int) obj.get("index");
                List<StepDecodedModel> subList = stepDecodedModelList.subList(newIndex, stepDecodedModelList.size());
                List<StepDecodedModel> subList2 = stepDecodedModelList.subList(0, newIndex);
                stepDecodedModelList = subList;
                filteredModelList = recalculateFilteredSteps(stepDecodedModelList);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        if (searchModel != null) {
            preferenceManager.saveLastSearchModel(searchModel);
        }
        // FIRSTSEARCHDONE is only set further down, so the departure time panel stays visible
        // after the very first route load and is hidden on later loads.
        if (preferenceManager.getPrefBoolean(Constants.FIRSTSEARCHDONE, false)) {
            departureTime.setVisibility(View.GONE);
        }
        if (globals.getWaitTimes() != null && !globals.getWaitTimes().isEmpty()) {
            globals.getWaitTimes().clear();
            globals.setWaitTimes(new HashMap<>());
        }
        // A wait time such as "2:00" has its colon replaced by a dot, is parsed as 2.0 and is
        // stored as 120.0 under the waypoint's index. Zero or negative values are skipped, and
        // text that is not numeric makes parseDouble throw NumberFormatException.
        HashMap<Integer, Double> waitTimes = new HashMap<>();
        for (int b = 0; b < wayPoints.size(); b++) {
            String waitTime = wayPoints.get(b).getWaitTime();
            if (waitTime != null && !waitTime.isEmpty()) {
                Double cnvrtdDouble = Double.parseDouble(waitTime.replace(":", "."));
                if (cnvrtdDouble > 0) {
                    waitTimes.put(wayPoints.get(b).getIndex(), cnvrtdDouble * 60);
                }
            }
        }

        preferenceManager.saveWaitTimeList(waitTimes);
        preferenceManager.savePrefBoolean(Constants.FIRSTSEARCHDONE, true);

        routesButtonsLayout.setVisibility(View.VISIBLE);
        horizontalScrollView.setVisibility(View.GONE);
        isRouteLoaded = true;
        updatedRouteTotalDistDur();

        // Each route is marked as loaded and weather-loaded. If more than one entry is flagged as
        // selected, the last one wins.
        clearAlternateData();
        multipleRoutesArrayList = routes;
        for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
            MultipleRoutesModel model = multipleRoutesArrayList.get(i);
            model.setLoadedOnce(true);
            model.setWeatherLoaded(true);
            if (model.isSelected()) {
                selectedRoute = model.getIndex();
                selectedRouteModel = model;
                selectedMultipleRouteArrayIndex = i;
            }
        }
        // Attaches the current waypoints and stops to the selected model and writes it back at its
        // own index, keeping the list entry and selectedRouteModel as the same object.
        if (selectedRouteModel != null) {
            selectedRouteModel.setCustomWayPoints(wayPoints);
            selectedRouteModel.setCustomStopPoints(stopPoints);
            if (multipleRoutesArrayList != null) {
                multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
            }
        }


        hideShowButtons(0);
        // paidUser is a boxed Boolean, so it must be set before this runs; unboxing null throws
        // NullPointerException.
        if (paidUser) {

            // Auto-start skips route choice, hides the selection layouts and goes straight to the
            // weather strip for the selected route.
            if (isAutoStart) {
                selectRouteLayout.setVisibility(View.GONE);
                dismissAlternateRoutesLayout.setVisibility(View.GONE);
                routesButtonsLayout.setVisibility(View.GONE);
                horizontalScrollView.setVisibility(View.VISIBLE);
                if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty()) {
                    FilterDataAsyntaskForTruncatedRoute(selectedRouteModel.getPoints());
                }

            } else {
                // With exactly one route there is nothing to choose, so the selection UI is hidden
                // and filtering starts at once.
                if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty() && multipleRoutesArrayList.size() == 1) {
                    selectRouteLayout.setVisibility(View.GONE);
                    freeUserRouteSelection = false;
                    dismissAlternateRoutesLayout.setVisibility(View.GONE);
                    routesButtonsLayout.setVisibility(View.GONE);
                    horizontalScrollView.setVisibility(View.VISIBLE);

                    FilterDataAsyntaskForTruncatedRoute(selectedRouteModel.getPoints());

                } else {
                    // With several routes, the paid flow keeps the choice UI available, saves the
                    // current route index to preferences and starts filtering the default
                    // selection.
                    horizontalScrollView.setVisibility(View.VISIBLE);
                    preferenceManager.savePrefInt("routeIndex", selectedRoute);
                    FilterDataAsyntaskForTruncatedRoute(selectedRouteModel.getPoints());
                }
            }

        } else {

            fullScreenLoader(false);
            /**
             * Available Routes As "1"
             */
            if (multipleRoutesArrayList.size() == 1) {
                horizontalScrollView.setVisibility(View.VISIBLE);
                hideShowButtons(0);
                simpleLoader(true);
                selectRouteLayout.setVisibility(View.GONE);
                freeUserRouteSelection = false;
                fullScreenLoader(false);

                FilterDataAsyntaskForTruncatedRoute(selectedRouteModel.getPoints());
            }

            /**
             * Available Routes More than 1
             */
            else {
                routesButtonsLayout.setVisibility(View.VISIBLE);
                adapter = new RouteButtonsAdapter(MapActivity.this, multipleRoutesArrayList, paidUser);
                routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this, LinearLayoutManager.HORIZONTAL, false));
                routesButtonsRecyclerView.setAdapter(adapter);

            }
        }

        mMap.getUiSettings().setZoomControlsEnabled(false);
        // Each polyline's tag holds its route index as a string. The handler selects the first
        // list entry with that index, deselects every other entry, including later duplicates, and
        // then calls updateRoutes.
        mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                if (polyline.getTag() != null) {
                    boolean setModelFirst = false;
                    String tag = (String) polyline.getTag();
                    selectedRoute = Integer.parseInt(tag); //selectedRoute is Index of Route
                    for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                        if (multipleRoutesArrayList.get(i).getIndex() == selectedRoute && !setModelFirst) {
                            multipleRoutesArrayList.get(i).setSelected(true);
                            selectedRouteModel = multipleRoutesArrayList.get(i);
                            selectedMultipleRouteArrayIndex = i;
                            setModelFirst = true;
                        } else {
                            multipleRoutesArrayList.get(i).setSelected(false);
                        }
                    }
                    updateRoutes(selectedRoute, false);

                }

            }

        });

        setDataInSummaryView();

        addPlusVisible = true;
        setTopBarBGColor();
        // summaryView(false) at the top closed the summary, so it is reopened here if it had been
        // open.
        if (isSummaryViewOpened) summaryView(true);
        globals.setLastRouteLoaded(true);
    }

    /**
     * Captures the size once and removes index 0 that many times, so shifting positions never skip
     * an item. A single range notification then tells the RecyclerView that all rows went away
     * together. It does nothing when the adapter is null or already empty.
     */
    private void clearSummaryViewList() {
        if (summaryViewAdapter != null) {
            int size = summaryViewAdapter.summaryViewList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    summaryViewAdapter.summaryViewList.remove(0);
                }
                summaryViewAdapter.notifyItemRangeRemoved(0, size);
            }

        }
    }

}
