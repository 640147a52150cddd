/*
 * Manages part of a map screen for drive weather. It decides when the user has moved more than 1
 * km from the route start, then rebuilds the route from the current position, first asking whether
 * to keep a pending stop point. It tracks free-user mileage against a limit and shows an upgrade
 * prompt. It fetches area weather and switches the top bars and colours between route, current and
 * area modes. The methods share activity fields (globals, preferenceManager, selectedRouteModel,
 * the slider coordinates and several in-progress flags), so order matters: for example,
 * continueOnTruncate resets the slider and raises the waiting screen before it calls
 * getDirectionsNew.
 */
package com.solvefen.MapView;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.DBModels.RouteData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.GPSTracker;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.DataStore;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.SettingsPackage.SubscriptionsNew;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.json.JSONObject;

/**
 * Acts as the map-ready, touch, click and tab-interface callback target all at once; because it is
 * Serializable, fields marked transient (views, the map, dialogs, loaded lists) are left out of
 * Java serialization while the plain fields and flags are kept.
 */
public class MapActivity extends FragmentActivity implements
        OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Returns the first RouteData whose getPathName equals pathName, or null when none matches or
     * the collection is empty; pathName must be non-null because equals is called on it.
     */
    public RouteData findRouteDataFromArray(Collection<RouteData> fullScreenLoader, String pathName) {
        RouteData routeData = fullScreenLoader.stream()
                .filter(data -> pathName.equals(data.getPathName()))
                .findFirst()
                .orElse(null);
        return routeData;
    }

    /**
     * Yields true only when a location permission is held, the tracker can give a fix, searchModel
     * is set, the fix is not exactly (0,0), and the straight distance from startCoords exceeds 1
     * km; every other path, including any thrown exception such as a null startCoords, yields
     * false.
     */
    private boolean isGreaterThan1KM() {

        boolean is1kmGreater = false;

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            try {
                if (gpsTracker.canGetLocation() && searchModel != null && (gpsTracker.getLatitude() != 0.0 || gpsTracker.getLongitude() != 0.0)) {
                    com.google.maps.model.LatLng newStartLocCoords = new com.google.maps.model.LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());

                    // distance is fed two LatLng values and its result is divided by 1000 below,
                    // so it is taken as metres; for example 1500 gives 1.5, which passes, while
                    // exactly 1000 gives 1.0, which does not.
                    float dist = distance(new LatLng(startCoords.latitude, startCoords.longitude), new LatLng(newStartLocCoords.lat, newStartLocCoords.lng));

                    double distNow = dist / 1000.0;

                    if (distNow > 1) {
                        is1kmGreater = true;
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

        }
        return is1kmGreater;
    }

    /**
     * Raising the screen first stops both update timers so neither fires while the route is being
     * rebuilt, then sets truncateInProgress; hiding it only clears the flag and leaves the timers
     * stopped.
     */
    private void truncateRouteWaitingScreen(boolean makeVisile) {
        if (makeVisile) {
            stopWeatherUpdateTimer();
            stopTimerForRouteUpdateWithoutAPI();

            truncateInProgress = true;
            waitingLayout.setVisibility(View.VISIBLE);
        } else {
            truncateInProgress = false;
            waitingLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a new list holding the same Stations references in order, so the caller can change
     * the list without touching the source; a null or empty input gives an empty list, never null.
     */
    private List<Stations> populateNewStationsArray(List<Stations> location) {
        List<Stations> newLocationList = new ArrayList<>();
        if (location != null) {
            if (!location.isEmpty()) {
                for (int i = 0; i < location.size(); i++) {
                    newLocationList.add(location.get(i));
                }
            }
        }
        return newLocationList;
    }

    /**
     * Holds the open keep-stop dialog; while it is non-null a second call does nothing, and every
     * button sets it back to null so the next call can build a fresh dialog.
     */
    private transient Dialog keepStopDialog;

    /**
     * Asks what to do with a stop point before the route is rebuilt from newStartLocCoords; each
     * branch dismisses and clears the dialog itself because the dialog cannot be cancelled.
     */
    public void keepStopPointPopup(final CustomStopPointsModel customStopPointsModel, final com.google.maps.model.LatLng newStartLocCoords) {

        if (keepStopDialog == null) {
            LogsAndToasts.showLogV("popup_check", "popup_called");
            keepStopDialog = new Dialog(this);
            keepStopDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            keepStopDialog.setCancelable(false);
            keepStopDialog.setContentView(R.layout.keep_stoppoint_dialog);
            WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(keepStopDialog.getWindow().getAttributes());
            // The dialog is the screen width less 100 pixels, for example 980 on a 1080-pixel-wide
            // display.
            layoutParams.width = width - 100;
            keepStopDialog.getWindow().setAttributes(layoutParams);

            RelativeLayout cancel = keepStopDialog.findViewById(R.id.cancel);
            Button no = keepStopDialog.findViewById(R.id.btnKeepStop);
            Button yes = keepStopDialog.findViewById(R.id.btnRemoveStop);
            Button editTime = keepStopDialog.findViewById(R.id.btnEditStopTime);
            // The button with id btnKeepStop adds the stop back unless stopPoints already contains
            // an equal one, which avoids duplicates, then writes selectedRouteModel back into
            // multipleRoutesArrayList; selectedMultipleRouteArrayIndex must be non-null and in
            // range for that set.
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    routePoints = populateRoutePointsList(newStartLocCoords);
                    if (!stopPoints.contains(customStopPointsModel)) {
                        stopPoints.add(customStopPointsModel);
                        selectedRouteModel.setCustomStopPoints(stopPoints);
                    }
                    multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                    continueOnTruncate(newStartLocCoords);
                    LogsAndToasts.showLogV("popup_check", "popup_dismiss_called");
                    if (keepStopDialog != null && keepStopDialog.isShowing()) {
                        keepStopDialog.dismiss();
                    }
                    keepStopDialog = null;

                }
            });

            // The button with id btnRemoveStop rebuilds the route points and continues without
            // adding the stop point back.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    routePoints = populateRoutePointsList(newStartLocCoords);
                    continueOnTruncate(newStartLocCoords);
                    LogsAndToasts.showLogV("popup_check", "popup_dismiss_called");
                    if (keepStopDialog != null && keepStopDialog.isShowing()) {
                        keepStopDialog.dismiss();
                    }
                    keepStopDialog = null;
                }
            });

            // Shows the loader and, after 500 ms, records the stop and its wait time as the item
            // being edited; isEdit and editWaitTime are set together, and only then is the slider
            // filled with that wait and the dialog closed.
            editTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    simpleLoader(true);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            stoppointToBeEdited = customStopPointsModel;
                            double wait = customStopPointsModel.getWaitTime();
                            isEdit = true;
                            editWaitTime = wait;
                            MapActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    simpleLoader(false);
                                    populateVerticalSlider(wait);
                                    LogsAndToasts.showLogV("popup_check", "popup_dismiss_called");
                                    if (keepStopDialog != null && keepStopDialog.isShowing()) {
                                        keepStopDialog.dismiss();
                                    }
                                    keepStopDialog = null;
                                }
                            });
                        }
                    }, 500);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogsAndToasts.showLogV("popup_check", "popup_dismiss_called");
                    if (keepStopDialog != null && keepStopDialog.isShowing()) {
                        keepStopDialog.dismiss();
                    }
                    keepStopDialog = null;
                }
            });

            keepStopDialog.show();
        }
    }

    /**
     * Prevents a second free-miles dialog from stacking on one already shown; it is set only when
     * show actually runs and cleared by each button.
     */
    private boolean freeMilesDialogPopupShowing = false;

    /**
     * Every button sets freeUserExceedMilesPopupDisplayed, which checkExceedMilesFreeUser reads,
     * so after the user answers once the prompt is not raised again by mileage checks.
     */
    public void freeVersionMilesExceedPopup() {

        if (!freeMilesDialogPopupShowing) {
            final Dialog freeMilesDialog = new Dialog(this);
            freeMilesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            freeMilesDialog.setCancelable(false);
            freeMilesDialog.setContentView(R.layout.free_user_miles_exeed_popup);
            WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(freeMilesDialog.getWindow().getAttributes());
            layoutParams.width = width - 100;
            freeMilesDialog.getWindow().setAttributes(layoutParams);

            RelativeLayout cancel = freeMilesDialog.findViewById(R.id.cancel);
            Button newSearch = freeMilesDialog.findViewById(R.id.btnNewSearch);
            Button upgrade = freeMilesDialog.findViewById(R.id.btnUpgrade);

            newSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freeMilesDialogPopupShowing = false;
                    freeUserExceedMilesPopupDisplayed = true;
                    freeMilesDialog.dismiss();
                    showAddNewStationPopup();
                }
            });

            upgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freeMilesDialogPopupShowing = false;
                    freeUserExceedMilesPopupDisplayed = true;
                    Intent intent = new Intent(MapActivity.this, SubscriptionsNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    freeMilesDialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogsAndToasts.showLogV("popup_check", "popup_dismiss_called");
                    freeMilesDialogPopupShowing = false;
                    freeUserExceedMilesPopupDisplayed = true;
                    freeMilesDialog.dismiss();
                }
            });

            // When the activity is finishing the dialog is built but never shown, and the showing
            // flag stays false.
            if (!isFinishing()) {
                freeMilesDialogPopupShowing = true;
                freeMilesDialog.show();
            }
        }
    }

    /**
     * Shows the waiting screen, the scroll view and the button state, resets the start labels and
     * the day slider, stamps the start time as now, and only then passes the new start to
     * getDirectionsNew, so that call sees the reset state.
     */
    private void continueOnTruncate(com.google.maps.model.LatLng newStartLocCoords) {
        weatherTruncateNeeded = true;
        truncateRouteWaitingScreen(true);
        horizontalScrollView.setVisibility(View.VISIBLE);
        hideShowButtons(0);
        scrollNotAllowed = true;

        // Shortens the meridiem suffix, turning "7:30 am" into "7:30a" and "6:05 pm" into "6:05p".
        String startTime = getStartTime(globals.getStartTz()).replace(" am", "a").replace(" pm", "p");
        startDayTimeTextView.setText(startTime);
        leaveTime.setText(startTime);

        // reset the day slider to its start position
        daySliderX = 0;
        daySliderY = 0;
        // The reset is written to preferences as well as to the fields, so a restore from
        // preferences cannot bring back the old slider position.
        preferenceManager.savePrefInt("slider_x", 0);
        preferenceManager.savePrefInt("slider_y", daySliderY);
        globals.setFlightStarttime((int) globals.getNow());
        setUpDaySlider();

        getDirectionsNew(newStartLocCoords);
    }

    /**
     * The route id is stored as a string and only when it is set; a failure to parse the stations
     * JSON is swallowed so the remaining preferences below are still written.
     */
    private void savePreferenceValuesOnClose() {
        if (routeDBID != null) {
            preferenceManager.savePrefString("LAST_SAVED_DB_ID", String.valueOf(routeDBID));
        }
        try {
            if (selectedRouteModel != null && selectedRouteModel.getStationsJson() != null && !selectedRouteModel.getStationsJson().isEmpty()) {
                globals.saveLastJsonResult(new JSONObject(selectedRouteModel.getStationsJson()));
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
        preferenceManager.savePrefInt("slider_x", daySliderX);
        preferenceManager.savePrefInt("slider_y", daySliderY);
        // defaultSpeed is narrowed to float before it is passed to savePrefDouble, so any
        // precision beyond float is lost.
        preferenceManager.savePrefDouble("average_speed", (float) defaultSpeed);
        preferenceManager.savePrefBoolean("trunc_route_status", routeTruncated);
        preferenceManager.savePrefBoolean(Constants.CUMULATIVE, true);
    }

    private void summaryViewLoader(boolean display) {
        if (display) {
            summaryViewLoader.setVisibility(View.VISIBLE);
        } else {
            summaryViewLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Shared application object that holds search settings, time helpers, the free mile limit and
     * the last JSON result, used throughout these methods.
     */
    private MyApplication globals;

    private transient ImageView stopPointImageView;
    private transient RelativeLayout summaryViewLoader;

    private transient ConstraintLayout waitingLayout;

    private String startCity;
    double width;
    private GPSTracker gpsTracker;
    private transient LatLng startCoords;
    private transient TextView summaryviewSave;
    private transient SearchModel searchModel;
    private transient List<Stations> allStations;

    /**
     * Set to true with editWaitTime when the user picks edit time in the keep-stop dialog.
     */
    boolean isEdit;
    double editWaitTime;
    private CustomStopPointsModel stoppointToBeEdited;   // used to keep the reference of the waypoint which user taps to edit its waiting time
    private transient List<CustomStopPointsModel> stopPoints;

    private Integer routeDBID;      // id key when the search activity was saved in tables
    private List<MultipleRoutesModel> multipleRoutesArrayList; // array of multiple routes when user searches for routes
    private MultipleRoutesModel selectedRouteModel; // selected route which user touches in case of multiple routes display.

    /**
     * Position of selectedRouteModel inside multipleRoutesArrayList; the keep-stop branch writes
     * the model back at this index.
     */
    private Integer selectedMultipleRouteArrayIndex;


    private Boolean paidUser;                      // variable which holds the status of user, paid/ free

    private int daySliderX, daySliderY;            // x and y co-ordinates used show/ hide the day timeline slider view
    private String[] titles;                             // for history, favs tabs
    /**
     * Both are handled as metres: checkExceedMilesFreeUser treats originalDist minus totalDist as
     * the distance covered, and calculateCoveredMilesThreshold converts originalDist to miles.
     */
    private long totalDist, originalDist;
    /**
     * Set only for free users whose route is longer than the free limit; it then holds how many
     * miles the route exceeds that limit.
     */
    private double coveredDistanceThresholdMiles;
    private transient List<LatLng> routePoints;


    private boolean saveFirstRecord;
    private boolean scrollNotAllowed;
    private boolean routeTruncated;
    /**
     * True from the moment the waiting screen is raised for a rebuild until it is hidden again.
     */
    private boolean truncateInProgress;
    private transient PreferenceManager preferenceManager;
    private transient TextView startDayTimeTextView;
    private transient TextView driveForecast, currentForecast;

    private transient LinearLayout currentModeTopbar, linearLayoutNames;
    private boolean weatherTruncateNeeded;

    private transient TextView leaveTime;
    private transient CustomHSV horizontalScrollView;
    private transient GoogleMap mMap;

    /**
     * Once true, checkExceedMilesFreeUser no longer shows the free-miles prompt.
     */
    private boolean freeUserExceedMilesPopupDisplayed;

    private transient ConstraintLayout topBar;
    private double defaultSpeed;
    private transient DataStore dataStore;

    private transient JsonStation selectedArea;
    /**
     * Guards getAreaWeather against overlapping requests; it is cleared at the start of both the
     * success and the failure callback.
     */
    private boolean areaWeatherCalling;

    /**
     * Read by updateTabNames to drop the Area tab from the titles.
     */
    private boolean removeAreaTab;

    /**
     * Sums segment distances from one index before aircraftIndex (at least 0) up to forecastIndex;
     * for aircraftIndex 3 and forecastIndex 6 it adds the segments 2-3, 3-4, 4-5 and 5-6, then
     * converts the metres to miles.
     */
    private double distanceFromIndexToIndex(int aircraftIndex, List<LatLng> routePoints, int forecastIndex) {
        int startIndx;
        if (aircraftIndex > 0) {
            startIndx = aircraftIndex - 1;
        } else {
            startIndx = 0;
        }
        double totalDist = 0;
        if (routePoints != null) {
            // A null or empty list, or one no longer than aircraftIndex, gives 0; forecastIndex
            // must be below the list size because the loop reads index i + 1, and a forecastIndex
            // at or below the start index gives 0 miles.
            if (!routePoints.isEmpty() && routePoints.size() > aircraftIndex) {
                for (int i = startIndx; i < forecastIndex; i++) {
                    float dist = distance(routePoints.get(i), routePoints.get(i + 1));
                    totalDist = totalDist + dist;
                }

                // meters to miles
                totalDist = totalDist / 1609.3440057765;
                return totalDist;
            }
        }
        return totalDist;
    }


    /**
     * Builds three titles when the Area tab is removed and four otherwise, so index-based tab code
     * must allow for both lengths.
     */
    private void updateTabNames() {
        if (removeAreaTab) {
            titles = new String[]{"Search", "Fav", "History"};
        } else {
            titles = new String[]{"Search", "Area", "Fav", "History"};
        }

    }


    /**
     * Sends one area request at a time, raising r to a minimum radius first: 25 for a "uk" or "gb"
     * search country and 35 otherwise, so r = 10 becomes 35 for "us" and 25 for "gb", while r = 50
     * is kept as is.
     */
    private void getAreaWeather(final UserActivityType userActivityType, String icao, int r) {

        if (!areaWeatherCalling) {

            LogsAndToasts.showLogI("tracking", "getAreaWeather");

            areaWeatherCalling = true;

            if (!globals.getSearchCountry().equalsIgnoreCase("uk") && !globals.getSearchCountry().equalsIgnoreCase("gb")) {
                if (r < 35) {
                    r = 35;
                }
            } else {
                if (r < 25) {
                    r = 25;
                }
            }

            fullScreenLoader(true);
            // The query is built from the globals sim, version and lower-cased search country,
            // with icao and the adjusted radius.
            String url = "wx24api/driveArea?ska=" + globals.getSim() + "&icao=" + icao + "&r=" + r + "&v=" + globals.getVersion() + "&o=A&c=" + globals.getSearchCountry().toLowerCase();
            LogsAndToasts.showLogI("area_api_calling", "time:" + globals.getNow()+"_URL: " + url);

            APIHandler.GET(url, new APIHandler.APICallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    areaWeatherCalling = false;
                    try {
                        if (result != null) {
                            startCity = result.getJSONObject("resInfo").getString("start_city");
                            // History is saved on the thread pool only when there is no stored
                            // route id, or saveFirstRecord is set, and the activity type is
                            // AREA_SEARCH.
                            if ((routeDBID == null || saveFirstRecord) && globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                                new saveSearchHistory(userActivityType.getUserActivityType(), selectedArea, result).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }


                            // The map is cleared only for a pure area search, so in other modes
                            // the drawn route stays under the area weather.
                            if (mMap != null && globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                                mMap.clear();
                            }
                            clearPreviousWeatherArray();
                            startScreenFlow(false);
                            setCurrentModeUIEnabled(true);


                            // The result is kept in the data store and as the last JSON result,
                            // and both update stamps are set to now, before the map is refocused
                            // and the area result is applied.
                            dataStore.saveJson(result, false);
                            globals.saveLastJsonResult(result);
                            globals.setLastUpdate((int) globals.getNow());
                            globals.setLastUpdateDrive5((int) globals.getNow());
                            refocusMap();

                            setAreaJsonResult(result);

                        } else {
                            // A null result or any exception hides both loaders; the failure
                            // callback below hides only the full-screen loader.
                            simpleLoader(false);
                            fullScreenLoader(false);
                        }
                    } catch (Exception ex) {
                        simpleLoader(false);
                        fullScreenLoader(false);
                        ex.getLocalizedMessage();
                    }

                }

                @Override
                public void onFail(JSONObject result) {
                    areaWeatherCalling = false;
                    fullScreenLoader(false);

                }
            });
        }
    }


    /**
     * Both branches hide the save view, so the argument has no effect on the result.
     */
    private void summaryViewSaveVisible(boolean saveVisible) {

        if (saveVisible) {
            summaryviewSave.setVisibility(View.GONE);
        } else {
            summaryviewSave.setVisibility(View.GONE);
        }
    }

    /**
     * When enabled, the current-mode bar replaces the normal top bar and the stop icon turns grey;
     * INVISIBLE keeps the hidden bar's layout space, and the names row changes only for the two
     * area types.
     */
    private void setCurrentModeUIEnabled(boolean enabled) {
        if (enabled) {

            currentModeTopbar.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.INVISIBLE);
            stopPointImageView.setColorFilter(ContextCompat.getColor(this, R.color.grey), PorterDuff.Mode.SRC_IN);

            if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                linearLayoutNames.setVisibility(View.VISIBLE);
            } else if (globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                linearLayoutNames.setVisibility(View.GONE);
            }
        } else {
            topBar.setVisibility(View.VISIBLE);
            currentModeTopbar.setVisibility(View.INVISIBLE);
            stopPointImageView.setColorFilter(ContextCompat.getColor(this, R.color.app_theme_purple), PorterDuff.Mode.SRC_IN);

        }

        // Runs whatever the value of enabled, so the forecast label colours always follow the
        // activity type: grey in either area mode, white otherwise.
        if (globals.getUserActivityType() == UserActivityType.AREA_SEARCH || globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
            setAreaModeUIEnabled(true);
        } else {
            setAreaModeUIEnabled(false);
        }
    }

    /**
     * paidUser must be non-null because it is unboxed; for example, if originalDist converts to
     * 1000 miles and the free limit is 500, the threshold becomes 500, while a limit of 1000 or
     * more leaves the field unchanged.
     */
    private void calculateCoveredMilesThreshold() {
        if (!paidUser) {
            int totalMilesAsPerDb = (int) metersToMiles(originalDist);
            if (globals.getFreeMileLimit() < totalMilesAsPerDb) {
                coveredDistanceThresholdMiles = totalMilesAsPerDb - globals.getFreeMileLimit();

                LogsAndToasts.showLogI("check_coveredThreshold", ": " + coveredDistanceThresholdMiles);
            }
        }
    }

    /**
     * Greys both forecast labels in area modes and sets them back to white otherwise.
     */
    private void setAreaModeUIEnabled(boolean enabled) {
        if (enabled) {
            driveForecast.setTextColor(ContextCompat.getColor(this, R.color.grey));
            currentForecast.setTextColor(ContextCompat.getColor(this, R.color.grey));
        } else {
            driveForecast.setTextColor(ContextCompat.getColor(this, R.color.white));
            currentForecast.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Acts only after some distance is covered, meaning totalDist is below originalDist; if 400
     * miles are covered against a 500 limit, 100 remain, which is under 120, so the prompt appears
     * unless it was already answered.
     */
    private void checkExceedMilesFreeUser() {
        if (totalDist < originalDist) {
            long coveredDistMeters = originalDist - totalDist;
            int coveredMilesInt = metersToMilesInt((int) coveredDistMeters);

            int availableMiles = globals.getFreeMileLimit() - coveredMilesInt;


            if (!freeUserExceedMilesPopupDisplayed) {
                if (availableMiles < 120 || coveredMilesInt >= globals.getFreeMileLimit()) {
                    freeVersionMilesExceedPopup();
                }
            }
        }
    }

    /**
     * Fits the camera to every station with 20 pixels of padding; the move waits for the
     * map-loaded callback instead of running at once, and the empty check keeps build from being
     * called with no points.
     */
    private void refocusOnStations(final List<Stations> stationsList) {
        if (mMap != null && stationsList != null) {
            try {
                if (!stationsList.isEmpty() && stationsList.size() > 0) {
                    final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (int j = 0; j < stationsList.size(); j++) {
                        builder.include(new LatLng(stationsList.get(j).getLat(), stationsList.get(j).getLng()));
                    }
                    //the include method will calculate the min and max bound.
                    final LatLngBounds bounds = builder.build();


                    mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

                        @Override
                        public void onMapLoaded() {

                            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
                            LogsAndToasts.showLogI("stations_log", "setMapLoaded called");

                        }

                    });
                }
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        }
    }

}
