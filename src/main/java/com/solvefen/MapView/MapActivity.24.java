/*
 * Drives the route map screen. It draws hour- or mile-based labels along a route's points,
 * animates marker rotation, and places slider markers with wait-time badges. It also formats
 * arrival times and fills the trip summary header. Every time calculation reads shared trip
 * settings from the MyApplication globals: start time, offset, time tweaker, wait times, stations
 * and marker settings. Fields hold the map, the markers already drawn and the point being edited,
 * so each redraw can first remove what the previous one added. Marker icons are made by inflating
 * a layout and turning it into a bitmap, and map work is skipped whenever mMap is null.
 */
package com.solvefen.MapView;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.WeatherMode;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Because the class implements Serializable, every field not marked transient is part of its
 * serialized form, including globals and the edited waypoint and stop point. Map, view and marker
 * fields are transient and are left out.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection,
        View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Set by the animation frames and cleared by the frame that reaches the full duration; while
     * true, rotateMarker ignores new requests instead of queueing them.
     */
    private boolean isMarkerRotating = false;

    /**
     * Labels from the latest showMilesMarkers call, kept so the next call can take them off the
     * map first.
     */
    private transient List<Marker> milesMarkersList = new ArrayList<>();

    /**
     * The most recent slider marker and its wait-time badge; updateMarkerForSlider removes both
     * before drawing new ones.
     */
    private transient Marker draggableMarker;
    private transient Marker draggableMarkerCircle;
    private transient TextView stopTime;

    private CustomWayPointsModel waypointToBeEdited;
    private CustomStopPointsModel stoppointToBeEdited;

    /**
     * Flags asking updateMarkerLocation to snap the edited point onto the route; each is cleared
     * only after a successful snap.
     */
    private boolean updateStopPtLocation;
    private boolean updateWayStopLocation;

    private Integer currentMarkerIndex;
    /**
     * Key of the marker the slider may redraw in range mode; compared with the key passed to
     * updateMarkerForSlider.
     */
    private Integer keyToBeUpdated;

    private transient ConstraintLayout summaryViewLayout;
    private transient ConstraintLayout topBar;
    private int daySliderX;
    private int daySliderY;


    /**
     * Base time string that time labels add whole hours to.
     */
    private String oldLeaveTime;

    private MyApplication globals;

    private transient PreferenceManager preferenceManager;

    BroadcastReceiver broadcastReceiver;
    private transient TextView endDayTimeTextView;
    private transient TextView endMilesTextView;
    private transient TextView startNameTextView;
    ActivityResultLauncher<Intent> someActivityResultLauncher;

    private transient GoogleMap mMap;
    private transient RecyclerView summaryViewRecyclerView;
    private transient TextView endNameTextView;
    private transient boolean addflagtwo;
    private transient boolean cumulative;

    /**
     * Every marker and badge created by updateMarkerForSlider is appended here, including ones
     * later removed from the map.
     */
    private transient List<Marker> draggableMarkerList;
    private transient List<Marker> draggableMarkerCircleList;
    /**
     * Last point produced by snapping a waypoint or stop point onto the route.
     */
    private transient LatLng latLngThread;


    /**
     * totalDist is passed to metersToMiles and totalDur is split as seconds in
     * freeVersionCalculations.
     */
    private long totalDist;
    private long totalDur;

    private String startCity;
    private String endCity;
    private MultipleRoutesModel selectedRouteModel;


    /**
     * Animates rotation over 2000 ms in frames posted to a Handler about every 16 ms. At 1000 ms
     * elapsed, turning from 0 to 90 degrees gives t = 0.5 and a rotation of 45.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 2000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    // Angles below -180 are halved before use, so -200 becomes -100; all other
                    // values pass unchanged.
                    float resultRot = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(resultRot);

                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    /**
     * Places labelled markers along the route points, either every chosen number of hours or every
     * chosen number of miles, as globals.isMarkertime() selects.
     */
    private void showMilesMarkers(List<LatLng> latLngs) {
        // getTotalTime() divided by 3600 gives hours, and the step is points per hour rounded up.
        // For example, 900 points over 10800 gives 3 hours and a step of 300 points.
        double totalHoursDouble = (double) globals.getTotalTime() / 3600;

        double oneMarkerPos = latLngs.size() / totalHoursDouble;
        // A total time of zero makes the quotient infinite, and the int cast gives
        // Integer.MAX_VALUE, so no index past 0 hits the step and no time labels appear. An empty
        // list gives a step of 0, but then the loop never runs.
        int oneMarkerPosInt = (int) Math.ceil(oneMarkerPos);
        // Old labels are taken off the map before the list is replaced; otherwise they would stay
        // drawn with no reference left to remove them.
        if (milesMarkersList != null && !milesMarkersList.isEmpty()) {
            for (int i = 0; i < milesMarkersList.size(); i++) {
                Marker m = milesMarkersList.get(i);
                m.remove();
            }
            milesMarkersList.clear();
        }
        milesMarkersList = new ArrayList<>();

        double cumTot = 0;
        int hrs = 0;
        int countDouble = 0;
        double mils = 0;
        // Index 0 has no previous point, so all marker work starts at index 1 and uses the segment
        // from i-1 to i.
        for (int i = 0; i < latLngs.size(); i++) {
            if (i == 0) {
                LatLng first = new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude);
            } else {
                LatLng prevLatLng = new LatLng(latLngs.get(i - 1).latitude, latLngs.get(i - 1).longitude);
                LatLng currLatLng = new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude);
                LatLng currPushLatLng = new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude);

                int markerTime = globals.getMarkerTimeValue();


                int markerMiles = globals.getMarkerMilesValue();

                if (markerMiles > 0 || markerTime > 0) {

                    if (globals.isMarkertime() && markerTime > 0) {

                        // Each step index counts one more hour. With markerTime 2 and a step of
                        // 300, index 300 gives hrs 1, and index 600 gives hrs 2 and a label of
                        // oldLeaveTime plus 120 minutes.
                        if (i % oneMarkerPosInt == 0) {
                            countDouble += 1;
                            hrs += 1;
                            // countDouble counts hours since the last label and resets to 0 only
                            // when a marker was actually added, so with no map it keeps growing.
                            if (countDouble >= markerTime) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View customMarkerView = inflater.inflate(R.layout.milesmarker, null);
                                TextView textv = customMarkerView.findViewById(R.id.textview);
                                int minutes = (int) (hrs * 60d);
                                String addedTimes = addMinutesToTime(oldLeaveTime, minutes);
                                textv.setText(addedTimes);
                                Bitmap bitmapMarker = getMarkerBitmapFromView(customMarkerView);
                                if (mMap != null) {
                                    Marker mileMarker = mMap.addMarker(new MarkerOptions()
                                            .position(new LatLng(currPushLatLng.latitude, currPushLatLng.longitude))
                                            .title("milemarker")
                                            .anchor(.1f, 0.3f)
                                            .zIndex(1)
                                            .icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker)));
                                    milesMarkersList.add(mileMarker);
                                    countDouble = 0;
                                }
                            }
                        }
                    } else if (!globals.isMarkertime() && markerMiles > 0) {
                        // Segment distances are divided by 1609.340 meters per mile and summed
                        // until the whole-mile part reaches markerMiles.
                        mils += ((distance(prevLatLng, currLatLng)) / 1609.340);
                        if (((int) mils >= markerMiles)) {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View customMarkerView = inflater.inflate(R.layout.milesmarker, null);
                            TextView textv = customMarkerView.findViewById(R.id.textview);
                            // The label shows the running total including overshoot. With
                            // markerMiles 10, segments summing 10.3 and then 10.2 give labels of
                            // 10 and 20 miles.
                            cumTot += mils;
                            textv.setText((int) cumTot + " miles");
                            Bitmap bitmapMarker = getMarkerBitmapFromView(customMarkerView);
                            if (mMap != null) {
                                Marker mileMarker = mMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(currPushLatLng.latitude, currPushLatLng.longitude))
                                        .title("milemarker")
                                        .anchor(.1f, 0.3f)
                                        .zIndex(1)
                                        .icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker)));
                                milesMarkersList.add(mileMarker);
                                mils = 0;
                            }

                        }
                    }
                }
            }
        }
    }


    int currentSelectedLayout = 0;
    private WeatherMode weatherMode;

    /**
     * Switches to Radar and redraws stations only when the mode is not already Radar; otherwise it
     * does nothing.
     */
    private void hideStations() {

        if (!(weatherMode == WeatherMode.Radar)) {
            weatherMode = WeatherMode.Radar;
            LogsAndToasts.showLogI("stations_log", "remove called from hidestations");
            removeStationMarkers();
            drawStations();
        }
    }

    /**
     * Maps currentSelectedLayout 0 to 5 onto Wx, Temp, Wind, Radar, Surface and Activity; any
     * other value keeps the current mode. Unlike hideStations, it removes and draws stations again
     * even when the mode did not change.
     */
    private void showStations() {

        if (currentSelectedLayout == 0) {
            if (!(weatherMode == WeatherMode.Wx)) {
                weatherMode = WeatherMode.Wx;
            }
        } else if (currentSelectedLayout == 1) {
            if (!(weatherMode == WeatherMode.Temp)) {
                weatherMode = WeatherMode.Temp;
            }
        } else if (currentSelectedLayout == 2) {
            if (!(weatherMode == WeatherMode.Wind)) {
                weatherMode = WeatherMode.Wind;
            }
        } else if (currentSelectedLayout == 3) {
            if (!(weatherMode == WeatherMode.Radar)) {
                weatherMode = WeatherMode.Radar;
            }
        } else if (currentSelectedLayout == 4) {
            if (!(weatherMode == WeatherMode.Surface)) {
                weatherMode = WeatherMode.Surface;
            }
        } else if (currentSelectedLayout == 5) {
            if (!(weatherMode == WeatherMode.Activity)) {
                weatherMode = WeatherMode.Activity;
            }
        }

        LogsAndToasts.showLogI("stations_log", "remove called from shhowstations");
        removeStationMarkers();
        drawStations();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds; for example, 3725 gives 1, 2 and
     * 5. The long is cast to int first, so values beyond the int range wrap before splitting.
     */
    public static int[] splitToComponentTimes(long biggy) {
        int longVal = (int) biggy;
        int hours = longVal / 3600;
        int remainder = longVal - hours * 3600;
        int mins = remainder / 60;
        remainder = remainder - mins * 60;
        int secs = remainder;

        return new int[]{hours, mins, secs};
    }

    /**
     * A failure while registering the receiver is swallowed, so the launch still happens. The day
     * slider position is stored under slider_x and slider_y before launching.
     */
    public void openPersonalMinsForResult() {
        try {
            registerReceiver(broadcastReceiver, new IntentFilter("PACKAGE_NAME.android.action.broadcast"));
        } catch (Exception e) {
        }
        preferenceManager.savePrefInt("slider_x", daySliderX);
        preferenceManager.savePrefInt("slider_y", daySliderY);
        Intent intent = new Intent(MapActivity.this, PersonalMinimumsNew.class);
        someActivityResultLauncher.launch(intent);
    }


    public void setTopBarBGColor() {
        if (selectedRouteModel != null) {
            // Turns the summary and top bar dark grey when the last update is more than 2400 units
            // older than getNow(), for example last 1000 and now 3500; otherwise they turn purple.
            // Without a selected route nothing changes.
            if ((globals.getLastUpdateDrive5() + 2400) < globals.getNow()) {
                summaryViewLayout.setBackgroundColor(getColor(R.color.darkgrey));
                topBar.setBackgroundColor(getColor(R.color.darkgrey));
            } else {

                summaryViewLayout.setBackgroundColor(getColor(R.color.purple));
                topBar.setBackgroundColor(getColor(R.color.purple));
            }
        }
    }


    /**
     * True only when resInfo.trip exists and is a non-empty array; a missing key or wrong type
     * throws inside the try and yields false.
     */
    private boolean containsTrip(JSONObject jsonObject) {
        boolean availalble = false;
        try {
            JSONArray jsonArray = jsonObject.getJSONObject("resInfo").getJSONArray("trip");
            if (jsonArray != null && jsonArray.length() > 0) {
                availalble = true;
            }
        } catch (Exception e) {

        }
        return availalble;
    }


    /**
     * Fills the summary header with start and end names, total distance and a duration, and hides
     * the summary list.
     */
    private void freeVersionCalculations() {
        // Miles are rounded up, so 10.004 miles shows as 11.
        int totalMils = (int) Math.ceil(metersToMiles(totalDist));

        endNameTextView.setText(endCity);
        startNameTextView.setText(startCity);
        long seconds = totalDur / 60;

        String time_formatted = "";

        // In cumulative mode the time comes from the last station. It passes getTotalTime()
        // divided by 60 as path minutes and the summed wait minutes as wait time. An empty station
        // list throws here.
        if (cumulative) {
            int totalHrsAndMinsPathTime = totalPathAndWaitTimes();
            Stations lastAreaStation = (Stations) globals.getStations().get(globals.getStations().size() - 1);
            int totalMilesValue = (int) globals.getTotalTime() / 60;
            time_formatted = getStopOrWaypointTime(lastAreaStation, totalMilesValue, totalHrsAndMinsPathTime);
        } else {
            // totalDur is read as seconds: 3900 gives 1 hour 5 minutes and the text 1:05, and 5400
            // gives 1:30.
            int[] components = splitToComponentTimes(totalDur);
            int hoursValue = components[0];
            int minsValue = components[1];
            time_formatted = hoursValue + ":0" + minsValue;
            if (minsValue < 10) {
                time_formatted = hoursValue + ":0" + minsValue;
            } else {
                time_formatted = hoursValue + ":" + minsValue;
            }
        }


        summaryViewRecyclerView.setVisibility(View.GONE);


        // Distance unit 0 shows miles; any other value shows the rounded-up miles converted to
        // kilometers.
        if (globals.getDistanceUnit() == 0) {
            endMilesTextView.setText(totalMils + " mi");
        } else {
            int convertedtoKM = Constants.convertMilesToKM(totalMils);
            endMilesTextView.setText(convertedtoKM + " km");
        }
        endDayTimeTextView.setText(time_formatted);
    }

    /**
     * The arrival time in seconds is stationTime plus the flight start time, minus getTzdst()
     * twice. For stationTime 7200, tzdst 3600 and start 36000 that is 36000. The long cast before
     * multiplying by 1000 keeps the millisecond value from overflowing int.
     */
    public String getStartTime(int stationTime) {

        String time_format = globals.getTimeformatString();
        int arrivalTime = stationTime - globals.getTzdst() + globals.getFlightStarttime() - globals.getTzdst();
        Date dateTimeInDate = new Date((long) arrivalTime * 1000);
        // SimpleDateFormat formats in the device's default time zone, so the shown clock time
        // depends on it as well as on the offsets above.
        SimpleDateFormat dateFormat = new SimpleDateFormat(time_format);
        String arrivalTimeInTime = "";
        try {
            arrivalTimeInTime = dateFormat.format(dateTimeInDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces AM or PM with a or p but keeps the space, so 9:30 AM becomes 9:30 a. The two
        // methods below also drop the space and give 9:30a.
        String arrivalTimeInTimeFormatted = eliminateWrongText(arrivalTimeInTime).replace("AM", "a").replace("PM", "p");
        return arrivalTimeInTimeFormatted;
    }


    public String getStartTimeArea(int stationTime) {

        String time_format = globals.getTimeformatString();
        int arrivalTime = stationTime - globals.getTzdst() + globals.getFlightStarttime() - globals.getTzdst();
        Date dateTimeInDate = new Date((long) arrivalTime * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat(time_format);
        String arrivalTimeInTime = "";
        try {
            arrivalTimeInTime = dateFormat.format(dateTimeInDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String arrivalTimeInTimeFormatted = eliminateWrongText(arrivalTimeInTime).replace(" AM", "a").replace(" PM", "p");
        return arrivalTimeInTimeFormatted;
    }

    /**
     * Same computation and formatting as getStartTimeArea.
     */
    public String getCurrentModeTime(int stationTime) {

        String time_format = globals.getTimeformatString();
        int arrivalTime = stationTime - globals.getTzdst() + globals.getFlightStarttime() - globals.getTzdst();
        Date dateTimeInDate = new Date((long) arrivalTime * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat(time_format);
        String arrivalTimeInTime = "";
        try {
            arrivalTimeInTime = dateFormat.format(dateTimeInDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String arrivalTimeInTimeFormatted = eliminateWrongText(arrivalTimeInTime).replace(" AM", "a").replace(" PM", "p");
        return arrivalTimeInTimeFormatted;
    }


    /**
     * Uses the same arrival arithmetic as the formatting methods but returns epoch milliseconds.
     * Wait minutes are added in full, while path minutes are divided by getTimeTweakerValue(): 90
     * path minutes with a tweaker of 1.5 add 3600 seconds.
     */
    public long getStopOrWaypointTimeLongObj(int stationTime, int pathTimeMins, int waitTimeMins) {

        // A tweaker of 0 makes the factor infinite. A positive path time then casts to
        // Integer.MAX_VALUE, and a zero path time casts NaN to 0.
        int arrivalTimeInInt = stationTime - globals.getTzdst() + globals.getFlightStarttime() + (waitTimeMins * 60) + (int) (pathTimeMins * 60 * (1.0 / globals.getTimeTweakerValue())) - globals.getTzdst();

        return (long) arrivalTimeInInt * 1000;
    }


    /**
     * Uses the station's own getTzdst() as its time value and, unlike getStartTime, skips
     * eliminateWrongText. AM and PM become a and p with the space kept.
     */
    public String getStopOrWaypointTime(Stations station, int pathTimeMins, int waitTimeMins) {
        int stationTime = station.getTzdst();
        String time_format = globals.getTimeformatString();

        int arrivalTimeInInt = stationTime - globals.getTzdst() + globals.getFlightStarttime() + (waitTimeMins * 60) + (int) (pathTimeMins * 60 * (1.0 / globals.getTimeTweakerValue())) - globals.getTzdst();
        Date dateTimeInDate = new Date((long) arrivalTimeInInt * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat(time_format);
        String arrivalTimeInTime = "";
        try {
            arrivalTimeInTime = dateFormat.format(dateTimeInDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String arrivalTimeInTimeFormatted = (arrivalTimeInTime).replace("AM", "a").replace("PM", "p");
        return arrivalTimeInTimeFormatted;
    }

    /**
     * Same as the Stations overload, but takes the station time directly.
     */
    public String getStopOrWaypointTime(int stationTime, int pathTimeMins, int waitTimeMins) {

        String time_format = globals.getTimeformatString();
        int arrivalTimeInInt = stationTime - globals.getTzdst() + globals.getFlightStarttime() + (waitTimeMins * 60) + (int) (pathTimeMins * 60 * (1.0 / globals.getTimeTweakerValue())) - globals.getTzdst();
        Date dateTimeInDate = new Date((long) arrivalTimeInInt * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat(time_format);
        String arrivalTimeInTime = "";
        try {
            arrivalTimeInTime = dateFormat.format(dateTimeInDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String arrivalTimeInTimeFormatted = (arrivalTimeInTime).replace("AM", "a").replace("PM", "p");
        return arrivalTimeInTimeFormatted;
    }


    /**
     * Sums only the values of getWaitTimes(), truncates to int, then divides by 60; values 150.0
     * and 45.0 give 195 and then 3.
     */
    private int totalPathAndWaitTimes() {
        int total = (int) globals.getWaitTimes().values().stream().mapToDouble(f -> f).sum();
        int total_time_in_mins = total / 60;
        return total_time_in_mins;
    }


    /**
     * Snaps the waypoint or stop point being edited onto the nearest point of the selected route,
     * converting between the two LatLng types. A route with no points leaves the flag set, so a
     * later call tries again.
     */
    private void updateMarkerLocation() {
        //way point
        if (updateWayStopLocation && waypointToBeEdited != null) {
            try {
                if (selectedRouteModel != null && selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty()) {
                    List<LatLng> latLngs = selectedRouteModel.getPoints();
                    if (latLngs != null && !latLngs.isEmpty()) {

                        latLngThread = findNearestLocationFromPoints(latLngs, new LatLng(waypointToBeEdited.getLatLng().lat, waypointToBeEdited.getLatLng().lng));

                        waypointToBeEdited.setLatLng(new com.google.maps.model.LatLng(latLngThread.latitude, latLngThread.longitude));
                        updateWayStopLocation = false;
                    }
                }

            } catch (Exception e) {
                // An exception is logged and leaves the flag set.
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
        }
        //stop point
        if (updateStopPtLocation && stoppointToBeEdited != null) {
            try {
                if (selectedRouteModel != null && selectedRouteModel.getPoints() != null && !selectedRouteModel.getPoints().isEmpty()) {
                    List<LatLng> latLngs = selectedRouteModel.getPoints();
                    if (latLngs != null && !latLngs.isEmpty()) {
                        latLngThread = findNearestLocationFromPoints(latLngs, new LatLng(stoppointToBeEdited.getLatLng().lat, stoppointToBeEdited.getLatLng().lng));
                        stoppointToBeEdited.setLatLng(new com.google.maps.model.LatLng(latLngThread.latitude, latLngThread.longitude));
                        updateStopPtLocation = false;
                    }
                }

            } catch (Exception e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
        }
    }


    /**
     * Redraws the marker for the route point at key and, when a wait time is given, adds a badge
     * showing it. It always ends by calling confirmStopPoint with the wait time, false and key.
     */
    private void updateMarkerForSlider(int key, LatLng pts, double waittimesnipp, boolean range, boolean notwaypointminumum) {
        currentMarkerIndex = key;
        if (draggableMarker != null) {
            draggableMarker.remove();
        }

        if (draggableMarkerCircle != null) {
            draggableMarkerCircle.remove();
        }


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customMarkerView = inflater.inflate(R.layout.draggablemarkr, null);

        LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customMarkerView2 = inflater2.inflate(R.layout.notdraggablemarkr, null);
        // Both bitmaps are built up front because the flags below decide which one is used.
        Bitmap bitmapMarker = createDrawableFromView(MapActivity.this, customMarkerView);
        Bitmap notbitmapMarker = createDrawableFromView(MapActivity.this, customMarkerView2);
        if (mMap != null) {
            // Outside range mode a marker is always added, and notwaypointminumum picks the second
            // icon and the waitpointmarker tag. Float.MAX_VALUE as z-index keeps the first kind
            // above all other markers.
            if (!range) {
                if (!notwaypointminumum) {
                    draggableMarker = mMap.addMarker(new MarkerOptions()
                            .position(pts)
                            .anchor(.5f, .5f)
                            .draggable(true)
                            .zIndex(Float.MAX_VALUE)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker)));
                    draggableMarker.setTag("waypointStopMarker");
                    // The snippet puts the key before the tag text, so key 3 gives "3
                    // waypointStopMarker".
                    draggableMarker.setSnippet(key + " waypointStopMarker");
                } else {
                    draggableMarker = mMap.addMarker(new MarkerOptions()
                            .position(pts)
                            .anchor(.5f, .5f)
                            .draggable(true)
                            .icon(BitmapDescriptorFactory.fromBitmap(notbitmapMarker)));
                    draggableMarker.setTag("waypointStopMarker_waitpointmarker");
                    draggableMarker.setSnippet(key + " waypointStopMarker_waitpointmarker");
                }
                draggableMarkerList.add(draggableMarker);
                draggableMarker.showInfoWindow();
            } else {
                // In range mode a marker is drawn only for the key stored in keyToBeUpdated. The
                // null check comes first because comparing a null Integer with an int would throw
                // on unboxing.
                if (keyToBeUpdated != null && keyToBeUpdated == key) {
                    // The second icon is used only when notwaypointminumum is true and addflagtwo
                    // is false.
                    if (notwaypointminumum && !addflagtwo) {
                        draggableMarker = mMap.addMarker(new MarkerOptions()
                                .position(pts)
                                .anchor(.5f, .5f)
                                .draggable(true)
                                .icon(BitmapDescriptorFactory.fromBitmap(notbitmapMarker)));
                        draggableMarker.setTag("DraggableMarker_waitpointmarker");
                        draggableMarker.setSnippet(key + " DraggableMarker_waitpointmarker");
                    } else {
                        draggableMarker = mMap.addMarker(new MarkerOptions()
                                .position(pts)
                                .anchor(.5f, .5f)
                                .draggable(true)
                                .zIndex(1)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker)));
                        draggableMarker.setTag("DraggableMarker");
                        draggableMarker.setSnippet(key + " DraggableMarker");
                    }
                    draggableMarkerList.add(draggableMarker);
                    draggableMarker.showInfoWindow();
                }
            }

        }

        // A positive wait time adds a badge with the formatted wait; waittimesnipp is truncated to
        // int before formatting.
        if ((waittimesnipp) > 0) {

            LayoutInflater infl = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View myView = infl.inflate(R.layout.draggablemarkercircle, null);
            String waitMins = formatHoursAndMinutes((int) waittimesnipp);
            stopTime = myView.findViewById(R.id.stopTime);
            stopTime.setText(waitMins);
            Bitmap bitmap = createDrawableFromView(this, myView);

            if (mMap != null) {
                draggableMarkerCircle = mMap.addMarker(new MarkerOptions()
                        .position(pts)
                        .anchor(.5f, .5f)
                        .zIndex(1)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                draggableMarkerCircle.showInfoWindow();
                draggableMarkerCircleList.add(draggableMarkerCircle);
            }
        } else {
            // With no wait time, both the marker just added and any badge are removed from the
            // map, though they remain in their lists.
            if (draggableMarker != null) {
                draggableMarker.remove();
            }
            if (draggableMarkerCircle != null) {
                draggableMarkerCircle.remove();
            }
        }

        // Called whether or not a marker was drawn.
        confirmStopPoint(waittimesnipp, false, key);
    }
}
