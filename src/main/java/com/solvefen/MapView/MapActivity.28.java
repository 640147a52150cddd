/*
 * Handles the map screen once route alternatives are loaded: it restores a saved route choice,
 * draws the routes, thins a route's decoded steps into drive-path request parameters, and names
 * stop points through a city lookup. The route list, the selected model, its list position and its
 * route index are shared by every method and must be kept in step with one another. The
 * application object receives the kept coordinates, the full path and the request parameters. The
 * truncated-route loader does its own route selection and drawing, then runs the same button and
 * panel set-up as filterdataPostRouteUI and finally starts saveRouteData on the thread pool.
 */
package com.solvefen.MapView;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.MyApplication;
import com.solvefen.Enums.HeadingMode;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Declared Serializable, but the map, views, adapter, step lists and request data are transient,
 * so only the route width, selection values, flags, totals, route list and application reference
 * take part in serialization.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {
    private transient GoogleMap mMap;
    private MyApplication globals;
    private float routeWidth;
    /**
     * The selected route's own index as returned by getIndex(), which differs from its position in
     * multipleRoutesArrayList once routes have been removed or filtered.
     */
    int selectedRoute;
    boolean addPlusVisible;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Position of the selected model in multipleRoutesArrayList; it may be null, so every write
     * through it first checks it against the list size.
     */
    private Integer selectedMultipleRouteArrayIndex;
    /**
     * Boxed, and unboxed in each branch test below, so it must be set before these methods run.
     */
    private Boolean paidUser;
    private boolean fastestRouteEnabled, compareRoutesFlag, routeRemoved, lastSavedDataFlag;
    private transient boolean isSummaryViewOpened, freeUserRouteSelection;
    private long totalDist, totalDur;
    /**
     * removedRoutesFromDB holds comma-separated route indexes; lastSavedWeatherJson counts as
     * absent when it is null, empty or "0".
     */
    private transient String selectedRouteFromDB,removedRoutesFromDB, lastSavedWeatherJson;
    /**
     * Filled by recalculateFilteredSteps and then handed to the application object.
     */
    private transient HashMap<String, Object> parameters;
    /**
     * Only appended to in this code, so kept coordinates from earlier calls stay in it.
     */
    private transient List<LatLng> filteredPath;
    private transient List<StepDecodedModel> stepDecodedModelList, filteredModelList;
    private transient List<Integer> apiDistances, apiDurations;
    private transient List<HashMap<String, Object>> apiCooords;
    private transient List<PolylineOptions> alternatePolyoptions;
    private transient List<CustomStopPointsModel> stopPoints;
    private transient ConstraintLayout selectRouteLayout,routesButtonsLayout;
    private transient RelativeLayout summaryViewLoader;
    private transient RecyclerView routesButtonsRecyclerView;
    private transient RouteButtonsAdapter adapter;



    /**
     * Runs after route data is ready and sets up the route buttons and the select-route panel
     * according to how many routes exist and whether the user is paid. It also clears
     * lastSavedDataFlag so that a later truncated-route load skips the removed-routes restore.
     */
    private void filterdataPostRouteUI() {
        lastSavedDataFlag = false;
        // Stores the step lists on the selected model only on its first load, so switching back to
        // that route can reuse them.
        if (selectedRouteModel!=null&&!selectedRouteModel.isLoadedOnce() && selectedMultipleRouteArrayIndex!=null&&selectedMultipleRouteArrayIndex<multipleRoutesArrayList.size()) {
            selectedRouteModel.setLoadedOnce(true);
            selectedRouteModel.setFilteredModelList(filteredModelList);
            selectedRouteModel.setStepDecodedModelList(stepDecodedModelList);
            multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex,selectedRouteModel);
        }
        // A hidden select-route panel means a free user's pending choice is over, which lets
        // doneUpdateButtonPressed run below.
        if (selectRouteLayout.getVisibility()==View.GONE){
            freeUserRouteSelection=false;
        }
        reInit();
        if (!freeUserRouteSelection){
        doneUpdateButtonPressed();}
        hideShowButtons(View.VISIBLE);
        // Paid users get a horizontal button strip over all routes whenever at least one exists,
        // and the select-route panel is hidden.
        if (paidUser) {
            if (multipleRoutesArrayList != null&&multipleRoutesArrayList.size()>0) {
                sortMultipleRoutes();
                showSelectRoute(false);
                routesButtonsLayout.setVisibility(View.VISIBLE);
                adapter = new RouteButtonsAdapter(MapActivity.this, multipleRoutesArrayList, paidUser);
                routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this, LinearLayoutManager.HORIZONTAL, false));
                routesButtonsRecyclerView.setAdapter(adapter);
                // The one-route tooltip shows only when comparing routes left a single route
                // without any having been removed.
                if (multipleRoutesArrayList.size() == 1 && selectedRouteModel != null && compareRoutesFlag&&!routeRemoved) {
                    showTooltip(getString(R.string.oneroutetooltip));
                }
            }else {
                routesButtonsLayout.setVisibility(View.GONE);
            }
        } else {
            // Free users only get the button strip and the select-route panel when more than one
            // route exists.
            if (multipleRoutesArrayList.size() > 1) {
                if (multipleRoutesArrayList != null&&multipleRoutesArrayList.size()>0) {
                    sortMultipleRoutes();
                    routesButtonsLayout.setVisibility(View.VISIBLE);
                    adapter = new RouteButtonsAdapter(MapActivity.this, multipleRoutesArrayList, paidUser);
                    routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    routesButtonsRecyclerView.setAdapter(adapter);
                    if (adapter != null) {
                        adapter.setEnableButtons(true);
                    }
                    if (multipleRoutesArrayList.size() == 1 && selectedRouteModel != null && compareRoutesFlag&&!routeRemoved) {
                        showTooltip(getString(R.string.oneroutetooltip));
                    }
                }
                showSelectRoute(true);
            } else if (paidUser) {
                showSelectRoute(false);
            }
        }
        addPlusVisible=true;
        // A free user with a saved forecast already has a chosen route, so the select-route panel
        // is hidden again.
        if (!paidUser) {
            if (lastSavedWeatherJson!=null && !lastSavedWeatherJson.isEmpty() && !lastSavedWeatherJson.equalsIgnoreCase("0")){
                showSelectRoute(false);
            }
        }
        globals.setLastRouteLoaded(true);
    }

    /**
     * Thins decoded steps to the points where the path turns noticeably after more than a
     * kilometre, folding the distance and duration of skipped steps into the next kept point. The
     * first and last steps are always kept. The result is returned, and when it is not empty it
     * also becomes the step parameters.
     */
    private List<StepDecodedModel> recalculateFilteredSteps(List<StepDecodedModel> model) {
        List<StepDecodedModel> filteredModel = new ArrayList<>();
        // Starts a fresh coordinate list so that points from an earlier route do not carry over.
        globals.setCoordinatesOfDrivePath(new ArrayList<>());
        LatLng last = null;
        double distance = 0;
        double duration = 0;
        for (int a = 0; a < model.size(); a++) {
            LatLng coordinates;
            try {
                coordinates = model.get(a).getCoord();
                distance = distance + model.get(a).getDistance();
                duration = duration + model.get(a).getDuration();
                // Endpoints are always kept, and the totals reset after them, so the first kept
                // point carries only the first step's own values.
                if (a == 0 || a == model.size() - 1) {
                    try {
                        filteredModel.add(new StepDecodedModel(coordinates, distance, duration));
                        globals.getCoordinatesOfDrivePath().add(coordinates);
                        distance = 0;
                        duration = 0;
                    } catch (Exception e) {
                        //
                    }
                } else {
                    // computeHeading gives degrees in [-180, 180); adding 180 to negative values
                    // folds the result into [0, 180), so for example -90 becomes 90. The result is
                    // measured from this point back to the last kept one.
                    double bearing = SphericalUtil.computeHeading(coordinates, last);
                    // Metres divided by 1000, so the value is in kilometres despite its name.
                    double miles = SphericalUtil.computeDistanceBetween(coordinates, last);
                    miles = miles / 1000;
                    if (bearing < 0) {
                        bearing += 180;
                    }
                    // For example, a point 1.4 km from the last kept point at a folded heading of
                    // 45 is kept and carries the distance and duration of every step skipped
                    // before it. A point 0.8 km away, or one at heading 1, is skipped and its
                    // values roll forward.
                    if (bearing > 2.0 && miles > 1.0) {
                        filteredModel.add(new StepDecodedModel(coordinates, distance, duration));
                        globals.getCoordinatesOfDrivePath().add(coordinates);
                        distance = 0;
                        duration = 0;
                    } else {
                        // skipped points keep the previous reference coordinate
                        continue;
                    }
                }
            } catch (Exception ignored) {
                continue;
            }
            // Reached only for kept points, because both skip paths use continue. If step 0 fails,
            // last stays null and the next headings throw, so those steps are skipped too.
            last = coordinates;
        }
        // Stores both the thinned and the full step lists on the selected model and writes it back
        // at its list position.
        if (selectedMultipleRouteArrayIndex!=null&& selectedMultipleRouteArrayIndex<multipleRoutesArrayList.size()) {
            selectedRouteModel.setLoadedOnce(true);
            selectedRouteModel.setFilteredModelList(filteredModel);
            selectedRouteModel.setStepDecodedModelList(model);
            multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
        }
        // With an empty result, the request parameters and the application object keep their
        // previous values.
        if (!filteredModel.isEmpty() && filteredModel.size() > 0) {
            apiCooords = new ArrayList<>();
            apiDistances = new ArrayList<>();
            apiDurations = new ArrayList<>();
            for (int a = 0; a < filteredModel.size(); a++) {
                HashMap<String, Object> coordinatesHashMap = new HashMap<>();
                coordinatesHashMap.put("lat", filteredModel.get(a).getCoord().latitude);
                coordinatesHashMap.put("lng", filteredModel.get(a).getCoord().longitude);
                apiCooords.add(coordinatesHashMap);
                // Values are rounded to whole numbers, so 1234.6 becomes 1235.
                apiDistances.add((int) Math.round(filteredModel.get(a).getDistance()));
                apiDurations.add((int) Math.round(filteredModel.get(a).getDuration()));
                filteredPath.add(filteredModel.get(a).getCoord());
                globals.getCoordinatesOfDrivePath().add(filteredModel.get(a).getCoord());
            }
            parameters.put("step_coordinates", apiCooords);
            parameters.put("step_distance", apiDistances);
            parameters.put("step_duration", apiDurations);
            if(totalDist>0){
                // Divides by 1609.344, the number of metres in a mile, so 16093.44 is sent as
                // "10.0"; a zero total is left out.
                parameters.put("total_distance",String.valueOf(totalDist / 1609.344));
            }
            if(totalDur>0){parameters.put("total_duration", String.valueOf((totalDur)));}
            parameters.put("is_editable", "yes");
            parameters.put("drive_route", HeadingMode.route);
            globals.setDrivePathRequestParameters(parameters);
        }
        return filteredModel;
    }


    /**
     * Restores a saved route choice and then redraws. For paid users with saved data, routes whose
     * indexes appear in removedRoutesFromDB are removed first. The route named by
     * selectedRouteFromDB is then selected; a free user with a saved forecast keeps only that
     * route. The map is redrawn, the selected path is published, the post-route UI is rebuilt, and
     * route data is saved in the background.
     */
    private void FilterDataAsyntaskForTruncatedRoute(List<LatLng> latlng) {
        simpleLoader(true);
        // This is the same list object as multipleRoutesArrayList, so nulling entries here changes
        // the field directly.
        List<MultipleRoutesModel> multiModels = multipleRoutesArrayList;
        if (paidUser&&lastSavedDataFlag) {
            if (removedRoutesFromDB != null && !removedRoutesFromDB.isEmpty() && removedRoutesFromDB.length() > 0) {
                // Each entry goes through Integer.parseInt; a non-numeric entry throws
                // NumberFormatException, and nothing in this method catches it.
                String[] indxArray = removedRoutesFromDB.split(",");
                for (int a = 0; a < indxArray.length; a++) {
                    Integer index = Integer.parseInt(indxArray[a]);
                    if (index != null) {
                        for (int j = 0; j < multiModels.size(); j++) {
                            if (multiModels.get(j) != null) {
                                if (multiModels.get(j).getIndex() == index) {
                                    // Removed routes are first set to null so that positions do
                                    // not shift while matching; the list is compacted afterwards.
                                    multiModels.set(j, null);
                                }
                            }
                        }
                    }
                }
                List<MultipleRoutesModel> tempMultiModels = new ArrayList<>();
                for (int j = 0; j < multiModels.size(); j++) {
                    if (multiModels.get(j) != null) {
                        tempMultiModels.add(multiModels.get(j));
                    }
                }
                boolean selection = false;
                // The loop does not break, so if several models are flagged selected, the last one
                // wins. For example, with routes 0,1,2 and "1" removed, the list becomes [0,2] and
                // route 2 sits at position 1.
                for (int a = 0; a < tempMultiModels.size(); a++) {
                    if (tempMultiModels.get(a).isSelected()) {
                        selectedRouteModel = tempMultiModels.get(a);
                        selectedRoute = tempMultiModels.get(a).getIndex();
                        selectedMultipleRouteArrayIndex = a;
                        selection = true;
                    }
                }
                // When no remaining route is flagged, the first one is selected so that the
                // selection fields are never left pointing at a removed route.
                if (!selection) {
                    if (!tempMultiModels.isEmpty()){
                    tempMultiModels.get(0).setSelected(true);
                    selectedRouteModel = tempMultiModels.get(0);
                    selectedRoute = tempMultiModels.get(0).getIndex();
                    selectedMultipleRouteArrayIndex = 0;}
                }
                multipleRoutesArrayList.clear();
                multipleRoutesArrayList.addAll(tempMultiModels);
            }
        }
        if (selectedRouteFromDB != null && !selectedRouteFromDB.isEmpty() && selectedRouteFromDB.length() > 0) {
            List<MultipleRoutesModel> tempMultiModels = new ArrayList<>();
            if(this.paidUser) {
                for (int a = 0; a < multiModels.size(); a++) {
                    MultipleRoutesModel multieModel = multiModels.get(a);
                    // Path names are compared case-insensitively. Every route is kept, but only
                    // matching ones stay selected.
                    if (multieModel.getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                        multiModels.get(a).setSelected(true);
                        selectedRouteModel = multieModel;
                        selectedRoute = multieModel.getIndex();
                        selectedMultipleRouteArrayIndex = a;
                    } else {
                        multiModels.get(a).setSelected(false);
                    }
                    tempMultiModels.add(multiModels.get(a));
                }
                multipleRoutesArrayList.clear();
                multipleRoutesArrayList.addAll(tempMultiModels);
            }else {
                // A free user with a saved forecast is cut down to the first route whose name
                // matches; the list ends up empty when none matches.
                if (lastSavedWeatherJson!=null && !lastSavedWeatherJson.isEmpty() && !lastSavedWeatherJson.equalsIgnoreCase("0")){
                    freeUserRouteSelection=false;
                    for (int a = 0; a < multiModels.size(); a++) {
                        MultipleRoutesModel multieModel = multiModels.get(a);
                        if (multieModel.getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                            multiModels.get(a).setSelected(true);
                            selectedRouteModel = multieModel;
                            selectedRoute = multieModel.getIndex();
                            selectedMultipleRouteArrayIndex = a;
                            tempMultiModels.add(selectedRouteModel);
                            break;
                        }
                    }
                    multipleRoutesArrayList.clear();
                    multipleRoutesArrayList.addAll(tempMultiModels);
                }
            }
        }
        // Clears the previous polylines and alternate data before redrawing, so routes are not
        // drawn twice.
        if(mMap!=null){
        mMap.clear();}
        clearAlternateData();
        // In fastest-route mode only the selected route is kept, and none of the alternate drawing
        // below runs.
        if (fastestRouteEnabled&&selectedRouteModel!=null){
            List<MultipleRoutesModel> multipleRoutesModels=new ArrayList<>();
            multipleRoutesModels.add(selectedRouteModel);
            multipleRoutesArrayList.clear();
            multipleRoutesArrayList.addAll(multipleRoutesModels);
        }else{
        // Each route is drawn through drawAlternatePath, and the selection fields are taken from
        // the flagged model while the loop runs.
        for (int a = 0; a < multipleRoutesArrayList.size(); a++) {
            List<LatLng> path=multipleRoutesArrayList.get(a).getPoints();
            double duration = multipleRoutesArrayList.get(a).getDuration();
            multipleRoutesArrayList.get(a).setPoints(path);
            if (multipleRoutesArrayList.get(a).isSelected()) {
                selectedRouteModel = multipleRoutesArrayList.get(a);
                selectedMultipleRouteArrayIndex = a;
                selectedRoute = selectedRouteModel.getIndex();
                selectedRouteModel.setPoints(path);
                selectedRouteModel.setDuration(duration);
            }
            drawAlternatePath(multipleRoutesArrayList.get(a).getIndex(), path, duration);
        }
        Polyline polyline =null;
        // Stays 0 when no option matches selectedRoute, so the option at position 0 is then styled
        // as selected.
        int selectedPolylineHash=0;
        try {
            // Only free users get polylines added here. For paid users, polyline stays null and
            // the highlight block below is skipped.
            if (!paidUser) {
                for (int b = 0; b < alternatePolyoptions.size(); b++) {
                    if (mMap != null) {
                        polyline = mMap.addPolyline(alternatePolyoptions.get(b));
                        // The option at the selected route's index gets an extra copy, styled with
                        // the highlight colour, routeWidth and a string tag of its index, and made
                        // clickable. The colour is blue when the forecast time-distance setting is
                        // 1 and magenta otherwise.
                        if (b == selectedRoute) {
                            if(polyline!= null){
                                polyline = mMap.addPolyline(alternatePolyoptions.get(b));
                                if (globals.getForcastCalculateTimeDistance() == 1)
                                    polyline.setColor(ContextCompat.getColor(this, R.color.path_blue));
                                else
                                    polyline.setColor(Color.MAGENTA);
                                polyline.setWidth(routeWidth);
                                polyline.setTag("" + b);
                                polyline.setClickable(true);
                                selectedPolylineHash=b;
                            }
                        }
                    }
                }
            }
            // Adds one more copy of the chosen option with the same styling, so the highlighted
            // line is the last one added.
            if (polyline != null) {
                polyline = mMap.addPolyline(alternatePolyoptions.get(selectedPolylineHash));
                if (globals.getForcastCalculateTimeDistance() == 1)
                    polyline.setColor(ContextCompat.getColor(this, R.color.path_blue));
                else
                    polyline.setColor(Color.MAGENTA);
                polyline.setWidth(routeWidth);
                polyline.setTag("" + selectedPolylineHash);
                polyline.setClickable(true);
            }
        }catch (Exception e){
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
    }
        // Draws the selected route once more and publishes its points as both the full path and
        // the drive path.
        drawAlternatePath(selectedRouteModel.getIndex(), selectedRouteModel.getPoints(), selectedRouteModel.getDuration());
        globals.setFullPath(selectedRouteModel.getPoints());
        globals.setCoordinatesOfDrivePath(selectedRouteModel.getPoints());
        truncateRouteWaitingScreen(false);
        // From here, the steps match filterdataPostRouteUI, except that lastSavedDataFlag is not
        // cleared, the saved-forecast check for free users is skipped, and no last-route-loaded
        // flag is set.
        if (selectedRouteModel!=null&&!selectedRouteModel.isLoadedOnce() && selectedMultipleRouteArrayIndex!=null&&selectedMultipleRouteArrayIndex<multipleRoutesArrayList.size()) {
            selectedRouteModel.setLoadedOnce(true);
            selectedRouteModel.setFilteredModelList(filteredModelList);
            selectedRouteModel.setStepDecodedModelList(stepDecodedModelList);
            multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex,selectedRouteModel);
        }
        if (selectRouteLayout.getVisibility()==View.GONE){
            freeUserRouteSelection=false;
        }
        reInit();
        if (!freeUserRouteSelection){
            doneUpdateButtonPressed();}
        hideShowButtons(View.VISIBLE);
        if (paidUser) {
            if (multipleRoutesArrayList != null&&multipleRoutesArrayList.size()>0) {
                sortMultipleRoutes();
                showSelectRoute(false);
                routesButtonsLayout.setVisibility(View.VISIBLE);
                adapter = new RouteButtonsAdapter(MapActivity.this, multipleRoutesArrayList, paidUser);
                routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this, LinearLayoutManager.HORIZONTAL, false));
                routesButtonsRecyclerView.setAdapter(adapter);
                if (multipleRoutesArrayList.size() == 1 && selectedRouteModel != null && compareRoutesFlag&&!routeRemoved) {
                    showTooltip(getString(R.string.oneroutetooltip));
                }
            }else {
                routesButtonsLayout.setVisibility(View.GONE);
            }
        } else {
            if (multipleRoutesArrayList.size() > 1) {
                if (multipleRoutesArrayList != null&&multipleRoutesArrayList.size()>0) {
                    sortMultipleRoutes();
                    routesButtonsLayout.setVisibility(View.VISIBLE);
                    adapter = new RouteButtonsAdapter(MapActivity.this, multipleRoutesArrayList, paidUser);
                    routesButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    routesButtonsRecyclerView.setAdapter(adapter);
                    if (adapter != null) {
                        adapter.setEnableButtons(true);
                    }
                    if (multipleRoutesArrayList.size() == 1 && selectedRouteModel != null && compareRoutesFlag&&!routeRemoved ) {
                        showTooltip(getString(R.string.oneroutetooltip));
                    }
                }
                showSelectRoute(true);
            } else if (paidUser) {
                showSelectRoute(false);
            }
        }
        addPlusVisible=true;
   // Runs on the shared thread pool, so the save can run in parallel with other AsyncTasks.
   new saveRouteData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Looks up the nearest city for a stop point and, when it lies within 10 distance units,
     * stores the city's name and tzdst on stopPoints at index. index must be a valid position;
     * otherwise the lookup is treated as a failure by the catch block. While the summary view is
     * open, its loader covers the request.
     */
    private void findCityForStopPoints(double lat, double lng,int index) {
        if(isSummaryViewOpened) {
            summaryViewLoader(true);
        }
        // Coordinates are added through default double-to-string conversion, so 51.5 is sent as
        // "51.5".
        APIHandler.GET("wx24api/find_city?ska="
                + globals.getSim()
                + "&lat=" + lat + "&lng=" + lng + "&c=" + globals.getSearchCountry(), new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response != null && response.length() > 0) {
                        // fails the response when the "icao" field is missing
                        response.getString("icao");
                        String city = response.getString("city");
                        int distance = response.getInt("distance");
                        int tzdst = response.getInt("tzdst");
                        LogsAndToasts.showLogI("find_city_response", "city : " + city);
                        LogsAndToasts.showLogI("find_city_response", "lat : "+lat+",lng:"+lng);
                        LogsAndToasts.showLogI("find_city_response", "tzdst : " + tzdst);
                        // A farther match is ignored, so the stop point keeps its current name and
                        // tzdst.
                        if (distance <=10) {
                            stopPoints.get(index).setName(city);
                            stopPoints.get(index).setTzdst(tzdst);
                            if (selectedRouteModel != null) {
                                // Puts the updated stop list back on the selected model so that
                                // the summary reads the new names.
                                selectedRouteModel.setCustomStopPoints(stopPoints);
                            }
                        }
                    }
                    // Only a successful parse refreshes the summary data before showing it again.
                    if(isSummaryViewOpened) {
                        summaryViewLoader(false);
                        setDataInSummaryView();
                        summaryView(true);
                    }
                } catch (Exception e) {
                    // A parse error or a bad index hides the loader and shows the summary again
                    // without refreshing its data.
                    if(isSummaryViewOpened) {
                        summaryViewLoader(false);
                        summaryView(true);
                    }
                    e.printStackTrace();
                    LogsAndToasts.showLogI("find_city_issue", "issue");
                }
            }

            @Override
            public void onFail(JSONObject response) {
                if(isSummaryViewOpened) {
                    summaryViewLoader(false);
                    summaryView(true);
                }
                LogsAndToasts.showLogI("find_city_issue", "issue");
            }
        });
    }

}
