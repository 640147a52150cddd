/*
 * Shows a driving route or area on a map and overlays stations and timed polygons from the sigment
 * service. The code here covers several flows: centring the camera, a one-time wipe of older
 * history tables, checking and completing the SearchModel before the drive search is sent, and
 * offline nearest-station lookups that rename the start city or a stop point. It also runs a
 * rating dialog that moves prompt thresholds in preferences. State is shared through fields such
 * as allStations, searchModel, sigmentList, polygonList and the MyApplication globals. sigmentAPI
 * must fill sigmentList before drawPolygon can draw anything, and drawPolygon clears its earlier
 * shapes before adding new ones.
 */
package com.solvefen.MapView;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.SigmentResponseModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection,
  View.OnClickListener, WayPointsInterface,
        PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface  {


    /**
     * Null until the map is ready; refocusMap and drawPolygon check it before any camera or shape
     * call.
     */
    private transient GoogleMap mMap;

    private transient PreferenceManager preferenceManager;


    private String startCity;
    private String startIcao;

    /**
     * Fallback camera target in refocusMap and the point drawPolygon measures sigment distance
     * from.
     */
    private transient LatLng startCoords;

    /**
     * Preferred camera target when there are no stations; startCoords is used when this is null.
     */
    private transient LatLng midRouteCoords;

    private transient TextView startNameTextView;

    private transient TextView leaveDest;

    private transient TextView routeAreaLeave;


    /**
     * When true, a stop-point lookup refreshes the summary view right away.
     */
    private transient boolean isSummaryViewOpened;

    private transient Gson gson;
    /**
     * Station list that the nearest-station lookups search; the "index" they return points into
     * this list.
     */
    private transient List<Stations> allStations;

    private transient List<StepDecodedModel> stepDecodedModelList;

    private transient List<StepDecodedModel> filteredModelList;

    /**
     * Replaced by a new list on every successful sigmentAPI response and read by drawPolygon.
     */
    private List<SigmentResponseModel> sigmentList;

    /**
     * Must be non-null before drawPolygon runs, because it is unboxed in that method's first
     * condition.
     */
    private Boolean paidUser;

    private transient SearchModel searchModel;

    /**
     * totalDist is in meters, since setDrive7ApiData passes it to metersToMilesInt; totalDur is
     * cast to int unchanged.
     */
    private long totalDur;
    private  long totalDist;


    private transient RelativeLayout summaryViewLoader;

    private MyApplication globals;

    /**
     * Indexed by the index argument of findCityStoppointsWithoutInternetFlow, which writes the
     * name and tzdst into the entry.
     */
    private transient List<CustomStopPointsModel> stopPoints;


    /**
     * Receives the updated stopPoints list after a stop-point lookup, if a route is selected.
     */
    private MultipleRoutesModel selectedRouteModel;

    double width;
    private Polygon polygon;

    /**
     * Holds every polygon drawDrawn by drawPolygon; each call removes all of them from the map
     * before drawing again.
     */
    private List<Polygon>polygonList;

    /**
     * Markers removed together with the polygons whenever drawPolygon clears or gives up.
     */
    private List<Marker> polygonMarkerList;



    /**
     * Centres the camera on the stations when any are loaded, and otherwise on the route midpoint
     * or, failing that, the start point.
     */
    private void refocusMap()
    {
        if (mMap != null) {

            try {
                // An empty or null station list means nothing to fit, so a single point is used
                // instead.
                if(allStations == null || allStations.isEmpty() || allStations.size() <=0)
                {
                    LatLng latLngZoom = midRouteCoords;

                    if (midRouteCoords == null) {
                        latLngZoom = startCoords;
                    }

                    // Zoom level in which the map has to be centered
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngZoom, 13));
                    // Animating a second time right after the first interrupts it, so the camera
                    // ends at zoom 9 on the same target.
                    CameraPosition camPos = new CameraPosition.Builder()
                            .target(latLngZoom)
                            .zoom(9)   // Sets the zoom
                            .build();                   // Creates a CameraPosition from the builder

                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
                }
                else {
                    refocusOnStations(allStations);
                }
            }
            catch (Exception e)
            {
                // Any failure here, such as a null target when both coordinates are missing, is
                // swallowed and the camera stays where it was.
                e.getLocalizedMessage();
            }
        }
    }


    /**
     * Empties the search history, route data and directions route tables off the main thread, then
     * records that the wipe happened.
     */
    private class deleteOlderDBTables extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            appDatabase.searchHistoryDao().nukeTable();
            appDatabase.routeDataDao().nukeTable();
            appDatabase.directionsRouteDao().nukeTable();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after all three deletes return, so olderVerionCheck never
            // starts the wipe again.
            preferenceManager.savePrefBoolean("dataCleaned",true);
        }
    }


    /**
     * Returns true only when the model is non-null, the five string fields are non-empty and both
     * step lists hold at least two entries. For example, step_coordinates with one entry fails.
     * Every check runs even after one fails, so each missing field gets its own log line.
     */
    private boolean checkDataValid(SearchModel searchModel)
    {
        boolean flag = false;
        if (searchModel != null) {
            flag = true;
            if (searchModel.getSka() == null ||
                    searchModel.getSka().isEmpty() ||
                    searchModel.getSka().equalsIgnoreCase("")) {
                LogsAndToasts.showLogE("error", "drive7_issue:ska");
                flag = false;
            }
            if (searchModel.getV() == null ||
                    searchModel.getV().isEmpty() ||
                    searchModel.getV().equalsIgnoreCase("")) {
                LogsAndToasts.showLogE("error", "drive7_issue:version");
                flag = false;
            }
            if (searchModel.getO() == null ||
                    searchModel.getO().isEmpty() ||
                    searchModel.getO().equalsIgnoreCase("")) {
                LogsAndToasts.showLogE("error", "drive7_issue:device");
                flag = false;
            }
            if (searchModel.getTotal_duration() == null ||
                    searchModel.getTotal_duration().isEmpty() ||
                    searchModel.getTotal_duration().equalsIgnoreCase("")) {
                LogsAndToasts.showLogE("error", "drive7_issue:total_duration");
                flag = false;
            }
            if (searchModel.getTotal_distance() == null ||
                    searchModel.getTotal_distance().isEmpty() ||
                    searchModel.getTotal_distance().equalsIgnoreCase("")) {
                LogsAndToasts.showLogE("error", "drive7_issue:total_distance");
                flag = false;
            }

            if (searchModel.getStep_coordinates() == null ||
                    searchModel.getStep_coordinates().isEmpty() ||
                    searchModel.getStep_coordinates().size() <=1) {
                LogsAndToasts.showLogE("error", "drive7_issue:step_coordinates");
                flag = false;
            }


            if (searchModel.getStep_distance() == null ||
                    searchModel.getStep_distance().isEmpty() ||
                    searchModel.getStep_distance().size() <=1) {
                LogsAndToasts.showLogE("error", "drive7_issue:step_distance");
                flag = false;
            }
        }

        return flag;
    }




    /**
     * Completes searchModel from the decoded route and sends it with searchDriveCase. It stops
     * with an alert if there is no model, no decoded steps, or no steps left after filtering.
     */
    private  void setDrive7ApiData() {
        LogsAndToasts.showLogI("tracking","setDrive7ApiData");
        if(searchModel == null || stepDecodedModelList == null || stepDecodedModelList.isEmpty())
        {
            errorDialog("Alert","Please try again.");
            return;
        }

        int duration = (int) totalDur;
        // totalDist is in meters and becomes a whole number of miles for the request.
        int distInMiles = metersToMilesInt(totalDist);
        filteredModelList = recalculateFilteredSteps(stepDecodedModelList);

        if(filteredModelList == null || filteredModelList.isEmpty()) {
            errorDialog("Alert","Please try again.");
            return;
        }

        // The step lists come from the drive path request parameters kept in globals, not from the
        // decoded steps, and are stored as raw Lists.
        List stepDistance = (List)globals.getDrivePathRequestParameters().get("step_distance");
        List stepCoordinates = (List)globals.getDrivePathRequestParameters().get("step_coordinates");
        // Called before the model fields are overwritten, so it sees the model as it was on entry.
        updateFlightPath1();

        // Totals are sent as strings, matching the string checks in checkDataValid.
        searchModel.setTotal_duration(String.valueOf(duration));
        searchModel.setTotal_distance(String.valueOf(distInMiles));

        searchModel.setStep_distance(stepDistance);
        searchModel.setStep_coordinates(stepCoordinates);

        searchModel.setV("7.2.1");
        searchModel.setO("A");

        // The request goes out only after the totals, step lists and the V and O fields are set.
        searchDriveCase(searchModel);
    }




    /**
     * Runs the one-time table wipe only when the "dataCleaned" flag is unset and the installed
     * version code is 232 or lower.
     */
    private void olderVerionCheck()
    {
        if(!preferenceManager.getPrefBoolean("dataCleaned",false) && globals.getVersionCode() <= 232)
        {
            errorDialog("Note","This update requires one time deletion of the history table to improve stability.");

            // Uses the thread pool executor so the wipe can run alongside other AsyncTasks instead
            // of waiting in the serial queue.
            new deleteOlderDBTables().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }



    /**
     * Takes the services-model LatLng, which has lat and lng fields, and uses the nearest station
     * as the start city when there is no network. The result feeds globals, searchModel, three
     * labels and an offline path redraw.
     */
    private void findCityUFLWithoutInternetFlow(com.google.maps.model.LatLng startCoords)
    {
        HashMap<String, Object> hashMap = findNearestObjectFromStations(allStations,startCoords);

        if(hashMap != null)
        {
            try
            {
                if(!hashMap.isEmpty()&&hashMap.size()>0)
                {
                    // Throws if the map has no "index" entry; the catch below then drops the whole
                    // update.
                    int index = (int)hashMap.get("index");
                    String icao = allStations.get(index).getIcao();
                    String name = allStations.get(index).getName();
                    int tzdst = allStations.get(index).getTzdst();

                    startCity = name;
                    startIcao = icao;
                    globals.setStartIcao(icao);
                    globals.setStartTz(tzdst);


                    // searchModel may be null here; the labels and redraw still go ahead.
                    if(searchModel != null)
                    {
                        searchModel.setStart(startCity);
                        searchModel.setStartIcao(startIcao);
                    }


                    leaveDest.setText(startCity);
                    startNameTextView.setText(startCity);
                    routeAreaLeave.setText(startCity);


                    // Redraws the path from the given coordinates without a network call, using
                    // the model just updated.
                    redrawPathWithoutAPICAll(startCoords.lat,startCoords.lng,searchModel);
                }
            }
            catch (Exception e)
            {
                e.getLocalizedMessage();
            }
        }
    }




    /**
     * Like the start-city lookup, but the nearest station's name and tzdst go into stopPoints at
     * the given index. index1 is the station's position in allStations; index is the stop's
     * position in stopPoints.
     */
    private void findCityStoppointsWithoutInternetFlow(com.google.maps.model.LatLng startCoords,int index)
    {
        HashMap<String, Object> hashMap = findNearestObjectFromStations(allStations,startCoords);

        if(hashMap != null)
        {
            try
            {
                if(!hashMap.isEmpty()&&hashMap.size()>0)
                {
                    int index1 = (int)hashMap.get("index");
                    String name = allStations.get(index1).getName();
                    int tzdst = allStations.get(index1).getTzdst();


                    stopPoints.get(index).setName(name);
                    stopPoints.get(index).setTzdst(tzdst);

                    if (selectedRouteModel != null) {
                        selectedRouteModel.setCustomStopPoints(stopPoints);
                    }


                    // With the summary open, hides the loader, refills the summary and shows it
                    // again so the new stop name appears.
                    if(isSummaryViewOpened)
                    {
                        summaryViewLoader(false);
                        setDataInSummaryView();
                        summaryView(true);
                    }
                }
            }
            catch (Exception e)
            {
                e.getLocalizedMessage();
            }
        }
    }



    /**
     * Resets the presentation value to 0, turns off the saved minutes, removes station markers and
     * rebuilds the screen with reInit.
     */
    public void showAll()
    {
        globals.setPresentationValue(0);
        saveMinsForPresentation(false);
        removeStationMarkers();
        reInit();
    }


    /**
     * Shows a non-cancelable rating dialog. Every button writes to preferences, either moving the
     * prompt thresholds later or storing the rating.
     */
    private void localRatingPopup()
    {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MapActivity.this);
        View layoutView = getLayoutInflater().inflate(R.layout.rating_app_popup, null);

        dialogBuilder.setView(layoutView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        // A transparent window background lets only the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        RelativeLayout cancel = (RelativeLayout) layoutView.findViewById(R.id.cancel);
        TextView ratingStarsText = layoutView.findViewById(R.id.ratingStarsText);
        RatingBar ratingStars = layoutView.findViewById(R.id.ratingStars);
        EditText reviewText = layoutView.findViewById(R.id.reviewText);

        Button buttonLater = layoutView.findViewById(R.id.buttonLater);
        Button buttonSubmit = layoutView.findViewById(R.id.buttonSubmit);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults are 5 for paid and 15 for free users. Closing adds 5, so first-time
                // values become 10 and 20, and RATE_STATUS is set to false.
                int paidVal = preferenceManager.getPrefInt(Constants.PAID_USER_RATING_THRESHOLD, 5);
                int freeVal = preferenceManager.getPrefInt(Constants.FREE_USER_RATING_THRESHOLD, 15);

                paidVal+=5;
                freeVal+=5;


                preferenceManager.savePrefInt(Constants.PAID_USER_RATING_THRESHOLD, paidVal);
                preferenceManager.savePrefInt(Constants.FREE_USER_RATING_THRESHOLD, freeVal);
                preferenceManager.savePrefBoolean(Constants.RATE_STATUS,false);

                alertDialog.dismiss();
            }
        });


        ratingStars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // Only changes made by the user relabel the stars. A rating that is not exactly a
                // whole number from 1 to 5 leaves the text unchanged.
                if (fromUser) {
                    if (rating == 1)
                        ratingStarsText.setText("Very Bad");
                    else if (rating == 2)
                        ratingStarsText.setText("Not good");
                    else if (rating == 3)
                        ratingStarsText.setText("Quite ok");
                    else if (rating == 4)
                        ratingStarsText.setText("Very Good");
                    else if (rating == 5)
                        ratingStarsText.setText("Excellent !!!");
                }
            }
        });


        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // "Later" pushes the thresholds twice as far as closing: the defaults 5 and 15
                // become 15 and 25.
                int paidVal = preferenceManager.getPrefInt(Constants.PAID_USER_RATING_THRESHOLD, 5);
                int freeVal = preferenceManager.getPrefInt(Constants.FREE_USER_RATING_THRESHOLD, 15);

                paidVal+=10;
                freeVal+=10;


                preferenceManager.savePrefInt(Constants.PAID_USER_RATING_THRESHOLD, paidVal);
                preferenceManager.savePrefInt(Constants.FREE_USER_RATING_THRESHOLD, freeVal);
                preferenceManager.savePrefBoolean(Constants.RATE_STATUS,false);


                alertDialog.dismiss();
            }
        });


        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String reviewTextString = reviewText.getText().toString().trim();
                // A rating of 3 or more also calls rateAppFromPlayStore. The stored star count is
                // truncated by intValue, so 3.5 is saved as 3.
                Float ratingScore = ratingStars.getRating();


                if(ratingScore >= 3)
                {
                    rateAppFromPlayStore();
                }

                // Review text is saved only when something other than whitespace was typed; an
                // empty box keeps any earlier saved text.
                if(reviewTextString != null && !reviewTextString.isEmpty())
                {
                    preferenceManager.savePrefString(Constants.RATING_TEXT, reviewTextString);
                }

                preferenceManager.savePrefInt(Constants.RATING_STARS, ratingScore.intValue());

                preferenceManager.savePrefBoolean(Constants.RATE_STATUS,true);


                alertDialog.dismiss();
            }
        });


        alertDialog.show();
    }




    /**
     * Fetches the sigment list for globals.getSim() when online. Each JSON object is parsed with
     * Gson into a SigmentResponseModel. Offline, nothing is requested and sigmentList keeps its
     * old contents.
     */
    private void sigmentAPI()
    {
        if(isInternetConnected())
        {
            LogsAndToasts.showLogI("api_calls","sigment_called. timeStamp : " + globals.getNow());


            APIHandler.GETSigment(globals.getSim(), new APIHandler.SigmentAPICallback() {
                @Override
                public void onSuccess(JSONArray result) {

                    try
                    {
                        if(sigmentList != null && sigmentList.isEmpty())
                        sigmentList.clear();

                        // A fresh list replaces the field, so earlier results are dropped once a
                        // response arrives.
                        sigmentList = new ArrayList<>();

                        // If parsing fails partway, the catch keeps the objects parsed so far in
                        // the new list.
                        for (int i = 0; i < result.length(); i++)
                        {
                            JSONObject sigObj = result.getJSONObject(i);

                            SigmentResponseModel sigmentResponseModel = gson.fromJson(String.valueOf(sigObj),SigmentResponseModel.class);

                            sigmentList.add(sigmentResponseModel);
                        }

                        LogsAndToasts.showLogI("check", "list: " + sigmentList.toString());


                    }
                    catch (Exception e)
                    {
                        LogsAndToasts.showLogI("api_call_success","sigment_called. timeStamp : " + globals.getNow());
                    }
                    LogsAndToasts.showLogI("api_call_success","sigment_called. timeStamp : " + globals.getNow());
                }

                @Override
                public void onFail(JSONObject result) {
                    // On failure only a log line is written; sigmentList is left as it was.
                    LogsAndToasts.showLogI("api_call_failed","sigment_called. timeStamp : " + globals.getNow());
                }
            });
        }
    }



    /**
     * Draws the sigment polygons that are active now, for paid users with a ready map. In area
     * search every active polygon is drawn. On a route, only a polygon that contains a station and
     * lies within 100 miles of the start is drawn. Whenever nothing qualifies, the earlier shapes
     * stay removed.
     */
    private void drawPolygon(List<Stations> stations1){
        if(paidUser && mMap != null) {

            boolean flag = true;


            HashMap<Integer,List<List<Double>>> normal_case = new HashMap<>();

            // getNow is compared directly with each sigment's start and end, so all three share a
            // unit. The flight start is moved by the time zone offset before comparison.
            int currentTimeStamp = (int) globals.getNow();
            int flightStartTimeStamp = globals.getFlightStarttime() - globals.getTzdst();

            for (Polygon plg :
                    polygonList) {
                plg.remove();
            }

            if(polygonMarkerList != null && !polygonMarkerList.isEmpty()) {
                for (Marker plg :
                        polygonMarkerList) {
                    plg.remove();
                }
            }


            // With no stations, flag is false, so the sigment loop is skipped and everything is
            // cleared at the end.
            if(stations1 == null || stations1.isEmpty() || stations1.size() <=0)
            {
                flag = false;
            }

            List<List<Double>> polyCoordinates = new ArrayList<>();
            if(sigmentList != null && !sigmentList.isEmpty() && flag) {
                int end = 0;
                int sevid=0;
                int startTimeStamp=0;
                List<LatLng> polyPoints = new ArrayList<>();
                for (int j = 0; j < sigmentList.size(); j++) {

                    SigmentResponseModel sigmentObj = sigmentList.get(j);
                    List<List<Double>> polyList = sigmentObj.getPoly();
                    List<LatLng> polyPoints1 = new ArrayList<>();
                    end = sigmentObj.getEnd();
                    sevid = sigmentObj.getSevIdx();
                    startTimeStamp = sigmentObj.getStart();

                    // Polygon points come as [lng, lat] pairs
                    for (int i = 0; i < polyList.size(); i++) {
                        polyPoints1.add(new LatLng(polyList.get(i).get(1), polyList.get(i).get(0)));
                    }

                    // A sigment is active only while now is strictly after its start and before
                    // its end.
                    if (startTimeStamp < currentTimeStamp && end > currentTimeStamp)
                    {

                        // In area search, active polygons are kept by idx for drawing after the
                        // loop, and the station test is skipped.
                        if(globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                            normal_case.put(sigmentObj.getIdx(), polyList);
                            continue;
                        }


                        for (int i = 0; i < stations1.size(); i++) {
                            Stations stations = stations1.get(i);
                            LatLng currentPos = new LatLng(stations.getLat(), stations.getLng());
                            // The containment test is geodesic. currentPos is then moved to the
                            // nearest polygon point, and the distance from that point to
                            // startCoords must be under 100 miles.
                            boolean flag1 = PolyUtil.containsLocation(currentPos, polyPoints1, true);


                            currentPos = findNearestPoint(currentPos, polyPoints1);
                            long distInFeet = (long) distance(currentPos, startCoords);
                            int distInMiles = metersToMilesInt(distInFeet);
                            if (flag1 && distInMiles < 100) {
                                // Coordinates from each matching sigment accumulate here, but
                                // polyPoints keeps only the last matching polygon, and only that
                                // one is drawn. The loop stops at the first station that qualifies
                                // for this sigment.
                                polyCoordinates.addAll(polyList);
                                polyPoints = polyPoints1;
                                break;
                            }
                        }
                    }
                }
                // end and startTimeStamp here are the values left by the last sigment in the list,
                // not necessarily a matched one. Drawing also needs either area search or at least
                // one matched polygon.
                if(flightStartTimeStamp<= end && startTimeStamp<currentTimeStamp && (globals.getUserActivityType() == UserActivityType.AREA_SEARCH ||!polyCoordinates.isEmpty())) {
                    if (globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                        for (Map.Entry<Integer, List<List<Double>>> entry : normal_case.entrySet()) {


                            Integer idx = entry.getKey();

                            List<List<Double>> coordinates = entry.getValue();

                            LatLng[] vertices = new LatLng[coordinates.size()];
                            polyPoints = new ArrayList<LatLng>();

                            for (int i = 0; i < coordinates.size(); i++) {
                                List<Double> temp = coordinates.get(i);
                                vertices[i] = new LatLng(temp.get(1), temp.get(0));
                                polyPoints.add(new LatLng(temp.get(1), temp.get(0)));

                            }

                            // Looks up the sigment by idx again to read its severity and end time
                            // for this polygon.
                            SigmentResponseModel tmpsigmentObj = findCurrentSigmentObj(sigmentList, idx);
                            int ex = tmpsigmentObj.getSevIdx();
                            int endts = tmpsigmentObj.getEnd();


                            Polygon polygon = null;
                            int strokeClr = Color.RED;
                            // Fill alpha comes from the transparency setting. A severity above 1
                            // gets a near-black stroke instead of red.
                            int fillClr = Color.argb(globals.getTransparancyPercentage(), 189, 79, 117);
                            if (ex > 1) {
                                strokeClr = Color.rgb(15, 0, 0);
                                polygon = mMap.addPolygon(new PolygonOptions()
                                        .fillColor(fillClr)
                                        .strokeColor(strokeClr)
                                        .strokeWidth(5).add(vertices));
                                width = 8;
                            } else {
                                polygon = mMap.addPolygon(new PolygonOptions()
                                        .fillColor(fillClr)
                                        .strokeColor(strokeClr)
                                        .strokeWidth(5).add(vertices));
                                width = 5;

                            }

                            polygonList.add(polygon);
                            // Converts the seconds left to milliseconds for the label. For
                            // example, 5400 seconds left gives 5,400,000 ms, shown as "1:30".
                            long duration = 1000L * (endts - currentTimeStamp);
                            try {
                                setRemainingTime(duration, polyPoints);
                            } catch (Exception e) {

                            }

                        }

                    } else {
                        LatLng[] vertices = new LatLng[polyPoints.size()];

                        for (int i = 0; i < polyPoints.size(); i++) {
                            LatLng latLng = polyPoints.get(i);
                            vertices[i] = new LatLng(latLng.latitude, latLng.longitude);
                        }

                        Polygon polygon = null;
                        int strokeClr = Color.RED;
                        int fillClr = Color.argb(globals.getTransparancyPercentage(), 189, 79, 117);
                        // sevid is the severity of the last sigment looped over, which picks
                        // between an 8-pixel near-black stroke and a 5-pixel red one.
                        if (sevid > 1) {
                            strokeClr = Color.rgb(15, 0, 0);
                            polygon = mMap.addPolygon(new PolygonOptions()
                                    .fillColor(fillClr)
                                    .strokeColor(strokeClr)
                                    .strokeWidth(8).add(vertices));
                        } else {
                            polygon = mMap.addPolygon(new PolygonOptions()
                                    .fillColor(fillClr)
                                    .strokeColor(strokeClr)
                                    .strokeWidth(5).add(vertices));
                        }
                        polygonList.add(polygon);

                        // The remaining time uses end from the last sigment in the loop. A label
                        // failure is ignored so the polygon stays drawn.
                        long duration = 1000L * (end - currentTimeStamp);
                        try {
                            setRemainingTime(duration, polyPoints);
                        } catch (Exception e) {

                        }


                    }
                }else
                {
                    flag = false;
                }
            }else
            {
                flag = false;
            }

            // Removes anything drawn earlier when there were no stations, no sigments or no active
            // match.
            if(!flag && mMap != null) {
                for (Polygon plg :
                        polygonList) {
                    plg.remove();
                }

                if(polygonMarkerList != null && !polygonMarkerList.isEmpty()) {
                    for (Marker plg :
                            polygonMarkerList) {
                        plg.remove();
                    }
                }
            }


        }
    }

    /**
     * Formats milliseconds as hours and zero-padded minutes and places the text at the polygon's
     * centre. For example, 600,000 ms gives "0:10". Hours wrap at 24, so 25 hours shows as "1:00".
     */
    private void setRemainingTime(long duration,List<LatLng> latLngList) {
        int seconds = (int) (duration / 1000) % 60 ;
        int minutes = (int) ((duration / (1000*60)) % 60);

        String hours   = (int) ((duration / (1000*60*60)) % 24) + "";
        String min;
        if(minutes<10){
            min = "0" +  minutes;
        }else min = minutes+"";
        String timeInString = hours + ":" +min;
        addTextToPolygon(getPolygonCenterPoint(latLngList),timeInString);
    }




    /**
     * Returns the centre of the points' bounding box, not their centroid. An empty list makes
     * build() throw IllegalStateException, which drawPolygon's try blocks catch.
     */
    private LatLng getPolygonCenterPoint(List<LatLng> polygonPointsList){

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (int i = 0; i < polygonPointsList.size(); i++)

        {
            builder.include(polygonPointsList.get(i));
        }

        LatLngBounds bounds = builder.build();
        return bounds.getCenter();
    }

}
