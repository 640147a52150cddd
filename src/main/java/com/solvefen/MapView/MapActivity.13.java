/*
 * Holds the route-planning screen state and builds the per-stop summary rows shown once a route is
 * chosen. Callbacks from the search and history tabs push data in: the saved route id, the stop
 * points, a request to resize the tab pager, and the save-place flag. setDataInSummaryView reads
 * the shared selectedRouteModel, paidUser and routeTruncated to pick between the step-based and
 * point-based paths. Both populate methods handle stop points first and then way points. For each
 * point they sum the distance along the route up to its nearest vertex, convert it to miles and a
 * whole-number path time, write those back into the model's lists and return SummaryViewModel
 * rows.
 */
package com.solvefen.MapView;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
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
import com.solvefen.Models.SummaryViewModel;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Serializable, so Java serialization skips the fields marked transient and they come
 * back as null after deserialization. Those are the views, the point lists, the preference manager
 * and the cached weather JSON. routeDBID, selectedRouteModel, paidUser and the tab sizes are
 * written.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    private MyApplication globals;

    /* Vertical Tabs */
    private transient TextView startDayTimeTextView;

    /* Search and History Tabs */
    private transient ViewPager2 viewPager;

    /* Data Members*/
    private transient List<StepDecodedModel> stepDecodedModelList;
    /**
     * Only its size is read here, in resetTabHeight, so it must be non-null before that callback
     * fires.
     */
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;

    /* Saved RouteID */
    private Integer routeDBID;

    /* Customized height of first tab of Search and History */
    private int firstTabHeight;
    private int initialSearchViewHeight;

    /*
     * Whether the selected route is truncated.
     * */
    private boolean routeTruncated = false;

    private transient PreferenceManager preferenceManager;

    /**
     * Boxed flag that setDataInSummaryView unboxes in an && test, so it must be set before that
     * method runs.
     */
    private Boolean paidUser;

    /*
     * Variable needs to save route
     * */
    private MultipleRoutesModel selectedRouteModel;

    /*
     * Contains the weather JSON for saving.
     * */
    private transient String lastSavedWeatherJson;

    /**
     * Remembers the database id of the saved route. A non-null id is also stored as a string under
     * LAST_SAVED_DB_ID. A null id leaves that preference untouched and only empties the cached
     * weather JSON.
     */
    @Override
    public void updateRouteID(Integer databaseRouteID) {
        this.routeDBID = databaseRouteID;
        if(databaseRouteID != null){
            preferenceManager.savePrefString("LAST_SAVED_DB_ID", String.valueOf(databaseRouteID));
        } else {
            lastSavedWeatherJson = "";
        }
    }

    @Override
    public void updateStopPointsList(List<CustomStopPointsModel> stopPoints) {
        this.stopPoints = stopPoints;
    }

    /**
     * Recomputes the pager height from its first child's current height plus diff, then applies
     * floors. For example, a child of 900 with diff 200 gives 1100; with two way points and no
     * auto location it is raised to 1300. A diff of 350 is ignored and keeps 900 unless a floor
     * applies.
     */
    @Override
    public void resetTabHeight(int diff) {
        /*
         * Get First tab Height
         * */
        firstTabHeight = viewPager.getChildAt(0).getHeight();

        /*
         * Add the difference only while it stays below 300
         * */
        if (diff < 300) {
            // Any diff under 300 is added, including a negative one, so the height can shrink
            // here. For example, -400 on 900 gives 500 before the floors below.
            firstTabHeight = firstTabHeight + diff;
        }

        /*
         * Never go below the initial search view height
         * */
        if (firstTabHeight < initialSearchViewHeight) {
            // initialSearchViewHeight is the lowest height the pager may get from this method.
            firstTabHeight = initialSearchViewHeight;
        }

        // The fixed floors of 1270 (auto location) and 1300 (otherwise) apply only with at least
        // two way points. With zero or one, the height from the steps above is kept.
        if (globals.isAutoLocationFlag()) {
            if(wayPoints.size() > 1){
                if(firstTabHeight < 1270){
                    firstTabHeight = 1270;
                }
            }
        } else {
            /*
             * if waypoints size is greater than 1
             * */
            if (wayPoints.size() > 1) {
                if(firstTabHeight < 1300){
                    firstTabHeight = 1300;
                }
            }
        }

        /* resize tab to its actual size to show whole list */
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewPager.getWidth(), firstTabHeight);
        // A new LayoutParams replaces whatever the pager had: it keeps the current width, sets the
        // computed height and forces the margins to zero.
        lp.topMargin = 0;
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        // Setting the params requests a new layout, and invalidate then asks for a redraw at the
        // new height.
        viewPager.setLayoutParams(lp);
        viewPager.invalidate();
    }

    /**
     * Only stores the flag in callSaveplaceApi for later reads; no call is made here.
     */
    @Override
    public void callSavePlaceApi(boolean callSavePlaceAPI) {
        callSaveplaceApi = callSavePlaceAPI;
    }

    /**
     * Stays false until callSavePlaceApi sets it.
     */
    private boolean callSaveplaceApi = false;

    /*****************
     * Summary View
     *****************/

    private transient TextView summaryviewSave;

    /**
     * Fills the summary header and then chooses how the rows are computed. The whole body sits in
     * one try, so a failure such as an empty station list or an unset paidUser is printed and the
     * remaining steps are skipped.
     */
    private void setDataInSummaryView() {
        try {
            /*-----------------------------------------------
             * Step:1 Set start date time in summary view
             * using the start time zone, or the time zone of the first station
             ------------------------------------------------*/
            int tz = globals.getStartTz();
            // A start time zone of 0 counts as unset and is replaced by the first station's tzdst.
            // In that case the station list must be non-empty, or get(0) throws into the catch
            // below.
            if(tz==0)
            {
                tz = globals.getStations().get(0).getTzdst();
            }

            startDayTimeTextView.setText(getStartTime(tz));

            /*
             * Paid users with a selected route
             * */
            if(paidUser && selectedRouteModel!=null) {

                /*
                 * Stop points, way points or a truncated route need the high resolution calculations,
                 * otherwise do free version calculations
                 * */
                if ((selectedRouteModel.getCustomStopPoints() != null && !selectedRouteModel.getCustomStopPoints().isEmpty())
                        || (selectedRouteModel.getCustomWayPoints() != null && !selectedRouteModel.getCustomWayPoints().isEmpty())
                        || routeTruncated) {
                    // THREAD_POOL_EXECUTOR lets the high-resolution task run in parallel with
                    // other AsyncTasks instead of waiting on the default serial executor.
                    new HighResolutionCalculations().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // A paid user whose route has no custom points and is not truncated gets the
                    // same calculation as a free user.
                    freeVersionCalculations();
                }
            } else {

                /*
                 * Free Version: Set Calculation For Free User
                 * */
                freeVersionCalculations();

            }

        } catch (Exception ex) {
            // Errors are only printed, and whatever the header received before the failure stays
            // shown.
            ex.printStackTrace();
        }

    }

    /**
     * Builds the summary view items from the stop points and way points of the selected route,
     * measuring distances along the decoded steps.
     */
    private List<SummaryViewModel> populateSummaryViewList(double mSpeed) {

        LogsAndToasts.showLogD("debugging", "populateSummaryViewList");
        List<CustomStopPointsModel> customStopPoints = selectedRouteModel.getCustomStopPoints(); // We will get StopPoints
        List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints();

        // The save button is shown only when there are stop points. It is switched on only if it
        // was GONE or INVISIBLE, and hidden in every other case.
        if(customStopPoints != null && !customStopPoints.isEmpty()){
            if(summaryviewSave.getVisibility() == View.GONE || summaryviewSave.getVisibility()==View.INVISIBLE){ // It will update the visibility of Save Button for Summary View
                summaryViewSaveVisible(true);
            }
        }else{
            summaryViewSaveVisible(false); // Otherwise it will not visible
        }

        // The returned list holds all stop-point rows in their list order, followed by the
        // way-point rows.
        List<SummaryViewModel> mItems = new ArrayList<>();
        // Both customStopPoints and customWayPoints are iterated without a null check, so the
        // model must hold both lists, even if empty.
        for (int i = 0; i < customStopPoints.size(); i++) {

            CustomStopPointsModel customStopPoint = customStopPoints.get(i); // Custom Stop Point.
            int index = customStopPoint.getIndex(); // We will get index of stop point in points array

            // A status of 999 counts as an unknown time zone. It is replaced by the nearest
            // station's tzdst, but only when the stop also has no name and a station is found.
            Integer status = customStopPoint.getTzdst();
            String location_name = customStopPoint.getName(); // We will get FullName of Custom Stop Points

            /* Without a name, take name, state and time zone of the nearest station */
            if (location_name == null || location_name.isEmpty() || location_name.length() == 0) {

                // The fallback name has the form "name, state" of the nearest station. If no
                // station is found, the name stays empty and the row goes to the straight-line
                // branch below.
                Stations stations = findNearestStation(customStopPoint.getLatLng().lat, customStopPoint.getLatLng().lng);
                if (stations != null) {
                    location_name = stations.getName() + ", " + stations.getState();
                    if(status == 999){
                        status = stations.getTzdst();
                    }
                }
            }

            com.google.maps.model.LatLng stopPointsLatLng = customStopPoint.getLatLng(); // Let's get LatLng of this point first of all.
            double waitTime = customStopPoint.getWaitTime();
            customStopPoint.getPathTime();


            /******************************************
             * Find nearest point from given points
             ********************************************/
            HashMap<String, Object> nearestLocation = findNearestLocationFromStepDecodedArray(selectedRouteModel.getStepDecodedModelList(), stopPointsLatLng);


            // The along-route distance is used only when a nearest step was found and a name is
            // known; otherwise the else branch measures straight from the start.
            if (nearestLocation != null && !nearestLocation.isEmpty()
                    && location_name != null && !location_name.isEmpty()) {

                // The lookup returns a map keyed closestStep, distance and index. The casts need
                // those keys to hold a StepDecodedModel, a Float and an Integer.
                StepDecodedModel startFromSteps = (StepDecodedModel) nearestLocation.get("closestStep"); // This will be start point for next point.
                float closestDist = (Float) nearestLocation.get("distance"); // It will the nearestDist
                int stepIndex = (int) nearestLocation.get("index"); // This will give us index of closest Point from Steps


                /* Sum the distance along the steps up to the closest step */
                int  point2Index = 0;

                // Walks consecutive step pairs from the first step, adding each segment's length.
                // For stepIndex 2 it adds segments 0-1, 1-2 and 2-3, then breaks at point2Index 3.
                // For stepIndex 0 it adds only 0-1, and a single-step list adds nothing, leaving
                // 0.
                double distance = 0.0d;
                for (int g = 0; g < selectedRouteModel.getStepDecodedModelList().size() - 1; g++) {

                    StepDecodedModel point1 = selectedRouteModel.getStepDecodedModelList().get(point2Index);
                    point2Index++;
                    StepDecodedModel point2 = selectedRouteModel.getStepDecodedModelList().get(point2Index);

                    LatLng nextPoint = new LatLng(point1.getCoord().latitude, point1.getCoord().longitude);
                    LatLng prevPoint = new LatLng(point2.getCoord().latitude, point2.getCoord().longitude);
                    float loopDistance = distance(nextPoint, prevPoint);
                    distance += (double) loopDistance;

                    // point2Index - 1 is the start of the segment just added, so the loop ends
                    // once that start reaches stepIndex, after the segment leaving the closest
                    // step.
                    if (stepIndex <= point2Index - 1) {
                        /*
                         * Break from the loop
                         * */
                        break;
                    }

                }

                // The sum is rounded up to a whole number of meters, e.g. 80466.4 becomes 80467.
                float roundOff = (float) (int) Math.ceil(distance);

                // 1609.34 is meters per mile, so TT is in miles, e.g. 160935 meters gives 100.0.
                double TT = roundOff / 1609.34; // Meters to miles

                // Truncates toward zero, e.g. 100 miles at mSpeed 45 gives 2.22 and stores 2. With
                // mSpeed 0 the division yields Infinity, which casts to Integer.MAX_VALUE, or NaN
                // for a zero distance, which casts to 0.
                Integer pathtimeC = (int)(TT/mSpeed); // We will convert TT from miles to hours for pathtime of each stop point

                String pathtime2 = "";

                if(pathtimeC != null) {
                    pathtime2 = pathtimeC+"";
                }

                // The first boolean is true for stop-point rows and false for way-point rows. The
                // second is false here and carries isWaiTime for way points. waitTime is truncated
                // to int.
                SummaryViewModel summaryViewModel = new SummaryViewModel(index, location_name, stopPointsLatLng, pathtime2, (int)waitTime, true, false, TT, stepIndex, startFromSteps, status);
                mItems.add(summaryViewModel);

                // Only a stop with no name of its own takes the station fallback; an existing name
                // is kept.
                if (customStopPoint.getName() == null || customStopPoint.getName().isEmpty() || customStopPoint.getName().length() == 0) {
                    customStopPoint.setName(location_name);
                }

                // Updates the model in place with the distance in miles as a float and the
                // truncated path time, so anything reading selectedRouteModel later sees these
                // values.
                customStopPoint.setDistance((float) TT);
                customStopPoint.setPathTime(pathtimeC);

                // Puts the same object back at index i, so the model list stays aligned with the
                // rows.
                selectedRouteModel.getCustomStopPoints().set(i, customStopPoint);

            }else{ // No nearest step found: measure straight from the start location

                /*
                 * Setting default values to list
                 * */
                LatLng firstLoc = selectedRouteModel.getStepDecodedModelList().get(0).getCoord();  /* 0-index is the start location */

                // Straight-line distance from the first decoded step to the stop, rounded up to
                // whole meters. The step list must be non-empty or get(0) throws.
                double distance2 = (float) (int) Math.ceil(distance(firstLoc, new LatLng(customStopPoint.getLatLng().lat, customStopPoint.getLatLng().lng)) + 0.0d);

                double TT2 = distance2 / 1609.34; // Meters to miles

                Integer pathtimeC2 = (int)(TT2/mSpeed); // We will convert TT from miles to hours for pathtime of each stop point

                // This row uses step index 0 and the start location as its anchor.
                SummaryViewModel summaryViewModel = new SummaryViewModel(index, location_name, stopPointsLatLng, pathtimeC2+"", (int)waitTime, true, false, TT2, 0, firstLoc, status);
                mItems.add(summaryViewModel);

                if (customStopPoint.getName() == null || customStopPoint.getName().isEmpty() || customStopPoint.getName().length() == 0) {
                    customStopPoint.setName(location_name);
                }

                customStopPoint.setDistance((float) TT2);
                customStopPoint.setPathTime(pathtimeC2);

                selectedRouteModel.getCustomStopPoints().set(i, customStopPoint);
            }

        }

/**
 * ******* For Way Points Here Too ********
 */


        for (int w = 0; w < customWayPoints.size(); w++) {

            // Way points carry no time zone of their own: tz comes from the nearest station, or is
            // 0 when none is found.
            boolean isWaiTime = false;

            CustomWayPointsModel wayPoint = customWayPoints.get(w); // Getting every points of that Way Waypoints

            Stations stations = findNearestStation(wayPoint.getLatLng().lat, wayPoint.getLatLng().lng);
            int tz = (stations != null) ? stations.getTzdst() : 0;

            // A missing name becomes "-", so in this method the continue below never skips a way
            // point.
            String point_name = (wayPoint.getName() != null && !wayPoint.getName().isEmpty()) ? wayPoint.getName() : "-";

            int index = wayPoint.getIndex(); // This will get index of way point in points array
            com.google.maps.model.LatLng wayPointLatLng = wayPoint.getLatLng(); // We need latlng to find nearestPoint

            wayPoint.getPathTime();

            int waitTime = 0;

            // A positive value is divided by 60 and truncated, e.g. 150.0 gives 2 and 59.0 gives
            // 0. isWaiTime is still true for any positive value.
            if(wayPoint.getDoubleWaitTime() != null && wayPoint.getDoubleWaitTime() > 0){
                String wTime = "" + wayPoint.getDoubleWaitTime();
                waitTime = (int) (Double.parseDouble(wTime) / 60);
                isWaiTime = true;
            }

            /******************************************
             * Find nearest point from given points
             ********************************************/
            HashMap<String, Object> nearestLocation = findNearestLocationFromStepDecodedArray(selectedRouteModel.getStepDecodedModelList(), wayPointLatLng);

            // Unlike a stop point, a way point with no nearest step gets no row and no
            // written-back distance.
            if (nearestLocation != null && !nearestLocation.isEmpty()) {

                if (point_name == null || point_name.isEmpty()) {
                    continue;
                }
                StepDecodedModel startFromSteps = (StepDecodedModel) nearestLocation.get("closestStep"); // This will be start point for next point.
                float closestDist = (Float) nearestLocation.get("distance"); // It will the nearestDist
                int stepIndex = (int) nearestLocation.get("index"); // This will give us index of closest Point from Steps


                /* Sum the distance along the steps up to the closest step */
                double distance = 0.0d;
                int point2Index = 0;

                // Same summing as for stop points: segments up to and including the one leaving
                // the closest step.
                for (int g = 0; g < selectedRouteModel.getStepDecodedModelList().size() - 1; g++) {

                    StepDecodedModel point1 = selectedRouteModel.getStepDecodedModelList().get(point2Index);
                    point2Index++;
                    StepDecodedModel point2 = selectedRouteModel.getStepDecodedModelList().get(point2Index);

                    LatLng nextPoint = new LatLng(point1.getCoord().latitude, point1.getCoord().longitude);
                    LatLng prevPoint = new LatLng(point2.getCoord().latitude, point2.getCoord().longitude);
                    float loopDistance = distance(nextPoint, prevPoint);
                    distance += (double) loopDistance;

                    if (stepIndex <= point2Index - 1) {
                        /*
                         * Break from the loop
                         * */
                        break;
                    }

                }

                double roundOff = (float) (int) Math.ceil(distance);

                double TT = roundOff / 1609.34; // Meters to miles

                // Truncated the same way as for stop points.
                Integer pathtimeC = (int)(TT/mSpeed); // We will convert TT from miles to hours for pathtime of each WayPoint


                String pathtime2 = pathtimeC+"";

                // Way-point rows carry the station time zone where stop-point rows carry their
                // status.
                SummaryViewModel summaryViewModel = new SummaryViewModel(index, point_name, wayPointLatLng, pathtime2, waitTime, false, isWaiTime, TT, stepIndex, startFromSteps, tz);
                mItems.add(summaryViewModel);

                // Only distance and path time are written back, so a "-" name never reaches the
                // model.
                wayPoint.setDistance((float) TT);
                wayPoint.setPathTime(pathtimeC);
                selectedRouteModel.getCustomWayPoints().set(w, wayPoint);

            }


        }

        // Rows are not sorted: every stop point comes first, then every way point that matched a
        // step.
        return mItems;
    }


    /**
     * Builds the same rows as populateSummaryViewList, but measures on
     * selectedRouteModel.getPoints() with findNearestObjectFromPoints instead of the decoded
     * steps. The stop-point and way-point loops sit in separate try blocks, so a failure in the
     * first still lets way points be processed. Rows added before a failure are kept.
     */
    private List<SummaryViewModel> populateSummaryViewListHighResData(double mSpeed) {

        LogsAndToasts.showLogD("debugging", "populateSummaryViewListHighResData");
        List<CustomStopPointsModel> customStopPoints = selectedRouteModel.getCustomStopPoints(); // We will get StopPoints
        List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints(); // We will get WayPoints

        if(customStopPoints != null && !customStopPoints.isEmpty() && customStopPoints.size() > 0){
            if(summaryviewSave.getVisibility() == View.GONE || summaryviewSave.getVisibility()==View.INVISIBLE){
                summaryViewSaveVisible(true);
            }
        }else{
            summaryViewSaveVisible(false); // Otherwise it will not visible
        }
        List<SummaryViewModel> mItems = new ArrayList<>();
        try {

            for (int i = 0; i < customStopPoints.size(); i++) {

                CustomStopPointsModel customStopPoint = customStopPoints.get(i); // Custom Stop Point.

                String location_name = customStopPoint.getName(); // We will get FullName of Custom Stop Points
                Integer status = customStopPoint.getTzdst();

                /* Without a name, take name, state and time zone of the nearest station */
                if (location_name == null || location_name.isEmpty() || location_name.length() == 0) {

                    Stations stations = findNearestStation(customStopPoint.getLatLng().lat, customStopPoint.getLatLng().lng);
                    if (stations != null) {
                        location_name = stations.getName() + ", " + stations.getState();
                        if(status == 999){
                            status = stations.getTzdst();
                        }
                    }
                }

                com.google.maps.model.LatLng stopPointsLatLng = customStopPoint.getLatLng(); // Let's get LatLng of this point first of all.
                double waitTime = customStopPoint.getWaitTime();
                customStopPoint.getPathTime();
                int index = customStopPoint.getIndex(); // We will get index of stop point in points array

                /******************************************
                 * Find nearest point from given points
                 ********************************************/
                HashMap<String, Object> nearestLocation = findNearestObjectFromPoints(selectedRouteModel.getPoints(), stopPointsLatLng);


                if (nearestLocation != null && !nearestLocation.isEmpty()
                        && location_name != null && !location_name.isEmpty()) {

                    // Here closestStep holds a plain LatLng, so the row is anchored to a route
                    // point rather than a decoded step.
                    LatLng startFromSteps = (LatLng) nearestLocation.get("closestStep"); // This will be start point for next point.
                    float closestDist = (Float) nearestLocation.get("distance"); // It will the nearestDist
                    int stepIndex = (int) nearestLocation.get("index"); // This will give us index of closest Point from Steps


                    /* Sum the distance along the points up to the closest point */
                    int  point2Index = 0;

                    double distance = 0.0d;
                    // Sums point-to-point segments with the same stopping rule, e.g. stepIndex 4
                    // adds segments 0-1 through 4-5.
                    for (int g = 0; g < selectedRouteModel.getPoints().size() - 1; g++) {

                        com.google.android.gms.maps.model.LatLng point1 = selectedRouteModel.getPoints().get(point2Index);
                        point2Index++;
                        com.google.android.gms.maps.model.LatLng point2 = selectedRouteModel.getPoints().get(point2Index);

                        LatLng nextPoint = new LatLng(point1.latitude, point1.longitude);
                        LatLng prevPoint = new LatLng(point2.latitude, point2.longitude);
                        float loopDistance = distance(nextPoint, prevPoint);
                        distance += (double) loopDistance;

                        if (stepIndex <= point2Index - 1) {
                            /*
                             * Break from the loop
                             * */
                            break;
                        }

                    }

                    // Rounded up to whole meters before the mile conversion, as in the step-based
                    // method.
                    float roundOff = (float) (int) Math.ceil(distance);

                    double TT = roundOff / 1609.34; // Meters to miles

                    Integer pathtimeC = (int)(TT/mSpeed); // We will convert TT from miles to hours for pathtime of each stop point

                    String pathtime2 = "";

                    if(pathtimeC != null) {
                        pathtime2 = pathtimeC+"";
                    }


                    SummaryViewModel summaryViewModel = new SummaryViewModel(index, location_name, stopPointsLatLng, pathtime2, (int)waitTime, true, false, TT, stepIndex, startFromSteps, status);
                    mItems.add(summaryViewModel);

                    if (customStopPoint.getName() == null || customStopPoint.getName().isEmpty() || customStopPoint.getName().length() == 0) {
                        customStopPoint.setName(location_name);
                    }

                    customStopPoint.setDistance((float) TT);
                    customStopPoint.setPathTime(pathtimeC);

                    selectedRouteModel.getCustomStopPoints().set(i, customStopPoint);

                }else{ // No nearest point found: measure straight from the start location

                    /*
                     * Setting default values to list
                     * */
                    LatLng firstLoc = selectedRouteModel.getPoints().get(0);  /* 0-index is the start location */

                    // The fallback measures straight from the first route point, so getPoints()
                    // must be non-empty.
                    double distance2 = (float) (int) Math.ceil(distance(firstLoc, new LatLng(customStopPoint.getLatLng().lat, customStopPoint.getLatLng().lng)) + 0.0d);

                    double TT2 = distance2 / 1609.34; // Meters to miles

                    Integer pathtimeC2 = (int)(TT2/mSpeed); // We will convert TT from miles to hours for pathtime of each stop point

                    SummaryViewModel summaryViewModel = new SummaryViewModel(index, location_name, stopPointsLatLng, pathtimeC2+"", (int)waitTime, true, false, TT2, 0, firstLoc, status);
                    mItems.add(summaryViewModel);

                    if (customStopPoint.getName() == null || customStopPoint.getName().isEmpty() || customStopPoint.getName().length() == 0) {
                        customStopPoint.setName(location_name);
                    }

                    customStopPoint.setDistance((float) TT2);
                    customStopPoint.setPathTime(pathtimeC2);

                    selectedRouteModel.getCustomStopPoints().set(i, customStopPoint);
                }

            }
        }catch (Exception ex){
            // Any exception quietly ends the stop-point loop, and rows built so far stay in
            // mItems.
            ex.getLocalizedMessage();
        }

/**
 * ******* For Way Points Here Too ********
 */

        try {

            for (int w = 0; w < customWayPoints.size(); w++) {

                boolean isWaiTime = false;

                CustomWayPointsModel wayPoint = customWayPoints.get(w); // Getting every points of that Way Waypoints

                Stations stations = findNearestStation(wayPoint.getLatLng().lat, wayPoint.getLatLng().lng);
                int tz = (stations != null) ? stations.getTzdst() : 0;

                // Here a missing name becomes an empty string, so the continue below drops an
                // unnamed way point even when it matched a route point.
                String point_name = (wayPoint.getName() != null && !wayPoint.getName().isEmpty()) ? wayPoint.getName() : "";
                int index = wayPoint.getIndex();

                com.google.maps.model.LatLng wayPointLatLng = wayPoint.getLatLng(); // We need latlng to find nearestPoint

                wayPoint.getPathTime();

                int waitTime = 0;

                if(wayPoint.getDoubleWaitTime() != null && wayPoint.getDoubleWaitTime() > 0){
                    String wTime = "" + wayPoint.getDoubleWaitTime();
                    waitTime = (int) (Double.parseDouble(wTime) / 60);
                    isWaiTime = true;
                }

                /******************************************
                 * Find nearest point from given points
                 ********************************************/
                HashMap<String, Object> nearestLocation = findNearestObjectFromPoints(selectedRouteModel.getPoints(), wayPointLatLng);

                if (nearestLocation != null && !nearestLocation.isEmpty()) {

                    if (point_name == null || point_name.isEmpty()) {
                        continue;
                    }
                    LatLng startFromSteps = (LatLng) nearestLocation.get("closestStep"); // This will be start point for next point.
                    float closestDist = (Float) nearestLocation.get("distance"); // It will the nearestDist
                    int stepIndex = (int) nearestLocation.get("index"); // This will give us index of closest Point from Steps


                    /* Sum the distance along the points up to the closest point */
                    double distance = 0.0d;
                    int point2Index = 0;

                    // Sums segments from the first point to the one after the matched point, as in
                    // the stop-point loop.
                    for (int g = 0; g < selectedRouteModel.getPoints().size() - 1; g++) {

                        LatLng point1 = selectedRouteModel.getPoints().get(point2Index);
                        point2Index++;
                        LatLng point2 = selectedRouteModel.getPoints().get(point2Index);

                        float loopDistance = distance(point1, point2);
                        distance += (double) loopDistance;

                        // Equality stops at the same segment as the <= test elsewhere whenever
                        // stepIndex is zero or more, because point2Index - 1 counts up from 0 one
                        // at a time.
                        if (stepIndex == point2Index - 1) {
                            /*
                             * Break from the loop
                             * */
                            break;
                        }


                    }

                    double roundOff = (float) (int) Math.ceil(distance);

                    double TT = roundOff / 1609.34; // Meters to miles

                    // Miles over mSpeed, truncated to a whole number as for stop points.
                    Integer pathtimeC = (int)(TT/mSpeed); // We will convert TT from miles to hours for pathtime of each WayPoint

                    String pathtime2 = pathtimeC+"";

                    SummaryViewModel summaryViewModel = new SummaryViewModel(index, point_name, wayPointLatLng, pathtime2, waitTime, false, isWaiTime, TT, stepIndex, startFromSteps, tz);
                    mItems.add(summaryViewModel);

                    wayPoint.setDistance((float) TT);
                    wayPoint.setPathTime(pathtimeC);
                    selectedRouteModel.getCustomWayPoints().set(w, wayPoint);

                }


            }

        }catch (Exception ex){
            // A failure ends the way-point loop; rows already added, of either kind, are still
            // returned.
            ex.getLocalizedMessage();
        }


        return mItems;
    }
}
