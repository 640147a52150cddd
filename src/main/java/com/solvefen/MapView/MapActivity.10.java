/*
 * Turns the drive path held in the application globals into a search request, then chooses one of
 * three ways to get weather for the selected route: replay stored station JSON, post a full route
 * search, or ask for area weather around the route midpoint. Responses come back through
 * setJsonResult or setAreaJsonResult, which read the resInfo status code, restore the route UI,
 * update tokens or expiry, and pass parsing to background tasks. State shared across these steps
 * lives in fields: the station JSON cached on selectedRouteModel, the lastUpdate timestamps,
 * weatherCallInProgress, counter and loadingLastSaved. updateFlightPath1 must run after the route
 * model, coordinates and totalDist are set, because every branch reads them.
 */
package com.solvefen.MapView;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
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
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.DataStore;
import com.solvefen.Networking.SearchModel;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is Serializable, so every view, adapter, manager and LatLng field is marked
 * transient; only plain values such as city names, ICAO strings, ids and flags are kept by
 * serialization.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    transient private LinearLayout arrivalLayout;
    transient private ImageView addStation;
    transient private ProgressBar progressBar;
    private MyApplication globals;
    transient private DataStore dataStore;
    transient private SearchModel searchModel;
    private String startCity;
    private String endCity;
    private String areaICAO;

    /**
     * Copied from selectedRouteModel.isWeatherLoaded() in searchDriveCase, and forced false when
     * neither the cached JSON nor globals holds trip data.
     */
    boolean weatherAlreadyLoaded;
    boolean isTutorial;

    transient private TextView startNameTextView;
    transient private CustomHSV horizontalScrollView;
    transient private View redLine;

    /**
     * Search radius for the area weather call: 35 by default, or half the route length in miles
     * plus 10 for short routes.
     */
    private int radius;
    private String startIcao;
    private String endIcao;
    private String startPlaceId;
    private String endPlaceId;
    private String yourLocation;
    private Integer routeDBID;
    public boolean updateDB;

    private MultipleRoutesModel selectedRouteModel;
    boolean isAPICall;
    boolean hasData;
    transient private RouteButtonsAdapter adapter;
    transient private PreferenceManager preferenceManager;
    private boolean newSearch;
    transient private LinearLayout leaveLayout;
    /**
     * True when the last weather fetch is over 30 minutes old and trip data exists; it sends
     * updateFlightPath1 to updateWeather instead of a new search.
     */
    private boolean callUpdateWeatherAPI;

    private boolean compareRoutesFlag;
    transient private TextView leaveDest;
    transient private LatLng startCoords;
    transient private LatLng endCoords;
    transient private LatLng midRouteCoords;
    transient private boolean freeUserRouteSelection;
    private long totalDist;
    /**
     * Set by searchDriveCase; while it is true, updateFlightPath1 skips every search branch.
     */
    private boolean weatherCallInProgress;
    private boolean saveFirstRecord;
    private boolean updateRouteWithAPI;
    private boolean routeTruncated;
    /**
     * When true, the short-route branch skips the area weather call and only re-enables the route
     * buttons when routes are being compared.
     */
    private boolean ignoreAreaWeatherApi;

    private void updateFlightPath1() {

        // Both step lists come from the same drive-path parameter map; a wrong key or type yields
        // null or a ClassCastException here.
        List<String> directionSteps = (List<String>) globals.getDrivePathRequestParameters().get("step_distance");
        List<String> schemanticStepLatLngs = (List<String>) globals.getDrivePathRequestParameters().get("step_coordinates");
        // 1 means normal memory and 0 means the system reports low memory; searchDriveCase sets
        // the same flag again through setMem.
        int availableMemory = 1;
        if (Constants.getAvailableMemory(this).lowMemory) {
            availableMemory = 0;
        }
        int searchCounter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);
        // Codes 1 to 5 map to the labels below; the default 99 and any other value keep the first
        // label.
        int vehicleType = preferenceManager.getPrefInt(Constants.VEHICLETYPE, 99);
        String vehicle = "Not Telling!";
        if (vehicleType == 1) {
            vehicle = "Truck";
        } else if (vehicleType == 2) {
            vehicle = "RV";
        } else if (vehicleType == 3) {
            vehicle = "Van";
        } else if (vehicleType == 4) {
            vehicle = "Car";
        } else if (vehicleType == 5) {
            vehicle = "Motorcycle";
        }
        searchModel = new SearchModel(schemanticStepLatLngs, directionSteps,
                (String) globals.getDrivePathRequestParameters().get("total_distance"),
                (String) globals.getDrivePathRequestParameters().get("total_duration"),
                startCity, endCity, startCoords, endCoords,
                searchCounter, startIcao, endIcao, startPlaceId, endPlaceId, availableMemory,
                globals.getInstallSecs(), globals.getSimBackup(), globals.getSubscriptionSecs(), vehicle);
        // The model is saved before any network call, so the last search is kept even if the
        // request fails.
        preferenceManager.saveLastSearchModel(searchModel);
        LogsAndToasts.showLogD("=--", "searchModel start " + searchModel.getStart());
        LogsAndToasts.showLogD("=--", "searchModel end " + searchModel.getEnd());
        // The timestamps are divided by 60 to get minutes. For example, now minus lastUpdate equal
        // to 2400 gives 40 minutes, which is over the 30 limit, so cached weather is refreshed.
        int minutesSinceUpdate = (int) ((globals.getNow() - globals.getLastUpdate()) / 60);
        if (selectedRouteModel != null && selectedRouteModel.getStationsJson() != null) {
            // weather older than 30 minutes is refreshed
            if (minutesSinceUpdate > 30) {
                callUpdateWeatherAPI = true;
            } else {
                callUpdateWeatherAPI = false;
            }
            boolean containsTrip = false;
            try {
                JSONObject json = new JSONObject(selectedRouteModel.getStationsJson());
                // A parse failure leaves containsTrip false, so with an empty global trip list no
                // refresh is requested.
                containsTrip = containsTrip(json);
            } catch (Exception exception) {

            }
            if (!containsTrip && globals.getTrip().size() == 0) {
                callUpdateWeatherAPI = false;
            }

        }
        if (selectedRouteModel != null && !routeTruncated) {

            // At least two points are needed so that the first and last are separate endpoints.
            if (selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty() && selectedRouteModel.getPoints().size() > 1) {
                double fromLatitude = selectedRouteModel.getPoints().get(0).latitude;
                double fromLongitude = selectedRouteModel.getPoints().get(0).longitude;

                double toLatitude = selectedRouteModel.getPoints().get(selectedRouteModel.getPoints().size() - 1).latitude;
                double toLongitude = selectedRouteModel.getPoints().get(selectedRouteModel.getPoints().size() - 1).longitude;
                // A value of -1 in any coordinate counts as unset, and then searchModel keeps the
                // coordinates passed to its constructor.
                if (fromLatitude != -1 && fromLongitude != -1 && toLatitude != -1 && toLongitude != -1 && searchModel != null) {
                    searchModel.setStartPlaceLat(fromLatitude);
                    searchModel.setStartPlaceLng(fromLongitude);

                    searchModel.setEndPlaceLat(toLatitude);
                    searchModel.setEndPlaceLng(toLongitude);
                }
            }
        }
        if (!freeUserRouteSelection && !weatherCallInProgress) {
            if (callUpdateWeatherAPI)
                updateWeather();
            else {
                // Routes longer than this many miles use the full route search; shorter ones use
                // the area search around the midpoint.
                int mapBoundary = 60;
                radius = 35;
                double distanceMiles = metersToMiles(totalDist);

                if (globals.getSearchCountry().equalsIgnoreCase("uk") || globals.getSearchCountry().equalsIgnoreCase("gb")) {
                    // UK searches use 12 miles. A 40 mile route is an area search elsewhere but a
                    // route search here.
                    mapBoundary = 12;
                }

                if (((int) distanceMiles > mapBoundary)) {
                    globals.setUserActivityType(UserActivityType.ROUTE_SEARCH);
                } else {

                    if (selectedRouteModel != null && selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty()) {
                        // Integer division picks the middle point: 7 points give index 3 and 8
                        // points give index 4.
                        int middlePoint = selectedRouteModel.getPoints().size() / 2;
                        LatLng coords = new LatLng(roundOffDouble(selectedRouteModel.getPoints().get(middlePoint).latitude), roundOffDouble(selectedRouteModel.getPoints().get(middlePoint).longitude));
                        // The rounded midpoint becomes a "lat,lng" string that is passed to the
                        // area weather call in place of an ICAO code.
                        areaICAO = coords.latitude + "," + coords.longitude;
                        midRouteCoords = new LatLng(coords.latitude, coords.longitude);
                    }
                    // The cast applies before the division: 25.7 miles becomes 25, then 25 / 2 =
                    // 12, plus 10 gives a radius of 22.
                    radius = (int) distanceMiles / 2 + 10;
                    globals.setUserActivityType(UserActivityType.ROUTE_AREA_SEARCH);
                }
                if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                    searchDriveCase(searchModel);
                } else if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                    // With no midpoint string, nothing is requested; without a connection the area
                    // call is skipped with no message.
                    if (areaICAO != null && !areaICAO.isEmpty() && !ignoreAreaWeatherApi) {
                        if (isInternetConnected()) {
                            getAreaWeather(globals.getUserActivityType(), areaICAO, radius);
                        }
                    } else if (ignoreAreaWeatherApi) {
                        if (compareRoutesFlag && adapter != null) {
                            adapter.setEnableButtons(true);
                        }
                    }
                }

            }
        }
    }

    boolean isRouteLoaded;
    /**
     * Reset to zero by updateWeather and increased each time a route or area response goes on to
     * parsing.
     */
    int counter;

    /**
     * Disables the route buttons, then re-parses the last raw search result stored in globals and
     * hands it to fetchStations on the thread pool. If no stored result exists, no task starts.
     */
    public void updateWeather() {
        if (adapter != null) {
            adapter.setEnableButtons(false);
        }
        counter = 0;
        try {
            if (globals.getLastJsonResultStr() != null && !globals.getLastJsonResultStr().isEmpty()) {
                JSONObject jsonResult = new JSONObject(globals.getLastJsonResultStr());
                new fetchStations(jsonResult).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception localized) {
            localized.getLocalizedMessage();
        }
    }

    /**
     * Fills the request with session values from globals, then either replays the station JSON
     * cached on selectedRouteModel or posts a new drive7 search. Both paths end in setJsonResult.
     */
    private void searchDriveCase(final SearchModel searchModel) {
        fullScreenLoader(false);
        simpleLoader(false);
        // Set before any branch, so later calls to updateFlightPath1 skip their searches.
        weatherCallInProgress = true;
        if (adapter != null) {
            adapter.setEnableButtons(false);
        }
        int searchCounter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);
        searchModel.setSka(globals.getSim());
        searchModel.setO("A");
        searchModel.setV(globals.getVersion());
        searchModel.setB((int) globals.getMapBoundary());
        searchModel.setC(globals.getSearchCountry().toLowerCase());
        searchModel.setSc(searchCounter);
        searchModel.setStartcoords(startCoords);
        searchModel.setEndcoords(endCoords);
        searchModel.setSimBackup(globals.getSimBackup());
        searchModel.setSubscriptionSecs(globals.getSubscriptionSecs());
        globals.setStartIcao(searchModel.getStartIcao());
        globals.setEndIcao(searchModel.getEndIcao());

        try {
            // If selectedRouteModel is null this throws, and the catch treats the weather as not
            // loaded and shows the full-screen loader.
            weatherAlreadyLoaded = selectedRouteModel.isWeatherLoaded();
            if (!weatherAlreadyLoaded) {
                fullScreenLoader(true);
            }
        } catch (Exception exception) {
            LogsAndToasts.showLogE("issue", exception.getLocalizedMessage());
            weatherAlreadyLoaded = false;
            fullScreenLoader(true);
        }
        JSONObject json = null;
        boolean containsTrip = false;
        try {
            json = new JSONObject(selectedRouteModel.getStationsJson());
            containsTrip = containsTrip(json);
        } catch (Exception e) {

        }
        // Cached data without trip stations, when globals also has no trip, counts as not loaded
        // and forces a fresh request.
        if (!containsTrip && globals.getTrip().size() == 0) {
            weatherAlreadyLoaded = false;
        }
        if (weatherAlreadyLoaded) {
            simpleLoader(false);
            progressBar.setVisibility(View.GONE);
            try {
                if (json != null) {
                    LogsAndToasts.showLogI("tracking", "searchDriveCase old data");
                    // Replays the stored station JSON with updateWeatherCall false, so
                    // setJsonResult stores it back onto the route model.
                    setJsonResult(json, false);
                } else {
                    simpleLoader(false);
                    fullScreenLoader(false);
                }
            } catch (Exception exception) {
                LogsAndToasts.showLogE("issue", exception.getLocalizedMessage());
                APIHandler.cancelPOSTSEARCHMODELCalls();
                fullScreenLoader(false);
                simpleLoader(false);
                leaveLayout.setVisibility(View.VISIBLE);
                arrivalLayout.setVisibility(View.VISIBLE);
                addStation.setVisibility(View.VISIBLE);
                enableButtons();
                redLine.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.VISIBLE);
            }
        } else {
            List<String> schemanticStepLatLngs = (List<String>) globals.getDrivePathRequestParameters().get("step_coordinates");
            if (isInternetConnected()) {
                if (schemanticStepLatLngs != null && !schemanticStepLatLngs.isEmpty() && schemanticStepLatLngs.size() > 0) {
                    fullScreenLoader(false);
                    simpleLoader(true);
                    if (Constants.getAvailableMemory(this).lowMemory) {
                        searchModel.setMem(0);
                    } else {
                        searchModel.setMem(1);
                    }
                    // When checkDataValid rejects the model, setDrive7ApiData runs instead of the
                    // network call.
                    if (checkDataValid(searchModel)) {
                        fullScreenLoader(true);
                        LogsAndToasts.showLogI("tracking", "searchDriveCase api call");
                        APIHandler.POSTSEARCHMODEL(searchModel, "drive7", new APIHandler.APICallback() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                LogsAndToasts.showLogI("api_calls", "drive7_success. timeStamp : " + globals.getNow());
                                if (result != null) {
                                    newSearch = true;
                                    preferenceManager.saveLastSearchModel(searchModel);
                                    dataStore.saveJson(result, false);
                                    globals.saveLastJsonResult(result);
                                    // These timestamps feed the 30 minute age check in
                                    // updateFlightPath1.
                                    globals.setLastUpdate((int) globals.getNow());
                                    globals.setLastUpdateDrive5((int) globals.getNow());
                                    setJsonResult(result, false);
                                } else {
                                    simpleLoader(false);
                                    fullScreenLoader(false);
                                }
                            }

                            @Override
                            public void onFail(JSONObject result) {
                                isAPICall = false;
                                progressBar.setVisibility(View.GONE);
                                simpleLoader(false);
                                fullScreenLoader(false);
                                leaveLayout.setVisibility(View.VISIBLE);
                                arrivalLayout.setVisibility(View.VISIBLE);
                                addStation.setVisibility(View.VISIBLE);
                                enableButtons();
                                // Failure bodies that contain resInfo are read for statCode and
                                // msg at the top level of the object; only code 99 shows the
                                // server message, and a read error shows the generic connection
                                // alert.
                                if (result != null && !result.isNull("resInfo")) {
                                    try {
                                        int statCode = result.getInt("statCode");
                                        String msg = result.getString("msg");
                                        switch (statCode) {
                                            case 99:
                                                errorDialog("Alert", msg);
                                                break;
                                            default:
                                        }
                                    } catch (Exception e) {
                                        errorDialog("Alert", "The app is having trouble connecting to the server");
                                    }
                                } else {
                                    simpleLoader(false);
                                    fullScreenLoader(false);
                                    showAddNewStationPopup();
                                }
                                // Runs on every failure path, after the dialogs.
                                clearTempCoordinates();
                            }
                        });
                    } else {
                        setDrive7ApiData();
                    }
                } else {
                    // With no step coordinates, the selected route is marked unloaded and its
                    // directions are filtered again on a background task; with no route at all the
                    // activity is reset.
                    if (selectedRouteModel != null) {
                        selectedRouteModel.setWeatherLoaded(false);
                        selectedRouteModel.setLoadedOnce(false);
                        new FilterDataAsyntask(selectedRouteModel.getDirectionsRoute()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        resetActivity();
                    }
                    LogsAndToasts.showLogI("step_coords_empty", "start: " + searchModel.getStart() + "\nend: " + searchModel.getEnd());
                }
            } else {
                LogsAndToasts.showLongToast(this, "Please connect to internet to update weather.");
            }

        }
    }

    boolean loadingLastSaved;

    /**
     * Handles a route search response. updateWeatherCall true means a refresh result, which is not
     * cached as the route's station JSON. The UI is always restored, and only codes of 100 or more
     * go on to parsing.
     */
    private void setJsonResult(JSONObject result, boolean updateWeatherCall) {
        addStation.setVisibility(View.VISIBLE);
        isRouteLoaded = false;
        int statCode = 0;
        String msg = "";
        boolean proceed = true;
        if (selectedRouteModel != null && !updateWeatherCall) {
            selectedRouteModel.setStationsJson(result.toString());
        }
        try {
            // If resInfo or statCode is missing, the JSONException is caught and statCode stays 0,
            // which leads to the early return below.
            statCode = result.getJSONObject("resInfo").getInt("statCode");
            msg = result.getJSONObject("resInfo").getString("msg");
            switch (statCode) {

                case 99:
                    proceed = false;
                    APIHandler.cancelPOSTSEARCHMODELCalls();
                    fullScreenLoader(false);
                    simpleLoader(false);
                    enableButtons();
                    errorDialog("Alert", msg);
                    break;

                default:
                    proceed = true;
                    break;
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // Runs for every status, including 99, so the loaders are hidden and the route layouts
        // shown before any early return.
        fullScreenLoader(false);
        simpleLoader(false);
        leaveLayout.setVisibility(View.VISIBLE);
        arrivalLayout.setVisibility(View.VISIBLE);
        addStation.setVisibility(View.VISIBLE);
        enableButtons();
        redLine.setVisibility(View.VISIBLE);
        horizontalScrollView.setVisibility(View.VISIBLE);
        APIHandler.cancelPOSTSEARCHMODELCalls();

        // loadingLastSaved is cleared after one response, so the progress bar is hidden only once
        // per saved-route load.
        if (loadingLastSaved) {
            progressBar.setVisibility(View.GONE);
            loadingLastSaved = false;
            progressBar.setProgress(95);
        }
        switch (statCode) {
            case 101:
                LogsAndToasts.showLogI("---!", "setJsonResult() ");
                // Code 101 passes the message text to saveAllToken.
                globals.saveAllToken(msg, preferenceManager);
                break;

            case 102:
                globals.saveFreeToken();
                resetThresholds();
                break;

            case 111:
                globals.setExpired(true);
                break;

            default:
                // any code below 100 (including 99 and a missing code) stops here
                if (statCode < 100) {
                    // For example, a missing code (0) or 99 returns here, which skips parsing and
                    // updateWeatherTimer; a code such as 200 falls through with proceed still
                    // true.
                    return;
                }
                if (statCode == 99) {
                    APIHandler.cancelPOSTSEARCHMODELCalls();
                    fullScreenLoader(false);
                    simpleLoader(false);
                    errorDialog("Alert", msg);
                    proceed = false;
                }
        }


        if (proceed) {
            isAPICall = false;
            hasData = true;
            counter++;
            boolean containsTrip = false;
            try {
                if (selectedRouteModel != null && selectedRouteModel.getStationsJson() != null && !selectedRouteModel.getStationsJson().isEmpty()) {
                    JSONObject json = new JSONObject(selectedRouteModel.getStationsJson());
                    containsTrip = containsTrip(json);
                }
            } catch (Exception exception) {

            }
            // dataStore.clearRoute gets the trip flag, and globals are cleared only when the
            // stored station JSON holds trip data.
            dataStore.clearRoute(containsTrip);
            if (containsTrip)
                globals.clearRoute(isTutorial);
            // Reached only when checkSubscrptionAccess() returns 0 or getRouting() returns 1, and
            // only when the start city is to come from the API.
            if (globals.checkSubscrptionAccess() == 0 || globals.getRouting() == 1) {
                if (globals.getStartCityFromAPI()) {
                    try {
                        String startCityResult = result.getJSONObject("resInfo").getString("startCity");
                        if (startCityResult != null && !startCityResult.isEmpty() && !startCityResult.equalsIgnoreCase("")) {
                            updateDB = true;
                            // The API city replaces startCity only when updateRouteWithAPI is set
                            // and there is no saved route id, or the current name is empty or
                            // equals yourLocation, or the first record was not saved.
                            if ((routeDBID == null || (startCity.equalsIgnoreCase("") || startCity.equalsIgnoreCase(yourLocation) || !saveFirstRecord)) && updateRouteWithAPI) {
                                startCity = startCityResult;
                                if (searchModel != null)
                                    searchModel.setStart(startCityResult);
                            }
                        }
                    } catch (Exception exception) {
                        // If resInfo has no startCity, the name already in the search model is
                        // used.
                        if (searchModel != null && searchModel.getStart() != null && !searchModel.getStart().isEmpty())
                            startCity = searchModel.getStart();
                    }
                    LogsAndToasts.showLogE("START_LOC", "" + startCity);
                }
            }
            Iterator<String> keys = result.keys();

            // A response object with no keys shows a retry dialog instead of starting DataParsing.
            if (result != null && keys.hasNext()) {
                new DataParsing(result, updateWeatherCall).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                errorDialog("Error", "Please try again!");
            }
        }
        // Reached on every path that did not return early, including a proceed value of false.
        updateWeatherTimer();

    }

    /**
     * Handles an area weather response. It reads the start city from the start_city key, unlike
     * the route handler, and the UI restore comes only after the status switch.
     */
    private void setAreaJsonResult(JSONObject result) {
        int statCode = 0;
        String msg = "";
        // The forecast time/distance flag is set to 1 before any field is read, even if the
        // response turns out invalid.
        globals.setForcastCalculateTimeDistance(1);
        addStation.setVisibility(View.VISIBLE);
        isRouteLoaded = false;
        boolean proceed = true;
        try {
            String startCityResult = result.getJSONObject("resInfo").getString("start_city");
            // The returned name replaces startCity only when the current one is missing, empty or
            // one of the two placeholder labels, and then it is shown in both text views and saved
            // to search history.
            if (startCity == null || startCityResult.isEmpty() || startCity.equalsIgnoreCase("") || startCity.equalsIgnoreCase("Starting at Your Location")
                    || startCity.equalsIgnoreCase("Starting at Your City")) {
                startCity = startCityResult;
                leaveDest.setText(startCity);
                startNameTextView.setText(startCity);
                new saveStartLocSearchHistory().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            // A missing start_city throws before this line, so statCode stays 0 and the method
            // returns at the status check below.
            statCode = result.getJSONObject("resInfo").getInt("statCode");
            msg = result.getJSONObject("resInfo").getString("msg");
            switch (statCode) {

                case 99:
                    proceed = false;
                    APIHandler.cancelPOSTSEARCHMODELCalls();
                    fullScreenLoader(false);
                    simpleLoader(false);
                    enableButtons();
                    errorDialog("Alert", msg);
                    break;
                default:
                    proceed = true;
                    break;
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        switch (statCode) {
            case 101:
                globals.saveAllToken(msg, preferenceManager);
                break;

            case 102:
                globals.saveFreeToken();
                resetThresholds();
                break;


            case 111:
                globals.setExpired(true);
                break;

            default:
                // any code below 100 (including 99 and a missing code) stops here
                if (statCode < 100) {
                    // Returning here leaves the layouts, buttons and loaders as they were, because
                    // the UI restore below is never reached.
                    return;
                }
                if (statCode == 99) {
                    APIHandler.cancelPOSTSEARCHMODELCalls();
                    fullScreenLoader(false);
                    simpleLoader(false);
                    errorDialog("Alert", msg);
                    proceed = false;
                }
        }
        leaveLayout.setVisibility(View.VISIBLE);
        arrivalLayout.setVisibility(View.VISIBLE);
        addStation.setVisibility(View.VISIBLE);
        enableButtons();
        redLine.setVisibility(View.VISIBLE);
        horizontalScrollView.setVisibility(View.VISIBLE);
        APIHandler.cancelPOSTSEARCHMODELCalls();


        if (proceed) {
            isAPICall = false;
            hasData = true;
            counter++;
                Iterator<String> keys = result.keys();

                if (result != null && keys.hasNext()) {
                    // Area results are parsed by AreaWeatherDataParsing; unlike the route path, no
                    // route clearing or start-city update from the API happens first.
                    new AreaWeatherDataParsing(result).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    errorDialog("Error", "Please try again!");
                }
        }
        updateWeatherTimer();
        // The loaders are hidden last, after parsing has started and the timer is updated.
        fullScreenLoader(false);
        simpleLoader(false);
    }

}
