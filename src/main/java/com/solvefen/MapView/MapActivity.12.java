/*
 * Turns a list of Google Directions routes into selectable route models on the map screen.
 * directionRoutesFromGoogle resets the search state, decodes each route's step polylines into
 * points and sums its leg durations and distances. It names each route by a letter, draws the
 * routes and picks one as selected, then starts FilterDataAsyntask on that route. Free users get
 * every route, sorted and drawn as alternates, while paid users with fastest-route on keep only
 * routes that are no slower than every earlier one. A saved search is restored by matching its
 * stored route letter. The nested GetJson task loads the offline cities JSON into the shared
 * application object off the UI thread, then starts the radar image download.
 */
package com.solvefen.MapView;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The activity is its own callback target for map readiness, clicks, waypoint, place, route and
 * area-weather events, so directionRoutesFromGoogle is entered through RoutesDataInterface when
 * directions arrive.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection,
        View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Built only in the free-user branch that lets the user pick among several routes, so it stays
     * null until then and is null-checked before notifyDataSetChanged.
     */
    private transient RouteButtonsAdapter adapter;
    private transient ImageView addStation;
    private transient ConstraintLayout departureTime;
    private transient ConstraintLayout dismissAlternateRoutesLayout;
    private transient TextView drivePath;
    private transient LatLng endCoords;
    private MyApplication globals;
    private transient CustomHSV horizontalScrollView;
    /**
     * Every drawing call in directionRoutesFromGoogle checks this for null first, so routes can be
     * processed even when no map is available yet.
     */
    private transient GoogleMap mMap;
    private transient PreferenceManager preferenceManager;
    private transient ConstraintLayout routesButtonsLayout;
    private transient RecyclerView routesButtonsRecyclerView;
    private transient ConstraintLayout selectRouteLayout;
    private transient LatLng startCoords;
    /**
     * Read by position, with the position compared against a route's Google index, so entry m is
     * taken as the options for route m.
     */
    private transient List<PolylineOptions> alternatePolyoptions;
    private transient List<StepDecodedModel> stepDecodedModelList;
    private float routeWidth;
    private transient SearchModel searchModel;
    private String startCity;
    boolean loadingLastSaved;
    boolean weatherAlreadyLoaded;
    boolean isRouteLoaded;
    boolean isOrientationChange;
    boolean isAutoStart;
    boolean hasData;
    /**
     * Index of the selected route in the Google result list, not its position in
     * multipleRoutesArrayList; it also indexes alternatePolyoptions and directionsRouteList.
     */
    int selectedRoute;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    private Integer routeDBID;
    boolean addPlusVisible;
    /**
     * One model per kept Google route; its order can differ from Google's order after sorting or
     * front insertion, so lookups match on getIndex() or the path name.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Position of the selected model inside multipleRoutesArrayList, used to write the updated
     * model back with set().
     */
    private Integer selectedMultipleRouteArrayIndex;
    private Boolean paidUser;
    /**
     * Supplies one letter per Google route index as the route's path name, so it must hold at
     * least as many letters as there are routes; a saved route is found again by comparing this
     * letter.
     */
    private char[] alphabet;
    private boolean fastestRouteEnabled;
    private boolean mannualScrollChange;
    private boolean compareRoutesFlag;
    private boolean showDepartureTime;
    private boolean routeRemoved;
    private transient boolean freeUserRouteSelection;
    /**
     * Reset to zero on every new set of directions.
     */
    private int highResTotalPathMinutes;
    /**
     * Running totals are reset for each route, so after a loop they hold only the last route
     * processed, in meters and seconds.
     */
    private long totalDist;
    private long totalDur;
    /**
     * Copied from the totals after each route, so they too end up describing the last route
     * handled.
     */
    private long originalDist;
    private long originalDur;
    /**
     * Path name letter of the route stored with a saved search; when non-empty together with
     * lastSavedDataFlag, that route is chosen instead of the first one.
     */
    private transient String selectedRouteFromDB;
    private boolean lastSavedDataFlag;
    /**
     * Saved weather stations JSON attached to the restored route so it is marked as weather-loaded
     * without a new fetch.
     */
    private transient String lastSavedWeatherJson;
    private transient ArrayList<DirectionsRoute> directionsRouteList;
    private boolean saveFirstRecord;
    private boolean offlineStationsUpdated;
    private boolean pathUpdated;
    /**
     * Average speed from the last route's totals.
     */
    private double defaultSpeed;

    // Loads the cities json from assets, then downloads the radar images
    private class GetJson extends AsyncTask<Void, Void, Void> {


        /**
         * Runs on the UI thread before the background work, so the loader is visible while the
         * asset is parsed.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            simpleLoader(true);
        }


        /**
         * Parsing happens off the UI thread; a JSON error is only logged, leaves the cities in
         * globals untouched, and the task still returns so onPostExecute runs.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                JSONArray cities = new JSONArray(globals.loadJSONFromAsset());
                globals.setCitiesJson(cities);
            } catch (JSONException e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }

            return null;
        }

        /**
         * Runs on the UI thread after parsing, so the radar download starts whether or not parsing
         * succeeded, and the loader started in onPreExecute is hidden here.
         */
        @Override
        protected void onPostExecute(Void result) {
            new RadarImageLoader(MapActivity.this, globals).downloadImagesWithTimeStamp();
            simpleLoader(false);

        }
    }

    /**
     * Entry point for a new directions result. It resets path, scroll, marker and weather state,
     * loads offline cities when the destination and country call for it, and rebuilds or refreshes
     * the route models. It then draws and selects a route, saves history and wait times, and
     * either starts filtering the selected route or shows route buttons for a free user to pick
     * from. The summary view, top bar and loaded flag are updated at the end on every path,
     * including the error paths.
     */
    @Override
    public void directionRoutesFromGoogle(ArrayList<DirectionsRoute> listOfRoutes) {
        directionsRouteList = listOfRoutes;
        offlineStationsUpdated = false;
        pathUpdated = false;
        // Stored as well as held in the field so the path-updated state read from preferences
        // elsewhere also starts false for the new directions.
        preferenceManager.savePrefBoolean("PATH_UPDATED", false);
        summaryView(false);
        globals.setKeyToBeRemoved(null);
        preferenceManager.saveLastSearchModel(searchModel);

        startScreenFlow(false);
        highResTotalPathMinutes = 0;
        // Posted to the scroll view so it runs after pending layout. During an orientation change
        // the stored slider offsets and scroll position are kept; otherwise both are zeroed and
        // the strip scrolls back to the start.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (!isOrientationChange) {
                    preferenceManager.savePrefInt("slider_x", 0);
                    preferenceManager.savePrefInt("slider_y", 0);
                    mannualScrollChange = false;
                    horizontalScrollView.smoothScrollTo(0, 0);
                }

            }
        });

        // clear map markers list to be removed
        removeStationMarkers();

        // Load the offline cities json depending on the destination longitude and the search country
        if (endCoords.longitude <= -20) {
            // At or west of longitude -20 the cities file is loaded for any search country except
            // "us"; east of it, only for "gb". Every other case skips GetJson.
            if (!globals.getSearchCountry().equalsIgnoreCase("us")) {
                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // If country is UK
            if (globals.getSearchCountry().equalsIgnoreCase("gb")) {
                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        routeRemoved = false;
        weatherAlreadyLoaded = false;
        try {
            // The list is emptied in place when it has content and created when null, so the
            // adapter, which may hold the same list, is refreshed against an empty set.
            if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty()) {
                multipleRoutesArrayList.clear();
            } else {
                if (multipleRoutesArrayList == null)
                    multipleRoutesArrayList = new ArrayList<>();
            }
            // RecyclerView throws if notified while it is computing layout, so the refresh is
            // skipped in that case; any other failure is only logged.
            if (!routesButtonsRecyclerView.isComputingLayout() && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue_onPostExecuteFilterDirections", e.getLocalizedMessage());
        }


        // A null or empty start city or one of the two placeholder labels means no real city name
        // is known, so one is looked up from the start coordinates, and only when online.
        if (startCity == null || startCity.equalsIgnoreCase("") || startCity.equalsIgnoreCase("Starting at Your Location") || startCity.equalsIgnoreCase("Starting at your City")) {
            if (isInternetConnected()) {
                simpleLoader(true);
                findCity(startCoords.latitude, startCoords.longitude, false);
            }
        }

        simpleLoader(false);
        drivePath.setVisibility(View.GONE);
        globals.setFullPath(new ArrayList<>());

        // When restoring the last saved search, hasData keeps its value; for a fresh search it is
        // cleared.
        if (!loadingLastSaved) {
            hasData = false;
        }
        stepDecodedModelList = new ArrayList<>();

        if (searchModel != null) {
            preferenceManager.saveLastSearchModel(searchModel);
        }

        // The departure time view is offered only before the first successful search; the flag is
        // set true further down once routes load, so later searches hide it.
        if (!preferenceManager.getPrefBoolean(Constants.FIRSTSEARCHDONE, false)) {
            showDepartureTime = true;
        } else {
            showDepartureTime = false;
            departureTime.setVisibility(View.GONE);
        }
        // A null list means the directions request failed; both loaders are hidden and a toast is
        // shown, and no route state is built.
        if (directionsRouteList == null) {
            Toast.makeText(MapActivity.this, "Error loading routes", Toast.LENGTH_LONG).show();
            fullScreenLoader(false);
            simpleLoader(false);
        } else {
            if (!directionsRouteList.isEmpty() && directionsRouteList.size() != 0) {

                if (directionsRouteList != null && !directionsRouteList.isEmpty() && directionsRouteList.size() > 0) {

                    if (preferenceManager.getPrefBoolean(Constants.FIRSTSEARCHDONE, false)) {
                        departureTime.setVisibility(View.GONE);
                    }

                    LogsAndToasts.showLogD("key_pref_cleared", "called");

                    // Any previous wait times are discarded before the new map is built from the
                    // current waypoints.
                    if (globals.getWaitTimes() != null && !globals.getWaitTimes().isEmpty()) {
                        globals.getWaitTimes().clear();
                        globals.setWaitTimes(new HashMap<Integer, Double>());
                    }

                    HashMap<Integer, Double> WaitTimes = new HashMap<>();
                    // A waypoint's "h:mm" text becomes a decimal number by turning the colon into
                    // a point and is multiplied by 60, keyed by the waypoint's index. For example
                    // "1:30" parses as 1.3 and is stored as 78.0; values of zero or less are left
                    // out.
                    for (int i = 0; i < wayPoints.size(); i++) {
                        String time = wayPoints.get(i).getWaitTime();
                        if (time != null && !time.isEmpty()) {
                            Double timeInterval = Double.parseDouble(time.replace(":", "."));
                            if (timeInterval > 0)
                                WaitTimes.put(wayPoints.get(i).getIndex(), timeInterval * 60);
                        }
                    }


                    preferenceManager.saveWaitTimeList(WaitTimes);
                    preferenceManager.savePrefBoolean(Constants.FIRSTSEARCHDONE, true);

                    // Route buttons are shown and the scroll strip and buttons hidden while routes
                    // are processed; later branches switch them back.
                    routesButtonsLayout.setVisibility(View.VISIBLE);
                    horizontalScrollView.setVisibility(View.GONE);
                    hideShowButtons(View.GONE);
                    isRouteLoaded = true;
                    clearAlternateData();
                    PolylineOptions polylineOptions = null;
                    // Builds fresh models from the Google routes when the list holds none;
                    // otherwise the else branch reworks the models already in the list.
                    if (multipleRoutesArrayList == null || multipleRoutesArrayList.isEmpty()) {

                        List<CustomWayPointsModel> waypoints;
                        // Despite its name this tracks the shortest total duration kept so far for
                        // the fastest-route filter; zero means no route has been seen yet.
                        double largestOption = 0;
                        // For each Google route k, leg durations and distances are summed and
                        // every step polyline is decoded into one point list for the whole route.
                        for (int k = 0; k < directionsRouteList.size(); k++) {
                            DirectionsRoute routeToDraw = directionsRouteList.get(k);
                            double tempLargestOption = 0;
                            List<LatLng> points = new ArrayList<>();
                            totalDur = 0;
                            totalDist = 0;
                            if (routeToDraw.legs != null) {
                                for (int l = 0; l < routeToDraw.legs.length; l++) {
                                    DirectionsLeg leg = routeToDraw.legs[l];
                                    // Seconds for this route alone, kept separately from totalDur
                                    // and used as the model's duration and sort key.
                                    tempLargestOption += leg.duration.inSeconds;
                                    totalDur = totalDur + leg.duration.inSeconds;
                                    totalDist = totalDist + leg.distance.inMeters;
                                    if (leg.steps != null) {
                                        for (int i = 0; i < leg.steps.length; i++) {
                                            DirectionsStep step = leg.steps[i];
                                            EncodedPolyline points1 = step.polyline;
                                            if (points1 != null) {
                                                //Decode polyline and add points to list of route coordinates
                                                List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                // Null coordinates are skipped and any exception
                                                // while copying is logged, so one bad step does not
                                                // stop the remaining steps from being decoded.
                                                if (coords1 != null) {
                                                    try {
                                                        if (!coords1.isEmpty()) {
                                                            for (com.google.maps.model.LatLng coord1 : coords1) {
                                                                if (coord1 != null)
                                                                    points.add(new LatLng(coord1.lat, coord1.lng));
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        LogsAndToasts.showLogE("issue_coords", e.getLocalizedMessage());
                                                    }

                                                }

                                            }
                                        }
                                    }

                                }
                            }
                            // Overwritten per route, so after the loop they describe the last
                            // Google route.
                            originalDist = totalDist;
                            originalDur = totalDur;

                            // calculate thershold for miles covered
                            calculateCoveredMilesThreshold();

                            // The local name hides the field; every model built here is given the
                            // same stop and waypoint list objects.
                            List<CustomStopPointsModel> stopPoints = this.stopPoints;
                            waypoints = this.wayPoints;

                            String pathName = String.valueOf(alphabet[k]);

                            // Free users, and paid users with fastest-route off, keep every route
                            // in Google order at this point.
                            if (!paidUser) {
                                multipleRoutesArrayList.add(new MultipleRoutesModel(pathName, k, false, routeToDraw, stopPoints, waypoints, false, "", getHoursAndMin(tempLargestOption), points, tempLargestOption, compareRoutesFlag));
                            } else {
                                if (fastestRouteEnabled) {
                                    // Paid users with fastest-route on: the first route seeds the
                                    // minimum and is kept; a later route is inserted at the front
                                    // only if its duration is no longer than the minimum so far.
                                    // With durations 600, 500 and 700 seconds the list becomes [B,
                                    // A] and C is dropped, so the fastest kept route is first.
                                    if (largestOption == 0) {
                                        largestOption = tempLargestOption;
                                    }
                                    if (tempLargestOption <= largestOption) {
                                        multipleRoutesArrayList.add(0, new MultipleRoutesModel(pathName, k, false, routeToDraw, stopPoints, waypoints, false, "", getHoursAndMin(tempLargestOption), points, tempLargestOption, compareRoutesFlag));
                                        largestOption = tempLargestOption;
                                    }
                                } else {
                                    multipleRoutesArrayList.add(new MultipleRoutesModel(pathName, k, false, routeToDraw, stopPoints, waypoints, false, "", getHoursAndMin(tempLargestOption), points, tempLargestOption, compareRoutesFlag));
                                }
                            }


                        }

                        // Only free users get their routes sorted and drawn as alternates here;
                        // paid users are drawn later through the filtering task.
                        if (!paidUser) {

                            try {

                                sortMultipleRoutes();

                                // draw routes
                                if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty()) {
                                    // Each model is drawn by its Google index, points and
                                    // duration, then the first model after sorting becomes the
                                    // selection in all three selection fields.
                                    for (int m = 0; m < multipleRoutesArrayList.size(); m++) {
                                        MultipleRoutesModel multipleRoutesModel = multipleRoutesArrayList.get(m);
                                        drawAlternatePath(multipleRoutesModel.getIndex(), multipleRoutesModel.getPoints(), multipleRoutesModel.getDuration());
                                    }
                                    selectedRoute = multipleRoutesArrayList.get(0).getIndex();
                                    multipleRoutesArrayList.get(0).setSelected(true);
                                    selectedRouteModel = multipleRoutesArrayList.get(0);
                                    selectedRoute = selectedRouteModel.getIndex();
                                    selectedMultipleRouteArrayIndex = 0;
                                }
                                if (mMap != null) {

                                    Polyline polyline = null;
                                    int selectedPolylineIndex = 0;
                                    // The alternate options whose position equals the selected
                                    // Google index are attached to the selected model and drawn.
                                    for (int m = 0; m < alternatePolyoptions.size(); m++) {
                                        if (m == selectedRoute) {
                                            polyline = mMap.addPolyline(alternatePolyoptions.get(m));
                                            polylineOptions = alternatePolyoptions.get(m);
                                            multipleRoutesArrayList.get(selectedMultipleRouteArrayIndex).setPolylineOptions(polylineOptions);
                                            selectedPolylineIndex = m;
                                        }
                                    }
                                    // The selected path is coloured by search type (blue for area
                                    // search, magenta for route search), widened to routeWidth,
                                    // and tagged with its index as a string so the click listener
                                    // can parse it back.
                                    if (polyline != null) {
                                        polyline = mMap.addPolyline(alternatePolyoptions.get(selectedPolylineIndex));

                                        if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                                            polyline.setColor(ContextCompat.getColor(this, R.color.path_blue));

                                        } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                                            polyline.setColor(Color.MAGENTA);
                                        }

                                        polyline.setWidth(routeWidth);
                                        polyline.setTag("" + selectedPolylineIndex);
                                        polyline.setClickable(true);
                                    }
                                }
                            } catch (Exception e) {
                                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());

                            }
                        }


                        // Restoring a saved search: the model whose letter matches the stored one
                        // gets the alternate options at the same list position when that position
                        // exists, the saved weather JSON when present, and becomes the selection.
                        // If several letters matched, the last match would win.
                        if (lastSavedDataFlag && selectedRouteFromDB != null && !selectedRouteFromDB.isEmpty()) { // if last search is saved then draw that route
                            // The three branches below carry out the same matching; they differ
                            // only in which user and fastest-route case reaches them.
                            if (!paidUser) {
                                for (int m = 0; m < multipleRoutesArrayList.size(); m++) {
                                    if (multipleRoutesArrayList.get(m).getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                                        if (alternatePolyoptions.size() > m) {
                                            polylineOptions = alternatePolyoptions.get(m);
                                        }
                                        if (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty()) {
                                            multipleRoutesArrayList.get(m).setStationsJson(lastSavedWeatherJson);
                                            multipleRoutesArrayList.get(m).setWeatherLoaded(true);
                                        }
                                        multipleRoutesArrayList.get(m).setPolylineOptions(polylineOptions);
                                        selectedRoute = multipleRoutesArrayList.get(m).getIndex();
                                        multipleRoutesArrayList.get(m).setSelected(true);
                                        selectedRouteModel = multipleRoutesArrayList.get(m);
                                        selectedMultipleRouteArrayIndex = m;
                                    }
                                }
                            } else {
                                if (fastestRouteEnabled) {
                                    for (int m = 0; m < multipleRoutesArrayList.size(); m++) {
                                        if (multipleRoutesArrayList.get(m).getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                                            if (alternatePolyoptions.size() > m) {
                                                polylineOptions = alternatePolyoptions.get(m);
                                            }
                                            if (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty()) {
                                                multipleRoutesArrayList.get(m).setStationsJson(lastSavedWeatherJson);
                                                multipleRoutesArrayList.get(m).setWeatherLoaded(true);
                                            }
                                            multipleRoutesArrayList.get(m).setPolylineOptions(polylineOptions);
                                            selectedRoute = multipleRoutesArrayList.get(m).getIndex();
                                            multipleRoutesArrayList.get(m).setSelected(true);
                                            selectedRouteModel = multipleRoutesArrayList.get(m);
                                            selectedMultipleRouteArrayIndex = m;
                                        }
                                    }
                                } else {
                                    for (int m = 0; m < multipleRoutesArrayList.size(); m++) {
                                        if (multipleRoutesArrayList.get(m).getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                                            if (alternatePolyoptions.size() > m) {
                                                polylineOptions = alternatePolyoptions.get(m);
                                            }
                                            if (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty()) {
                                                multipleRoutesArrayList.get(m).setStationsJson(lastSavedWeatherJson);
                                                multipleRoutesArrayList.get(m).setWeatherLoaded(true);
                                            }
                                            multipleRoutesArrayList.get(m).setPolylineOptions(polylineOptions);
                                            selectedRoute = multipleRoutesArrayList.get(m).getIndex();
                                            multipleRoutesArrayList.get(m).setSelected(true);
                                            selectedRouteModel = multipleRoutesArrayList.get(m);
                                            selectedMultipleRouteArrayIndex = m;
                                        }
                                    }
                                }
                            }
                        } else { // if last searched data is not saved then draw 1st route which is selected by default


                            // No saved route to restore, so the first model is selected; for paid
                            // users polylineOptions is still null here.
                            multipleRoutesArrayList.get(0).setPolylineOptions(polylineOptions);
                            selectedRoute = multipleRoutesArrayList.get(0).getIndex();
                            multipleRoutesArrayList.get(0).setSelected(true);
                            selectedRouteModel = multipleRoutesArrayList.get(0);
                            selectedMultipleRouteArrayIndex = 0;
                        }
                    } else {  // if user has route data


                        double minimumDur = 0;
                        for (int v = 0; v < multipleRoutesArrayList.size(); v++) {
                            MultipleRoutesModel multipleRoutesModel = multipleRoutesArrayList.get(v);
                            multipleRoutesModel.setLoadedOnce(false);
                            multipleRoutesModel.setWeatherLoaded(false);

                            if (multipleRoutesModel.isSelected()) {
                                selectedRoute = multipleRoutesModel.getIndex();
                                selectedRouteModel = multipleRoutesModel;
                                selectedMultipleRouteArrayIndex = v;
                                polylineOptions = multipleRoutesModel.getPolylineOptions();
                            }
                            List<LatLng> points = new ArrayList<>();
                            double tempLargeOptioninSecond = 0;
                            // Points and totals are rebuilt from the model's own Google route in
                            // the same way as for fresh routes, but decoded coordinates are not
                            // null-checked here.
                            if (multipleRoutesModel.getDirectionsRoute().legs != null) {
                                totalDist = 0;
                                totalDur = 0;
                                for (int l = 0; l < multipleRoutesModel.getDirectionsRoute().legs.length; l++) {
                                    DirectionsLeg leg = multipleRoutesModel.getDirectionsRoute().legs[l];
                                    tempLargeOptioninSecond += leg.duration.inSeconds;
                                    totalDur = totalDur + leg.duration.inSeconds;
                                    totalDist = totalDist + leg.distance.inMeters;
                                    if (leg.steps != null) {
                                        for (int i = 0; i < leg.steps.length; i++) {
                                            DirectionsStep step = leg.steps[i];
                                            EncodedPolyline points1 = step.polyline;
                                            if (points1 != null) {
                                                //Decode polyline and add points to list of route coordinates
                                                List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                for (com.google.maps.model.LatLng coord1 : coords1) {
                                                    points.add(new LatLng(coord1.lat, coord1.lng));
                                                }

                                            }
                                        }
                                    }
                                }
                                originalDist = totalDist;
                                originalDur = totalDur;

                                // calculate thershold for miles covered
                                calculateCoveredMilesThreshold();
                            }

                            // calculate average speed
                            defaultSpeed = totalDist / totalDur;


                            // Save updated Path Points and Duration
                            multipleRoutesModel.setPoints(points);
                            multipleRoutesModel.setDuration(tempLargeOptioninSecond);


                            // Draw Mulitple Routes on Map
                            int index = multipleRoutesModel.getIndex(); // get index of each route
                            if (!paidUser) {
                                drawAlternatePath(index, points, tempLargeOptioninSecond);
                                try {
                                    // With stored options, the selected route is drawn and styled
                                    // like the fresh case, but its tag is the list position rather
                                    // than the Google index.
                                    if (polylineOptions != null) {
                                        if (mMap != null && mMap.addPolyline(polylineOptions) != null) {
                                            Polyline polyline = mMap.addPolyline(polylineOptions);

                                            if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                                                polyline.setColor(ContextCompat.getColor(this, R.color.path_blue));

                                            } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                                                polyline.setColor(Color.MAGENTA);
                                            }

                                            polyline.setWidth(routeWidth);
                                            polyline.setTag("" + selectedMultipleRouteArrayIndex);
                                            polyline.setClickable(true);
                                        }
                                    } else {
                                        // Without stored options, the alternate options at the
                                        // selected Google index are drawn, styled and tagged with
                                        // that index.
                                        if (mMap != null) {
                                            Polyline polyline = null;
                                            for (int s = 0; s < alternatePolyoptions.size(); s++) {
                                                if (s == selectedRoute) {
                                                    polyline = mMap.addPolyline(alternatePolyoptions.get(s));
                                                    index = s;
                                                }
                                            }
                                            if (polyline != null) {
                                                polyline = mMap.addPolyline(alternatePolyoptions.get(index));

                                                if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                                                    polyline.setColor(ContextCompat.getColor(this, R.color.path_blue));

                                                } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                                                    polyline.setColor(Color.MAGENTA);
                                                }

                                                polyline.setWidth(routeWidth);
                                                polyline.setTag("" + index);
                                                polyline.setClickable(true);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                                }
                            } else {
                                // Paid users with fastest-route on only track the shortest
                                // duration seen, starting from the first route; routes are not
                                // drawn in this branch.
                                if (fastestRouteEnabled) {
                                    if (minimumDur == 0) {
                                        minimumDur = tempLargeOptioninSecond;
                                    }
                                    if (tempLargeOptioninSecond <= minimumDur) {
                                        minimumDur = tempLargeOptioninSecond;
                                    } else
                                        continue;
                                }

                            }
                        }
                    }

                    // A history record is written only for a search with no database ID yet and
                    // only when saveFirstRecord allows it.
                    if (routeDBID == null) {
                        if (saveFirstRecord) {
                            new saveSearchHistory(directionsRouteList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }

                    // The selected model takes the current waypoints and stops, the summary save
                    // control is shown only when stops exist, and the model is written back at its
                    // list position.
                    if (selectedRouteModel != null) {
                        selectedRouteModel.setCustomWayPoints(wayPoints);
                        if (stopPoints != null && !stopPoints.isEmpty()) {
                            summaryViewSaveVisible(true);
                        } else {
                            summaryViewSaveVisible(false);
                        }
                        selectedRouteModel.setCustomStopPoints(stopPoints);
                        if (multipleRoutesArrayList != null)
                            multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                    }

                    if (paidUser) {
                        hideShowButtons(View.VISIBLE);
                        // Auto start skips route picking: selection layouts are hidden, the scroll
                        // strip shown, and the first model marked selected (or else the first
                        // model) is filtered straight away.
                        if (isAutoStart) {
                            selectRouteLayout.setVisibility(View.GONE);
                            dismissAlternateRoutesLayout.setVisibility(View.GONE);
                            routesButtonsLayout.setVisibility(View.GONE);
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty()) {
                                if (selectedRouteModel == null) {
                                    // isFound keeps the first selected model when more than one is
                                    // marked.
                                    boolean isFound = false;
                                    for (int er = 0; er < multipleRoutesArrayList.size(); er++) {
                                        if (multipleRoutesArrayList.get(er).isSelected()) {
                                            MultipleRoutesModel multipleRoutesModel = multipleRoutesArrayList.get(er);
                                            if (multipleRoutesModel.isSelected()) {
                                                if (!isFound) {
                                                    selectedRouteModel = multipleRoutesModel;
                                                    selectedRoute = multipleRoutesModel.getIndex();
                                                    selectedMultipleRouteArrayIndex = er;
                                                    isFound = true;
                                                }
                                            }
                                        }

                                    }
                                    if (!isFound) {
                                        multipleRoutesArrayList.get(0).setPolylineOptions(polylineOptions);
                                        selectedRoute = multipleRoutesArrayList.get(0).getIndex();
                                        multipleRoutesArrayList.get(0).setSelected(true);
                                        selectedRouteModel = multipleRoutesArrayList.get(0);
                                        selectedMultipleRouteArrayIndex = 0;
                                    }
                                }


                                // Without a Google route on the selected model there is nothing to
                                // filter, so the loaders are simply hidden.
                                if (selectedRouteModel != null && selectedRouteModel.getDirectionsRoute() != null) {
                                    DirectionsRoute routeToDraw = selectedRouteModel.getDirectionsRoute();
                                    new FilterDataAsyntask(routeToDraw).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                } else {
                                    fullScreenLoader(false);
                                    simpleLoader(false);
                                }
                            }

                        } else {
                            // A paid user with a single route goes straight to filtering it, and
                            // the free-user selection mode is turned off.
                            if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty() && multipleRoutesArrayList.size() == 1) {
                                selectRouteLayout.setVisibility(View.GONE);
                                freeUserRouteSelection = false;
                                dismissAlternateRoutesLayout.setVisibility(View.GONE);
                                routesButtonsLayout.setVisibility(View.GONE);
                                horizontalScrollView.setVisibility(View.VISIBLE);
                                hideShowButtons(View.VISIBLE);
                                DirectionsRoute routeToDraw = selectedRouteModel.getDirectionsRoute();
                                new FilterDataAsyntask(routeToDraw).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                horizontalScrollView.setVisibility(View.VISIBLE);
                                hideShowButtons(View.VISIBLE);
                                // With several routes the selected Google index is saved to
                                // preferences and that route from the original Google list is
                                // filtered.
                                preferenceManager.savePrefInt("routeIndex", selectedRoute);
                                DirectionsRoute routeToDraw = directionsRouteList.get(selectedRoute);
                                new FilterDataAsyntask(routeToDraw).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }

                        }

                    } else {
                        fullScreenLoader(false);
                        simpleLoader(false);
                        hideShowButtons(View.VISIBLE);

                        // A free user with a single route needs no choice, so that route is
                        // filtered at once.
                        if (multipleRoutesArrayList.size() == 1) {
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            simpleLoader(true);
                            selectRouteLayout.setVisibility(View.GONE);
                            freeUserRouteSelection = false;
                            fullScreenLoader(false);
                            DirectionsRoute routeToDraw = selectedRouteModel.getDirectionsRoute();
                            new FilterDataAsyntask(routeToDraw).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        } else {
                            if (lastSavedDataFlag && selectedRouteFromDB != null && !selectedRouteFromDB.isEmpty()) { // if last search is saved then draw that route
                                horizontalScrollView.setVisibility(View.VISIBLE);
                                hideShowButtons(View.VISIBLE);
                                simpleLoader(true);
                                selectRouteLayout.setVisibility(View.GONE);
                                freeUserRouteSelection = false;
                                fullScreenLoader(false);
                                // For a restored saved search only the restored model is kept in
                                // the list, so the rest of the screen sees a single-route result.
                                List<MultipleRoutesModel> temp = new ArrayList<>();
                                temp.add(selectedRouteModel);
                                this.multipleRoutesArrayList.clear();
                                this.multipleRoutesArrayList.addAll(temp);
                                DirectionsRoute routeToDraw = selectedRouteModel.getDirectionsRoute();
                                new FilterDataAsyntask(routeToDraw).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                // Otherwise the user must choose: the route buttons are bound to
                                // the models in a horizontal list and enabled.
                                routesButtonsLayout.setVisibility(View.VISIBLE);
                                adapter = new RouteButtonsAdapter(this, multipleRoutesArrayList, paidUser);
                                routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                routesButtonsRecyclerView.setAdapter(adapter);
                                if (adapter != null) {
                                    adapter.setEnableButtons(true);
                                }
                            }
                        }
                    }

                    // The database ID of the loaded search is remembered in preferences as a
                    // string.
                    if (routeDBID != null)
                        preferenceManager.savePrefString("LAST_SAVED_DB_ID", String.valueOf(routeDBID));

                    if (mMap != null)
                        mMap.getUiSettings().setZoomControlsEnabled(false);

                }

            } else {
                // An empty route list means no route was found; the add station control is shown
                // along with an alert.
                addStation.setVisibility(View.VISIBLE);
                errorDialog("Alert", "Not route found to that location.  Try a specific address");
            }
        }
        if (mMap != null) {
            // Tapping a tagged polyline makes the route whose Google index equals the parsed tag
            // the single selected model, clears the flag on all others, and redraws through
            // updateRoutes.
            mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
                @Override
                public void onPolylineClick(Polyline polyline) {
                    if (polyline.getTag() != null) {
                        String tag = (String) polyline.getTag();
                        selectedRoute = Integer.parseInt(tag);
                        boolean isFound = false;
                        for (int k = 0; k < multipleRoutesArrayList.size(); k++) {
                            if (multipleRoutesArrayList.get(k).getIndex() == selectedRoute && !isFound) {
                                multipleRoutesArrayList.get(k).setSelected(true);
                                selectedRouteModel = multipleRoutesArrayList.get(k);
                                selectedMultipleRouteArrayIndex = k;
                                isFound = true;
                            } else {
                                multipleRoutesArrayList.get(k).setSelected(false);
                            }
                        }
                        updateRoutes(selectedRoute, false);
                    }
                }
            });
        }

        // These final updates run on every path, including the error paths, so the summary view
        // and top bar always reflect the latest attempt and the route is flagged as loaded.
        setDataInSummaryView();
        addPlusVisible = true;
        setTopBarBGColor();
        globals.setLastRouteLoaded(true);
    }


}
