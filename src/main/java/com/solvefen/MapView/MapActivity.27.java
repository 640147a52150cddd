/*
 * Sets up a route on a map for this activity. findCity sends a point to the find_city endpoint,
 * then updates startCity, the station code, the search model and three start-name labels, and
 * saves the model through preferenceManager. filterdataPreRouteUI filters multipleRoutesArrayList
 * by the saved removed routes and the saved selection, then redraws the polylines.
 * updatedRouteTotalDistDur recomputes distance and duration from the selected route's points.
 * selectedRouteModel, selectedRoute (a route index) and selectedMultipleRouteArrayIndex (a list
 * position) are shared by these methods and must describe the same route. A one-shot
 * CountDownTimer triggers a weather refresh after the configured interval.
 */
package com.solvefen.MapView;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener,
        WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable,
        AreaWeatherInterface {

    /**
     * Fields marked transient are skipped by Java serialization of this Serializable activity;
     * only the unmarked fields take part in it.
     */
    private transient GoogleMap mMap;
    private transient List<PolylineOptions> alternatePolyoptions;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient HashMap<String, Object> parameters;

    private transient ImageView quick_guide_btn, video_tutorial_btn;

    private transient ImageView click_set_route, start_screen_bg;

    private transient TextView startNameTextView;


    private transient PreferenceManager preferenceManager;
    /**
     * startCity is compared against this text, and a match means findCity does not save the start
     * to search history.
     */
    private String yourLocation;
    private transient SearchModel searchModel;
    private String startCity;
    private String startIcao;
    private transient TextView routeAreaLeave, leaveDest;
    private float routeWidth;
    /**
     * When non-null, findCity may save the start city to search history.
     */
    private Integer routeDBID;
    /**
     * This Boolean is unboxed in conditions, so it must be set before findCity or
     * filterdataPreRouteUI runs, or unboxing throws.
     */
    private Boolean paidUser;
    /**
     * When true, filterdataPreRouteUI shrinks the route list to the selected route alone.
     */
    private boolean fastestRouteEnabled;
    private transient boolean freeUserRouteSelection;
    /**
     * selectedRouteFromDB is matched case-insensitively against route path names;
     * removedRoutesFromDB is a comma-separated list of route indices such as "1,3".
     */
    private transient String selectedRouteFromDB, removedRoutesFromDB;
    private boolean lastSavedDataFlag;

    /**
     * The value "0" counts as no saved weather, the same as null or empty.
     */
    private transient String lastSavedWeatherJson;
    private transient CountDownTimer weatherApiTimer;
    private transient int weatherTimeIntervalMinutes;

    private transient RelativeLayout adViewLayout;
    private MyApplication globals;

    /**
     * updatedRouteTotalDistDur divides the rounded total distance by this to get the duration.
     */
    private double defaultSpeed;

    /**
     * Holds a route index from getIndex, not a list position; filterdataPreRouteUI compares it
     * with polyline option positions.
     */
    int selectedRoute;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private Integer selectedMultipleRouteArrayIndex;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Both values are truncated to whole numbers from the doubles computed in
     * updatedRouteTotalDistDur.
     */
    private long totalDist;
    private long totalDur;

    private void findCity(final double lat, final double lng,
                          final boolean updateRouteFlow) {
        // The doubles are turned into text with Java's default formatting and joined straight into
        // the query string.
        String UrlPath = "wx24api/find_city" + "?ska=" + globals.getSim() + "&" + "lat=" + lat + "&" + "lng=" + lng + "&" + "c=" + globals.getSearchCountry();
        APIHandler.GET(UrlPath, new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // The loader is hidden before the result is parsed, so a parse failure still
                // dismisses it.
                simpleLoader(false);
                try {
                    if (result != null && result.length() > 0) {
                        String icao = result.getString("icao");
                        String city = result.getString("city");
                        int distanceMeters = result.getInt("distance");
                        int tzdst = result.getInt("tzdst");

                        startCity = city;
                        startIcao = icao;
                        globals.setStartIcao(startIcao);
                        globals.setStartTz(tzdst);
                        // For a paid user, a returned distance above 10 means the geocoded name of
                        // the exact point is shown instead of the API city. For example, distance
                        // 25 with a paid user shows the geocoded name, while distance 25 with a
                        // free user keeps the API city. A null or empty geocoded name falls back
                        // to the API city.
                        if (distanceMeters > 10) {
                            if (paidUser) {
                                LatLng dropped_pin_latlng = new LatLng(lat, lng);
                                startCity = getCityName(dropped_pin_latlng);
                                if (startCity == null || startCity.isEmpty()) {
                                    startCity = city;
                                }
                            }
                        }
                        //*update search city here
                        if (searchModel != null) {
                            // The start label and station code go into the search model only when
                            // the model exists; the labels below are set either way.
                            searchModel.setStart(startCity);
                            searchModel.setStartIcao(startIcao);
                        }
                        //*update search city here end
                        leaveDest.setText(startCity);
                        startNameTextView.setText(startCity);
                        routeAreaLeave.setText(startCity);
                    } else {
                        // no city from the api, fall back to the geocoded name of the point
                        startCity = getCityName(new LatLng(lat, lng));
                        if (searchModel != null) {
                            searchModel.setStart(startCity);
                        }
                    }
                    // In the update flow the existing path is redrawn from this point without
                    // another route request.
                    if (updateRouteFlow) {
                        redrawPathWithoutAPICAll(lat, lng, searchModel);
                    }
                    preferenceManager.saveLastSearchModel(searchModel);
                    //update screen related
                    leaveDest.setText(startCity);
                    startNameTextView.setText(startCity);
                    routeAreaLeave.setText(startCity);
                    // Search history is written only outside the update flow, and only when the
                    // city is non-empty and is not the "your location" text. It runs on the shared
                    // thread pool executor, so it does not wait behind other AsyncTasks.
                    if (routeDBID != null && !startCity.equalsIgnoreCase("") && !startCity.equalsIgnoreCase(yourLocation) && !updateRouteFlow) {
                        // store the start city in search history only for a saved route with a real start city
                        new saveStartLocSearchHistory().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    LogsAndToasts.showLogI("find_city_response", "response");
                } catch (Exception e) {
                    // Any exception from a missing JSON key or a UI call lands here. The update
                    // flow still redraws, using the geocoded name, so the route change is not
                    // lost.
                    if (updateRouteFlow) {
                        startCity = getCityName(new LatLng(lat, lng));
                        if (searchModel != null) {
                            searchModel.setStart(startCity);
                        }
                        redrawPathWithoutAPICAll(lat, lng, searchModel);
                    }
                    preferenceManager.saveLastSearchModel(searchModel);
                    e.printStackTrace();
                    LogsAndToasts.showLogI("find_city_issue", "issue");
                }
            }

            @Override
            public void onFail(JSONObject result) {
                // On failure both loaders are dismissed and the model is saved unchanged;
                // startCity keeps its earlier value.
                simpleLoader(false);
                truncateRouteWaitingScreen(false);
                LogsAndToasts.showLogI("find_city_issue", "issue");
                preferenceManager.saveLastSearchModel(searchModel);
            }

        });
    }

    private void startScreenFlow(boolean show) {
        // Showing the start screen also hides the ad layout; hiding the start screen leaves the ad
        // layout's visibility as it was.
        if (show) {
            adViewLayout.setVisibility(View.GONE);
            start_screen_bg.setVisibility(View.VISIBLE);
            quick_guide_btn.setVisibility(View.VISIBLE);
            video_tutorial_btn.setVisibility(View.VISIBLE);
            click_set_route.setVisibility(View.VISIBLE);
        } else {
            start_screen_bg.setVisibility(View.GONE);
            quick_guide_btn.setVisibility(View.GONE);
            video_tutorial_btn.setVisibility(View.GONE);
            click_set_route.setVisibility(View.GONE);
        }
    }

    private void stopWeatherUpdateTimer() {
        // The field is cleared so that updateWeatherTimer can create a fresh timer.
        if (weatherApiTimer != null) {
            weatherApiTimer.cancel();
            weatherApiTimer = null;
        }
    }

    private void updateWeatherTimer() {
        // refresh the weather of the loaded route once the configured interval has passed
        long totalInMiliSeconds = (weatherTimeIntervalMinutes * 60) * 1000L;
        // A new timer is created only when none exists. The field stays set after onFinish, so
        // another countdown starts only once stopWeatherUpdateTimer has cleared it. For example,
        // 15 minutes gives 15*60*1000 = 900000 ms.
        if (weatherApiTimer == null) {
            weatherApiTimer = new CountDownTimer(totalInMiliSeconds, 1000) {
                public void onTick(long millisUntilFinished) {
                    // do nothing when tick record
                }

                public void onFinish() {
                    // The refresh fires only if a saved route is loaded when the countdown ends.
                    if (globals.isLastRouteLoaded()) {
                        updateWeather();
                    }
                }
            }.start();
        }
    }

    /**
     * Returns the step coordinates inside the current visible map bounds, in step order. The map
     * must already be ready, because mMap is used without a null check.
     */
    private List<LatLng> getVisiblePathListFromSteps(List<StepDecodedModel> steps) {
        List<LatLng> list = new ArrayList<>();
        for (int s = 0; s < steps.size(); s++) {
            LatLng pointOfStep = steps.get(s).getCoord();
            if ((mMap.getProjection().getVisibleRegion().latLngBounds.contains(pointOfStep))) {
                list.add(pointOfStep);
            }
        }
        return list;
    }

    /**
     * Builds an "icaos" array with one element for the start and one for each waypoint and posts
     * it; the response is only logged.
     */
    private void lookupPlaceId() {
        JsonObject json = new JsonObject();
        try {
            JsonArray array = new JsonArray();
            JsonObject obj0 = new JsonObject();
            obj0.getAsJsonObject(startIcao);
            array.add(obj0);
            for (int i = 0; i < wayPoints.size(); i++) {
                obj0.getAsJsonObject(wayPoints.get(i).getIcao());
                array.add(obj0);
            }
            json.add("icaos", array);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        APIHandler.POSTLOOKUPPLACEID(json, new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject result) {
                LogsAndToasts.showLogD("lookup_placeid_api_success", "" + result);
            }

            @Override
            public void onFail(JSONObject result) {
                LogsAndToasts.showLogE("lookup_placeid_api_fail", "" + result);
            }
        });
    }

    private void getSettingsAPI() {
        // The search counter comes from preferences and defaults to 0 when it was never stored.
        int sCounter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0);
        String GET_URL = "wx24api/driveSettings7" + "?" + "v=" + globals.getVersion() + "&" + "o=A" + "&" + "c=" + globals.getSearchCountry().toLowerCase() + "&" + "insSec=" + globals.getInstallSecs() + "&" + "dlSec=" + globals.getDowngradeDate() + "&" + "sc=" + sCounter;
        APIHandler.GET(GET_URL, new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // A null success result leaves the free mile limit unchanged.
                if (result != null) {
                    try {
                        int mile_limit = result.getInt("mile_limit");
                        globals.setFreeMileLimit(mile_limit);
                    } catch (Exception e) {
                        // If mile_limit is missing or unreadable, the fallback depends on the
                        // search country: 700 for us, ca or caus, and 200 for any other country.
                        if(globals.getSearchCountry().equalsIgnoreCase("us") || globals.getSearchCountry().equalsIgnoreCase("ca") || globals.getSearchCountry().equalsIgnoreCase("caus")){
                            globals.setFreeMileLimit(700);
                        }else{
                            globals.setFreeMileLimit(200);
                        }
                        e.getLocalizedMessage();
                    }
                }
            }

            @Override
            public void onFail(JSONObject result) {
                try {
                    // A failed request sets the limit to 850 regardless of the country.
                    globals.setFreeMileLimit(850);
                    if (result != null) {
                        result.toString();
                    }
                } catch (Exception e) {
                    globals.setFreeMileLimit(850);
                    e.getLocalizedMessage();
                }
            }
        });
    }

    public void updatedRouteTotalDistDur() {
        double totalDistance = 0;
        double totalDuration = 0;

        // Sums the distances between consecutive points, so n points give n-1 segments; null or
        // empty points leave both totals at zero.
        if (selectedRouteModel != null && selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty()) {
            for (int i = 0; i < selectedRouteModel.getPoints().size() - 1; i++) {
                double distance = (double) distance(selectedRouteModel.getPoints().get(i), selectedRouteModel.getPoints().get(i + 1));
                totalDistance = totalDistance + distance;
            }
            // For example, segments of 1000.4 and 500.2 sum to 1500.6, which rounds up to 1501.
            // With defaultSpeed 25 the duration is 60.04, stored as 60.
            totalDistance = Math.ceil(totalDistance);
            totalDuration = totalDistance / defaultSpeed;
        }
        totalDist = (long) totalDistance;
        totalDur = (long) totalDuration;
        globals.setTotalTime(totalDur);//setting total time in global
        // parameters gets the distance in miles as a fractional string, so 1501 gives about
        // 0.9327. The search model below gets the truncated integer, which for 1501 is "0".
        parameters.put("total_distance", String.valueOf(totalDist / 1609.344));
        parameters.put("total_duration", String.valueOf(totalDur));

        if (searchModel != null) {
            searchModel.setTotal_distance(String.valueOf((int) (totalDist / 1609.344)));
            searchModel.setTotal_duration(String.valueOf((totalDur)));
        }
        if (selectedRouteModel != null) {
            selectedRouteModel.setDuration(Double.parseDouble(String.valueOf(totalDur)));
            // replace the selected route in the route list with the updated model
            for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                // Writes the updated model back into the list; if several entries are marked
                // selected, the last one sets selectedMultipleRouteArrayIndex.
                if (multipleRoutesArrayList.get(i).isSelected()) {
                    selectedMultipleRouteArrayIndex = i;
                    multipleRoutesArrayList.set(i, selectedRouteModel);
                }
            }
        }
        preferenceManager.saveLastSearchModel(searchModel);
        LogsAndToasts.showLogD("debugging", "");
    }

    private void filterdataPreRouteUI() {
        simpleLoader(true);
        List<MultipleRoutesModel> newLocalArray2;
        // Removed routes are dropped only for a paid user with saved data. Matches are first set
        // to null and then compacted into a new list, so list positions do not shift during the
        // scan.
        if (paidUser && lastSavedDataFlag) {
            // drop the routes removed earlier and keep one route selected
            if (removedRoutesFromDB != null && !removedRoutesFromDB.isEmpty() && removedRoutesFromDB.length() > 0) {
                // Every token must be a plain integer with no spaces, or Integer.parseInt throws.
                // For example, "1,3" removes the routes whose index is 1 or 3.
                String[] removedRoutesArray = removedRoutesFromDB.split(",");
                for (int i = 0; i < removedRoutesArray.length; i++) {
                    Integer arrayElementDigit = Integer.parseInt(removedRoutesArray[i]);
                    if (arrayElementDigit != null) {
                        for (int j = 0; j < multipleRoutesArrayList.size(); j++) {
                            MultipleRoutesModel currentRoute = multipleRoutesArrayList.get(j);
                            if (currentRoute != null) {
                                if (currentRoute.getIndex() == arrayElementDigit) {
                                    multipleRoutesArrayList.set(j, null);
                                }
                            }
                        }
                    }
                }
                newLocalArray2 = new ArrayList<>();
                for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                    MultipleRoutesModel currentRoute = multipleRoutesArrayList.get(i);
                    if (currentRoute != null) {
                        newLocalArray2.add(currentRoute);
                    }
                }
                // If several routes are marked selected, the last one wins; if none is, the first
                // remaining route becomes selected.
                boolean selectedRouteFlow = false;
                for (int i = 0; i < newLocalArray2.size(); i++) {
                    if (newLocalArray2.get(i).isSelected()) {
                        selectedRouteModel = newLocalArray2.get(i);
                        selectedRoute = newLocalArray2.get(i).getIndex();
                        selectedMultipleRouteArrayIndex = i;
                        selectedRouteFlow = true;
                    }
                }
                if (!selectedRouteFlow && !newLocalArray2.isEmpty()) {
                    newLocalArray2.get(0).setSelected(true);
                    selectedRouteModel = newLocalArray2.get(0);
                    selectedRoute = newLocalArray2.get(0).getIndex();
                    selectedMultipleRouteArrayIndex = 0;
                }
                multipleRoutesArrayList.clear();
                multipleRoutesArrayList.addAll(newLocalArray2);
            }
        }
        // restore the route selected in the saved search
        if (selectedRouteFromDB != null && !selectedRouteFromDB.isEmpty() && selectedRouteFromDB.length() > 0) {
            newLocalArray2 = new ArrayList<>();
            // Paid users keep every route, and only the one whose path name matches is selected.
            // If no name matches, all routes are deselected and selectedRouteModel keeps its
            // earlier value.
            if (paidUser) {
                for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                    MultipleRoutesModel currentRoute = multipleRoutesArrayList.get(i);
                    if (currentRoute.getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                        multipleRoutesArrayList.get(i).setSelected(true);
                        selectedRouteModel = currentRoute;
                        selectedRoute = currentRoute.getIndex();
                        selectedMultipleRouteArrayIndex = i;
                    } else {
                        multipleRoutesArrayList.get(i).setSelected(false);
                    }
                    newLocalArray2.add(multipleRoutesArrayList.get(i));
                }
                multipleRoutesArrayList.clear();
                multipleRoutesArrayList.addAll(newLocalArray2);
            } else {//free users keep only the saved route
                // Free users with saved weather keep only the route with the matching name; if
                // there is no match, the list ends up empty.
                if (lastSavedWeatherJson != null && !lastSavedWeatherJson.isEmpty() && !lastSavedWeatherJson.equalsIgnoreCase("0")) {
                    freeUserRouteSelection = false;
                    for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                        MultipleRoutesModel currentRoute = multipleRoutesArrayList.get(i);
                        if (currentRoute.getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                            multipleRoutesArrayList.get(i).setSelected(true);
                            selectedRouteModel = currentRoute;
                            selectedRoute = currentRoute.getIndex();
                            selectedMultipleRouteArrayIndex = i;
                            newLocalArray2.add(selectedRouteModel);
                            break;
                        }
                    }
                    multipleRoutesArrayList.clear();
                    multipleRoutesArrayList.addAll(newLocalArray2);
                }
            }
        }
        // The map is cleared before drawing so that polylines from earlier passes do not pile up.
        if (mMap != null) {
            mMap.clear();
        }//make map clear here before redrawing line markers here
        clearAlternateData();
        int newIndex = 0;
        // With the fastest-route mode on, no alternatives are drawn here; only the final call
        // below draws the selected route.
        if (fastestRouteEnabled && selectedRouteModel != null) {
            List<MultipleRoutesModel> localArray = new ArrayList<>();
            localArray.add(selectedRouteModel);
            multipleRoutesArrayList.clear();
            multipleRoutesArrayList.addAll(localArray);
        } else {
            for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                List<LatLng> tempList2 = multipleRoutesArrayList.get(i).getPoints();
                double totalDuration = multipleRoutesArrayList.get(i).getDuration();
                multipleRoutesArrayList.get(i).setPoints(tempList2);
                // The selection is re-derived from the list's flags, so the three selection fields
                // agree with the entry being drawn.
                if (multipleRoutesArrayList.get(i).isSelected()) {
                    selectedRouteModel = multipleRoutesArrayList.get(i);
                    selectedMultipleRouteArrayIndex = i;
                    selectedRoute = selectedRouteModel.getIndex();
                    selectedRouteModel.setPoints(tempList2);
                    selectedRouteModel.setDuration(totalDuration);
                }
                drawAlternatePath(multipleRoutesArrayList.get(i).getIndex(), tempList2,
                        totalDuration);
            }
            try {
                Polyline selectedLine = null;
                // Free users get every option added, and the option whose position equals
                // selectedRoute is added again with the selected style. The style is blue for
                // route area searches and magenta for route searches.
                if (!paidUser) {
                    for (int i = 0; i < alternatePolyoptions.size(); i++) {
                        if (mMap != null) {
                            selectedLine = mMap.addPolyline(alternatePolyoptions.get(i));
                            if (i == this.selectedRoute) {
                                if (selectedLine != null) {
                                    selectedLine = mMap.addPolyline(alternatePolyoptions.get(i));
                                    if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                                        selectedLine.setColor(ContextCompat.getColor(MapActivity.this, R.color.path_blue));
                                    } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                                        selectedLine.setColor(Color.MAGENTA);
                                    }
                                    selectedLine.setWidth(routeWidth);
                                    selectedLine.setTag("" + i);
                                    selectedLine.setClickable(true);
                                    newIndex = i;
                                }
                            }
                        }
                    }
                }
                // For paid users selectedLine stays null, so this block is skipped. Any exception
                // while drawing is logged, and the final call below still runs.
                if (selectedLine != null) {//redraw the selected polyline on top so it stays clickable
                    selectedLine = mMap.addPolyline(alternatePolyoptions.get(newIndex));
                    if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                        selectedLine.setColor(ContextCompat.getColor(MapActivity.this, R.color.path_blue));
                    } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                        selectedLine.setColor(Color.MAGENTA);
                    }
                    selectedLine.setWidth(routeWidth);
                    selectedLine.setTag("" + newIndex);
                    selectedLine.setClickable(true);
                }
            } catch (Exception exx) {
                LogsAndToasts.showLogE("issue", exx.getLocalizedMessage());
            }
        }
        // selectedRouteModel must be non-null here. An empty route list, such as a free user's
        // restore with no name match, leaves it at whatever value it had before.
        drawAlternatePath(selectedRouteModel.getIndex(), selectedRouteModel.getPoints(),
                selectedRouteModel.getDuration());//the selected route is drawn last
    }
}
