/*
 * Drives the main map screen, and its central tap handler routes every button in the layout
 * through one switch on the view id. Most cases read or update shared state on the activity, such
 * as the selected weather layer (currentSelectedLayout and weatherMode), the candidate route list
 * and the chosen route, and the wait-time slider flags. Other state lives on the MyApplication
 * object held in globals: user activity type, subscription access, demo mode and wait times. Heavy
 * work such as route filtering and saving search history is handed to AsyncTask subclasses, most
 * of them on the thread pool executor. After state changes, redraw helpers such as reInit,
 * drawStations and buttonSelection refresh the map and the controls.
 */
package com.solvefen.MapView;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.Constants;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Enums.WeatherMode;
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
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Networking.DataStore;
import com.solvefen.QuickTutorialSlider.QuickTutorialSlider;
import com.solvefen.R;
import com.solvefen.SettingsPackage.SettingsActivity;
import com.solvefen.ToolTip.SimpleTooltip;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.model.DirectionsRoute;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * The activity is its own listener for map readiness, map touches, clicks, and the waypoint,
 * place, route and area-weather callbacks. Because it is Serializable, every field marked
 * transient (views, map objects, adapters, stores) is skipped by Java serialization. Only plain
 * state such as the cities, the selected indices, weatherMode and the route models would be
 * written.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Null until a map is supplied; onClick checks it for null before adding a ground overlay or
     * clearing the map.
     */
    private transient GoogleMap mMap;
    private transient ImageView currentLocation, addStation, share, legends,
            mins, filters, atmosWx, dismissSearchHistoryPopUp,
            hideFilterPopUp, click_set_route;

    private transient RelativeLayout radarLayout, helpLayout, tempLayout, windLayout, prognosisLayout,
            minsLayout, minsNew, dimBackground;
    private transient TextView textmiles, texttime, searchRoute, driveForecast, currentForecast;
    private transient RecyclerView routesButtonsRecyclerView;
    private transient RouteButtonsAdapter adapter;
    private transient ImageView settings, dismissPopUp;

    /**
     * These three objects make up the prognosis image layer: the bounds it covers, the options
     * used to build it, and the overlay once it has been added to mMap.
     */
    private transient LatLngBounds newarkBoundsPrognosis;
    private transient GroundOverlayOptions newarkMap;
    private transient GroundOverlay imageOverlay;
    private String startCity;
    private String endCity;
    private transient LatLng endCoords;
    private transient LinearLayout windFormatButtonsLayout;
    private transient RelativeLayout mapWxLayout;
    /**
     * Index of the marker being edited on the wait-time slider; it is reset to null when the
     * slider is closed.
     */
    private Integer currentMarkerIndex;
    private transient RelativeLayout verticalScrollViewLayout;
    private transient ConstraintLayout markersLayout;
    private transient ConstraintLayout departureTime;
    private transient ScrollView verticalScrollView;
    private transient ImageView hideVerticalLayout;
    private transient ImageView stopCancelImageView;
    private transient ConstraintLayout routesButtonsLayout;
    private transient TextView verticalTimetext;
    private transient ImageView showMarkersSwitchImageView;
    private transient TextView verticalArriveTime;
    private transient TextView verticalLeaveTime;
    private MyApplication globals;
    private transient ConstraintLayout summaryViewLayout;
    private transient TextView textviewPerLeg;
    private transient TextView textviewCumulative;
    private transient TextView size0;
    private transient TextView size1;
    private transient TextView size2;
    private transient PreferenceManager preferenceManager;
    private transient RecyclerView summaryViewRecyclerView;
    private transient TextView summaryviewEdit;
    private transient SummaryViewAdapter summaryViewAdapter;
    private transient TextView summaryviewSave;
    private transient ConstraintLayout filterLayoutPopUp;
    /**
     * Prognosis images, read at currentImageIndex whenever the prognosis layer is shown or
     * refreshed.
     */
    private transient File[] prognosisFiles;
    private transient RelativeLayout stopCancelLayout;
    /**
     * Toggled by showMarkersSwitchImageView: true shows mileage markers and hides stations, false
     * does the reverse.
     */
    private boolean showMarker = false;
    /**
     * Markers added to the map for mileage display; turning them off removes each one from the map
     * and then replaces the list.
     */
    private transient List<Marker> milesMarkersList = new ArrayList<>();
    /**
     * Code of the active weather layer as set in onClick: 0 map weather, 1 temperature, 2 wind, 3
     * radar, 4 prognosis, 5 personal mins. A tap on the layer that is already active does nothing.
     */
    int currentSelectedLayout = 0;
    int currentImageIndex;
    /**
     * Changes together with currentSelectedLayout; station markers are redrawn only when the mode
     * actually changes.
     */
    private WeatherMode weatherMode;
    private transient List<Stations> allStations;
    /**
     * Reset to 0 each time the filter pop-up is opened.
     */
    int filterType;
    private transient TextView blueSky;
    private transient TextView wxOnly;
    private transient TextView all;
    private transient RelativeLayout stopPointLayout;
    private transient CustomHSV horizontalScrollView;

    /**
     * True while the prognosis overlay is on the map; it decides whether the next prognosis tap
     * swaps the image or builds a new overlay.
     */
    boolean isImageShowing;
    private transient ConstraintLayout dismissAlternateRoutesLayout;
    private transient TextView agree, disagree;
    private transient Button nextTutorial;
    private transient ConstraintLayout disclaimerLayout;
    private transient TextView quickStartGuide;
    private transient TextView startTutorial;
    private transient TextView quickVideoGuide;
    private transient ImageView video_tutorial_btn;
    private transient ImageView quick_guide_btn;
    boolean isDisclaimerShowing;
    /**
     * When false, tapping map weather, temperature or wind (with access) opens the add-station
     * pop-up instead of switching layers.
     */
    boolean hasData;
    boolean isTutorial;
    /**
     * Index of the chosen route within its list; it becomes 0 once the list is cut down to the
     * chosen route.
     */
    int selectedRoute;
    private transient ConstraintLayout userNavigationLayout;
    private transient ConstraintLayout weatherIconsPopUpImage;
    private transient ConstraintLayout weatherIconsPopUp;
    private CustomWayPointsModel waypointToBeEdited;
    private CustomStopPointsModel stoppointToBeEdited;
    /**
     * Tutorial tooltips keyed by step; temperature dismisses key 2 and wind dismisses key 3 while
     * isTutorial is set.
     */
    private transient HashMap<Integer, SimpleTooltip> viewTooltipMap;
    /**
     * Waypoints being entered; the waypoint button stops adding at 6 entries.
     */
    private transient List<CustomWayPointsModel> wayPoints;

    /**
     * Non-null only when the route has a stored history record; it gates saving the route
     * selection and updating search history.
     */
    private Integer routeDBID;
    /**
     * Set true when the wait-time slider closes; adding a stop point requires it.
     */
    boolean addPlusVisible;
    boolean changeInMarkerVisibility;
    private transient boolean addflagtwo;

    /**
     * Candidate routes; choosing one cuts this list down to that single route.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private transient TextView selectRoute;
    private transient TextView selectRouteX;

    private MultipleRoutesModel selectedRouteModel;
    private Integer selectedMultipleRouteArrayIndex;
    /**
     * cumulative selects cumulative or per-leg totals in the summary view and is persisted under
     * Constants.CUMULATIVE.
     */
    private transient boolean cumulative, isSummaryViewOpened;
    private transient DataStore dataStore;
    private transient boolean freeUserRouteSelection;

    /**
     * While the wait-time slider is visible, stop/cancel acts only when this is true.
     */
    private boolean waittimeSnipThread;
    private boolean timeAssigned;
    private boolean verticalSliderMoving;

    /**
     * Passed to saveRemovedAndSelectedRoute when a route is chosen; an empty selection is replaced
     * by "A" first.
     */
    private transient String selectedRouteFromDB;
    private transient String removedRoutesFromDB;

    /**
     * showDepartureTime decides whether the departure-time view is shown after a route is chosen.
     */
    private boolean settingsClicked, showDepartureTime;

    /**
     * Several cases return early instead of breaking, and those returns skip nothing after the
     * switch. Cases that change state run their steps in order, so later calls see the values set
     * just before them.
     */
    @Override
    public void onClick(View view) {

        // Set for every tap before dispatch; only the wind case sets it back to false.
        isMapMoving = true;
        switch (view.getId()) {

            case R.id.driveForecast:
                // Forecast toggles act only while the user activity type equals ROUTE_SEARCH,
                // compared as strings ignoring case. With a route that holds a DirectionsRoute,
                // its data is filtered again off the main thread; otherwise reInit redraws from
                // current state.
                if (globals.getUserActivityType().getUserActivityType().equalsIgnoreCase(UserActivityType.ROUTE_SEARCH.getUserActivityType())) {
                    driveForecastEnabled();
                    if (selectedRouteModel != null && selectedRouteModel.getDirectionsRoute() != null) {
                        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
                        // rather than queue behind them on the default serial executor.
                        new FilterDataAsyntask(selectedRouteModel.getDirectionsRoute()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        reInit();
                    }
                }
                break;

            // Same flow as the drive forecast case, but it enables the current-forecast mode
            // first.
            case R.id.currentForecast:
                if (globals.getUserActivityType().getUserActivityType().equalsIgnoreCase(UserActivityType.ROUTE_SEARCH.getUserActivityType())) {
                    currentForecastEnabled();
                    if (selectedRouteModel != null && selectedRouteModel.getDirectionsRoute() != null) {
                        new FilterDataAsyntask(selectedRouteModel.getDirectionsRoute()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        reInit();
                    }
                }
                break;

            // Choosing a route clears the stored route result and the last saved weather JSON. It
            // then persists the choice when a history record exists, cuts the candidate list down
            // to one route, and filters that route again.
            case R.id.selectRoute:
            case R.id.selectRouteX:
                dataStore.clearRoute(true);
                globals.saveLastJsonResult(new JSONObject());
                lastSavedWeatherJson = "";
                // History is written only for routes with a database id; an empty selection string
                // becomes "A" before saving.
                if (routeDBID != null) {
                    if (selectedRouteFromDB == null || selectedRouteFromDB.isEmpty() || selectedRouteFromDB.equalsIgnoreCase("")) {
                        selectedRouteFromDB = "A";
                    }
                    new saveRemovedAndSelectedRoute(removedRoutesFromDB, selectedRouteFromDB).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                freeUserRouteSelection = false;
                List<MultipleRoutesModel> tempRoutes = new ArrayList<>();
                // A null list becomes empty so the scan below runs zero times; selectedRouteModel
                // then keeps whatever value it already had.
                if (multipleRoutesArrayList == null) {
                    multipleRoutesArrayList = new ArrayList<>();
                }
                // Sorting happens before the scan, so "first selected" means first in sorted
                // order.
                sortMultipleRoutes();
                boolean selectedOnce = false;
                // Only the first selected route is kept and every other flag is cleared. For
                // example, flags [false, true, true] pick index 1, clear the flag at index 2, and
                // set selectedRoute to that model's getIndex().
                for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                    if (multipleRoutesArrayList.get(i).isSelected() && !selectedOnce) {
                        selectedOnce = true;
                        selectedMultipleRouteArrayIndex = i;
                        selectedRouteModel = multipleRoutesArrayList.get(i);
                        selectedRoute = selectedRouteModel.getIndex();
                    } else {
                        multipleRoutesArrayList.get(i).setSelected(false);
                    }
                }
                try {
                    // Nothing below runs unless a route with directions is available, so the list
                    // and the views stay as they were otherwise.
                    if (selectedRouteModel != null && selectedRouteModel.getDirectionsRoute() != null) {
                        showSelectRoute(false);
                        dismissAlternateRoutesLayout.setVisibility(View.GONE);
                        routesButtonsLayout.setVisibility(View.GONE);
                        horizontalScrollView.setVisibility(View.VISIBLE);
                        hideShowButtons(View.VISIBLE);
                        // The chosen route is copied into tempRoutes before the list is cleared
                        // and refilled. Because it is now the only entry, both indices are reset
                        // to 0.
                        DirectionsRoute directionsRoute = selectedRouteModel.getDirectionsRoute();
                        tempRoutes.add(selectedRouteModel);
                        selectedMultipleRouteArrayIndex = 0;
                        selectedRoute = 0;
                        multipleRoutesArrayList.clear();
                        multipleRoutesArrayList.addAll(tempRoutes);
                        if (showDepartureTime) {
                            departureTime.setVisibility(View.VISIBLE);
                        } else {
                            departureTime.setVisibility(View.GONE);
                        }
                        globals.setFreeuserRouteSelected(true);
                        // This uses the two-argument constructor with true, unlike the forecast
                        // toggles, after marking the free-user route as selected.
                        new FilterDataAsyntask(directionsRoute, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } catch (Exception e) {
                }

                break;

            // Same sequence as the add-station buttons: start city from location, current
            // location, demo mode off, tooltips cleared, search pop-up shown.
            case R.id.click_set_route:
                globals.setStartCityFromAPI(true);
                getCurrentLocation();
                globals.setDemoMode(0);
                clearToolTipList();
                showAddNewStationPopup();
                break;

            case R.id.summaryviewEdit:
                // Editing needs both cities and a chosen route. It uses execute(), so the task
                // queues on the default serial executor rather than the thread pool.
                if (startCity != null && endCity != null) {
                    if (selectedRouteModel != null) {
                        new fetchHistoryObject(false).execute();
                    }
                }
                break;

            case R.id.summaryviewSave:
                // Logs only the length of the serialized route list before the manual save task
                // starts.
                LogsAndToasts.showLogD("routes_list_size : ", Converters.fromMultipleRoutesListResultToString(multipleRoutesArrayList).length() + "");
                new saveSearchHistoryManual().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                break;

            case R.id.textmiles:
                milesEnabled();
                break;

            case R.id.texttime:
                timeEnabled();
                break;

            // Free users (access 0) get an alert, and a full list of 6 is left unchanged. Any
            // waypoint whose name is null, empty or a single space ends the case silently.
            // Otherwise a new model is appended with index equal to the old size. For example,
            // with 2 named waypoints the new one gets index 2 and wait times are set to {2=0.0}.
            case R.id.waypointButton:

                if (globals.checkSubscrptionAccess() == 0) {
                    subscriptionAlertMessage("Waypoints are not available in the free version.\n");
                    return;
                }
                if (wayPoints.size() == 6) {
                    return;
                }
                Boolean isFieldEmpty;
                if (wayPoints.size() > 0) {
                    for (int i = 0; i < wayPoints.size(); i++) {
                        String tempName = wayPoints.get(i).getName();
                        if (tempName == null || tempName.isEmpty() || tempName.equalsIgnoreCase(" ")) {
                            isFieldEmpty = false;
                            return;
                        }

                    }
                }
                isFieldEmpty = true;
                if (isFieldEmpty) {
                    HashMap<Integer, Double> tempHash = new HashMap<>();
                    int index = wayPoints.size();
                    tempHash.put(index, (double) 0);
                    globals.setWaitTimes(tempHash);
                    CustomWayPointsModel customWayPointsModel = new CustomWayPointsModel();
                    customWayPointsModel.setIndex(index);
                    wayPoints.add(customWayPointsModel);
                } else {
                    Toast.makeText(this, "fill waypoint field", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.currentLocation:

                // Without location permission the tap does nothing here.
                if (isLocationPermissionGranted()) {
                    getCurrentLocation();
                }
                break;

            // Each filter button updates its own selection state and then calls reInit so the map
            // is redrawn with the new filter.
            case R.id.all:
                allEnabled(true);
                reInit();
                break;

            case R.id.size0:
                size0Enabled();
                reInit();
                break;

            case R.id.size1:
                size1Enabled();
                reInit();

                break;
            case R.id.size2:
                size2Enabled();
                reInit();

                break;

            case R.id.blueSky:
                blueSkyEnabled(true);
                reInit();
                break;

            case R.id.wxOnly:
                wxOnlyEnabled(true);
                reInit();
                break;

            // Personal mins open only while the wait-time slider is hidden.
            case R.id.mins:
            case R.id.minsNew:
                if (verticalScrollViewLayout.getVisibility() != View.VISIBLE) {
                    openPersonalMinsForResult();
                }
                break;

            // Layer switches share one pattern: remove radar, and on a real change clear station
            // markers. If weatherMode also changes, markers are redrawn for the new mode; then the
            // layer code is recorded and buttonSelection highlights it. Personal mins is code 5
            // with mode Activity.
            case R.id.minsLayout:
                removeRadar();
                if (currentSelectedLayout != 5) {
                    LogsAndToasts.showLogI("stations_log", "remove called from mins click");
                    removeStationMarkers();
                    if (weatherMode != WeatherMode.Activity) {
                        weatherMode = WeatherMode.Activity;
                        LogsAndToasts.showLogI("stations_log", "remove called from mins click");
                        removeStationMarkers();
                        drawStations();
                    }
                    currentSelectedLayout = 5;
                    buttonSelection(5);
                }
                break;

            // Wind shows its format toggles even when access is denied. It is the only case that
            // turns isMapMoving back to false.
            case R.id.windLayout:

                isMapMoving = false;
                showWindToggles();

                windFormatButtonsLayout.setVisibility(View.VISIBLE);
                if (isTutorial && viewTooltipMap != null && viewTooltipMap.containsKey(3)) {
                    viewTooltipMap.get(3).dismiss();
                }

                // Wind is available with paid access or while a demo drive is running (demo mode
                // not 0); otherwise the subscription alert is shown with an empty message.
                if (globals.checkSubscrptionAccess() != 0 || globals.getDemoMode() != 0) {
                    if (!hasData) {
                        showAddNewStationPopup();
                    } else {
                        removeRadar();

                        if (currentSelectedLayout != 2) {
                            LogsAndToasts.showLogI("stations_log", "remove called from wind click");
                            removeStationMarkers();
                            if (weatherMode != WeatherMode.Wind) {
                                weatherMode = WeatherMode.Wind;
                                LogsAndToasts.showLogI("stations_log", "remove called from wind click");
                                removeStationMarkers();
                                drawStations();
                            }
                            currentSelectedLayout = 2;
                            buttonSelection(2);
                        }

                    }
                } else {
                    subscriptionAlertMessage("");
                }

                break;
            case R.id.prognosisLayout:

                // Prognosis is code 4 with mode Surface and has no subscription check here; it
                // also adds or refreshes the image overlay.
                removeRadar();

                if (currentSelectedLayout != 4) {
                    LogsAndToasts.showLogI("stations_log", "remove called from prog click");
                    removeStationMarkers();
                    if (weatherMode != WeatherMode.Surface) {
                        weatherMode = WeatherMode.Surface;
                        LogsAndToasts.showLogI("stations_log", "remove called from prog click");
                        removeStationMarkers();
                        drawStations();
                    }

                    // Called before prognosisFiles[currentImageIndex] is read below.
                    updateCurrentMapImage();
                    if (prognosisFiles != null && mMap != null) {
                        // With an overlay already showing, it is repositioned and its image
                        // swapped, but only if the file exists. Otherwise a new overlay is built.
                        // Transparency 0.3 on a ground overlay means 30% see-through, so 70%
                        // opaque.
                        if (isImageShowing && newarkMap != null && imageOverlay != null) {
                            if (prognosisFiles[currentImageIndex].exists()) {
                                newarkMap.positionFromBounds(newarkBoundsPrognosis).transparency(0.3f);
                                setImageOverlay(prognosisFiles[currentImageIndex].getAbsolutePath());
                            }
                        } else {
                            try {

                                newarkMap = new GroundOverlayOptions()
                                        .image(BitmapDescriptorFactory.fromPath(prognosisFiles[currentImageIndex].getAbsolutePath()))
                                        .positionFromBounds(newarkBoundsPrognosis)
                                        .transparency(0.3f);
                                imageOverlay = mMap.addGroundOverlay(newarkMap);

                            } catch (Exception e) {
                                isImageShowing = false;
                                e.printStackTrace();
                            }
                        }

                        isImageShowing = true;
                    } else {
                        // Without image files or a map, any existing overlay is taken off and the
                        // flag cleared.
                        if (imageOverlay != null) {
                            imageOverlay.remove();

                            isImageShowing = false;
                        }
                    }

                    currentSelectedLayout = 4;
                    buttonSelection(4);
                }

                break;
            // Radar is code 3. For country codes "ca" or "caus" a tooltip is shown first. Unlike
            // the other layers it calls neither removeRadar nor drawStations.
            case R.id.radarLayout:

                windFormatButtonsLayout.setVisibility(View.GONE);
                if (globals.getSearchCountry().equalsIgnoreCase("ca") || globals.getSearchCountry().equalsIgnoreCase("caus")) {
                    showGeneralTooltip(getString(R.string.ca_radar_message));
                }
                if (currentSelectedLayout != 3) {
                    LogsAndToasts.showLogI("stations_log", "remove called from radar click");
                    removeStationMarkers();
                    if (weatherMode != WeatherMode.Radar) {
                        weatherMode = WeatherMode.Radar;
                        LogsAndToasts.showLogI("stations_log", "remove called from radar click");
                        removeStationMarkers();
                    }
                    currentSelectedLayout = 3;
                    buttonSelection(3);
                }
                break;

            // Map weather is code 0 with mode Wx and needs hasData like temperature and wind.
            case R.id.mapWxLayout:

                windFormatButtonsLayout.setVisibility(View.GONE);
                if (!hasData) {
                    showAddNewStationPopup();
                } else {
                    removeRadar();

                    if (currentSelectedLayout != 0) {
                        LogsAndToasts.showLogI("stations_log", "remove called from mapwxclick");
                        removeStationMarkers();
                        if (weatherMode != WeatherMode.Wx) {
                            weatherMode = WeatherMode.Wx;
                            LogsAndToasts.showLogI("stations_log", "remove called from mapwxclick");
                            removeStationMarkers();
                            drawStations();
                        }
                        currentSelectedLayout = 0;
                        buttonSelection(0);

                    }
                }
                break;
            // Temperature is code 1 with mode Temp and dismisses tutorial tooltip 2 before any
            // check.
            case R.id.tempLayout:

                windFormatButtonsLayout.setVisibility(View.GONE);

                if (isTutorial && viewTooltipMap != null && viewTooltipMap.containsKey(2)) {
                    viewTooltipMap.get(2).dismiss();
                }

                if (!hasData) {
                    showAddNewStationPopup();
                } else {
                    removeRadar();

                    if (currentSelectedLayout != 1) {
                        LogsAndToasts.showLogI("stations_log", "remove called from temp click");
                        removeStationMarkers();
                        if (weatherMode != WeatherMode.Temp) {
                            weatherMode = WeatherMode.Temp;
                            LogsAndToasts.showLogI("stations_log", "remove called from temp click");
                            removeStationMarkers();
                            drawStations();
                        }
                        currentSelectedLayout = 1;
                        buttonSelection(1);
                    }
                }

                break;

            // Starting a new search takes the start city from the current location, leaves demo
            // mode (0) and clears the tutorial tooltips before opening the pop-up.
            case R.id.addStation:
            case R.id.addStationCurrent:
                globals.setStartCityFromAPI(true);
                getCurrentLocation();
                globals.setDemoMode(0);
                clearToolTipList();
                showAddNewStationPopup();

                break;
            // Closing either pop-up also resets the search-box flag and returns the pager to page
            // 0.
            case R.id.dismissPopUp:
            case R.id.dismissSearchHistoryPopUp:
                globals.setSearchBoxOpened(false);
                globals.setCurrentViewPagerPage(0);
                hideSearchHistoryPopUp();
                break;

            case R.id.filters:
                filterLayoutPopUp.setVisibility(View.VISIBLE);
                filterType = 0;
                break;
            case R.id.externalMaps:
                openMapIntent();
                break;
            case R.id.hideFilterPopUp:
                filterLayoutPopUp.setVisibility(View.GONE);
                reInit();
                break;
            case R.id.share:
                sharePopup();
                break;
            // The receiver is registered each time settings opens, and a failure is only logged.
            // The COUNTRY_UPDATED_BROADCAST preference is set to false before SettingsActivity
            // starts.
            case R.id.settings:
                settingsClicked = true;
                try {

                    registerReceiver(broadcastReceiver, new IntentFilter("PACKAGE_NAME" + ".android.action.broadcast"));
                } catch (Exception e) {
                    LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                }
                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", false);
                Intent intent = new Intent(MapActivity.this, SettingsActivity.class);
                startActivity(intent);
                break;
            // The external app is opened by explicit component only if it is installed. The route
            // end coordinates are passed when known, otherwise the last station's coordinates;
            // with neither, nothing starts.
            case R.id.atmosWx:
                if (isAppInstalled("com.atmosphereweather")) {
                    Intent intent2 = new Intent(Intent.ACTION_MAIN);
                    if (endCoords != null) {
                        intent2.putExtra("startDrive", true);
                        intent2.putExtra("lat", endCoords.latitude);
                        intent2.putExtra("lng", endCoords.longitude);
                        intent2.setComponent(new ComponentName("com.atmosphereweather", "com.atmosphereweather.SplashScreen"));
                        startActivity(intent2);
                    } else {
                        if (allStations.size() > 0) {
                            intent2.putExtra("startDrive", true);
                            intent2.putExtra("lat", allStations.get(allStations.size() - 1).getLat());
                            intent2.putExtra("lng", allStations.get(allStations.size() - 1).getLng());
                            intent2.setComponent(new ComponentName("com.atmosphereweather", "com.atmosphereweather.SplashScreen"));
                            startActivity(intent2);
                        }
                    }
                } else {
                    Toast.makeText(this, "Can not direct to atmos wx", Toast.LENGTH_LONG).show();
                }
                break;
            // The search-box variants close the slider through closeWaitTimeSlider instead of the
            // steps below.
            case R.id.hideVerticalLayoutSearchbox:
            case R.id.verticalTimetextSearchbox:
                closeWaitTimeSlider();
                break;
            // Closing the slider hides it and scrolls to the default wait time at 180 px per unit,
            // so 1.5 gives 270 px. Edit targets are then cleared, times marked as assigned, and
            // the wait-time map, summary, labels, stop controls, history and weather timer
            // refreshed in order.
            case R.id.verticalTimetext:
            case R.id.hideVerticalLayout:

                startTimerForRouteUpdateWithoutAPI();
                verticalScrollViewLayout.setVisibility(View.GONE);
                addPlusVisible = true;
                verticalScrollView.smoothScrollTo(0, (int) (globals.getDefaultWaitTime() * 180.0));

                currentMarkerIndex = null;
                // notifyDataSetChanged is skipped during a RecyclerView layout pass, where calling
                // it would throw IllegalStateException.
                if (!routesButtonsRecyclerView.isComputingLayout() && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                waypointToBeEdited = null;
                stoppointToBeEdited = null;
                verticalSliderMoving = false;
                timeAssigned = true;
                updateGetWaittimesMap();
                if (isSummaryViewOpened) {
                    summaryView(true);
                }
                verticalArriveTime.setText("A  --:--");
                verticalLeaveTime.setText("L  --:--");
                stopCancelLayout.setVisibility(View.GONE);
                stopPointLayout.setVisibility(View.VISIBLE);
                if (routeDBID != null) {
                    new updateSearchHistory().execute();
                }

                updateWeatherTimer();
                if (isSummaryViewOpened) {
                    setDataInSummaryView();
                }
                break;

            // Declining only clears the flag and shows a dialog whose OK button does nothing, so
            // the disclaimer layout stays visible.
            case R.id.disagree:
                isDisclaimerShowing = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Alert");
                builder.setMessage("In order to use this app you must agree to the licence agreement.");
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // getButton returns a button only after show(), so the black colour and centring
                // are applied after the dialog is displayed.
                Button k = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                k.setTextColor(Color.BLACK);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) k.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                k.setLayoutParams(layoutParams);
                break;

            case R.id.startTutorial:
                userNavigationLayout.setVisibility(View.GONE);
                loadDemoDrive();
                break;

            case R.id.searchRoute:
                userNavigationLayout.setVisibility(View.GONE);
                showAddNewStationPopup();
                break;

            // Demo mode doubles as the tutorial step counter; each tap moves to the next step
            // before its slide is shown.
            case R.id.nextTutorial:

                globals.setDemoMode(globals.getDemoMode() + 1);
                showTutorialSlide();

                break;

            case R.id.video_tutorial_btn:
            case R.id.quickVideoGuide:
                VideoPopup();
                break;
            // Accepting stores LEGALFIRSTTIME as false so the disclaimer is not required again,
            // hides it, and then runs startScreenFlow(true) followed by firstCall.
            case R.id.agree:
                isDisclaimerShowing = false;
                preferenceManager.savePrefBoolean(Constants.LEGALFIRSTTIME, false);
                disclaimerLayout.setVisibility(View.GONE);
                startScreenFlow(true);
                firstCall();
                break;

            case R.id.quick_guide_btn:
            case R.id.quickStartGuide:
                startActivity(new Intent(MapActivity.this, QuickTutorialSlider.class));
                userNavigationLayout.setVisibility(View.GONE);
                break;

            // Legends dim the background and show the icon legend; cancel_legend undoes both.
            case R.id.helpLayout:
            case R.id.legends:
                dimBackground.setVisibility(View.VISIBLE);
                weatherIconsPopUpImage.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel_legend:
                dimBackground.setVisibility(View.GONE);
                weatherIconsPopUpImage.setVisibility(View.GONE);
                break;
            case R.id.dismissWeatherPopUp:
                weatherIconsPopUp.setVisibility(View.GONE);
                break;
            // On, the switch is tinted black, stations are hidden and mileage markers are drawn
            // for the chosen route's points. Off, the switch is tinted white, each mileage marker
            // is removed from the map, and stations are shown again.
            case R.id.showMarkersSwitchImageView:
                showMarker = !showMarker;
                if (showMarker) {
                    showMarkersSwitchImageView.setColorFilter(ContextCompat.getColor(MapActivity.this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
                    hideStations();
                    markersLayout.setVisibility(View.VISIBLE);
                    if (selectedRouteModel != null) {
                        showMilesMarkers((selectedRouteModel.getPoints()));
                    }
                } else {
                    showMarkersSwitchImageView.setColorFilter(Color.argb(255, 255, 255, 255));

                    if (milesMarkersList != null && !milesMarkersList.isEmpty()) {
                        for (int i = 0; i < milesMarkersList.size(); i++) {
                            milesMarkersList.get(i).remove();
                        }
                        milesMarkersList.clear();
                    }
                    milesMarkersList = new ArrayList<>();
                    showStations();
                    markersLayout.setVisibility(View.GONE);
                }
                break;

            // While the slider is visible, cancel acts only when waittimeSnipThread is set.
            // onClick already runs on the UI thread, so runOnUiThread clears the map right away,
            // before removeStopLayout.
            case R.id.stopCancelImageView:
            case R.id.stopCancelLayout:

                if (verticalScrollViewLayout.getVisibility() == View.VISIBLE) {
                    if (waittimeSnipThread) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mMap != null) {
                                    mMap.clear();
                                }
                            }
                        });

                        removeStopLayout(false);
                    }
                } else {
                    removeStopLayout(false);
                }

                break;

            // Stop points need paid access. All four conditions must hold: marker visibility
            // changed, forecast time/distance value 0, activity type the same ROUTE_SEARCH
            // constant (compared by reference here), and the plus control visible. Then a loader
            // is shown and addflagtwo set before addStopPoint.
            case R.id.stopPointLayout:
                if (globals.checkSubscrptionAccess() == 0) {
                    subscriptionAlertMessage("Stop Points come with paid subscription.\n\n");
                    return;
                }
                if (changeInMarkerVisibility && globals.getForcastCalculateTimeDistance() == 0
                        && globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH && addPlusVisible) {
                    simpleLoader(true);
                    addflagtwo = true;
                    addStopPoint();
                }
                break;

            // Switching summary mode persists the choice and refills the data. The adapter is
            // updated only when it exists and no layout pass is running, then the summary layout
            // is expanded.
            case R.id.textviewCumulative:
                cumulative = true;
                textViewSwitchEnabled(textviewCumulative, textviewPerLeg);
                preferenceManager.savePrefBoolean(Constants.CUMULATIVE, true);
                setDataInSummaryView();
                if (!summaryViewRecyclerView.isComputingLayout() && summaryViewAdapter != null) {
                    summaryViewAdapter.setCumulative(cumulative);
                    summaryViewAdapter.notifyDataSetChanged();
                }
                expand(summaryViewLayout);
                break;

            // Per-leg mirrors cumulative: the same steps with the flag false and the two labels
            // swapped.
            case R.id.textviewPerLeg:
                cumulative = false;
                textViewSwitchEnabled(textviewPerLeg, textviewCumulative);
                preferenceManager.savePrefBoolean(Constants.CUMULATIVE, false);
                setDataInSummaryView();
                if (!summaryViewRecyclerView.isComputingLayout() && summaryViewAdapter != null) {
                    summaryViewAdapter.setCumulative(cumulative);
                    summaryViewAdapter.notifyDataSetChanged();
                }
                expand(summaryViewLayout);
                break;

            default:
                break;
        }
    }
}
