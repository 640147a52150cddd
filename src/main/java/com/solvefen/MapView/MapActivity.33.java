/*
 * Computes and shows trip timing for the selected route, and writes search-history changes,
 * through inner AsyncTasks that read and write the activity's fields. HighResolutionCalculations
 * derives an average speed from totalDist and totalDur, builds and sorts the summary rows, and
 * turns each row's time and distance into cumulative or per-leg form. Its onPostExecute then fills
 * the end labels and the summary list on the UI thread. VerticalSliderAsync applies a slider wait
 * time to the stop point or waypoint being edited, writes it back into selectedRouteModel and
 * multipleRoutesArrayList, and records it in the application-wide wait-time map. The database
 * tasks act on the search-history row keyed by routeDBID.
 */
package com.solvefen.MapView;
import android.icu.text.NumberFormat;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Database.AppDatabase;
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
import com.solvefen.Models.SummaryViewModel;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.model.DirectionsRoute;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Because the class is Serializable, the transient fields (views, adapters, database, point lists)
 * are skipped by Java serialization while the others are written.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, Serializable, PlacesAdapterInterface, RoutesDataInterface, AreaWeatherInterface {


    private transient List<Stations> allStations;
    private transient RouteButtonsAdapter adapter;
    private transient RecyclerView routesButtonsRecyclerView;
    private String startCity;
    private String endCity;
    private transient AppDatabase appDatabase;
    private transient TextView startNameTextView;
    private transient TextView endNameTextView;
    private transient TextView endMilesTextView;
    private transient TextView endDayTimeTextView;
    private transient TextView arrivalTime;
    private transient TextView summaryviewSave;
    private MyApplication globals;
    int selectedRoute;
    int delayExtraTime;
    /**
     * Both edit branches of VerticalSliderAsync require this to be true; otherwise neither point
     * is changed.
     */
    boolean isEdit;
    /**
     * VerticalSliderAsync checks the stop point first, so when both are set with isEdit true, only
     * the stop point is edited.
     */
    private CustomWayPointsModel waypointToBeEdited;
    private CustomStopPointsModel stoppointToBeEdited;
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    private Integer routeDBID;
    /**
     * Key under which VerticalSliderAsync stores the new wait time in the application's wait-time
     * map; when null, nothing is stored.
     */
    private Integer currentMarkerIndex;

    private transient RecyclerView summaryViewRecyclerView;
    private transient SummaryViewAdapter summaryViewAdapter;
    private transient LatLng endCoords;

    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    private Integer selectedMultipleRouteArrayIndex;
    private boolean verticalTimeSliderChanged;
    private double endLocationIndividualMiles;
    private int highResTotalPathMinutes;
    private double endLocationIndividualMinutes;
    /**
     * True makes HighResolutionCalculations show times and distances counted from the start; false
     * shows them since the previous point.
     */
    private transient boolean cumulative;
    private long totalDist;
    private long totalDur;
    private String timeStr;
    private double waittim;
    private transient boolean isSummaryViewOpened;
    private transient List<SummaryViewModel> summaryViewVerticalSliderList;
    private transient SummaryViewModel summaryViewVerticalSliderModel;
    /**
     * Number of leading summary rows whose stop waits and per-row delays are summed before the
     * edited point.
     */
    private int summaryViewIndex;
    private int verticalSliderPositon;
    private boolean updateRouteWithAPI;
    /**
     * These fields carry results from VerticalSliderAsync's background step to its onPostExecute.
     */
    private transient LatLng latLngThread;
    /**
     * Starts false and is set true at the end of every slider run, so only the first run passes
     * false to updateMarkerForSlider.
     */
    private boolean waittimeSnipThread;
    private boolean draggablethread;
    private long timeZoneConvertedTimeThread;
    private int indexThread;
    /**
     * When true, VerticalSliderAsync leaves the slider time and marker untouched.
     */
    private boolean timeAssigned;
    private int delayTimeThread;
    private double defaultSpeed;


    private boolean removeStopFlag;

    /**
     * Fills in the start name of the saved search only when it is missing or still one of the two
     * placeholder texts, so a real name is never overwritten.
     */
    private class saveStartLocSearchHistory extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            //save start location name in Search Tables
            if (routeDBID != null) {
                String startLocationName = null;
                try {
                    startLocationName = appDatabase.searchHistoryDao().getStartName(routeDBID);
                } catch (Exception e) {
                    // A failed read is ignored and leaves the name null, which the next test
                    // treats as missing, so the row is overwritten with startCity.
                    e.getLocalizedMessage();
                }

                // The placeholder tests use case-sensitive contains, so only these exact spellings
                // count as placeholders.
                if ((startLocationName == null) || (startLocationName.isEmpty()) || (startLocationName.equalsIgnoreCase("")) || (startLocationName.contains("Starting at Your Location")) || (startLocationName.contains("Starting at your City"))) {
                    // This update is outside the try, so a failure here ends the background task
                    // with the exception.
                    appDatabase.searchHistoryDao().updateStartLocSearch(routeDBID, startCity);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void success) {
            super.onPostExecute(success);
        }
    }


    //====================================Async Task====================//
    private class saveRemovedAndSelectedRoute extends AsyncTask<Void, Void, Void> {
        String removedRoutes = "";
        String selectedRoute = "";

        public saveRemovedAndSelectedRoute(String removedRoutes1, String selectedRoute1) {
            removedRoutes = removedRoutes1;
            selectedRoute = selectedRoute1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            appDatabase.searchHistoryDao().updateSelectedAndRemoved(routeDBID, removedRoutes, selectedRoute);
            return null;
        }

        @Override
        protected void onPostExecute(final Void success) {
            super.onPostExecute(success);
        }

    }

    /**
     * Applies the vertical slider position as the edited point's wait time, then refreshes the
     * slider, markers and lists on the UI thread.
     */
    private class VerticalSliderAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The formatted time has its colon replaced by a dot and is parsed as a number, so if
            // the formatter returns "2:30" then waittim is 2.3 and delayTimeThread keeps the whole
            // hours, 2.
            timeStr = formatHoursAndMinutes(verticalSliderPositon * 60);
            timeStr = timeStr.replace(":", ".");
            waittim = Double.parseDouble(timeStr);
            delayTimeThread = (int) waittim;
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                int calculatedShowTime = 0;


                NumberFormat nf = NumberFormat.getInstance();
                // Each preceding row adds its stop wait plus delayExtraTime in whole hours; with
                // delayExtraTime 120 and earlier waits 15 and 0, totalDelayTime is 15+2+0+2 = 19.
                int delayTimeWithOnlyHours = delayExtraTime / 60;
                int totalDelayTime = calculatedShowTime;
                for (int j = 0; j < summaryViewIndex; j++) {
                    totalDelayTime = totalDelayTime + summaryViewVerticalSliderList.get(j).getStpPtWaitTime() + (delayTimeWithOnlyHours);
                }

                // The row's wait time is parsed with the device locale, turned into minutes,
                // scaled by the inverse of the time tweaker value, and turned back into whole
                // hours: "3" with tweaker 2 gives 180, then 90, then 1.
                int waitTimeHours = (int) nf.parse(summaryViewVerticalSliderModel.getWaitTime()).doubleValue();
                waitTimeHours = waitTimeHours * 60;
                int testWT = (int) (waitTimeHours * (1.0 / globals.getTimeTweakerValue()));

                int waitTime = testWT / 60;

                // This is assigned before the stop/waypoint branch, so if the edited point below
                // is null, the exception is logged and the converted time is still kept.
                timeZoneConvertedTimeThread = getStopOrWaypointTimeLongObj(summaryViewVerticalSliderModel.getTimezone(), waitTime, totalDelayTime);

                if (summaryViewVerticalSliderModel.isStopPt()) {
                    indexThread = stoppointToBeEdited.getIndex();
                    draggablethread = true;
                } else {
                    indexThread = waypointToBeEdited.getIndex();
                    draggablethread = false;
                }
            } catch (Exception ex) {
                LogsAndToasts.showLogD("issue", ex.getLocalizedMessage());
            }


            try {
                // The edited point is assumed to be the last element of its list, since that slot
                // is the one replaced.
                if (stoppointToBeEdited != null && isEdit) {
                    stoppointToBeEdited.setWaitTime(waittim);
                    latLngThread = new LatLng(stoppointToBeEdited.getLatLng().lat, stoppointToBeEdited.getLatLng().lng);
                    indexThread = stoppointToBeEdited.getIndex();
                    draggablethread = true;

                    if (selectedRouteModel != null) {
                        stopPoints.set(stopPoints.size() - 1, stoppointToBeEdited); // Replacing the stoppoint
                        selectedRouteModel.setCustomStopPoints(stopPoints);
                        multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                    }
                } else if (waypointToBeEdited != null && isEdit) {
                    waypointToBeEdited.setWaitTime(timeStr);
                    // The text keeps the dotted hours form, while the double field stores waittim
                    // times 60.
                    waypointToBeEdited.setDoubleWaitTime(waittim * 60);
                    latLngThread = new LatLng(waypointToBeEdited.getLatLng().lat, waypointToBeEdited.getLatLng().lng);
                    indexThread = waypointToBeEdited.getIndex();
                    draggablethread = false;

                    if (selectedRouteModel != null) {
                        wayPoints.set(wayPoints.size() - 1, waypointToBeEdited); // Replacing the waypoint
                        selectedRouteModel.setCustomWayPoints(wayPoints);

                        multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                    }
                }
                // The lists are re-read from selectedRouteModel so that later steps see the stored
                // copies; if the model is null, this throws and the save-button update is skipped.
                stopPoints = selectedRouteModel.getCustomStopPoints();
                wayPoints = selectedRouteModel.getCustomWayPoints();

                // the save button is shown only while the route has stop points
                if (stopPoints == null || stopPoints.isEmpty()) {
                    summaryViewSaveVisible(false);
                } else {
                    if (summaryviewSave.getVisibility() == View.GONE || summaryviewSave.getVisibility() == View.INVISIBLE) {
                        summaryViewSaveVisible(true);
                    }
                }
            } catch (Exception ex) {
                LogsAndToasts.showLogD("issue", ex.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void success) {
            // Wait times are recorded only while no key is pending removal.
            if (globals.getKeyToBeRemoved() == null) {
                HashMap<Integer, Double> timeMap = new HashMap<>();
                timeMap = globals.getWaitTimes();
                if (timeMap == null) {
                    timeMap = new HashMap<>();
                }
                // Because the key is null here, this test passes whenever currentMarkerIndex is
                // non-null, and the stored value is waittim plus delayExtraTime.
                if (globals.getKeyToBeRemoved() != currentMarkerIndex) {
                    draggablethread = false;
                    timeMap.put(currentMarkerIndex, waittim + delayExtraTime);
                }
                globals.setWaitTimes(timeMap);

                // The marker moves only after the slider has changed and a position was captured
                // in the background step.
                if (!timeAssigned) {
                    updateSliderTime(timeZoneConvertedTimeThread, delayTimeThread);
                    if (verticalTimeSliderChanged && latLngThread != null) {
                        updateMarkerForSlider(indexThread, latLngThread, waittim, draggablethread, waittimeSnipThread);
                    }
                }
            }

            // RecyclerView rejects data-change notifications while it is computing a layout, so
            // the refresh is skipped in that case.
            if (!routesButtonsRecyclerView.isComputingLayout()) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            getTime1();
            waittimeSnipThread = true;

            if (isSummaryViewOpened) {
                setDataInSummaryView();
            }
            // Runs after the summary refresh, so stop removal sees the updated lists.
            if (removeStopFlag) {
                removeStopLayout(false);
            }

        }
    }

    /**
     * Builds the summary rows and the end-of-route distance and time for the selected route, then
     * shows them; the cumulative flag picks between running totals and per-leg values.
     */
    private class HighResolutionCalculations extends AsyncTask<String, Integer, String> {

        double legDistanceInMiles = 0;
        double legDurationInHours = 0;

        List<SummaryViewModel> summaryViewList = new ArrayList<>();
        /**
         * This initial value is replaced in onPreExecute by the value derived from totalDist and
         * totalDur.
         */
        double speed = defaultSpeed;
        int lastStpPtMins = 0;
        int totalStopTimes = 0;
        boolean onlySliderTime = false;
        Stations closestStation1stPt;

        DirectionsRoute route;
        boolean hideSummaryList = false;

        public HighResolutionCalculations() {
            closestStation1stPt = null;
            onlySliderTime = false;
            LogsAndToasts.showLogD("debugging", "HighResolutionCalculations");
        }

        public HighResolutionCalculations(boolean onlySliderTime) {
            closestStation1stPt = null;
            this.onlySliderTime = onlySliderTime;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            summaryViewList = new ArrayList<>();

            endNameTextView.setText(endCity);
            startNameTextView.setText(startCity);
            // 1609.34 converts metres to miles; totalDur is divided as a long, so 7230 gives 120
            // with the remainder dropped.
            legDistanceInMiles = totalDist / 1609.34;
            legDurationInHours = totalDur / 60L;
            // If totalDur is below 60, the divisor is 0 and speed becomes infinite in double
            // arithmetic rather than throwing.
            speed = legDistanceInMiles / legDurationInHours;

        }

        protected String doInBackground(String... f_url) {
            try {

                if (selectedRouteModel != null && selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty()) {

                    // Rows come back unsorted and are put into route order before the running
                    // values below are computed.
                    summaryViewList = populateSummaryViewListHighResData(speed);

                    double milesCalculatedSoFar = 0;
                    double timeCalculatedSoFar = 0;
                    String stringTime = "0.00";

                    if (summaryViewList != null && !summaryViewList.isEmpty() && summaryViewList.size() > 0) {

                        summaryViewList = sortOnLocations(summaryViewList);


                        NumberFormat nf = NumberFormat.getInstance();
                        for (int i = 0; i < summaryViewList.size(); i++) {

                            try {
                                SummaryViewModel summary = summaryViewList.get(i);
                                double tempDistance = summary.getDistance();
                                // Each row's wait time string holds whole minutes from the start,
                                // parsed with the device locale and truncated to int.
                                int calculatedShowTime = (int) nf.parse(summary.getWaitTime()).doubleValue();
                                if (cumulative) {
                                    // In cumulative mode, the arrival time includes all stop time
                                    // before this row; a leave time is set only for rows with
                                    // their own stop wait, and it adds that wait.
                                    String showTime = getStopOrWaypointTime(summary.getTimezone(), calculatedShowTime, totalStopTimes);
                                    if (summary.getStpPtWaitTime() > 0) {
                                        long timeZoneConvertedTime = getStopOrWaypointTimeLongObj(summary.getTimezone(), calculatedShowTime, (totalStopTimes + summary.getStpPtWaitTime()));
                                        summary.setLeaveTime(addMinutesToTimeForLong(timeZoneConvertedTime, 0));
                                    } else {
                                        summary.setLeaveTime("");
                                    }
                                    stringTime = showTime;
                                } else {
                                    // minutes and miles since the previous point
                                    int intervalMinutes = calculatedShowTime - (int) timeCalculatedSoFar;
                                    // The interval takes the current minutes minus the previous
                                    // row's and the distance minus the truncated total so far: 155
                                    // and 90 minutes give 65, shown as "1:05".
                                    tempDistance = tempDistance - (int) milesCalculatedSoFar;

                                    int hours = intervalMinutes / 60;
                                    int remainingMins = intervalMinutes - (hours * 60);
                                    if (remainingMins < 10) {
                                        stringTime = hours + ":0" + remainingMins;
                                    } else {
                                        stringTime = hours + ":" + remainingMins;
                                    }
                                    timeCalculatedSoFar = calculatedShowTime;
                                }
                                milesCalculatedSoFar = milesCalculatedSoFar + tempDistance;
                                // Every row adds its own stop wait plus delayExtraTime in whole
                                // hours to totalStopTimes, which later rows and the cumulative
                                // total use.
                                lastStpPtMins = summary.getStpPtWaitTime();
                                lastStpPtMins = lastStpPtMins + delayExtraTime / 60;


                                summary.setDistance(tempDistance);
                                summary.setWaitTime(stringTime);
                                summaryViewList.set(i, summary);
                                totalStopTimes = totalStopTimes + lastStpPtMins;
                            } catch (Exception e) {
                                // A failing row is logged and left unchanged, and the loop goes on
                                // with the next one.
                                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                            }

                        }
                        // In per-leg mode, the final leg runs from the last row's point index to
                        // the route's end; point-to-point distances are summed, rounded up, and
                        // converted to miles at the same speed.
                        if (!cumulative) {
                            SummaryViewModel lastItem = summaryViewList.get(summaryViewList.size() - 1);
                            int lastItemIndex = lastItem.getHighResIndex();
                            double endDistBetPt = 0;
                            for (int k = lastItemIndex; k < selectedRouteModel.getPoints().size() - 1; k++) {
                                endDistBetPt = endDistBetPt + distance(selectedRouteModel.getPoints().get(k), selectedRouteModel.getPoints().get(k + 1));
                            }
                            endDistBetPt = Math.ceil(endDistBetPt);
                            endLocationIndividualMiles = endDistBetPt / 1609.34;
                            legDurationInHours = endLocationIndividualMiles / speed;

                        }
                    } else {

                        // With no rows, the whole route becomes the final leg: totalDist is used
                        // unless the route was updated from the API, in which case the
                        // onPreExecute distance is kept.
                        if (!updateRouteWithAPI) {
                            double endDurBetPt1 = Math.ceil(totalDist);
                            endLocationIndividualMiles = (endDurBetPt1 / 1609.34);
                            legDistanceInMiles = endLocationIndividualMiles;
                            legDurationInHours = endLocationIndividualMiles / speed;
                        } else {
                            endLocationIndividualMiles = legDistanceInMiles;
                        }
                        hideSummaryList = true;
                    }

                }
                if (closestStation1stPt == null) {
                    // A null endCoords throws here, and the exception is swallowed by the outer
                    // catch, so no station is found.
                    closestStation1stPt = findNearestStation(endCoords.latitude, endCoords.longitude);
                }

                // fall back to the last known station
                if (closestStation1stPt == null && allStations != null && !allStations.isEmpty()) {
                    // The fallback walks to the last element of allStations.
                    Iterator<Stations> iterator = allStations.iterator();
                    while (iterator.hasNext()) {
                        Stations station = iterator.next();
                        if (!iterator.hasNext()) {
                            closestStation1stPt = station;
                        }
                    }
                }


            } catch (Exception e) {
                // Any failure ends the background step silently with whatever values were already
                // set.
                e.getLocalizedMessage();
            }

            return null;
        }

        /***
         * After completing background task
         * */
        protected void onPostExecute(String file_url) {

            // The list is hidden when no rows were produced.
            if (hideSummaryList) {
                summaryViewRecyclerView.setVisibility(View.GONE);
            }

            try {
                endNameTextView.setText(endCity);
                startNameTextView.setText(startCity);

                String currentTime;
                if (cumulative) {
                    if (!updateRouteWithAPI) {
                        double endDurBetPt1 = Math.ceil(totalDist);
                        endLocationIndividualMiles = (endDurBetPt1 / 1609.34);
                        legDistanceInMiles = endLocationIndividualMiles;
                    }

                    // Cumulative mode adds all accumulated stop time to the leg duration before
                    // truncating it to highResTotalPathMinutes.
                    legDurationInHours = legDurationInHours + totalStopTimes;
                    int hours = (int) Math.ceil(legDistanceInMiles);
                    highResTotalPathMinutes = (int) legDurationInHours;
                    // A distance unit of 0 shows the rounded-up miles directly; any other value
                    // converts them to kilometres.
                    if (globals.getDistanceUnit() == 0) {
                        endMilesTextView.setText(hours + " mi"); // 0 means it is already in miles
                    } else {
                        // converting miles to kilometers here
                        int hours1 = Constants.convertMilesToKM(hours);
                        endMilesTextView.setText(hours1 + " km");
                    }
                    // The arrival time uses the chosen station's time zone and the total path
                    // minutes.
                    currentTime = getStopOrWaypointTime(closestStation1stPt, highResTotalPathMinutes, 0);

                } else {
                    int hours = (int) Math.ceil(endLocationIndividualMiles);
                    if (globals.getDistanceUnit() == 0) {
                        endMilesTextView.setText(hours + " mi"); // 0 means it is already in miles
                    } else {
                        // converting miles to kilometers here
                        int hours1 = Constants.convertMilesToKM(hours);
                        endMilesTextView.setText(hours1 + " km");
                    }


                    double milesPerHour = speed;
                    // Per-leg time is the rounded-up miles divided by speed, then split into hours
                    // and a two-digit minute part.
                    endLocationIndividualMinutes = hours / milesPerHour;
                    int hours2 = (int) endLocationIndividualMinutes / 60;
                    int minutes = (int) endLocationIndividualMinutes - (hours2 * 60);

                    if (minutes < 10) {
                        currentTime = hours2 + ":" + "0" + minutes;
                    } else {
                        currentTime = hours2 + ":" + minutes;
                    }

                }
                // Only cumulative mode updates the arrival label; the end label is always set.
                if (cumulative) {
                    arrivalTime.setText(currentTime);
                }

                endDayTimeTextView.setText(currentTime);

                summaryViewRecyclerView.setVisibility(View.VISIBLE);
                // The first run creates the adapter and layout manager; later runs swap the list
                // and notify unless a layout is in progress.
                if (summaryViewAdapter == null) {
                    summaryViewAdapter = new SummaryViewAdapter(MapActivity.this, summaryViewList, globals, cumulative);
                    LinearLayoutManager layoutManagerRoutes = new LinearLayoutManager(MapActivity.this, LinearLayoutManager.VERTICAL, false);
                    summaryViewRecyclerView.setLayoutManager(layoutManagerRoutes);
                    summaryViewRecyclerView.setAdapter(summaryViewAdapter);
                } else {
                    if (summaryViewRecyclerView.isComputingLayout()) {
                    } else {
                        if (summaryViewAdapter != null) {
                            summaryViewAdapter.setSummaryViewList(summaryViewList);
                            summaryViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            // Called even when the block above failed, so route totals are refreshed after every
            // run.
            updatedRouteTotalDistDur();
        }


    }


}
