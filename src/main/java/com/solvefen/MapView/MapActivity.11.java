/*
 * Draws weather stations and driving routes on a Google map and reacts to callbacks from the
 * search-history tabs, such as loader and drive-path visibility, ad consent and clearing the map.
 * drawStations() builds one station list from the stations cached in globals for the current ICAO,
 * the route path and the global stations. It may cut that list at the station nearest the start,
 * then hands it to drawStations(list) to draw markers, the polygon and the timers. updateRoutes()
 * keeps three parallel polyline lists and the route models in step when a route is picked or
 * deleted, then redraws the map. Most state that is shared across screens lives in the
 * MyApplication instance held in globals.
 */
package com.solvefen.MapView;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.TimeMarker;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the map-ready, map-touch, click and search-tab interfaces, so all of those callbacks
 * land on this activity; the map, view and overlay fields are transient, so Java serialization
 * would skip them and keep only the plain flags and values.
 */
public class MapActivity extends FragmentActivity
        implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface,Serializable,
        AreaWeatherInterface {
    /**
     * Index of the drawn route. The paid path sets it from the model's getIndex(), which indexes
     * the polyline lists, and the unpaid path sets it to the list position; updateRoutes compares
     * it with routeIndex to decide whether a redraw is needed.
     */
    int selectedRoute;
    /**
     * Set true once the truncated station list has replaced allStations in drawStations().
     */
    private boolean offlineStationsUpdated;
    /**
     * Set true, together with changeInMarkerVisibility, whenever the unpaid path in updateRoutes
     * redraws the polylines.
     */
    boolean addPlusVisible;
    boolean changeInMarkerVisibility;
    /**
     * Mile markers are shown after a route change only when this is true and the user is paid.
     */
    private boolean showMarker = false;
    /**
     * When true and the forecast time distance is 0, drawStations() takes the truncation branch
     * instead of drawing every station.
     */
    private boolean routeTruncated;
    /**
     * Forces the nearest-station truncation to be recomputed even when globals already holds a
     * saved truncated list.
     */
    private boolean weatherTruncateNeeded;
    /**
     * Geodesic lines; clearMapMarkersRoutes removes them and resets the matching options, but only
     * when the polyline exists.
     */
    private transient Polyline geoDesicPolyline, geoDesicPolylineTrans;
    private transient PolylineOptions polylineOptionsGeoDesic, polylineOptionsGeoDesicTrans;
    /**
     * These three lists are parallel, one entry per alternate route at the same index:
     * updateRoutes removes from options and polylines at one index and reads alternateLengths at
     * the loop index i.
     */
    private transient List<Polyline> alternatePolyline;
    private transient List<TimeMarker> alternateLengths;
    private transient List<PolylineOptions> alternatePolyoptions;
    /**
     * Stations along the current route; those with a non-empty ICAO are merged into allStations.
     */
    private transient List<Stations> path;
    private float routeWidth;

    /**
     * Scroll target of the day slider; drawStations() scrolls to these values plus 2.
     */
    private int daySliderX;
    private int daySliderY;
    private WeatherMode weatherMode;
    /**
     * Markers drawn on the map, by key; removeStationMarkers() removes each one from the map
     * before replacing the map object.
     */
    private transient HashMap<String, Marker> stationMarkers;
    private transient List<Stations> allStations;
    /**
     * Compared case-insensitively with yourLocation when the map is cleared, to decide whether the
     * start city must come from the API.
     */
    private String startCity;
    private String yourLocation;

    /**
     * Draws each station on the map; while it is null, no station is drawn, though the polygon
     * still is.
     */
    private transient StationViewRefectored stationView;
    boolean isZoom;

    /**
     * ViewPager page saved in onPause when the search popup is open.
     */
    private int currentPage;



    /**
     * Route models shown as buttons. A model's list position and its getIndex() can differ,
     * because the list is sorted, so code uses getIndex() for polyline lists and the position for
     * this list.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * List position of the selected model, kept beside selectedRoute, which holds the polyline
     * index.
     */
    private Integer selectedMultipleRouteArrayIndex;
    /**
     * Chooses how updateRoutes redraws: from the models through the adapter for paid users, or
     * directly from the polyline lists otherwise.
     */
    private Boolean paidUser;

    private transient AdView adView;
    private transient RelativeLayout adViewLayout;
    private transient ConstraintLayout addStationPopUpNew;

    private transient TextView drivePath;
    private boolean routeRemoved;
    /**
     * Comma-separated route tag indexes removed by the user; removing tags 2 and then 4 gives
     * "2,4".
     */
    private transient String removedRoutesFromDB;
    /**
     * Origin used to find the nearest station when the route is truncated.
     */
    private transient LatLng startCoords;
    private transient GoogleMap mMap;
    private transient CustomHSV horizontalScrollView;

    private transient RecyclerView routesButtonsRecyclerView;
    private transient RouteButtonsAdapter adapter;

    private transient ViewPager2 viewPager;
    private transient PreferenceManager preferenceManager;
    private MyApplication globals;

    /**
     * Ads are paused only for non-subscribers (subscription access 0). If the search popup is
     * open, its page and an opened flag go to globals before it is hidden, so the same page can be
     * restored later; the weather timer is then stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null && globals.checkSubscrptionAccess() == 0) {
            adView.pause();
        }
        savePreferenceValuesOnClose();
        globals.setMapActivityShowing(false);

        // The page is read before hideSearchHistoryPopUp(), so the saved value is the page the
        // user was viewing.
        if (addStationPopUpNew.getVisibility() == View.VISIBLE) {
            currentPage = viewPager.getCurrentItem();
            globals.setCurrentViewPagerPage(currentPage);
            globals.setSearchBoxOpened(true);
            hideSearchHistoryPopUp();
        }
        stopWeatherUpdateTimer();
    }

    /**
     * Builds the list of stations to draw, then passes it on. Without cached stations for the
     * current ICAO nothing is drawn and only the loader is hidden.
     */
    private void drawStations() {
        allStations = new ArrayList<>();
        boolean draw = true;
        if (globals.getStationsMapView().containsKey(globals.getCurrentIcao())) {
            // This is the list object stored in the globals map, so the stations added below also
            // grow that cached list.
            allStations = (List<Stations>) globals.getStationsMapView().get(globals.getCurrentIcao());
            LogsAndToasts.showLogD("allstationssize_1:", "" + allStations.size());
            // Route path stations are added only when missing and when they have a non-empty ICAO.
            for (Stations station : path) {
                if (!allStations.contains(station)) {
                    if(station.getIcao() != null && !station.getIcao().equalsIgnoreCase("")) {
                        allStations.add(station);
                    }
                }
            }
            LogsAndToasts.showLogD("allstationssize_2:", "" + allStations.size());
            for (Stations station : globals.getStations()) {
                if (!allStations.contains(station) && !allStations.contains(station.getIcao())) {
                    allStations.add(station);
                }
            }

            LogsAndToasts.showLogD("allstationssize_3:", "" + allStations.size());

            // The truncation branch runs only for a truncated route whose forecast time distance
            // is 0; otherwise every merged station is drawn.
            if (routeTruncated && globals.getForcastCalculateTimeDistance() == 0) {
                List<Stations> allStations2 = globals.getTruncatedStations();
                // Truncation is recomputed when forced or when no saved truncated list exists;
                // otherwise the saved list is drawn below.
                if (weatherTruncateNeeded || allStations2 == null || allStations2.isEmpty()) {
                    // The result map carries the position of the station nearest startCoords under
                    // the key "index".
                    HashMap<String, Object> map = findNearestObjectFromStations(allStations, new com.google.maps.model.LatLng(startCoords.latitude, startCoords.longitude));
                    if (map != null) {
                        try {
                            if (!map.isEmpty() && map.size() > 0) {
                                // Only auto-location mode truncates; without it, draw stays true
                                // and the full list or the saved list is drawn.
                                if (globals.isAutoLocationFlag()) {
                                    Integer index = (Integer) map.get("index");
                                    List<Stations> stations = populateNewStationsArray(allStations);
                                    stations.subList(0, index - 1);
                                    // Keeps the stations from the nearest one to the end: with 10
                                    // stations and index 3, positions 3 to 9 (7 stations) remain.
                                    // subList is a view of its source, so a copy is built from it
                                    // next.
                                    List<Stations> stns = stations.subList(index, stations.size());
                                    if (stns != null && !stns.isEmpty()) {
                                        allStations = new ArrayList<>();
                                        allStations = populateNewStationsArray(stns);
                                        offlineStationsUpdated = true;
                                        // the truncated stations are drawn by the background task
                                        draw = false;
                                        new truncateStations(stns).execute();
                                    } else {
                                        draw = true;
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getLocalizedMessage();
                            simpleLoader(false);
                        }
                    }
                }

                // Old markers are removed first. The saved truncated list wins when it is
                // non-empty; otherwise the merged list is drawn.
                if (draw) {
                    removeStationMarkers();
                    if (allStations2 == null || allStations2.isEmpty() ||
                            allStations2.size() == 0) {
                        LogsAndToasts.showLogI("stations_log", "draw saved truncated called, size:" + allStations.size());
                        drawStations(allStations);
                    } else {
                        LogsAndToasts.showLogI("stations_log", "draw saved truncated called, size:" + allStations2.size());
                        drawStations(allStations2);
                    }
                }
            } else {
                // Non-truncated case: redraw every station and scroll the day slider now and again
                // 500 ms later, with the second scroll forced onto the UI thread.
                removeStationMarkers();
                LogsAndToasts.showLogI("stations_log", "draw all called");
                drawStations(allStations);
                horizontalScrollView.smoothScrollTo(daySliderX + 2, daySliderY + 2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                horizontalScrollView.smoothScrollTo(daySliderX + 2, daySliderY + 2);
                            }
                        });
                    }
                }, 500);
            }
        } else {
            simpleLoader(false);
        }
    }

    /**
     * Hides the loader, draws the polygon, then draws every non-null station. On route screens
     * stations are drawn only once alternate route options exist, while area search always draws
     * them. Exceptions from drawing are only logged, so the timers and the refocus still run.
     */
    private void drawStations(List<Stations> allStations2) {
        LogsAndToasts.showLogI("tracking_stations","size : "+allStations2.size());
        simpleLoader(false);
        drawPolygon(allStations2);

        try {
            if (stationView != null) {
                if (weatherMode != null)
                    stationView.setWeatherMode(weatherMode);
                // Both flags are cleared before drawing so every station is drawn in full rather
                // than reduced.
                stationView.onlyRendered = false;
                stationView.shouldBeDot = false;
                if (globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                    for (Stations item : allStations2) {
                        if (item != null) {
                            stationView.drawStation(item, 0, false, isZoom);
                        }
                    }
                } else {
                    if (alternatePolyoptions != null && !alternatePolyoptions.isEmpty()) {
                        for (Stations item : allStations2) {
                            if (item != null) {
                                stationView.drawStation(item, 0, false, isZoom);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogsAndToasts.showLogE("check_statios", ex.getLocalizedMessage());
        }

        // The route update timer that works without the API runs only in auto-location mode and is
        // stopped otherwise.
        if (globals.isAutoLocationFlag())
            startTimerForRouteUpdateWithoutAPI();
        else
            stopTimerForRouteUpdateWithoutAPI();

        updateWeatherTimer();
        // The camera is refocused on the list that was just drawn, not on the merged list.
        refocusOnStations(allStations2);

    }

    /**
     * Must run before a redraw, or old markers stay on the map beside new ones; the map object is
     * replaced rather than cleared.
     */
    private void removeStationMarkers() {
        for (Map.Entry<String, Marker> entry : stationMarkers.entrySet()) {
            entry.getValue().remove();
        }
        LogsAndToasts.showLogI("stations_log", "remove called");
        stationMarkers = new HashMap<>();

    }

    /**
     * Draws a copy of the list and passes each station's position as its index along with drawAll;
     * the polygon is drawn after the stations, and nothing is drawn while stationView is null.
     */
    private void updateStations(List<Stations> allStations2, boolean isZoom, boolean drawAll) {
        List<Stations> newStationArray = populateNewStationsArray(allStations2);
        if (stationView != null) {
            stationView.setWeatherMode(weatherMode);
            stationView.onlyRendered = false;
            stationView.shouldBeDot = false;
            int index = 0;
            for (Stations item : newStationArray
            ) {
                stationView.drawStation(item, index, drawAll, isZoom);
                index++;
            }
            drawPolygon(newStationArray);
        }
    }



    /**
     * Handles a route being picked (deletedOrUnSelected false) or deleted (true). It updates
     * removedRoutesFromDB, the selection flags, the polyline lists and the models, then redraws,
     * through the adapter for paid users and directly from the polyline lists otherwise. Any
     * exception is logged, and state may be left partly updated.
     */
    public void updateRoutes(int routeIndex, boolean deletedOrUnSelected) {
        if (deletedOrUnSelected) {
            if (adapter != null) {
                // Every removed tag the adapter reports is appended, so tags already in the string
                // can be appended again on a later call.
                List<Integer> removedRoutes = adapter.getRemovedPaths();
                if (removedRoutes != null && !removedRoutes.isEmpty()) {

                    for (int i = 0; i < removedRoutes.size(); i++) {
                        Integer routeTagIndex = removedRoutes.get(i);
                        if (removedRoutesFromDB != null && !removedRoutesFromDB.isEmpty() &&
                                removedRoutesFromDB.length() > 0) {
                            removedRoutesFromDB = removedRoutesFromDB + "," + routeTagIndex;
                        } else {
                            removedRoutesFromDB = String.valueOf(routeTagIndex);
                        }
                    }
                }
            }
        }

        try {
            routeRemoved = deletedOrUnSelected;
            // A full redraw happens on delete or when another route is chosen; picking the current
            // route again only resyncs the button selection.
            if (deletedOrUnSelected || selectedRoute != routeIndex)
            {
                if (paidUser)
                    simpleLoader(true);

                selectedRoute = routeIndex;
                // All selections are cleared first, so exactly one model ends up selected below.
                for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                    multipleRoutesArrayList.get(i).setSelected(false);
                }

                if (deletedOrUnSelected) {
                    // The model's getIndex() picks the polyline entry; if it is out of range it
                    // falls back to routeIndex. With 3 options and getIndex() 3, entry routeIndex
                    // is removed.
                    int alternatePolyLineIndex = multipleRoutesArrayList.get(routeIndex).getIndex();
                    if (alternatePolyLineIndex >= alternatePolyoptions.size())
                        alternatePolyLineIndex = selectedRoute;
                    alternatePolyoptions.remove(alternatePolyLineIndex);
                    alternatePolyline.remove(alternatePolyLineIndex);
                    // The model is removed only for paid users; the first model then becomes
                    // selected, so the list must not be empty.
                    if (paidUser)
                        multipleRoutesArrayList.remove(routeIndex);
                    multipleRoutesArrayList.get(0).setSelected(true);

                } else {
                    selectedRouteModel = multipleRoutesArrayList.get(routeIndex);
                    // selectedRoute becomes the polyline index, while
                    // selectedMultipleRouteArrayIndex keeps the list position.
                    selectedRoute = selectedRouteModel.getIndex();
                    selectedMultipleRouteArrayIndex = routeIndex;
                    multipleRoutesArrayList.get(routeIndex).setSelected(true);
                }

                // Runs on the UI thread: it clears the map, sorts the models, then finds the first
                // selected model again, since sorting can move it, and deselects all others before
                // drawing that route.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMap != null) {
                            mMap.clear();
                        }
                        sortMultipleRoutes();

                        // Skipped while the RecyclerView is computing layout, since the adapter
                        // must not be notified then.
                        if (!routesButtonsRecyclerView.isComputingLayout()) {
                            boolean firstDone = false;
                            for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                                MultipleRoutesModel model = multipleRoutesArrayList.get(i);
                                model.setRouteRemoved(deletedOrUnSelected);
                                if (model.isSelected() && !firstDone) {
                                    firstDone = true;
                                    selectedRouteModel = model;
                                    selectedRoute = selectedRouteModel.getIndex();
                                    selectedMultipleRouteArrayIndex = i;
                                } else {
                                    multipleRoutesArrayList.get(i).setSelected(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            drawPathFromAdapter(selectedRoute);
                        }
                    }
                });



            // Uses selectedRouteModel as it stands at this point, before the posted runnable has
            // resynced it.
            if (paidUser && showMarker) {
                showMilesMarkers(selectedRouteModel.getPoints());
            }

            } else {
                // Same route picked again: select it by list position, deselect the rest and
                // redraw its path.
                if (!routesButtonsRecyclerView.isComputingLayout()) {
                    boolean firstDone = false;
                    for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                        MultipleRoutesModel model = multipleRoutesArrayList.get(i);
                        if (i == routeIndex && !firstDone) {
                            multipleRoutesArrayList.get(i).setSelected(true);
                            selectedRouteModel = model;
                            selectedRoute = model.getIndex();
                            selectedMultipleRouteArrayIndex = i;
                            firstDone = true;
                        } else {
                            multipleRoutesArrayList.get(i).setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    drawPathFromAdapter(selectedRoute);
                }
            }

            // Unpaid users: the map is redrawn straight from the polyline lists, with
            // selectedRoute as the list position.
            if (!paidUser) {

                selectedRoute = routeIndex;

                if (mMap != null) {
                    mMap.clear();
                }
                PolylineOptions selectedPathOptions = null;
                TimeMarker selectedPathTimeMarker = null;
                int index = 0;
                addPlusVisible = true;
                changeInMarkerVisibility = true;

                // Unselected routes are drawn grey; the selected one is colored by activity type,
                // blue for route-area search and magenta for route search. Each polyline's tag is
                // its index as a string, so a click can be mapped back to its route.
                for (int i = 0; i < alternatePolyoptions.size(); i++) {
                    if (i != selectedRoute) {
                        if (mMap != null) {
                            Polyline poly = mMap.addPolyline(alternatePolyoptions.get(i));
                            poly.setColor(getColor(R.color.grey));
                            poly.setWidth(routeWidth);
                            poly.setTag(i + "");
                            poly.setClickable(true);

                            TimeMarker marker = alternateLengths.get(i);
                            IconGenerator icg = new IconGenerator(this);
                            icg.setColor(getColor(R.color.white));
                            icg.makeIcon(marker.getTime());
                        }

                    } else {
                        index = i;
                        if (mMap != null) {
                            Polyline poly = mMap.addPolyline(alternatePolyoptions.get(i));
                            if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH)
                                poly.setColor(ContextCompat.getColor(this, R.color.path_blue));
                            else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH)
                                poly.setColor(Color.MAGENTA);
                            poly.setWidth(routeWidth);
                            poly.setTag(i + "");
                            poly.setClickable(true);

                            TimeMarker marker = alternateLengths.get(i);
                            IconGenerator icg = new IconGenerator(this);
                            icg.setColor(getColor(R.color.white));
                            icg.makeIcon(marker.getTime());

                            selectedPathOptions = alternatePolyoptions.get(i);
                            selectedPathTimeMarker = alternateLengths.get(i);
                        }
                    }
                }

                // The selected route's polyline is added again after the loop, so it is the last
                // one added.
                if (selectedPathOptions != null && mMap != null) {
                    Polyline poly = mMap.addPolyline(selectedPathOptions);
                    if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH)
                        poly.setColor(ContextCompat.getColor(this, R.color.path_blue));
                    else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH)
                        poly.setColor(Color.MAGENTA);
                    poly.setWidth(routeWidth);
                    poly.setTag(index + "");
                    poly.setClickable(true);

                    IconGenerator icg = new IconGenerator(this);
                    icg.setColor(getColor(R.color.white));
                    icg.makeIcon(selectedPathTimeMarker.getTime());
                }
            }

            // The summary view is refreshed after every path except an exception thrown earlier.
            setDataInSummaryView();
        } catch (Exception ex) {
            LogsAndToasts.showLogE("issue", ex.getLocalizedMessage());
        }
    }

    /**
     * Both loader callbacks map to the same simpleLoader.
     */
    @Override
    public void displayFullLoader(boolean value) {
        simpleLoader(value);
    }

    @Override
    public void displayDrivePath(boolean value) {
        if (value) {
            drivePath.setVisibility(View.VISIBLE);
        } else {
            drivePath.setVisibility(View.GONE);
        }
    }

    @Override
    public void displaySimpleLoader(boolean value) {
        simpleLoader(value);

    }

    /**
     * Ads show only for non-subscribers who have searched at least 3 times: a counter of 2 hides
     * the ad layout, and 3 shows it and runs EU consent.
     */
    @Override
    public void showEUAdConsent() {
        if (globals.checkSubscrptionAccess() == 0 && adViewLayout != null) {
            if (preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0) >= 3) {
                adViewLayout.setVisibility(View.VISIBLE);
                EUAdConsent();
            } else {
                adViewLayout.setVisibility(View.GONE);
            }
        } else {
            adViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadDemoDrive() {
        loadDemoDrive();
    }

    /**
     * Does nothing until the map exists. It clears overlays and station markers and resets the
     * three route lists together so they stay parallel.
     */
    @Override
    public void clearMapMarkersRoutes() {
        if (mMap != null) {
            mMap.clear();
            LogsAndToasts.showLogI("stations_log", "remove called from clearmapmarkerroute");
            removeStationMarkers();
            // A start city equal to the "your location" text means the start must be resolved
            // again from the API.
            if (startCity.equalsIgnoreCase(yourLocation))
                globals.setStartCityFromAPI(true);
            alternatePolyline = new ArrayList<>();
            alternateLengths = new ArrayList<>();
            alternatePolyoptions = new ArrayList<>();
            // Geodesic options are reset only when the matching polyline was drawn.
            if (geoDesicPolyline != null) {
                geoDesicPolyline.remove();
                polylineOptionsGeoDesic = new PolylineOptions();
            }

            if (geoDesicPolylineTrans != null) {
                geoDesicPolylineTrans.remove();
                polylineOptionsGeoDesicTrans = new PolylineOptions();
            }
        }
    }

    @Override
    public void setCurrentStartloc() {
        setCurrentStartCoordinates();
    }

    /**
     * A manual route update closes the search popup.
     */
    @Override
    public void updateRouteManualCall() {
        closeSearchPopup();
    }


}
