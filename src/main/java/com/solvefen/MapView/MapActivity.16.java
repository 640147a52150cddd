/*
 * Drives a route-weather map screen by turning day-slider progress into a departure time kept in
 * the shared MyApplication state, then refreshing station weather and the leave and arrival
 * labels. Times are formatted in the user's 12- or 24-hour setting. It rebuilds the wait-time map,
 * keyed by waypoint or stop index, that the time totals read, and draws wait markers as it goes.
 * While one route is shown, it compares each GPS fix with the route and destination to choose
 * between truncating the route, showing a nearby-stop popup, stopping tracking or refreshing the
 * weather timer. globals and preferenceManager must be set before the slider, label or route
 * methods run.
 */
package com.solvefen.MapView;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Base.UpdateLocationPresets;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.GPSTracker;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Fields marked transient are skipped when this object is serialized, so only the untransient
 * state such as globals, the route list and the slider counters travels with it.
 */
public class MapActivity extends FragmentActivity
        implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener,
        WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable,
        AreaWeatherInterface {
    private transient TextView arrivalTime, leaveTime, summaryviewSave, areaWeatherLeaveTime, areaWeatherLeaveTimeArea;
    private   transient LatLng startCoords, endCoords, startCoordsTemp;
    private transient List<Stations> allStations;
    private transient Handler timerHandler;
    private transient SearchModel searchModel;
    private transient boolean isSummaryViewOpened, addflagtwo;
    private transient List<LatLng> routePoints;
    private MyApplication globals;
    private transient PreferenceManager preferenceManager;
    private transient GroundOverlay imageOverlay;
    private transient CustomHSV horizontalScrollView;
    /**
     * currentImageIndex is reset to 0 by updateCurrentMapImage; prevDay keeps the day last
     * computed from the slider.
     */
    int currentImageIndex, prevDay;
    int delayExtraTime;
    /**
     * lastUpdate holds the time of the last slider-driven refresh, and currentUpdate the time of
     * the latest slider event; their gap throttles refreshView while scrolling.
     */
    long lastUpdate, currentUpdate;
    boolean isImageShowing, isTimerRunning, isZoom;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    private GPSTracker gpsTracker;
    private int daySliderX, daySliderY;
    private boolean verticalTimeSliderChanged;
    /**
     * Index of the waypoint or stop whose marker is redrawn in place after a drag; it stays null
     * until updateGetWaittimesMap records the first index it sees.
     */
    private Integer keyToBeUpdated;
    /**
     * While true, updateRouteFromCurrentLoc returns early so location updates do not start another
     * truncation.
     */
    private boolean truncateInProgress;
    private boolean markerDragged;

    /**
     * Clears the overlay and resets both display flags; a failure while removing the overlay is
     * swallowed so the flags are reset anyway.
     */
    private void removeRadar() {
        if (imageOverlay != null) {
            try {
                imageOverlay.remove();
            } catch (Exception e) {
            }
        }

        // Flags are cleared even when no overlay existed, so callers can use this as an
        // unconditional reset.
        isImageShowing = false;
        isTimerRunning = false;
    }

    private void cancelRadarTimer() {
        if (timerHandler != null) {
            // Passing null as the token removes every pending callback and message on this
            // handler, not just one runnable.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    private void updateCurrentMapImage() {
        globals.getDeptTime();
        globals.getNow();
        new ArrayList<Integer>();
        currentImageIndex = 0;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled screen leaves the slider
        // and map unchanged.
        if (resultCode == 0) {
            return;
        }
        // For request codes 111 and 112, the saved slider scroll position is read back from
        // preferences, with 0 as the default, and the map is rebuilt.
        if (requestCode == 111 || requestCode == 112) {
            daySliderX = preferenceManager.getPrefInt("slider_x", 0);
            daySliderY = preferenceManager.getPrefInt("slider_y", 0);

            horizontalScrollView.smoothScrollTo(daySliderX, daySliderY);
            reInit();
        }
    }

    /**
     * Converts slider progress into a departure offset stored in globals, then refreshes the map
     * and labels. Progress of zero or below is ignored.
     */
    private void sliderChangeValue(double progress, boolean isScrollEnd) {
        if (progress <= 0) {
            return;
        }

        // The progress is rounded to the nearest step. For example, 2.6 becomes 3, which gives a
        // departure time of 180 under the seven-day rule and 30 otherwise.
        int int_value = (int) Math.round(progress);
        if (globals.isSliderRuleForSevenDays()) {
            globals.setDeptTime(int_value * 60);
        } else {
            globals.setDeptTime(int_value * 10);
        }

        long totalMinutes = (globals.getNow() - globals.getSOD() + globals.getTzdst()) / 60;

        if (globals.isSliderRuleForSevenDays()) {
            globals.setDay((int) Math.abs((globals.getNow() - (24 - int_value * 3600 + globals.getNow())) / 86400));
        } else {
            globals.setDay((int) Math.abs((globals.getNow() - (24 - int_value * 600 + globals.getNow())) / 86400));
        }

        if (globals.getStationsExtra().size() > 0) {
            // When extra stations exist, the start time is the start of day plus one hour per
            // slider step. Step 3 gives getSOD() + 10800.
            globals.setFlightStarttime(globals.getSOD() + int_value * 3600);
        }
        prevDay = globals.getDay();

        currentUpdate = System.currentTimeMillis();
        // while scrolling, refresh only after the time offset has passed
        if (isScrollEnd || currentUpdate - lastUpdate >= getTimeOffset()) {
            // Restarting the throttle window here means the next mid-scroll refresh waits a full
            // getTimeOffset() again.
            lastUpdate = System.currentTimeMillis();
            refreshView(false);
        }
        if (isSummaryViewOpened) {
            setDataInSummaryView();
        }
        // The labels are updated on every call, even when the map refresh was skipped by the
        // throttle.
        getTime1();
    }

    /**
     * Loads the rounded font from assets on each call and picks which leave-time label is visible:
     * the area label in area search, the route label otherwise.
     */
    private void configStartTimeText() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Arial_Rounded_MT.ttf");
        areaWeatherLeaveTimeArea.setTypeface(typeface);
        if (globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
            areaWeatherLeaveTime.setVisibility(View.GONE);
            areaWeatherLeaveTimeArea.setVisibility(View.VISIBLE);
            // getDimension returns pixels, and setTextSize with one argument reads the value as
            // scaled pixels.
            float textsize = getResources().getDimension(R.dimen.textsizesmall);
            areaWeatherLeaveTimeArea.setTextSize(textsize);
        } else {
            areaWeatherLeaveTime.setVisibility(View.VISIBLE);
            areaWeatherLeaveTimeArea.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the leave label, the area or route label, and the arrival label. The arrival time
     * comes from the last station, the total route time converted to minutes and
     * totalPathAndWaitTimes().
     */
    private void getTime1() {
        try {
            int tzdstStart = globals.getStartTz();
            leaveTime.setText(getStartTime(tzdstStart));
            if (globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                areaWeatherLeaveTimeArea.setText(getCurrentModeTime(tzdstStart));
            } else {
                areaWeatherLeaveTime.setText(getStartTimeArea(tzdstStart));
            }
            int totalTime = totalPathAndWaitTimes();

            // An empty stations list throws here. The catch below only prints the error, so the
            // arrival label and verticalTimeSliderChanged keep their previous values.
            String arrivalTimeLastWaypoint = getStopOrWaypointTime(globals.getStations().get(globals.getStations().size() - 1), (int) globals.getTotalTime() / 60, totalTime);
            arrivalTime.setText(arrivalTimeLastWaypoint);
            verticalTimeSliderChanged = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a label string in the user's time format, adds the given minutes (a negative count
     * subtracts) and formats it back. If parsing fails, an empty string is returned.
     */
    private String addMinutesToTime(String originalTime, int minutesToSubtract) {
        String timeFormatString;
        // A time format of 0 selects the 12-hour pattern with a marker; any other value selects
        // 24-hour time. Both append a short weekday after two spaces.
        if (globals.getTimeformat() == 0) {
            timeFormatString = "h:mm a" + "  EEE";
        } else {
            timeFormatString = "HH:mm" + "  EEE";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(timeFormatString);
        String updatedTime = "";
        try {
            SimpleDateFormat sdfs = new SimpleDateFormat(timeFormatString);
            Date date = sdfs.parse(originalTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, minutesToSubtract);
            updatedTime = sdfs.format(calendar.getTime());
        } catch (ParseException e) {

            e.printStackTrace();
        }

        // The marker is lowercased to match the labels, so "9:05 PM  Mon" becomes "9:05 pm  Mon".
        if (updatedTime.contains("AM"))
            updatedTime = updatedTime.replace("AM", "am");
        if (updatedTime.contains("PM"))
            updatedTime = updatedTime.replace("PM", "pm");

        return updatedTime;
    }

    /**
     * Works like addMinutesToTime but starts from epoch milliseconds instead of parsing text. A
     * null dateTime fails during unboxing inside the try, and the method then returns an empty
     * string.
     */
    private String addMinutesToTimeForLong(Long dateTime, int minutesToSubtract) {
        String timeFormatString;
        if (globals.getTimeformat() == 0) {
            timeFormatString = "h:mm a" + "  EEE";
        } else {
            timeFormatString = "HH:mm" + "  EEE";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(timeFormatString);
        String updatedTime = "";
        try {

            SimpleDateFormat sdfs = new SimpleDateFormat(timeFormatString);
            Date date = new Date(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, minutesToSubtract);
            updatedTime = sdfs.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Locale-specific markers are shortened before the English AM/PM lowercasing is applied.
        updatedTime = eliminateWrongText(updatedTime);
        if (updatedTime.contains("AM"))
            updatedTime = updatedTime.replace("AM", "am");
        if (updatedTime.contains("PM"))
            updatedTime = updatedTime.replace("PM", "pm");
        return updatedTime;
    }

    /**
     * Shortens spaced day-period markers. For example, "9:05 a. m.  lun" splits into "9:05 " and
     * becomes "9:05 a", which drops the weekday. String.split reads its argument as a regex, so
     * each dot there matches any character.
     */
    private String eliminateWrongText(String updatedTime) {
        if (updatedTime.contains("a. m. "))
            updatedTime = updatedTime.split("a. m.")[0] + "a";
        else if (updatedTime.contains("p. m. "))
            updatedTime = updatedTime.split("p. m.")[0] + "p";
        return updatedTime;
    }

    /**
     * Reparses a label made in the user's format and reformats it always as 12-hour time with a
     * different weekday form for the vertical slider. It returns null when parsing fails.
     */
    public String timeFormatForVerticalSlider(String date) {
        String timeFormatString;
        if (globals.getTimeformat() == 0) {
            timeFormatString = "h:mm a" + "  EEE";
        } else {
            timeFormatString = "HH:mm" + "  EEE";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatString);
        SimpleDateFormat newDateFormat = new SimpleDateFormat("h:mm a" + "  EEEEE");
        Date d;
        String finalTime = null;
        try {
            d = dateFormat.parse(date);
            finalTime = newDateFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (finalTime != null && !finalTime.isEmpty()) {
            // The marker is reduced to one letter, so "9:05 PM" becomes "9:05 p".
            if (finalTime.toLowerCase().contains("am")) {
                finalTime = finalTime.replace("AM", "a").replace("am", "a");
            }
            if (finalTime.toLowerCase().contains("pm")) {
                finalTime = finalTime.replace("PM", "p").replace("pm", "p");
            }
        }
        return finalTime;
    }

    /**
     * A true argument always passes false as the zoom flag to updateStations. Otherwise the
     * current isZoom field is used. Stations are always refreshed with the third argument set to
     * true.
     */
    private void refreshView(boolean isZoom1) {
        if (isZoom1) {
            updateStations(allStations, false, true);
        } else {
            updateStations(allStations, isZoom, true);
        }
    }

    /**
     * Rebuilds the index-to-wait-time map from the selected route's waypoints and stops, stores it
     * in globals and draws a marker for each positive wait. The value stored for each entry is the
     * converted wait plus delayExtraTime.
     */
    private void updateGetWaittimesMap() {
        Double waitTime = 0.0;
        Integer index = 0;

        HashMap<Integer, Double> getWaitTimes = new HashMap<Integer, Double>();
        if (selectedRouteModel != null) {
            try {


                if (selectedRouteModel.getCustomWayPoints() != null && selectedRouteModel.getCustomWayPoints().size() > 0) {

                    for (int j = 0; j < selectedRouteModel.getCustomWayPoints().size(); j++) {
                        // Waypoints that lack a position or a name are skipped and get no entry in
                        // the map.
                        if (selectedRouteModel.getCustomWayPoints().get(j).getLatLng() != null &&
                                selectedRouteModel.getCustomWayPoints().get(j).getName() != null) {

                            index = selectedRouteModel.getCustomWayPoints().get(j).getIndex();
                            waitTime = 0.00;

                            if (selectedRouteModel.getCustomWayPoints().get(j).getDoubleWaitTime() != null
                                    && selectedRouteModel.getCustomWayPoints().get(j).getDoubleWaitTime() > 0) {
                                waitTime = selectedRouteModel.getCustomWayPoints().get(j).getDoubleWaitTime();

                                // A stored double wait time goes into the map as it is, while the
                                // marker receives that value divided by 60.
                                getWaitTimes.put(index, waitTime + delayExtraTime);
                                LatLng point = new LatLng(selectedRouteModel.getCustomWayPoints().get(j).getLatLng().lat,
                                        selectedRouteModel.getCustomWayPoints().get(j).getLatLng().lng);
                                waitTime = (waitTime / 60);
                                if (waitTime > 0)
                                    drawWaitTimeStopPoints(index, point, waitTime, false, true);

                                LogsAndToasts.showLogI("=-=-=-", "reinit_draw_way_pts");


                            } else {

                                // The text wait time is read with its colon treated as a decimal
                                // point, so "1:30" parses as 1.3, not as 1.5 hours.
                                waitTime = Double.parseDouble(selectedRouteModel.getCustomWayPoints().get(j).getWaitTime().replace(":", "."));
                                // This branch runs when the stored wait time is null or not
                                // positive. A null value fails when it is unboxed here, and the
                                // outer catch then ends the whole rebuild.
                                double doubleWaitTime = selectedRouteModel.getCustomWayPoints().get(j).getDoubleWaitTime();

                                // the parsed text is used only when no stored wait time exists
                                if (!(doubleWaitTime == 0 && waitTime > 0)) {
                                    // When the stored value replaces the parsed text, values of 48
                                    // or less are multiplied by 60. For example, text "1:30" with
                                    // a stored 0 keeps 1.3 and maps to 78 plus the delay, while
                                    // text "0" with a stored 0 maps to just the delay.
                                    waitTime = doubleWaitTime;
                                    if (waitTime <= 48) {
                                        waitTime *= 60;
                                    }
                                }

                                getWaitTimes.put(index, waitTime * 60 + delayExtraTime);

                                LatLng point = new LatLng(selectedRouteModel.getCustomWayPoints().get(j).getLatLng().lat,
                                        selectedRouteModel.getCustomWayPoints().get(j).getLatLng().lng);

                                // The marker being dragged is drawn with the last flag set to
                                // false; every other marker gets true.
                                if (index == keyToBeUpdated && markerDragged && !addflagtwo) {
                                    if (waitTime > 0)
                                        drawWaitTimeStopPoints(index, point, waitTime, false, false);

                                } else {
                                    if (keyToBeUpdated == null) {
                                        keyToBeUpdated = index;
                                    }
                                    if (waitTime > 0)
                                        drawWaitTimeStopPoints(index, point, waitTime, false, true);

                                }

                                LogsAndToasts.showLogI("=-=-=-", "reinit_draw_way_pts");
                            }
                            // The same map instance is stored again after each waypoint, so
                            // globals always holds the entries gathered so far.
                            globals.setWaitTimes(getWaitTimes);
                        }
                    }
                }

                if (selectedRouteModel.getCustomStopPoints() != null && selectedRouteModel.getCustomStopPoints().size() > 0) {

                    // Having any stop points makes the save control visible; an empty or missing
                    // stop list hides it in the else branch below.
                    if (summaryviewSave.getVisibility() == View.GONE || summaryviewSave.getVisibility() == View.INVISIBLE) {

                        summaryViewSaveVisible(true);
                    }

                    for (int j = 0; j < selectedRouteModel.getCustomStopPoints().size(); j++) {

                        index = selectedRouteModel.getCustomStopPoints().get(j).getIndex();

                        waitTime = selectedRouteModel.getCustomStopPoints().get(j).getWaitTime();
                        LatLng point = new LatLng(selectedRouteModel.getCustomStopPoints().get(j).getLatLng().lat,
                                selectedRouteModel.getCustomStopPoints().get(j).getLatLng().lng);
                        // Stop wait times are multiplied by 60 before the delay is added, and the
                        // markers are drawn with the unconverted value.
                        getWaitTimes.put(index, waitTime * 60 + delayExtraTime);
                        globals.setWaitTimes(getWaitTimes);

                        if (index == keyToBeUpdated && markerDragged && !addflagtwo) {
                            if (waitTime > 0)
                                drawWaitTimeStopPoints(index, point, waitTime, true, false);

                        } else {
                            if (keyToBeUpdated == null) {
                                keyToBeUpdated = index;
                            }
                            if (waitTime > 0)
                                drawWaitTimeStopPoints(index, point, waitTime, true, true);

                        }

                    }
                } else {
                    summaryViewSaveVisible(false);
                }
            } catch (Exception e) {
                // Any failure ends the rebuild with no message kept, and globals retains the map
                // as it stood after the last completed entry.
                e.getLocalizedMessage();
            }
        }

    }

    /**
     * On Android M and later, both fine and coarse location must be granted. Earlier versions
     * grant permissions at install time, so the method returns true.
     */
    public boolean isLocationPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        } else {
            return true;
        }
    }

    private void setCurrentStartCoordinates() {
        // Either permission is enough here. When the tracker cannot supply a location,
        // startCoordsTemp keeps its previous value.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            if (gpsTracker.canGetLocation())
                startCoordsTemp = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }

    }

    private void stopTrackingLocationService() {
        stopTimerForRouteUpdateWithoutAPI();
    }

    /**
     * Runs only while no forecast time-distance calculation is active and exactly one route
     * exists. It uses the current GPS fix to decide whether the route should be truncated, a stop
     * popup shown, tracking stopped or just the weather refreshed.
     */
    private void updateRouteFromCurrentLoc(boolean isUpdateRoute) {
        if (globals.getForcastCalculateTimeDistance() != 0) {
            return;
        }
        if (multipleRoutesArrayList != null && multipleRoutesArrayList.size() == 1) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                try {
                    if (gpsTracker.canGetLocation() && globals.getForcastCalculateTimeDistance() == 0) {

                        if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {

                            // Truncation already running, missing search or route data, or an open
                            // summary view all leave the route untouched.
                            if (truncateInProgress) return;
                            if (searchModel == null) return;
                            if (selectedRouteModel == null) return;
                            if (isSummaryViewOpened) return;
                            // routes shorter than an hour are not updated from the current location
                            int totalTravelTime = Integer.parseInt(searchModel.getTotal_duration());
                            // The duration is parsed as whole seconds, and integer division makes
                            // anything below 3600, such as 3599, count as under an hour. A
                            // non-numeric duration throws and is swallowed below.
                            if (totalTravelTime / 3600 < 1) {
                                stopTrackingLocationService();
                                Constants.hideUpdateForcefully = true;
                                return;
                            }
                            Constants.hideUpdateForcefully = false;
                            com.google.maps.model.LatLng locationLatlag1 = new com.google.maps.model.LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            double nearbyPointsDistance = distanceFromPointsArray(locationLatlag1, true);
                            // 999 is the value distanceFromPointsArray returns when it finds no
                            // usable point; the distance from the start coordinates is used in its
                            // place.
                            if (nearbyPointsDistance == 999)
                                nearbyPointsDistance = distance(new LatLng(startCoords.latitude, startCoords.longitude), new LatLng(locationLatlag1.lat, locationLatlag1.lng)) / 1609.3440057765;

                            double distanceFromEndPoints = distanceFromPointsArray(locationLatlag1, false);
                            // The end distance is also recomputed directly from the destination
                            // when the array result falls below the update interval.
                            if (distanceFromEndPoints == 999 || distanceFromEndPoints < UpdateLocationPresets.maxDistanceIntervalBetweenRouteUpdates)
                                distanceFromEndPoints = distance(new LatLng(locationLatlag1.lat, locationLatlag1.lng), new LatLng(endCoords.latitude, endCoords.longitude)) / 1609.3440057765;

                            // Tracking stops near the destination, but the steps below still run
                            // for this fix.
                            if (distanceFromEndPoints <= UpdateLocationPresets.distanceRequiredFromDestinationToStopUpdate) {
                                stopTrackingLocationService();
                            }

                            boolean isUserOnRoute = checkUserOnPath(locationLatlag1);

                            if (isUpdateRoute) {
                                // A route update needs the user to be far enough from both the
                                // last update point and the destination, and still on the route.
                                // Otherwise, only the weather timer is refreshed.
                                if (nearbyPointsDistance >= UpdateLocationPresets.maxDistanceIntervalBetweenRouteUpdates && distanceFromEndPoints > UpdateLocationPresets.maxDistanceIntervalBetweenRouteUpdates && isUserOnRoute) {
                                    List<CustomStopPointsModel> nearByStopPoints = checkStopPointsNearby(locationLatlag1);
                                    // A nearby stop takes priority over truncation: the nearest
                                    // stop's popup is shown and the route points are left
                                    // unchanged.
                                    if (nearByStopPoints != null && !nearByStopPoints.isEmpty()) {
                                        CustomStopPointsModel nearestStop = findNearestStop(nearByStopPoints);
                                        if (nearestStop != null) {
                                            keepStopPointPopup(nearestStop, locationLatlag1);
                                        }
                                    } else {
                                        routePoints = populateRoutePointsList(locationLatlag1);
                                        if (routePoints != null && !routePoints.isEmpty()) {
                                            continueOnTruncate(locationLatlag1);
                                        }
                                    }
                                } else {
                                    updateWeatherTimer();
                                }
                            }

                        } // end of Latitude longitude checks
                        else {
                            // When the tracker reports zero for either coordinate, the method
                            // calls itself again. If that keeps repeating, the StackOverflowError
                            // is caught below and the attempt ends.
                            updateRouteFromCurrentLoc(isUpdateRoute);
                        }
                    }

                } catch (StackOverflowError e) {
                    e.getLocalizedMessage();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        }
    }

    /**
     * Finds the route point nearest the given location and treats the user as on the route when
     * that point lies within maxUserDistanceFromTheRoute. It returns false when there are no route
     * points or no nearest point.
     */
    private boolean checkUserOnPath(com.google.maps.model.LatLng newStartLocCoords) {
        boolean onRoute = false;
        if (selectedRouteModel != null && selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty()) {
            LatLng potentialLatLng = (LatLng) findNearestObjectFromPoints(selectedRouteModel.getPoints(), newStartLocCoords).get("closestStep");
            if (potentialLatLng != null) {
                // Both points are rounded with roundOffDouble before measuring, and the meter
                // distance is cut to a whole number before metersToMiles converts it.
                float distance = distance(new LatLng(roundOffDouble(potentialLatLng.latitude), roundOffDouble(potentialLatLng.longitude)),
                        new LatLng(roundOffDouble(newStartLocCoords.lat), roundOffDouble(newStartLocCoords.lng)));
                double distanceMiles = metersToMiles(new Double(distance).longValue());

                if (distanceMiles <= UpdateLocationPresets.maxUserDistanceFromTheRoute)
                    onRoute = true;
                else
                    onRoute = false;
            }
        }


        return onRoute;
    }

    /**
     * Requests new directions from the given start, counting each attempt toward a daily limit
     * that is saved to preferences. With a network connection it looks up the city online;
     * otherwise it uses the offline flow.
     */
    private void getDirectionsNew(com.google.maps.model.LatLng startLoc) {
        if (startLoc == null || endCoords == null) return;

        int dailyReq = globals.getDailyDirectionCount();
        // The counter is incremented and saved before the limit check, so a blocked request still
        // counts toward the day's total.
        globals.setDailyDirectionCount(++dailyReq);
        preferenceManager.savePrefInt("dailyDirectionCount", dailyReq);

        /* Request for free API Limit check */
        if (globals.checkSubscrptionAccess() == 0 && dailyReq > 75) {
            LogsAndToasts.showLongToast(this, "Your Daily Request Limit has expired");
            return;
        }
        simpleLoader(true);
        if (globals.haveNetworkConnection()) //Is Internet on?
            findCity(startLoc.lat, startLoc.lng, true);
        else
            findCityUFLWithoutInternetFlow(startLoc);
    }

}
