/*
 * Restores the last saved search into the map screen, or clears the screen when no saved search
 * exists. The nested getLastSavedRoute task reads searchHistoryDBData, allRoutesData and
 * databaseID only in onPostExecute, so those fields must be filled before it runs. For an area
 * search it restores one point. For a route search it rebuilds multipleRoutesArrayList from the
 * saved route rows, picks the selected route and restores its waypoints, stop points, truncation
 * state and totals. Saved weather JSON is reused only while it is fresh, and is handed to
 * setTripsToDatastore. All results go into activity fields and the shared MyApplication globals,
 * which other screen methods then read.
 */
package com.solvefen.MapView;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.DBModels.RouteData;
import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.SearchModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.model.DirectionsRoute;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Because the activity is Serializable, every field marked transient (views, map, coordinates,
 * lists) is left out of Java serialization and must be rebuilt from the database or preferences.
 * The plain fields are kept.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    private transient ImageView addStation;
    private transient TextView leaveTime, arriveDest, leaveDest, arrivalTime;
    private transient TextView routeAreaLeave, routeAreaArrive;
    private transient LinearLayout arrivalLayout, leaveLayout;
    private transient GoogleMap mMap;
    private transient View redLine;
    /**
     * The Temp coordinates are copies of the restored start and end points, taken after both have
     * been resolved.
     */
    private transient LatLng startCoords, startCoordsTemp, endCoords, endCoordsTemp;
    /**
     * The ICAO codes and place IDs come from the search record and are then replaced by the
     * selected route's values when that route has them.
     */
    private String endIcao, startIcao, endPlaceId, startPlaceId;
    private MyApplication globals;
    private transient HashMap<String, Object> parameters;
    private transient List<StepDecodedModel> stepDecodedModelList;
    private transient List<StepDecodedModel> filteredModelList;
    private transient List<Stations> allStations;
    private transient PreferenceManager preferenceManager;
    double totalDistance;
    double totalDuration;
    private transient SearchModel searchModel;
    private String startCity;
    private String endCity;
    boolean isOrientationChange;
    private transient CustomHSV horizontalScrollView;
    /**
     * Holds the selected route model's own index. It is separate from
     * selectedMultipleRouteArrayIndex, which is that model's position in multipleRoutesArrayList.
     */
    int selectedRoute;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    private Integer routeDBID;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    private Integer selectedMultipleRouteArrayIndex;
    private Boolean paidUser;
    /**
     * On restore this is set to the opposite of compareRoutesFlag, and both are forced to false
     * and true respectively for non-paid users.
     */
    private boolean fastestRouteEnabled;
    private boolean compareRoutesFlag;
    /**
     * True only for a non-paid user whose saved search holds more than one route, which sends the
     * restore back through directionRoutesFromGoogle.
     */
    private transient boolean freeUserRouteSelection;
    private int highResTotalPathMinutes;
    /**
     * Parsed from the saved strings and set to 0 when a string is null or empty. A 0 in either
     * value later routes the totals through updatedRouteTotalDistDur.
     */
    private long totalDist, totalDur;
    /**
     * Distance and duration of the untruncated route. They equal totalDist and totalDur when the
     * route was not truncated.
     */
    private long originalDist, originalDur;
    /**
     * Raw strings copied from the search record and kept for other screen code. This task does not
     * parse them.
     */
    private transient String selectedRouteFromDB;
    private transient String removedRoutesFromDB;
    /**
     * Set to true as soon as a saved record is found, before the activity type decides which
     * restore path runs.
     */
    private boolean lastSavedDataFlag;
    private transient String lastSavedWeatherJson;
    private transient ArrayList<DirectionsRoute> directionsRouteList;
    /**
     * Reset to false on a route restore and written to the "PATH_UPDATED" preference so that it
     * survives the activity.
     */
    private boolean pathUpdated;
    private boolean routeTruncated;
    /**
     * Copied from routeTruncated after each restore, so both start out equal.
     */
    private boolean weatherTruncateNeeded;
    private boolean freshSearch;

    /**
     * Background task that gives saved weather JSON to dataStore. The string is parsed in
     * onPreExecute, which runs on the UI thread, and only the parsed object reaches
     * doInBackground.
     */
    class setTripsToDatastore extends AsyncTask<String, Integer, String> {
        JSONObject result;
        String resultStr = "";


        /**
         * Stores the raw JSON text. Parsing waits until execute() triggers onPreExecute.
         */
        public setTripsToDatastore(String result) {
            super();
            this.resultStr = result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                result = new JSONObject(resultStr);
            } catch (Exception ignored) {
                // invalid JSON leaves result null
            }
        }

        @Override
        protected String doInBackground(String... f_url) {
            // The JSON is processed only when the globals hold no station list, so a station list
            // that is already loaded is never replaced from saved data.
            if (globals.getStationList() == null || globals.getStationList().isEmpty() || globals.getStationList().size() == 0) {
                dataStore.processJsonNew(result, progressBar, counter, false);
            }
            // No result is passed on, and onPostExecute does nothing, so the caller gets no
            // completion signal.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
        }
    }


    /**
     * Applies a saved search to the screen. Every branch is decided in onPostExecute from the
     * fields below, and all UI and field changes happen there on the UI thread.
     */
    private class getLastSavedRoute extends AsyncTask<Void, Void, Void> {
        SearchHistoryDBData searchHistoryDBData = null;
        List<RouteData> allRoutesData = new ArrayList<>();
        RouteData selectedRouteData;
        /**
         * Stays ROUTE_SEARCH when the record stores no activity type.
         */
        UserActivityType userActivityType = UserActivityType.ROUTE_SEARCH;
        /**
         * Written into each rebuilt route model, but the second loop overwrites each model's
         * database ID with routeDBID.
         */
        int databaseID;

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs before the null check, so it happens whether or not a saved record exists.
            freshSearch(false);
            if (searchHistoryDBData != null) {
                startScreenFlow(false);
                lastSavedDataFlag = true;
                String endName;
                String startName;
                String startAddress;
                String endAddress;
                String waypoints;
                String stoppoints;
                List<MultipleRoutesModel> tempMultipleRoutesModelList;
                Boolean getLastJsonFromDB = false;
                routeDBID = searchHistoryDBData.getId();
                startName = searchHistoryDBData.getStartName();
                startAddress = searchHistoryDBData.getStartAddress();
                endName = searchHistoryDBData.getEndName();
                endAddress = searchHistoryDBData.getEndAddress();
                compareRoutesFlag = searchHistoryDBData.getCompareRoutes();
                waypoints = searchHistoryDBData.getWaypoints();
                stoppoints = searchHistoryDBData.getStoppoints();
                removedRoutesFromDB = searchHistoryDBData.getRemovedRoutes();
                selectedRouteFromDB = searchHistoryDBData.getSelectedRoute();
                // A saved compare-routes search turns the fastest-route mode off, and the reverse.
                // Free users are overridden further down.
                fastestRouteEnabled = !compareRoutesFlag;
                startIcao = searchHistoryDBData.getStartIcao();
                endIcao = searchHistoryDBData.getEndIcao();
                startPlaceId = searchHistoryDBData.getStartPlaceID();
                endPlaceId = searchHistoryDBData.getEndPlaceId();

                globals.setStartIcao(startIcao);
                globals.setEndIcao(endIcao);

                String userActivityUnique = searchHistoryDBData.getActivityType();

                // valueOf requires an exact enum constant name. Any other non-empty string throws
                // IllegalArgumentException.
                if (userActivityUnique != null && !userActivityUnique.isEmpty()) {
                    userActivityType = UserActivityType.valueOf(userActivityUnique);
                }
                globals.setUserActivityType(userActivityType);

                // An area search has one location, so the end point is the same LatLng as the
                // start and the same coordinates are passed for both ends.
                if (userActivityType == UserActivityType.AREA_SEARCH) {

                    setCurrentModeUIEnabled(true);
                    startCity = startName;
                    startCoords = Converters.fromStringToLatLng(startAddress);
                    endCoords = startCoords;
                    globals.setForcastCalculateTimeDistance(1);

                    resetButtonsReset(true);

                    updateCoordinates(startName, startCoords, startCoords, endName, endCoords, endCoords);
                    // Area weather is loaded from the record itself, so none of the route
                    // rebuilding below runs for this mode.
                    loadAreaWeatherFromDB(searchHistoryDBData);

                } else if (userActivityType == UserActivityType.ROUTE_SEARCH || userActivityType == UserActivityType.ROUTE_AREA_SEARCH) {

                    if (userActivityType == UserActivityType.ROUTE_AREA_SEARCH){
                        globals.setForcastCalculateTimeDistance(1);
                        setCurrentModeUIEnabled(true);

                    } else {
                        setCurrentModeUIEnabled(false);

                    }

                    // Without directions routes the rest of the route restore is skipped. The mode
                    // UI chosen just above stays in place.
                    if (directionsRouteList == null || directionsRouteList.isEmpty()) {
                        return;
                    }

                    getLastJsonFromDB = false;
                    Long timeStamp;
                    if (searchHistoryDBData.getTimeStamp() != null) {
                        timeStamp = Long.valueOf(searchHistoryDBData.getTimeStamp());
                    } else {
                        timeStamp = null;
                    }

                    // saved weather younger than 30 minutes is reused
                    if (timeStamp != null) {
                        // Timestamps are divided by 60 to get minutes. For example, a 1500 second
                        // gap gives 25, so the data is reused; a 1800 second gap gives 30, which
                        // fails the check.
                        int timeDiff = (int) ((globals.getNow() - timeStamp) / 60);
                        if (timeDiff < 30) {
                            getLastJsonFromDB = true;
                        }
                    }

                    // After a rotation, stations that are still loaded make the saved JSON
                    // reusable whatever its age. The flag is cleared so that only the first
                    // restore after the rotation gets this.
                    if (isOrientationChange) {
                        if (allStations != null && !allStations.isEmpty()) {
                            getLastJsonFromDB = true;
                            isOrientationChange = false;
                        }
                    }
                    if (getLastJsonFromDB) {
                        lastSavedWeatherJson = searchHistoryDBData.getWeatherJson();
                        // When the record has no usable JSON (null, empty, "0" or "null"), the
                        // last result kept in globals is used instead, but only if globals were
                        // updated less than 30 minutes ago.
                        if (lastSavedWeatherJson == null || lastSavedWeatherJson.isEmpty() || lastSavedWeatherJson.equalsIgnoreCase("0") || lastSavedWeatherJson.equalsIgnoreCase("") || lastSavedWeatherJson.equalsIgnoreCase("null")) {

                            int timeDiff = (int) ((globals.getNow() - globals.getLastUpdate()) / 60);
                            if (timeDiff < 30) {
                                lastSavedWeatherJson = globals.getLastJsonResultStr();
                                getLastJsonFromDB = true;
                            }
                        }
                        // The datastore task starts only for non-empty JSON that is not "0" or
                        // "null", so an expired or blank cache never reaches dataStore.
                        if (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty() && !lastSavedWeatherJson.equalsIgnoreCase("0") && !lastSavedWeatherJson.equalsIgnoreCase("null")) {
                            new setTripsToDatastore(lastSavedWeatherJson).execute();
                        }
                    }
                    if (timeStamp != null && timeStamp > 0L) {
                        // The timestamp is narrowed to int before it is stored as the Drive5
                        // update time.
                        globals.setLastUpdateDrive5(timeStamp.intValue());
                    }


                    tempMultipleRoutesModelList = new ArrayList<>();
                    List<CustomWayPointsModel> tempWaypointsList = new ArrayList<>();
                    // Saved waypoints are used only when none are already in memory. They are
                    // numbered 0 to n-1 in list order, so three saved points get indexes 0, 1 and
                    // 2.
                    if (wayPoints == null || wayPoints.isEmpty()) {
                        tempWaypointsList = Converters.fromStringToWaypointsList(waypoints);
                        if (tempWaypointsList != null && !tempWaypointsList.isEmpty()) {
                            for (int i = 0; i < tempWaypointsList.size(); i++) {
                                tempWaypointsList.get(i).setIndex(i);
                            }
                        }
                        if (wayPoints != null || !wayPoints.isEmpty()) {
                            wayPoints.clear();
                        }
                        wayPoints.addAll(tempWaypointsList);
                    }

                    // Stop points are replaced only when the memory list is empty and the saved
                    // string is non-empty and not "null". Otherwise the existing list is kept.
                    if (stopPoints == null || stopPoints.isEmpty()) {
                        if (stoppoints != null && !stoppoints.isEmpty() && !stoppoints.contentEquals("null") && !stoppoints.contentEquals("")) {
                            List<CustomStopPointsModel> tempstopPoints = Converters.fromStringToStoppointsList(stoppoints);
                            stopPoints = tempstopPoints;
                        }
                    }
                    // The last search model in preferences wins over the record for the start city
                    // and coordinates. The end always comes from the record.
                    searchModel = preferenceManager.getSearchModel();
                    if (searchModel != null) {
                        startCity = searchModel.getStart();
                        startCoords = searchModel.getStartcoords();
                    } else {
                        startCity = startName;
                        startCoords = Converters.fromStringToLatLng(startAddress);
                    }
                    endCoords = Converters.fromStringToLatLng(endAddress);

                    // Placeholder start names (empty, "Starting at Your Location", "Starting at
                    // your City") trigger a lookup from the start coordinates, but only when the
                    // device is online.
                    if (startCity == null || startCity.equalsIgnoreCase("") || startCity.equalsIgnoreCase("Starting at Your Location") || startCity.equalsIgnoreCase("Starting at your City")) {
                        if (isInternetConnected()) {
                            simpleLoader(true);
                            double latitude = startCoords.latitude;
                            double longitude = startCoords.longitude;
                            findCity(latitude, longitude, false);
                        }
                    }
                    endCity = endName;
                    startCoordsTemp = startCoords;
                    endCoordsTemp = endCoords;

                    arriveDest.setText(endCity);
                    leaveDest.setText(startCity);
                    routeAreaLeave.setText(startCity);
                    routeAreaArrive.setText(endCity);

                    showSelectRoute(false);

                    // Becomes false only for a free user with several saved routes, which forces
                    // those routes to be fetched again instead of rebuilt from saved rows.
                    boolean routeTrueCheck = true;
                    if (!paidUser) {
                        fastestRouteEnabled = false;
                        compareRoutesFlag = true;

                        if (allRoutesData.size() == 1) {
                            freeUserRouteSelection = false;
                            showSelectRoute(false);
                        } else {
                            // free users with more than one saved route get the routes again
                            routeTrueCheck = false;
                            freeUserRouteSelection = true;
                            showSelectRoute(true);
                        }
                    }

                    // Directions are rebuilt from directionsRouteList when a free user must choose
                    // again or when no route rows were saved.
                    if (!routeTrueCheck || allRoutesData == null || allRoutesData.isEmpty()) {

                        directionRoutesFromGoogle(directionsRouteList);

                    } else {
                        multipleRoutesArrayList = new ArrayList<>();

                        if (!paidUser) {
                            fastestRouteEnabled = false;
                            compareRoutesFlag = true;
                            if (allRoutesData.size() == 1) {
                                freeUserRouteSelection = false;
                                showSelectRoute(false);
                            } else {
                                freeUserRouteSelection = true;
                                showSelectRoute(true);
                            }
                        }

                        // Builds one route model per saved row from its stored route,
                        // high-resolution points and step coordinates. totalDist and totalDur are
                        // overwritten on each pass, and the selected route's values are read again
                        // later.
                        for (int i = 0; i < allRoutesData.size(); i++) {
                            RouteData dbRouteData = allRoutesData.get(i);
                            MultipleRoutesModel dbRoute = Converters.fromStringToSingleRoute(dbRouteData.getSingleRoute());
                            List<LatLng> dbPoints = Converters.fromStringToPoints(dbRouteData.getHighResPoints());
                            List<StepDecodedModel> modelListPoints = Converters.fromStringToStepCoords(dbRouteData.getStepsCoords());
                            if (dbRouteData.getDistance() != null && !dbRouteData.getDistance().isEmpty()) {
                                totalDist = Long.parseLong(dbRouteData.getDistance());
                            } else {
                                totalDist = 0L;
                            }

                            if (dbRouteData.getDuration() != null && !dbRouteData.getDuration().isEmpty()) {
                                totalDur = Long.parseLong(dbRouteData.getDuration());
                            } else {
                                totalDur = 0L;
                            }

                            dbRoute.setDatabaseID(databaseID);
                            dbRoute.setPoints(dbPoints);
                            dbRoute.setStepDecodedModelList(modelListPoints);
                            multipleRoutesArrayList.add(dbRoute);
                        }
                        int count = 0;
                        for (int j = 0; j < multipleRoutesArrayList.size(); j++) {

                            // A directions route is attached by position only when both lists have
                            // the same length. Otherwise the models keep whatever route they were
                            // stored with.
                            if (directionsRouteList.size() == multipleRoutesArrayList.size()) {
                                multipleRoutesArrayList.get(j).setDirectionsRoute((DirectionsRoute) directionsRouteList.get(j));
                            }

                            multipleRoutesArrayList.get(j).setDatabaseID(routeDBID);

                            // The count flag lets only the first model marked selected become the
                            // selection. Any later model marked selected falls into the else
                            // branch and is unselected.
                            if (multipleRoutesArrayList.get(j).isSelected() && count == 0) {
                                count = 1;
                                // The saved row is found again by path name, so its waypoints,
                                // stop points, start place ID and ICAO override the values read
                                // from the search record.
                                selectedRouteData = findRouteDataFromArray(allRoutesData, multipleRoutesArrayList.get(j).getPathName());
                                if (selectedRouteData.getStartPlaceID() != null && !selectedRouteData.getStartPlaceID().isEmpty()) {
                                    startPlaceId = selectedRouteData.getStartPlaceID();
                                }
                                if (selectedRouteData.getStartIcao() != null && !selectedRouteData.getStartIcao().isEmpty()) {
                                    startIcao = selectedRouteData.getStartIcao();
                                }
                                globals.setStartIcao(startIcao);
                                stepDecodedModelList = Converters.fromStringToStepCoords(selectedRouteData.getStepsCoords());
                                waypoints = selectedRouteData.getWaypoints();
                                stoppoints = selectedRouteData.getStoppoints();

                                tempMultipleRoutesModelList = new ArrayList<>();
                                tempWaypointsList = new ArrayList<>();

                                if (wayPoints != null || !wayPoints.isEmpty()) {
                                    wayPoints.clear();
                                }
                                if (stopPoints != null || !stopPoints.isEmpty()) {
                                    stopPoints.clear();
                                }

                                tempWaypointsList = Converters.fromStringToWaypointsList(waypoints);
                                if (tempWaypointsList != null && !tempWaypointsList.isEmpty()) {
                                    for (int i = 0; i < tempWaypointsList.size(); i++) {
                                        tempWaypointsList.get(i).setIndex(i);
                                    }
                                }
                                if (stoppoints != null && !stoppoints.isEmpty() && !stoppoints.contentEquals("null") && !stoppoints.contentEquals("")) {
                                    List<CustomStopPointsModel> tempstopPoints = Converters.fromStringToStoppointsList(stoppoints);
                                    stopPoints = tempstopPoints;
                                }

                                // The same wayPoints list object is refilled and then given to the
                                // selected model, so later changes to wayPoints also show in that
                                // model.
                                wayPoints.addAll(tempWaypointsList);
                                multipleRoutesArrayList.get(j).setCustomStopPoints(stopPoints);
                                multipleRoutesArrayList.get(j).setCustomWayPoints(wayPoints);
                                selectedMultipleRouteArrayIndex = j;
                                selectedRouteModel = multipleRoutesArrayList.get(selectedMultipleRouteArrayIndex);
                                selectedRoute = selectedRouteModel.getIndex();

                                // Cached weather is attached only when the JSON was judged fresh
                                // above. Otherwise the model is marked not loaded with empty
                                // station JSON, so its weather will be fetched.
                                if (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty() && !lastSavedWeatherJson.equalsIgnoreCase("0") && !lastSavedWeatherJson.equalsIgnoreCase("null") && getLastJsonFromDB) {
                                    selectedRouteModel.setWeatherLoaded(true);
                                    selectedRouteModel.setStationsJson(lastSavedWeatherJson);

                                } else {
                                    selectedRouteModel.setWeatherLoaded(false);
                                    selectedRouteModel.setStationsJson("");
                                }

                                multipleRoutesArrayList.set(j, selectedRouteModel);
                            } else {
                                // Unselected routes lose their weather and loaded-once flags, so
                                // each one loads again when it is picked.
                                multipleRoutesArrayList.get(j).setSelected(false);
                                multipleRoutesArrayList.get(j).setWeatherLoaded(false);
                                multipleRoutesArrayList.get(j).setLoadedOnce(false);
                            }
                            // Every model's path is emptied and its drawn path is rebuilt later.
                            // The points set above are kept.
                            multipleRoutesArrayList.get(j).setPath(new ArrayList<>());
                        }

                        // When no saved model was marked selected, the first route becomes the
                        // selection and gets the current waypoints and stop points.
                        if (count != 1 && multipleRoutesArrayList.size() > 0) {
                            selectedRouteData = findRouteDataFromArray(allRoutesData, multipleRoutesArrayList.get(0).getPathName());
                            stepDecodedModelList = Converters.fromStringToStepCoords(selectedRouteData.getStepsCoords());
                            multipleRoutesArrayList.get(0).setCustomStopPoints(stopPoints);
                            multipleRoutesArrayList.get(0).setCustomWayPoints(wayPoints);
                            selectedMultipleRouteArrayIndex = 0;
                            selectedRouteModel = multipleRoutesArrayList.get(selectedMultipleRouteArrayIndex);
                            selectedRoute = selectedRouteModel.getIndex();
                            if (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty() && !lastSavedWeatherJson.equalsIgnoreCase("0") && !lastSavedWeatherJson.equalsIgnoreCase("null") && getLastJsonFromDB) {
                                selectedRouteModel.setWeatherLoaded(true);
                                selectedRouteModel.setStationsJson(lastSavedWeatherJson);
                            } else {
                                selectedRouteModel.setWeatherLoaded(false);
                                selectedRouteModel.setStationsJson("");
                            }
                            multipleRoutesArrayList.set(0, selectedRouteModel);
                        }

                        pathUpdated = false;
                        preferenceManager.savePrefBoolean("PATH_UPDATED", pathUpdated);

                        summaryView(false);
                        globals.setKeyToBeRemoved(null);
                        highResTotalPathMinutes = 0;

                        filterdataPreRouteUI();

                        // A null truncation flag is treated as false and written back to the row,
                        // so later reads of this row see a value.
                        if (selectedRouteData.getRouteTruncated() != null) {
                            routeTruncated = selectedRouteData.getRouteTruncated();
                        } else {
                            routeTruncated = false;
                            selectedRouteData.setRouteTruncated(false);
                        }
                        weatherTruncateNeeded = routeTruncated;

                        globals.setFullPath(selectedRouteModel.getPoints());
                        filteredModelList = recalculateFilteredSteps(stepDecodedModelList);
                        // A truncated route keeps its shortened totals and its original totals
                        // apart. An untruncated route uses the original values for both, and the
                        // covered-miles threshold is recalculated only when a distance was saved.
                        if (routeTruncated) {
                            if (selectedRouteData.getDistance() != null && !selectedRouteData.getDistance().isEmpty()) {
                                totalDist = Long.parseLong(selectedRouteData.getDistance());
                            } else {
                                totalDist = 0L;
                            }

                            if (selectedRouteData.getDuration() != null && !selectedRouteData.getDuration().isEmpty()) {
                                totalDur = Long.parseLong(selectedRouteData.getDuration());
                            } else {
                                totalDur = 0L;
                            }
                            if (selectedRouteData.getOriginalDistance() != null && !selectedRouteData.getOriginalDistance().isEmpty()) {
                                originalDist = Long.parseLong(selectedRouteData.getOriginalDistance());
                            } else {
                                originalDist = 0L;
                            }
                            if (selectedRouteData.getOriginalDuration() != null && !selectedRouteData.getOriginalDuration().isEmpty()) {
                                originalDur = Long.parseLong(selectedRouteData.getOriginalDuration());
                            } else {
                                originalDur = 0L;
                            }
                        } else {
                            if (selectedRouteData.getOriginalDistance() != null && !selectedRouteData.getOriginalDistance().isEmpty()) {
                                totalDist = Long.parseLong(selectedRouteData.getOriginalDistance());
                                originalDist = totalDist;
                                calculateCoveredMilesThreshold();
                            } else {
                                totalDist = 0L;
                            }

                            if (selectedRouteData.getOriginalDuration() != null && !selectedRouteData.getOriginalDuration().isEmpty()) {
                                totalDur = Long.parseLong(selectedRouteData.getOriginalDuration());
                                originalDur = totalDur;
                            } else {
                                totalDur = 0L;
                            }
                        }

                        // A zero distance or duration means the saved totals are incomplete, so
                        // they are recomputed instead of published.
                        if (totalDist == 0L || totalDur == 0L) {
                            updatedRouteTotalDistDur();
                        } else {
                            Long totalDuration = new Long(totalDur);
                            Long totalDistance = new Long(totalDist);
                            // meters to miles
                            MapActivity.this.totalDistance = totalDistance.doubleValue() / 1609.344;
                            MapActivity.this.totalDuration = totalDuration.doubleValue();

                            globals.setTotalTime(MapActivity.this.totalDuration);
                            parameters.put("total_distance", String.valueOf((int) MapActivity.this.totalDistance));
                            parameters.put("total_duration", String.valueOf(totalDur));

                            // The search model in preferences is updated only when one was loaded
                            // earlier, so a restore from the record alone writes no new model.
                            if (searchModel != null) {
                                searchModel.setTotal_distance(String.valueOf((int) MapActivity.this.totalDistance));
                                searchModel.setTotal_duration(String.valueOf(totalDur));
                                preferenceManager.saveLastSearchModel(searchModel);

                            }
                        }

                        filterdataPostRouteUI();
                    }
                    // The free-user mileage check runs for both route modes, even when the restore
                    // took the directionRoutesFromGoogle path.
                    if (!paidUser) {
                        checkExceedMilesFreeUser();

                    }
                }
            } else {

                // No saved record was found: the map, stored search ID, last search model, update
                // times and cached JSON are all cleared, and the screen returns to an empty
                // search.
                if (mMap != null) {
                    mMap.clear();
                }
                routeDBID = null;
                searchModel = null;
                preferenceManager.savePrefString("LAST_SAVED_DB_ID", null);
                preferenceManager.saveLastSearchModel(null);
                globals.setLastUpdate(0);
                globals.setLastUpdateDrive5(0);
                JSONObject emptyJSON = new JSONObject();
                // An empty JSONObject is stored instead of null, so later reads of the last result
                // get an object with no keys.
                globals.saveLastJsonResult(emptyJSON);
                leaveLayout.setVisibility(View.VISIBLE);
                arrivalLayout.setVisibility(View.VISIBLE);
                addStation.setVisibility(View.VISIBLE);
                enableButtons();
                redLine.setVisibility(View.INVISIBLE);
                horizontalScrollView.setVisibility(View.INVISIBLE);
                arriveDest.setText("");
                leaveDest.setText("");
                leaveTime.setText("");
                arrivalTime.setText("");
                routeAreaLeave.setText("");
                routeAreaArrive.setText("");
            }
        }
    }

}
