/*
 * Places wait-time stop markers on a Google Map along the selected driving route and spreads each
 * stop's wait time onto the route's weather stations. A stop point is matched to a station index,
 * either by distance (under 60 miles) or by travel direction. Every station from that index onward
 * gets the wait time under the waypoint's key, and the stations are then refreshed. Pin markers,
 * and circle markers showing the time as H:MM, are kept in lists so later calls can find them by
 * position and remove them. Two scrollable tick-ruler sliders, one for the route and one for a
 * single wait point, are rebuilt on demand and scrolled to the current or edited value once layout
 * has run.
 */
package com.solvefen.MapView;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.MyApplication;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.NearestPoints;
import com.solvefen.Models.Stations;
import com.solvefen.Models.SummaryViewModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.model.DirectionsRoute;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The class is Serializable, but markers, views, the map and the station lists are transient, so
 * only the counters, totals, flags, keys, route model and application reference are serialized.
 */
public class MapActivity extends FragmentActivity implements
        OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    private transient Marker draggableMarker;
    private transient Marker draggableMarkerCircle;
    private transient TextView stopTime;
    /**
     * Holds every pin marker added by drawWaitTimeStopPoints; removal code finds entries by exact
     * latitude and longitude equality with draggableMarker.
     */
    private transient List<Marker> draggableMarkerList;
    /**
     * Holds circle markers labelled with a stop time; matching entries are removed before each
     * redraw.
     */
    private transient List<Marker> draggableMarkerCircleList;
    private double defaultSpeed;
    private boolean verticalSliderMoving;
    private transient ScrollView verticalScrollView;
    private transient TextView summaryviewSave;
    private transient LinearLayout linearLayoutVerticalHours;
    private transient Stations selectedStation;
    /**
     * Each station's getWaitTimes map holds one entry per waypoint key; addStopTimeToStations
     * writes these maps and updateStations receives the whole list.
     */
    private transient List<Stations> allStations;
    private transient RelativeLayout verticalScrollViewLayout;
    private transient LinearLayout linearLayoutVerticalHoursStation;
    private transient RelativeLayout verticalScrollViewLayoutStation;
    private transient ScrollView verticalScrollViewStation;
    private transient List<SummaryViewModel> summaryViewVerticalSliderList;
    private transient SummaryViewModel summaryViewVerticalSliderModel;
    private transient LatLng circlePosition;
    private int summaryViewIndex;
    private boolean timeAssigned;
    /**
     * Copies of the first computed route totals, taken when the totals are summed in
     * populateVerticalSlider.
     */
    private long originalDist;
    private long originalDur;
    private transient GoogleMap mMap;
    /**
     * Slider target in rows; it is multiplied by 3 when scrolling because each slider row is 3 px
     * tall.
     */
    double editWaitTime;
    /**
     * Route distance in meters and duration in seconds, summed once; a zero in either makes
     * populateVerticalSlider sum them again.
     */
    private long totalDist;
    private long totalDur;
    /**
     * Selects editWaitTime over the default or current value in the slider scroll runnables;
     * populateVerticalSlider sets it and the wait-point slider's final post clears it.
     */
    boolean isEdit;
    /**
     * In the clicked path of drawWaitTimeStopPoints, a pin is redrawn only for the waypoint whose
     * key equals this.
     */
    private Integer keyToBeUpdated;
    private MyApplication globals;
    private transient boolean addflagtwo;
    private transient boolean isSummaryViewOpened;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Set by drawWaitTimeStopPoints and used by populateVerticalSlider to pick the matching
     * summary model.
     */
    private Integer currentMarkerIndex;
    /**
     * Added after the ×60 conversion in addStopTimeToStations.
     */
    int delayExtraTime;
    /**
     * Key of the last waypoint whose circle marker was drawn, or the index chosen for the
     * wait-point slider.
     */
    int currentWaitPointIndex;

    /**
     * Returns a station index for a tapped point: the list position of the closest station under
     * 60 miles, else a direction-based index, else -1.
     */
    private int findStopIdx(LatLng tap)
    {
        double tap_lat = tap.latitude;
        double tap_lng = tap.longitude;
        List<NearestPoints> nearest_points = new ArrayList<>();
        int i = 0;
        for (Stations stations : globals.getStationsExtra()) {
            // Distance comes back as whole miles; the absolute value keeps the 60-mile test
            // one-sided.
            int distance = globals.calculateMiles(stations.getLng(), stations.getLat(), tap_lng, tap_lat);
            distance = Math.abs(distance);
            // Example: stations at 80, 45 and 12 miles give candidates (1,45) and (2,12); after
            // sorting, index 2 wins.
            if (distance < 60) {
                NearestPoints nearestPoints = new NearestPoints(i, distance);
                nearest_points.add(nearestPoints);
            }
            i++;
        }
        // Sorts ascending by miles; Collections.sort is stable, so equal distances keep list order
        // and the earlier station wins.
        Collections.sort(nearest_points, new Comparator<NearestPoints>() {
            public int compare(NearestPoints c1, NearestPoints c2) {
                return Double.compare(c1.getMiles(), c2.getMiles());
            }
        });
        int nearest_station_index = -1;
        if (nearest_points.size() > 0) {
            NearestPoints nearestPoints = nearest_points.get(0);
            nearest_station_index = nearestPoints.getIndex();
        }
        if (nearest_station_index > -1)
            return nearest_station_index;
        // No station within 60 miles: take the one before the first station past the tap in the travel direction
        String direction = findDirection();
        i = -1;
        if (direction.equalsIgnoreCase("N")) {

            // For "N", takes the first station in list order whose latitude exceeds the tap and
            // steps back one, e.g. getIdx 7 gives 6.
            for (Stations stations : globals.getStationsExtra()) {
                if (stations.getLat() > tap_lat) {
                    i = stations.getIdx();
                    i = i - 1;
                    break;
                }
            }
            // A result of 0 or less falls back to nearest_station_index, which is -1 here; this
            // includes no match (i stays -1) and a match with getIdx 1.
            if (i > 0)
                return i;
            else
                return nearest_station_index;

        } else if (direction.equalsIgnoreCase("S")) {

            // For "S" the test flips to the first station south of the tap; the same step back and
            // fallback apply.
            for (Stations stations : globals.getStationsExtra()) {
                if (stations.getLat() < tap_lat) {
                    i = stations.getIdx();
                    i = i - 1;
                    break;
                }
            }
            if (i > 0)
                return i;
            else
                return nearest_station_index;
        }
        if (direction.equalsIgnoreCase("E")) {
            // East and west compare longitude in the same way as north and south compare latitude.
            for (Stations stations : globals.getStationsExtra()) {
                if (stations.getLng() > tap_lng) {
                    i = stations.getIdx();
                    i = i - 1;
                    break;
                }
            }
            if (i > 0)
                return i;
            else
                return nearest_station_index;
        } else if (direction.equalsIgnoreCase("W")) {
            for (Stations stations : globals.getStationsExtra()) {
                if (stations.getLng() < tap_lng) {
                    i = stations.getIdx();
                    i = i - 1;
                    break;
                }
            }
            if (i > 0)
                return i;
            else
                return nearest_station_index;
        } else {
            // Any other direction string leaves i at -1, so the result is -1.
            if (i > 0)
                return i;
            else
                return nearest_station_index;
        }
    }

    /**
     * Runs the same 60-mile search, then uses the winning list position to pick from
     * populateNewStationsArray(allStations). Returns null when nothing is within range, the
     * rebuilt list is null or empty, or the list is shorter than the index.
     */
    private Stations findNearestStation(double tap_lat, double tap_lng) {
        LogsAndToasts.showLogI("---!! ", "findNearestStation");
        // Cleared first so a stale selection is never returned when nothing matches.
        selectedStation = null;
        List<NearestPoints> nearest_points = new ArrayList<>();
        int i = 0;
        for (Stations stations : globals.getStationsExtra()) {
            int distance = globals.calculateMiles(stations.getLng(), stations.getLat(), tap_lng, tap_lat);
            distance = Math.abs(distance);
            if (distance < 60) {
                NearestPoints nearestPoints = new NearestPoints(i, distance);
                nearest_points.add(nearestPoints);
            }
            i++;
        }

        Collections.sort(nearest_points, new Comparator<NearestPoints>() {
            public int compare(NearestPoints c1, NearestPoints c2) {
                return Double.compare(c1.getMiles(), c2.getMiles());
            }
        });

        int nearest_station_index = -1;
        if (nearest_points.size() > 0) {
            NearestPoints nearestPoints = nearest_points.get(0);
            nearest_station_index = nearestPoints.getIndex();
        }

        if (nearest_station_index > -1) {
            List<Stations> updated_stations = populateNewStationsArray(allStations);
            if (updated_stations != null && !updated_stations.isEmpty()) {
                // The loop amounts to get(nearest_station_index) with a bounds check.
                for (i = 0; i < updated_stations.size(); i++) {
                    if (i == nearest_station_index) {
                        selectedStation = updated_stations.get(i);
                        break;
                    }
                }
            }
        }
        return selectedStation;
    }

    /**
     * Writes the wait time under key into every station from the tapped stop onward, and zero into
     * every station before it.
     */
    private void addStopTimeToStations(LatLng tap_point, double wait_time, int key)
    {
        // An idx of -1 makes every station receive the time, and selectedStation is left
        // unchanged.
        int idx = findStopIdx(tap_point);
        // The value is scaled by 60 before the extra delay is added: 1.5 becomes 90 +
        // delayExtraTime.
        wait_time = (wait_time * 60) + delayExtraTime;
        LogsAndToasts.showLogI("=-=-=-", "addStopTimeToStation, Key :" + key + ", time :" + wait_time + ", idx : " + idx);
        int updated_stations = 0;
        for (int i = 0; i < allStations.size(); i++) {
            // Example with idx 3 and five stations: stations 0–2 get 0.0, stations 3 and 4 get the
            // value, and updated_stations ends at 2. Explicit zeros overwrite any earlier
            // placement of the same key.
            if (i >= idx) {
                if (i == idx)
                    selectedStation = allStations.get(i);
                updated_stations++;
                (allStations.get(i)).getWaitTimes().put(key, wait_time);
            } else (allStations.get(i)).getWaitTimes().put(key, 0.0);
        }
        LogsAndToasts.showLogI("=-=-=-", "allStationsSize : " + allStations.size());
        LogsAndToasts.showLogI("=-=-=-", "updated_stations : " + updated_stations);
    }

    /**
     * Records station wait times for the current circle marker, refreshes the stations and, when
     * isClicked, takes the current pin and circle off the map.
     */
    private void confirmStopPoint(double times, boolean isClicked, int key)
    {
        // A negative time is clamped to 0 so stations never get a negative wait.
        if (times < 0) times = 0;
        // Station times are written only when a circle marker with a position exists; stations are
        // refreshed either way.
        if (draggableMarkerCircle != null && draggableMarkerCircle.getPosition() != null)
            addStopTimeToStations(draggableMarkerCircle.getPosition(), times, key);
        updateStations(allStations, false, true);
        if (isClicked) {
            if (draggableMarker != null) {
                for (int i = 0; i < draggableMarkerList.size(); i++) {
                    Marker draggableMarker1 = draggableMarkerList.get(i);
                    // Exact double equality matches any listed pin at the same spot as the current
                    // one, so duplicates drawn there go too.
                    if (draggableMarkerList.get(i).getPosition().latitude == draggableMarker.getPosition().latitude
                            && draggableMarkerList.get(i).getPosition().longitude == draggableMarker.getPosition().longitude) {
                        draggableMarkerList.get(i).setVisible(false);
                        draggableMarkerList.get(i).remove();
                    }
                    // Drops the current pin object itself from the list, whatever its position.
                    if (draggableMarkerList.contains(draggableMarker)) {
                        draggableMarkerList.remove(draggableMarker);
                    }
                }
                draggableMarker.remove();
            }
            if (draggableMarkerCircle != null) {
                // Circle markers are cleared with the same position match as the pins above.
                for (int i = 0; i < draggableMarkerCircleList.size(); i++) {
                    Marker draggableMarkerCircle1 = draggableMarkerCircleList.get(i);
                    if (draggableMarkerCircleList.get(i).getPosition().latitude == draggableMarkerCircle.getPosition().latitude
                            && draggableMarkerCircleList.get(i).getPosition().longitude == draggableMarkerCircle.getPosition().longitude) {
                        draggableMarkerCircleList.get(i).setVisible(false);
                        draggableMarkerCircleList.get(i).remove();
                    }
                    if (draggableMarkerCircleList.contains(draggableMarkerCircle)) {
                        draggableMarkerCircleList.remove(draggableMarkerCircle);
                    }
                }
                draggableMarkerCircle.remove();
            }

        }
    }

    /**
     * Replaces the circle marker. The old one leaves the map and the list, and a new one is drawn
     * at point only when times is positive and the map exists.
     */
    public void updateTimeMarker(double times, LatLng point, int currentWaitpointKey) {
        if (draggableMarkerCircle != null) {

            for (int i = 0; i < draggableMarkerCircleList.size(); i++) {
                Marker draggableMarkerCircle1 = draggableMarkerCircleList.get(i);
                if (draggableMarkerCircleList.get(i).getPosition().latitude == draggableMarkerCircle.getPosition().latitude
                        && draggableMarkerCircleList.get(i).getPosition().longitude == draggableMarkerCircle.getPosition().longitude) {
                    draggableMarkerCircleList.get(i).setVisible(false);
                    draggableMarkerCircleList.get(i).remove();
                }
                if (draggableMarkerCircleList.contains(draggableMarkerCircle)) {
                    draggableMarkerCircleList.remove(draggableMarkerCircle);
                }
            }
            draggableMarkerCircle.remove();
        }

        if (times <= 0) {
            View marker = ((LayoutInflater) MapActivity.this.getSystemService
                    (MapActivity.this.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.draggablemarkerdefaulticon, null);
        } else {
            View circle = ((LayoutInflater) MapActivity.this.getSystemService
                    (MapActivity.this.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.draggablemarkercircle, null);

            // times is truncated to whole minutes before formatting: 95.7 becomes 95, shown as
            // "1:35".
            String time = formatHoursAndMinutes(((int) times));
            stopTime = (TextView) circle.findViewById(R.id.stopTime);
            stopTime.setText(time);
            Bitmap bitmapp = MapActivity.createDrawableFromView(this, circle);
            // The marker is centred on the point, and the maximum z-index draws it above the other
            // markers.
            MarkerOptions markerOptions =
                    new MarkerOptions()
                            .position(point)
                            .anchor(0.5f, 0.5f)
                            .zIndex(Float.MAX_VALUE)
                            .icon(BitmapDescriptorFactory.fromBitmap
                                    (bitmapp));
            // With no map, no marker is added and currentWaitPointIndex keeps its old value.
            if (mMap != null) {
                draggableMarkerCircle = mMap.addMarker(markerOptions);
                this.currentWaitPointIndex = currentWaitpointKey;
                // Both tag and snippet hold the key followed by " waitpointmarker", so the key can
                // be read back from the marker.
                draggableMarkerCircle.setTag(currentWaitpointKey + " waitpointmarker");
                draggableMarkerCircle.setSnippet(currentWaitpointKey + " waitpointmarker");
                draggableMarkerCircleList.add(draggableMarkerCircle);
            }
        }
    }

    /**
     * Minutes are padded to two digits and hours are not: 125 gives "2:05", 60 gives "1:00", 7
     * gives "0:07".
     */
    public static String formatHoursAndMinutes(int totalMinutes) {
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? "0" + minutes : minutes;
        return (totalMinutes / 60) + ":" + minutes;
    }

    /**
     * Order matters here: the circle's position is saved before the marker is removed, because
     * updateTimeMarker redraws at circlePosition. If no circle exists, circlePosition keeps its
     * previous value.
     */
    public void updateClickListener(int times, boolean isClicked, int key) {
        if (draggableMarkerCircle != null) {
            circlePosition = draggableMarkerCircle.getPosition();

            for (int i = 0; i < draggableMarkerCircleList.size(); i++) {
                if (draggableMarkerCircleList.get(i).getPosition().latitude == draggableMarkerCircle.getPosition().latitude
                        && draggableMarkerCircleList.get(i).getPosition().longitude == draggableMarkerCircle.getPosition().longitude) {
                    draggableMarkerCircleList.get(i).setVisible(false);
                    draggableMarkerCircleList.get(i).remove();
                }
                if (draggableMarkerCircleList.contains(draggableMarkerCircle)) {
                    draggableMarkerCircleList.remove(draggableMarkerCircle);
                }
            }
            draggableMarkerCircle.remove();
        }
        // Station wait times are recorded before the circle is redrawn.
        confirmStopPoint(times, isClicked, key);
        updateTimeMarker(times, circlePosition, key);
    }

    /**
     * Draws the pin for a waypoint and, for a positive time, its time circle, then passes the
     * truncated time through updateClickListener.
     */
    private void drawWaitTimeStopPoints(int currentWaitpointKey, LatLng point, double times, boolean isClicked, boolean isShow) {
        // A pending removal key forces the unclicked path, so a pin is always added when the map
        // exists.
        if (globals.getKeyToBeRemoved() != null) {
            isClicked = false;
        }
        LogsAndToasts.showLogI("-.-.-.-", "index:" + currentWaitpointKey + " waittimesnip:" + isShow);
        currentMarkerIndex = currentWaitpointKey;
        // Both pin bitmaps are rendered on every call; isShow and the branches below choose which
        // one is used.
        View dummyMarker = ((LayoutInflater) MapActivity.this.getSystemService
                (MapActivity.this.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.draggablemarkr, null);
        View dummyMarker2 = ((LayoutInflater) MapActivity.this.getSystemService
                (MapActivity.this.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.notdraggablemarkr, null);
        Bitmap bitmap = MapActivity.createDrawableFromView(this, dummyMarker);
        Bitmap bitmapp = MapActivity.createDrawableFromView(this, dummyMarker2);
        Boolean containsValue = false;
        // The save control is shown only while the route has custom stop points, and hidden
        // otherwise.
        if (selectedRouteModel.getCustomStopPoints() != null && selectedRouteModel.getCustomStopPoints().size() > 0) {
            if (summaryviewSave.getVisibility() == View.GONE || summaryviewSave.getVisibility() == View.INVISIBLE) {
                summaryViewSaveVisible(true);
            }
            if (selectedRouteModel.getCustomStopPoints() != null) {
                containsValue = selectedRouteModel.getCustomStopPoints().contains(currentWaitpointKey);
            }
        } else {
            summaryViewSaveVisible(false);
        }
        if (!isClicked) {

            if (mMap != null) {

                // Without isShow the pin uses the first bitmap and the maximum z-index; with
                // isShow it uses the second bitmap at default z-order, and the tag gains the
                // "_waitpointmarker" suffix.
                if (!isShow) {
                    this.draggableMarker = mMap.addMarker(
                            new MarkerOptions().position(point).anchor(0.5f,
                                    0.5f).draggable(true).zIndex(Float.MAX_VALUE).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                    draggableMarker.setTag("waypointStopMarker");
                    draggableMarker.setSnippet(currentWaitpointKey + " waypointStopMarker");
                } else {
                    this.draggableMarker = mMap.addMarker(
                            new MarkerOptions().position(point).anchor(0.5f,
                                    0.5f).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bitmapp)));
                    draggableMarker.setTag("waypointStopMarker_waitpointmarker");
                    draggableMarker.setSnippet(currentWaitpointKey + " waypointStopMarker_waitpointmarker");
                }
            }
            draggableMarkerList.add(draggableMarker);
            draggableMarker.showInfoWindow();
        } else if (mMap != null) {
            // Comparing the Integer to the int unboxes it; the null check comes first so a missing
            // key skips the redraw.
            if (keyToBeUpdated != null && keyToBeUpdated == currentWaitpointKey) {
                // isShow with addflagtwo false uses the second bitmap; any other case uses the
                // first bitmap at z-index 1.
                if (isShow && !addflagtwo) {
                    this.draggableMarker = mMap.addMarker(
                            new MarkerOptions().position(point).anchor(0.5f,
                                    0.5f).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bitmapp)));
                    draggableMarker.setTag("DraggableMarker_waitpointmarker");
                    draggableMarker.setSnippet(currentWaitpointKey + " DraggableMarker_waitpointmarker");

                } else {
                    this.draggableMarker = mMap.addMarker(
                            new MarkerOptions().position(point).anchor(0.5f,
                                    0.5f).draggable(true).zIndex(1F).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                    draggableMarker.setTag("DraggableMarker");
                    draggableMarker.setSnippet(currentWaitpointKey + " DraggableMarker");
                }
                draggableMarkerList.add(draggableMarker);
                draggableMarker.showInfoWindow();
            }
        }
        // A circle with the H:MM label is drawn only for a positive time.
        if (times <= 0) {
            View marker = ((LayoutInflater) MapActivity.this.getSystemService
                    (MapActivity.this.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.draggablemarkerdefaulticon, null);

        } else {
            View circle = ((LayoutInflater) MapActivity.this.getSystemService
                    (MapActivity.this.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.draggablemarkercircle, null);

            String time = formatHoursAndMinutes(((int) times));
            stopTime = (TextView) circle.findViewById(R.id.stopTime);
            stopTime.setText(time);
            Bitmap circleBitmap = MapActivity.createDrawableFromView(this, circle);
            if (mMap != null) {
                draggableMarkerCircle = mMap.addMarker(
                        new MarkerOptions().position(point).anchor(0.5f,
                                0.5f).zIndex(1F).icon(BitmapDescriptorFactory.fromBitmap(circleBitmap)));
                draggableMarkerCircle.showInfoWindow();
                draggableMarkerCircleList.add(draggableMarkerCircle);
            }
        }
        // The time is truncated before the hand-off. For example 2.7 becomes 2, so stations later
        // receive 2×60 + delayExtraTime. Because isClicked is false, the circle just drawn is
        // removed and redrawn at the same spot after station times are recorded, and the pins
        // stay.
        updateClickListener((int) times, false, currentWaitpointKey);
    }

    public void populateVerticalSlider(final double currentWaitValue) {

        DirectionsRoute directionsRoute = selectedRouteModel.getDirectionsRoute();
        // Totals are summed over every step of every leg only while one of them is still zero.
        if (totalDist == 0 || totalDur == 0) {
            for (int i = 0; i < directionsRoute.legs.length; i++) {
                for (int j = 0; j < directionsRoute.legs[i].steps.length; j++) {
                    totalDist = totalDist + directionsRoute.legs[i].steps[j].distance.inMeters;
                    totalDur = totalDur + directionsRoute.legs[i].steps[j].duration.inSeconds;
                }
            }
            originalDist = totalDist;
            originalDur = totalDur;
            calculateCoveredMilesThreshold();
            // This is long division before widening to double: 100000 m over 3600 s gives 27, not
            // 27.78.
            defaultSpeed = totalDist / totalDur;
        }
        // The argument is miles per minute: 160934 m over 7200 s gives 100 / 120 ≈ 0.83.
        // totalDur/60 is integer division, so 90 s counts as 1 minute.
        summaryViewVerticalSliderList = populateSummaryViewListHighResData(totalDist / 1609.34 / (totalDur / 60));
        summaryViewVerticalSliderList = MapActivity.sortOnLocations(summaryViewVerticalSliderList);
        // Picks the summary model whose index equals currentMarkerIndex, or null; summaryViewIndex
        // is its position in the sorted list.
        summaryViewVerticalSliderModel = summaryViewVerticalSliderList
                .stream()
                .filter(model -> model.getIndex() == currentMarkerIndex)
                .findAny()
                .orElse(null);
        summaryViewIndex = summaryViewVerticalSliderList.indexOf(summaryViewVerticalSliderModel);
        // isEdit is set true here, so the scroll runnables below target editWaitTime unless
        // something clears the flag before they run.
        timeAssigned = false;
        isEdit = true;
        if (isSummaryViewOpened) {
            MapActivity.this.summaryView(true);
        }
        // This post is queued before the rows are rebuilt, so it runs against the old or empty
        // content.
        verticalScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (isEdit) {
                    verticalScrollView.smoothScrollTo(0, (int) (editWaitTime * 3));
                }

            }
        });
        linearLayoutVerticalHours.removeAllViews();
        verticalScrollViewLayout.setVisibility(View.VISIBLE);
        verticalSliderMoving = true;
        // The margin is 70 dp; the first row gets half of it as top padding, and the last row gets
        // 100 dp below it.
        int margin = (int) (70 * getResources().getDisplayMetrics().density);
        int width = (int) (120 * getResources().getDisplayMetrics().density);

        // Builds 7201 rows, each 3 px tall, so row n sits 3n px below the top margin.
        // editWaitTime×3 reaches row editWaitTime, and currentWaitValue×180 reaches row
        // currentWaitValue×60, e.g. 1.5 gives 270 px, row 90.
        for (int i = 0; i <= 7200; i++) {
            CustomVerticalDaySlider customVerticalDaySlider = new CustomVerticalDaySlider(MapActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, 3);
            if (i == 0) {
                layoutParams.setMargins(0, margin / 2, 0, 0);
            }
            if (i == 7200) {
                margin = (int) (50 * getResources().getDisplayMetrics().density);
                layoutParams.setMargins(0, 0, 0, margin * 2);
            }
            customVerticalDaySlider.setLayoutParams(layoutParams);
            customVerticalDaySlider.setData(i);
            linearLayoutVerticalHours.addView(customVerticalDaySlider);
        }
        // After 900 ms the new rows have been laid out. The slider jumps to the top and then, in a
        // further post, scrolls to the target plus 1 px.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                linearLayoutVerticalHours.requestFocus();
                verticalScrollView.smoothScrollTo(0, 0);
                verticalScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // isEdit is read when this runs. If populateVerticalSliderForWaitPoint has
                        // cleared it meanwhile, currentWaitValue is used instead.
                        if (!isEdit) {
                            verticalScrollView.smoothScrollTo(0, (int) (currentWaitValue * 180) + 1);
                        } else {
                            verticalScrollView.smoothScrollTo(0, (int) (editWaitTime * 3) + 1);
                        }
                    }
                });

            }
        }, 900);
    }

    /**
     * Hides the wait-point slider and resets it to the default wait time: default×180 px is row
     * default×60.
     */
    @Override
    public void closeWaitTimeSlider() {
        verticalScrollViewLayoutStation.setVisibility(View.GONE);
        verticalScrollViewStation.smoothScrollTo(0, (int) (globals.getDefaultWaitTime() * 180));
    }

    /**
     * Rebuilds the wait-point slider and scrolls it to the default wait time, or to editWaitTime
     * in edit mode.
     */
    @Override
    public void populateVerticalSliderForWaitPoint(CustomWayPointsModel customWayPointsModel, int position) {
        // The latest wait value is the fallback; a model that carries its own index overrides it.
        currentWaitPointIndex = getLatestCurrentWaitValue();
        if (customWayPointsModel.getIndex() != null) {
            currentWaitPointIndex = customWayPointsModel.getIndex();
        }
        // Queued before the rows are rebuilt, so it scrolls the old content.
        verticalScrollViewStation.post(new Runnable() {
            @Override
            public void run() {
                if (isEdit) {
                    verticalScrollViewStation.smoothScrollTo(0, (int) (editWaitTime * 3));
                }
            }
        });

        linearLayoutVerticalHoursStation.removeAllViews();
        verticalScrollViewLayoutStation.setVisibility(View.VISIBLE);
        int margin = (int) (70 * getResources().getDisplayMetrics().density);

        int width = (int) (120 * getResources().getDisplayMetrics().density);
        // Builds 5761 rows, each 3 px tall, with the full 70 dp top margin and a 50 dp bottom
        // margin on the last row.
        for (int i = 0; i <= 5760; i++) {
            CustomVerticalDaySlider customVerticalDaySlider = new CustomVerticalDaySlider(MapActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, 3);
            if (i == 0) {
                layoutParams.setMargins(0, margin, 0, 0);
            }
            if (i == 5760) {
                margin = (int) (50 * getResources().getDisplayMetrics().density);
                layoutParams.setMargins(0, 0, 0, margin);
            }

            customVerticalDaySlider.setLayoutParams(layoutParams);
            customVerticalDaySlider.setData(i);
            linearLayoutVerticalHoursStation.addView(customVerticalDaySlider);
        }
        // This runs after the new rows are added, then clears isEdit, so the next call scrolls to
        // the default unless edit mode is set again.
        verticalScrollViewStation.post(new Runnable() {
            @Override
            public void run() {
                if (!isEdit) {
                    verticalScrollViewStation.smoothScrollTo(0, (int) (globals.getDefaultWaitTime() * 180));
                } else {
                    verticalScrollViewStation.smoothScrollTo(0, (int) (editWaitTime * 3));
                }
                isEdit = false;
            }
        });
    }

}
