/*
 * Keeps the local search-history and route tables in step with the route or area the user has on
 * the map, using background tasks that each read activity fields in onPreExecute on the UI thread,
 * touch the database in doInBackground and write results back in onPostExecute. saveSearchHistory
 * builds a row, reuses a matching row or inserts a new one, then stores the API's direction routes
 * under that row's id. updateSearchHistory and saveSearchHistoryManual rewrite the stop and way
 * points of an existing row, and fetchHistoryObject loads a saved row and either redraws the route
 * or opens a fragment for it. All of them share routeDBID as the current row key, and several copy
 * it into the LAST_SAVED_DB_ID preference.
 */
package com.solvefen.MapView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Database.DBModels.DirectionsRouteDBData;
import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.model.DirectionsRoute;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import org.json.JSONObject;

public class MapActivity extends FragmentActivity
        implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection
        , View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface
        , Serializable, AreaWeatherInterface {
    /**
     * Fields marked transient are skipped when the activity is serialized through its Serializable
     * interface, so after deserialization they hold null, false or zero.
     */
    private transient PreferenceManager preferenceManager;
    private transient AppDatabase appDatabase;
    /**
     * Row id of the current search-history entry, or null until a save or lookup sets it; every
     * task below reads or overwrites it.
     */
    private Integer routeDBID;

    private MyApplication globals;
    private transient LatLng startCoords;
    private transient LatLng endCoords;
    private String startIcao;
    private String endIcao;
    private String startCity;
    private String endCity;
    private String areaICAO;
    /**
     * When true, the next saveSearchHistory deletes the row at routeDBID before saving a route
     * search; that task sets it back to false in onPostExecute.
     */
    public boolean updateDB;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    private Boolean paidUser;
    private boolean fastestRouteEnabled;
    private boolean compareRoutesFlag;
    private transient boolean addflagtwo;
    /**
     * Passed to metersToMiles in saveSearchHistory, so it holds the route length in meters.
     */
    private long totalDist;
    private boolean updateRouteWithAPI;
    /**
     * Recomputed on every saveSearchHistory run and stored in the saved row.
     */
    private int radius;

    private transient Handler mHandlerUpdateRouteWithoutAPI;

    boolean changeInMarkerVisibility;
    private transient String selectedRouteFromDB, removedRoutesFromDB;
    // multiple direction routes list
    private transient ArrayList<DirectionsRoute> directionsRouteList;

    private transient Stations selectedStation;

    /**
     * When true, updateSearchHistory leaves the search-history row alone and only updates route
     * data; fetchHistoryObject sets it before redrawing a stored route.
     */
    private boolean routeTruncated;

    private String startPlaceId, endPlaceId;

    /**
     * Writes the selected route's current way and stop points back to the row at routeDBID and to
     * its route-data entry, showing the loader while it runs.
     */
    private class updateSearchHistory extends AsyncTask<Void, Void, Void> {

        List<CustomStopPointsModel> updatedStopPoints = new ArrayList<>();
        List<CustomWayPointsModel> updatedWayPoints = new ArrayList<>();
        String waypts = "";
        String stoppts = "";
        boolean found = false;
        int id = 0;

        public updateSearchHistory() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            simpleLoader(true);

            // selectedRouteModel is read without a null check, so it must be set before this task
            // runs; the activity's point lists are reassigned to the model's lists here.
            stopPoints = selectedRouteModel.getCustomStopPoints();

            wayPoints = selectedRouteModel.getCustomWayPoints();

            // The lists are turned into strings on the UI thread so the background step only
            // passes plain strings to the DAOs.
            waypts = Converters.fromWaypointsListToString(wayPoints);
            stoppts = Converters.fromStoppointsListToString(stopPoints);
        }

        @Override
        protected Void doInBackground(Void... voids) {



            this.id =  routeDBID;
            // The history row is rewritten only when an id is known and the route was not
            // truncated; found tells onPostExecute to adopt the id.
            if (!routeTruncated && routeDBID != null) {
                found = true;
                appDatabase.searchHistoryDao().updateSearch(id, waypts, stoppts);
            }
            // The route-data entry is keyed by the row id and the route's path name, and is
            // updated even when the history row was skipped.
            if (selectedRouteModel != null) {
                String path = selectedRouteModel.getPathName();
                int id = this.id;
                appDatabase.routeDataDao().updateStopWayPoints(id, path, waypts, stoppts);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (found) {

                // Runs on the UI thread, so these shared flags are changed only after the database
                // work has finished.
                routeDBID = id;
                changeInMarkerVisibility = true;
                addflagtwo = false;
            }


            simpleLoader(false);

        }
    }


    // will be used for storing area search in database...
    private class saveSearchHistory extends AsyncTask<Void, Void, Void> {
        /**
         * ids receives the generated keys of the history insert and directionResultIds those of
         * the routes insert; both stay null when nothing is inserted.
         */
        long[] ids, directionResultIds;

        SearchHistoryDBData searchHistoryDBData = null;
        String timeStamp = null;

        ArrayList<DirectionsRoute> directionsRouteList = new ArrayList<>();
        DirectionsRouteDBData directionsRouteDBData = null;
        String directionsRoutesStr = "";

        String userActivityType = UserActivityType.ROUTE_SEARCH.getUserActivityType();
        JsonStation selectedStation = null;
        JSONObject weatherJsonApiResult = new JSONObject();

        /**
         * Used for area searches, carrying the chosen station and its weather JSON; the other
         * constructor keeps the ROUTE_SEARCH type and only carries the routes to store.
         */
        public saveSearchHistory(String userActivityType, JsonStation selectedStation
                , JSONObject weatherJsonApiResult) {
            this.selectedStation = selectedStation;
            this.userActivityType = userActivityType;
            this.weatherJsonApiResult = weatherJsonApiResult;
        }
        public saveSearchHistory(ArrayList<DirectionsRoute> directionsRouteList) {
            this.directionsRouteList = directionsRouteList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A paid user with the fastest route enabled keeps only the first entry of
            // multipleRoutesArrayList; clear and addAll act on the list handed to the constructor.
            if (paidUser && fastestRouteEnabled) {

                if (multipleRoutesArrayList != null && !multipleRoutesArrayList.isEmpty()) {

                    ArrayList<DirectionsRoute> directionListTemp = new ArrayList<>();
                    directionListTemp.add(multipleRoutesArrayList.get(0).getDirectionsRoute());

                    this.directionsRouteList.clear();
                    this.directionsRouteList.addAll(directionListTemp);
                }
            }


            // Defaults are a 60-mile threshold and radius 35; a search country of "uk" or "gb", in
            // any case, switches them to 12 and 25.
            int threshold_miles = 60;
            radius = 35;

            if ( (globals.getSearchCountry().equalsIgnoreCase("uk"))
                    || (globals.getSearchCountry().equalsIgnoreCase("gb")) ) {
                threshold_miles = 12;
                radius = 25;
            }

            timeStamp = String.valueOf(globals.getNow());

            // Without a station, distance picks the mode: if totalDist converts to 40 miles
            // against a threshold of 60, radius becomes 40/2+10 = 30 (integer division, so 41
            // gives 30 too), the forecast flag is 1 and the type ROUTE_AREA_SEARCH; at or above
            // the threshold the default radius stays, the flag is 0 and the type ROUTE_SEARCH.
            if (selectedStation == null) {


                int dist_miles = (int) metersToMiles(totalDist);

                if (dist_miles < threshold_miles) {
                    radius = ((dist_miles/2) + 10);
                    globals.setForcastCalculateTimeDistance(1);
                    globals.setUserActivityType(UserActivityType.ROUTE_AREA_SEARCH);
                } else {
                    globals.setForcastCalculateTimeDistance(0);
                    globals.setUserActivityType(UserActivityType.ROUTE_SEARCH);
                }

            } else {
                // A selected station always means an area search with the forecast flag at 1.
                globals.setForcastCalculateTimeDistance(1);
                globals.setUserActivityType(UserActivityType.AREA_SEARCH);
            }


            // The branch uses the task's own type from its constructor, while the route row
            // records the type just stored in globals, which can be ROUTE_AREA_SEARCH.
            if (   userActivityType.equalsIgnoreCase(UserActivityType.ROUTE_SEARCH.getUserActivityType())
                || userActivityType.equalsIgnoreCase(UserActivityType.ROUTE_AREA_SEARCH.getUserActivityType())) {
                // this covers both cases

                String startCoords = Converters.fromLatLngToString(MapActivity.this.startCoords);
                String endCoords = Converters.fromLatLngToString(MapActivity.this.endCoords);
                String waypointsStr = Converters.fromWaypointsListToString(MapActivity.this.wayPoints);
                String stoppointsStr = Converters.fromStoppointsListToString(MapActivity.this.stopPoints);

                // The start ICAO is cleared on the activity itself, so it stays empty for later
                // saves too.
                if (userActivityType.equalsIgnoreCase(UserActivityType.ROUTE_AREA_SEARCH.getUserActivityType())) {
                    startIcao = "";
                }

                // Free users never store the removed or selected route strings.
                if (!paidUser) {
                    removedRoutesFromDB = null;
                    selectedRouteFromDB = null;
                }

                searchHistoryDBData = new SearchHistoryDBData(startCity, startCoords, endCity, endCoords
                        , compareRoutesFlag, false, waypointsStr, stoppointsStr, "", false
                        , removedRoutesFromDB, selectedRouteFromDB, startPlaceId, endPlaceId
                        , startIcao, endIcao, globals.getUserActivityType().getUserActivityType()
                        , "", "", radius, timeStamp);

            }

            else if (  userActivityType.equalsIgnoreCase(UserActivityType.AREA_SEARCH.getUserActivityType())) {

                // An area search stores only the start name and coordinates, empty point strings
                // and end coordinates, areaICAO as both ICAO values, and the station and weather
                // JSON as strings; the related activity fields are cleared as well.
                String startCoords = Converters.fromLatLngToString(MapActivity.this.startCoords);
                endCity = "";
                startPlaceId = "";

                endPlaceId = "";
                removedRoutesFromDB = null;
                selectedRouteFromDB = null;
                startIcao = "";
                endIcao = "";

                String jsonStationStr = Converters.fromJsonStationToString(selectedStation);

                searchHistoryDBData = new SearchHistoryDBData(startCity, startCoords, endCity, ""
                        , compareRoutesFlag, Boolean.FALSE, "", "", ""
                        , Boolean.FALSE, removedRoutesFromDB, selectedRouteFromDB, startPlaceId, endPlaceId
                        , areaICAO, areaICAO, UserActivityType.AREA_SEARCH.getUserActivityType()
                        , jsonStationStr, weatherJsonApiResult.toString(), radius, timeStamp);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A pending update replaces the old route row: it is deleted first, so the lookup
            // below cannot match it and a fresh row is inserted.
            if (updateDB) {


                if (    routeDBID != null &&
                        (
                                userActivityType.equalsIgnoreCase(UserActivityType.ROUTE_SEARCH.getUserActivityType())
                                ||
                                userActivityType.equalsIgnoreCase(UserActivityType.ROUTE_AREA_SEARCH.getUserActivityType())

                        )) {
                    appDatabase.searchHistoryDao().deleteSearch(routeDBID);

                }
            }

            // An existing row with the same start name, end name and waypoint string is reused,
            // taking the first match's id, so repeating a search does not add a duplicate row.
            List<SearchHistoryDBData> tmpList = appDatabase.searchHistoryDao().getSearchResults(searchHistoryDBData.getStartName(), searchHistoryDBData.getEndName(),
                    searchHistoryDBData.getWaypoints());
            if (tmpList != null && !tmpList.isEmpty()) {
                routeDBID = tmpList.get(0).getId();
                preferenceManager.savePrefString("LAST_SAVED_DB_ID",
                        String.valueOf(routeDBID));

            } else {
                ids =   appDatabase.searchHistoryDao().insertAll(searchHistoryDBData);

                // insertAll returns the generated keys; the first is narrowed with
                // Math.toIntExact, which throws ArithmeticException if it does not fit in an int.
                if (ids != null && ids.length > 0)  {

                    // this id will be used later in this activity
                    routeDBID = Math.toIntExact(ids[0]);
                }
            }






            // save contents of direction routes in database. [save multiple routes provided by API]
                if (routeDBID != null) {

                    // Route and route-area searches also save the serialized route list, linked to
                    // the row id and sharing its timestamp; area searches store no routes.
                    if (!userActivityType.equalsIgnoreCase(UserActivityType.AREA_SEARCH.getUserActivityType())) {
                        // save routes
                        directionsRoutesStr = Converters.fromDirectionsRouteListToString(this.directionsRouteList);

                        directionsRouteDBData = new DirectionsRouteDBData(routeDBID, directionsRoutesStr, timeStamp);
                        directionResultIds = appDatabase.directionsRouteDao().insertAll(directionsRouteDBData);
                    }
                }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Cleared so a later save does not delete the row again.
            updateDB = false;
            Integer directionsRoutesId = 0;

            if (globals.getUserActivityType() != UserActivityType.AREA_SEARCH) {
                if (directionResultIds != null ) {

                    directionsRoutesId = Math.toIntExact(directionResultIds[0]);

                }
            }
            // If no id was found or inserted, String.valueOf stores the text "null" for this key.
            preferenceManager.savePrefString("LAST_SAVED_DB_ID",
                    String.valueOf(routeDBID));

        }
    }


    /**
     * Runs on the timer's thread and posts the work to mHandlerUpdateRouteWithoutAPI, so the route
     * update runs on that handler's thread.
     */
    private class TimerTaskToGetLocationWithoutAPI extends TimerTask {
        @Override
        public void run() {
            mHandlerUpdateRouteWithoutAPI.post(new Runnable() {
                @Override
                public void run() {
                    // Acts only while auto-location is on and the forecast flag is 0, which
                    // saveSearchHistory sets for a plain ROUTE_SEARCH.
                    if (globals.isAutoLocationFlag() && globals.getForcastCalculateTimeDistance() == 0) {
                        // update route without calling the API
                        LogsAndToasts.showLogD("timer_calls:", "without API timer called");
                        // Cleared before the call so updateRouteFromCurrentLoc sees that this
                        // update must not call the API.
                        updateRouteWithAPI = false;
                        updateRouteFromCurrentLoc(true);
                    }
                }
            });
        }
    }

    /**
     * Saves the edited stop and way points on user request, first looking for a row by start city,
     * end city and waypoint string and falling back to routeDBID, then shows a "Data Saved" toast.
     */
    private class saveSearchHistoryManual extends AsyncTask<Void, Void, Void> {

        String waypts = "";
        String stoppts = "";
        String startCoordsStr = "";
        boolean found = false;
        int id = 0;

        public saveSearchHistoryManual() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            simpleLoader(true);

            stopPoints = selectedRouteModel.getCustomStopPoints();
            wayPoints = selectedRouteModel.getCustomWayPoints();

            Converters.fromLatLngToString(MapActivity.this.startCoords);
            Converters.fromLatLngToString(MapActivity.this.endCoords);

            waypts = Converters.fromWaypointsListToString(wayPoints);
            stoppts = Converters.fromStoppointsListToString(stopPoints);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A row matched by name and waypoints wins over routeDBID, so the id adopted
            // afterwards can differ from the current one.
            List<SearchHistoryDBData> list = appDatabase.searchHistoryDao().getSearchResults(startCity, endCity, waypts);
            if (list != null && !list.isEmpty()) {
                found = true;
                id = list.get(0).getId();
                appDatabase.searchHistoryDao().updateSearch(id, waypts, stoppts);

            } else {
                if (routeDBID != null) {
                    found = true;
                    id = routeDBID;
                    appDatabase.searchHistoryDao().updateSearch(id, waypts, stoppts);
                }
            }

            // The route-data update uses this.id, which is still 0 when neither a matching row nor
            // routeDBID was available.
            if (selectedRouteModel != null) {

                String path = selectedRouteModel.getPathName();

                int id = this.id;
                appDatabase.routeDataDao().updateStopWayPoints(id, path, waypts, stoppts);
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (found) {
                routeDBID = id;
                LogsAndToasts.showShortToast(MapActivity.this, "Data Saved");
            }

            simpleLoader(false);

        }
    }

    /**
     * Asks the database for the id of the row whose cities and point strings match the selected
     * route.
     */
    private class getCurrentRouteId extends AsyncTask<Void, Void, Void> {

        String waypts = "";
        String stoppts = "";
        Integer id = null;

        public getCurrentRouteId() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            simpleLoader(true);

            stopPoints = selectedRouteModel.getCustomStopPoints();
            wayPoints = selectedRouteModel.getCustomWayPoints();
            List<CustomWayPointsModel> updatedWayPoints = new ArrayList<>();

            // Each way point is rebuilt with the same index, position, name and both wait times,
            // but with 0.0F and true as the last two arguments, so the query compares against that
            // form rather than the live values.
            for (int i = 0 ; i < wayPoints.size(); i++) {
                CustomWayPointsModel customWayPointsModel = wayPoints.get(i);
                CustomWayPointsModel customWayPointsModel1 = new CustomWayPointsModel(
                        customWayPointsModel.getIndex()
                        , customWayPointsModel.getLatLng()
                        , customWayPointsModel.getName()
                        , customWayPointsModel.getWaitTime()
                        , customWayPointsModel.getDoubleWaitTime()
                        , 0.0F
                        ,true
                );
                updatedWayPoints.add(customWayPointsModel1);
            }

            waypts = Converters.fromWaypointsListToString(updatedWayPoints);
            stoppts = Converters.fromStoppointsListToString(stopPoints);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The result is an Integer, so id stays null when the query yields nothing.
            id = appDatabase.searchHistoryDao().getCurrentId(startCity, endCity, waypts, stoppts);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (id != null) {

                LogsAndToasts.showLogD("check", "-> " + String.valueOf(routeDBID));
            }


        }
    }


    /**
     * Loads a saved search, then either redraws it on the map (drawrouteflag true) or opens the
     * fragment that shows it.
     */
    private class fetchHistoryObject extends AsyncTask<Void, Void, Void> {

        SearchHistoryDBData model = null;
        boolean drawrouteflag = false;

        fetchHistoryObject(boolean drawrouteflag) {
            this.drawrouteflag = drawrouteflag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs on the background thread and reads selectedRouteModel without a check, so the
            // model must be set before execute.
            String waypts = Converters.fromWaypointsListToString(selectedRouteModel.getCustomWayPoints());
            boolean flag = selectedRouteModel.isCompareRoutes();

            try {

                // A known id is looked up directly; otherwise the row is matched by cities,
                // compare flag and the current waypoint string.
                if (routeDBID != null) {
                    model = appDatabase.searchHistoryDao()
                            .getSpecifcRouteData(routeDBID.intValue());
                } else {
                    model = appDatabase.searchHistoryDao()
                            .getSpecifcRouteData(startCity, endCity, flag, waypts);

                }



                // Falls back to the same cities and flag with the waypoint string "[]" when the
                // first lookup finds nothing.
                if (model == null) {
                    model = appDatabase.searchHistoryDao()
                            .getSpecifcRouteData(startCity, endCity, flag, "[]");
                }

            } catch (Exception e) {
                // A failed query is only logged; model stays null and onPostExecute shows a "try
                // again" toast.
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {




            if (model != null) {


                // if drawrouteflag enabled.. then call update route method.
                routeDBID = model.getId();
                UserActivityType userActivityType = UserActivityType.ROUTE_SEARCH;

                if (selectedRouteModel != null) {
                    stopPoints = selectedRouteModel.getCustomStopPoints();
                    wayPoints = selectedRouteModel.getCustomWayPoints();
                }

                if (routeDBID != null) {
                    preferenceManager.savePrefString("LAST_SAVED_DB_ID",
                            String.valueOf(routeDBID));
                    // An empty or missing stored type keeps ROUTE_SEARCH; a non-empty name goes
                    // through UserActivityType.valueOf, which throws IllegalArgumentException for
                    // a name that is not an enum constant.
                    String activityTypeStr = model.getActivityType();
                    if (activityTypeStr != null && !activityTypeStr.isEmpty()) {
                        userActivityType = UserActivityType.valueOf(activityTypeStr);
                    }


                    if (userActivityType == UserActivityType.ROUTE_SEARCH
                            || userActivityType == UserActivityType.ROUTE_AREA_SEARCH) {


                        model.getResult();

                        // Redrawing shows route selection only for free users, and sets
                        // routeTruncated first, so a later updateSearchHistory leaves the history
                        // row unchanged.
                        if (drawrouteflag) {

                            if (!paidUser) {

                                showSelectRoute(true);
                            } else {
                                showSelectRoute(false);
                            }

                            routeTruncated = true;

                            onPostExecuteFilterDirectionsRouteUpdate(multipleRoutesArrayList);
                        } else {
                            // Otherwise fragment 0 opens with the row id in the bundle under
                            // Constants.ROUTEID.
                            Bundle parts = new Bundle();
                            parts.putInt(Constants.ROUTEID, routeDBID);
                            showSelectRoute(false);
                            openSpecificFragment(0, parts, routeDBID, stopPoints, wayPoints, userActivityType);
                        }

                    } else if (userActivityType == UserActivityType.AREA_SEARCH){
                        // Area searches open fragment 1 with the stored station JSON and empty
                        // point lists, which also replace the activity's own lists.
                        Bundle parts = new Bundle();
                        parts.putInt(Constants.ROUTEID, routeDBID);
                        parts.putString(Constants.JSONSTATIONSELECTED, model.getJsonStation());
                        stopPoints = new ArrayList<>();
                        wayPoints = new ArrayList<>();

                        openSpecificFragment(1, parts, routeDBID, stopPoints, wayPoints, userActivityType);
                    }

                }
            } else {
                Toast.makeText(MapActivity.this, "try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
