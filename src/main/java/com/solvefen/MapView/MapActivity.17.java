/*
 * Cuts the selected route down to the part ahead of a new start position, filters its way and stop
 * points, and returns three sample coordinates along what remains. It also measures distances
 * along the route, finds stop points within a set radius, reads the device location and picks a
 * map legend image. The methods share the selected route model, the way and stop point lists, the
 * route list and the wait-time map held by the application object. populateRoutePointsList writes
 * its trimmed points and filtered lists back into the selected model and into every selected entry
 * of the route list. It also removes the wait-time entry of each dropped point, so both stay in
 * step.
 */
package com.solvefen.MapView;
import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.UpdateLocationPresets;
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
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Because the activity implements Serializable, only its non-transient fields take part in Java
 * serialization; the transient lists, image view and coordinates are left out.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Way points of the selected route, reloaded from it or filtered in place by the
     * route-trimming step.
     */
    private transient List<CustomWayPointsModel> wayPoints;

    /**
     * Stop points of the selected route, replaced from the model at the start of both the trimming
     * step and the nearby-stop check.
     */
    private transient List<CustomStopPointsModel> stopPoints;

    private MyApplication globals;
    private GPSTracker gpsTracker;
    private transient ImageView legendImage;
    private transient LatLng startCoordsTemp;
    private transient List<Stations> allStations;
    /**
     * Counter kept as a double that the location methods use as a skip flag: a value of 1 makes
     * the next location request reset it and read nothing.
     */
    double currLocCount;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * Set to the position of the last route in multipleRoutesArrayList found selected while
     * trimming.
     */
    private Integer selectedMultipleRouteArrayIndex;


    /**
     * Splits the route at the point nearest newStartLocCoords, drops way and stop points already
     * passed or lying more than 10 miles off the remaining route, and returns points at 1/4, 1/2
     * and 3/4 of the remaining route. When the route has no points, stations stand in for them to
     * decide which points are passed.
     */
    private List<LatLng> populateRoutePointsList(com.google.maps.model.LatLng newStartLocCoords) {
        List<LatLng> afterPointsList = new ArrayList<>();
        List<LatLng> beforePointsList = new ArrayList<>();
        List<LatLng> samplePoints = new ArrayList<>();
        // Raw map of wait times keyed by point index; entries are removed here alongside their
        // points and the map is stored back at the end.
        HashMap waitImes = globals.getWaitTimes();
        stopPoints = selectedRouteModel.getCustomStopPoints();

        if (selectedRouteModel.getPoints().size() > 0) {
            // The result map carries "index", the position of the nearest route point, and
            // "closestStep", its coordinates.
            HashMap<String, Object> myClosest2 = findNearestObjectFromPoints(selectedRouteModel.getPoints(), newStartLocCoords);
            if (myClosest2 != null && !myClosest2.isEmpty()) {
                int indexOfLatLng = (Integer) myClosest2.get("index");
                // Both lists are views onto the model's list, split so the nearest point starts
                // the remaining part and everything before it counts as passed.
                afterPointsList = selectedRouteModel.getPoints().subList(indexOfLatLng, selectedRouteModel.getPoints().size());
                beforePointsList = selectedRouteModel.getPoints().subList(0, indexOfLatLng);

                // Sample indices for a remaining list of 10 points: 10/4 = 2, 10/2 = 5 and (int)
                // 7.5 = 7, all inside the list for any non-empty size.
                int index1 = afterPointsList.size() / 4;
                int index2 = afterPointsList.size() / 2;
                int index3 = (int) (afterPointsList.size() * 0.75);

                LatLng l1 = new LatLng(roundOffDouble(afterPointsList.get(index1).latitude), roundOffDouble(afterPointsList.get(index1).longitude));
                LatLng l2 = new LatLng(roundOffDouble(afterPointsList.get(index2).latitude), roundOffDouble(afterPointsList.get(index2).longitude));
                LatLng l3 = new LatLng(roundOffDouble(afterPointsList.get(index3).latitude), roundOffDouble(afterPointsList.get(index3).longitude));
                samplePoints.add(l1);
                samplePoints.add(l2);
                samplePoints.add(l3);

                // Drop way points lying within 10 miles of the part of the route already passed
                for (int ind = 0; ind < wayPoints.size(); ind++) {
                    CustomWayPointsModel cpm = wayPoints.get(ind);
                    HashMap<String, Object> myClosest3 = findNearestObjectFromPoints(beforePointsList, cpm.getLatLng());
                    if (myClosest3 != null && !myClosest3.isEmpty()) {
                        LatLng nearestCoordinates = (LatLng) myClosest3.get("closestStep");
                        double distValue = distance(new LatLng(roundOffDouble(nearestCoordinates.latitude), roundOffDouble(nearestCoordinates.longitude)),
                                new LatLng(roundOffDouble(cpm.getLatLng().lat), roundOffDouble(cpm.getLatLng().lng)));
                        // The meter distance is cut to whole meters before conversion; a point
                        // counts as passed when it lies within 10 miles of its nearest passed
                        // route point.
                        double distInMiles = metersToMiles((long) distValue);
                        if (distInMiles <= 10) {
                            wayPoints.remove(ind);
                            waitImes.remove(cpm.getIndex().intValue());
                            // Stepping back after a removal keeps the element that shifted into
                            // this slot from being skipped.
                            ind--;
                        }


                    }
                }

                // Same 10-mile passed test as for way points, applied to stop points; their
                // wait-time entries are removed the same way.
                for (int ind = 0; ind < stopPoints.size(); ind++) {
                    CustomStopPointsModel cpm = stopPoints.get(ind);
                    HashMap<String, Object> myClosest3 = findNearestObjectFromPoints(beforePointsList, cpm.getLatLng());
                    if (myClosest3 != null && !myClosest3.isEmpty()) {
                        LatLng nearestCoordinates = (LatLng) myClosest3.get("closestStep");
                        int idx = (int) myClosest3.get("index");
                        double distValue = distance(new LatLng(roundOffDouble(nearestCoordinates.latitude), roundOffDouble(nearestCoordinates.longitude)),
                                new LatLng(roundOffDouble(cpm.getLatLng().lat), roundOffDouble(cpm.getLatLng().lng)));
                        double distInMiles = metersToMiles((long) distValue);
                        if (distInMiles <= 10) {
                            stopPoints.remove(ind);
                            waitImes.remove(cpm.getIndex().intValue());
                            ind--;
                        }


                    }
                }
            }
        } else {
            // With no route points, the nearest station decides the split, and the stations before
            // it count as passed.
            HashMap<String, Object> myClosest2 = findNearestObjectFromStations(allStations, newStartLocCoords);
            if (myClosest2 != null && !myClosest2.isEmpty()) {
                int indexOfLatLng = (Integer) myClosest2.get("index");
                List<Stations> afterStationsList = allStations.subList(indexOfLatLng, allStations.size());
                List<Stations> beforeStationsList = allStations.subList(0, indexOfLatLng);

                // Samples are taken from the stations ahead, so with 8 stations ahead the indices
                // are 2, 4 and 6.
                int index1 = afterStationsList.size() / 4;
                int index2 = afterStationsList.size() / 2;
                int index3 = (int) (afterStationsList.size() * 0.75);

                LatLng l1 = new LatLng(roundOffDouble(afterStationsList.get(index1).getLat()), roundOffDouble(afterStationsList.get(index1).getLng()));
                LatLng l2 = new LatLng(roundOffDouble(afterStationsList.get(index2).getLat()), roundOffDouble(afterStationsList.get(index2).getLng()));
                LatLng l3 = new LatLng(roundOffDouble(afterStationsList.get(index3).getLat()), roundOffDouble(afterStationsList.get(index3).getLng()));
                samplePoints.add(l1);
                samplePoints.add(l2);
                samplePoints.add(l3);

                // Every passed station is checked against every remaining way and stop point, and
                // any point within 10 miles of it is removed.
                for (int ind = 0; ind < beforeStationsList.size(); ind++) {
                    Stations cpm = beforeStationsList.get(ind);
                    for (int ind2 = 0; ind2 < wayPoints.size(); ind2++) {
                        CustomWayPointsModel cpm2 = wayPoints.get(ind2);
                        double distValue = distance(new LatLng(roundOffDouble(cpm.getLat()), roundOffDouble(cpm.getLng())),
                                new LatLng(roundOffDouble(cpm2.getLatLng().lat), roundOffDouble(cpm2.getLatLng().lng)));
                        double distInMiles = metersToMiles((long) distValue);
                        if (distInMiles <= 10) {
                            wayPoints.remove(ind2);
                            waitImes.remove(cpm2.getIndex().intValue());
                            ind2--;
                        }
                    }

                    for (int ind3 = 0; ind3 < stopPoints.size(); ind3++) {
                        CustomStopPointsModel cpm2 = stopPoints.get(ind3);
                        double distValue = distance(new LatLng(roundOffDouble(cpm.getLat()), roundOffDouble(cpm.getLng())),
                                new LatLng(roundOffDouble(cpm2.getLatLng().lat), roundOffDouble(cpm2.getLatLng().lng)));
                        double distInMiles = metersToMiles((long) distValue);
                        if (distInMiles <= 10) {
                            stopPoints.remove(ind3);
                            waitImes.remove(cpm2.getIndex().intValue());
                            ind3--;
                        }
                    }
                }
            }
        }

        // Taken when no nearest point or station was found; the samples then come from the whole
        // route, e.g. indices 25, 50 and 75 for 100 points.
        if (samplePoints.isEmpty()) {
            int index1 = selectedRouteModel.getPoints().size() / 4;
            int index2 = selectedRouteModel.getPoints().size() / 2;
            int index3 = (int) (selectedRouteModel.getPoints().size() * 0.75);

            LatLng l1 = new LatLng(roundOffDouble(((LatLng) selectedRouteModel.getPoints().get(index1)).latitude), roundOffDouble(((LatLng) selectedRouteModel.getPoints().get(index1)).longitude));
            LatLng l2 = new LatLng(roundOffDouble(((LatLng) selectedRouteModel.getPoints().get(index2)).latitude), roundOffDouble(((LatLng) selectedRouteModel.getPoints().get(index2)).longitude));
            LatLng l3 = new LatLng(roundOffDouble(((LatLng) selectedRouteModel.getPoints().get(index3)).latitude), roundOffDouble(((LatLng) selectedRouteModel.getPoints().get(index3)).longitude));

            samplePoints.add(l1);
            samplePoints.add(l2);
            samplePoints.add(l3);
        }

        // Keep only the way points lying within 10 miles of the remaining route
        for (int ind = 0; ind < wayPoints.size(); ind++) {
            CustomWayPointsModel cpm = wayPoints.get(ind);
            HashMap<String, Object> myClosest3 = findNearestObjectFromPoints(afterPointsList, cpm.getLatLng());

            // Unlike the passed test, this keeps points within 10 miles of the remaining route and
            // removes those farther away.
            if (myClosest3 != null && !myClosest3.isEmpty()) {
                LatLng nearestCoordinates = (LatLng) myClosest3.get("closestStep");


                double distValue = distance(new LatLng(roundOffDouble(nearestCoordinates.latitude), roundOffDouble(nearestCoordinates.longitude)),
                        new LatLng(roundOffDouble(cpm.getLatLng().lat), roundOffDouble(cpm.getLatLng().lng)));
                double distInMiles = metersToMiles((long) distValue);
                if (distInMiles > 10) {
                    wayPoints.remove(ind);
                    waitImes.remove(cpm.getIndex().intValue());
                    ind--;
                }
            } else {
                // A point with no nearest match on the remaining route is dropped together with
                // its wait-time entry.
                wayPoints.remove(ind);
                waitImes.remove(cpm.getIndex().intValue());
                ind--;
            }
        }

        // Stop points get the same keep-within-10-miles rule against the remaining route.
        for (int ind = 0; ind < stopPoints.size(); ind++) {
            CustomStopPointsModel cpm = stopPoints.get(ind);
            HashMap<String, Object> myClosest3 = findNearestObjectFromPoints(afterPointsList, cpm.getLatLng());
            if (myClosest3 != null && !myClosest3.isEmpty()) {
                LatLng nearestCoordinates = (LatLng) myClosest3.get("closestStep");
                int idx = (int) myClosest3.get("index");
                double distValue = distance(new LatLng(roundOffDouble(nearestCoordinates.latitude), roundOffDouble(nearestCoordinates.longitude)),
                        new LatLng(roundOffDouble(cpm.getLatLng().lat), roundOffDouble(cpm.getLatLng().lng)));
                double distInMiles = metersToMiles((long) distValue);
                if (distInMiles > 10) {
                    stopPoints.remove(ind);
                    waitImes.remove(cpm.getIndex().intValue());
                    ind--;
                }
            } else {
                stopPoints.remove(ind);
                waitImes.remove(cpm.getIndex().intValue());
                ind--;
            }
        }

        // The filtered lists are written back so the model matches the wait-time map.
        selectedRouteModel.setCustomStopPoints(stopPoints);
        selectedRouteModel.setCustomWayPoints(wayPoints);

        // If nothing remains ahead, e.g. in the station case where the split list is never filled,
        // the full point list is kept instead of an empty one.
        if (afterPointsList == null || afterPointsList.isEmpty()){
            afterPointsList = selectedRouteModel.getPoints();
        }
        selectedRouteModel.setPoints(afterPointsList);
        // Every route flagged selected gets the same trimmed points and filtered lists.
        for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
            if (multipleRoutesArrayList.get(i).isSelected()) {
                selectedMultipleRouteArrayIndex = i;
                multipleRoutesArrayList.get(i).setPoints(afterPointsList);
                multipleRoutesArrayList.get(i).setCustomWayPoints(wayPoints);
                multipleRoutesArrayList.get(i).setCustomStopPoints(stopPoints);
            }
        }

        LogsAndToasts.showLogD("updated_stp_way_pts : ", (stopPoints.size() + wayPoints.size()) + "");
        LogsAndToasts.showLogD("updated_stp_way_pts_getwaittimes : ", waitImes.size() + "");
        // Storing the map back keeps the application-wide wait times aligned with the surviving
        // way and stop points.
        globals.setWaitTimes(waitImes);

        // Always three points: from the remaining route, the stations ahead, or the whole route.
        return samplePoints;
    }


    /**
     * Sorts the given list in place, nearest first, and returns its first entry; the caller's list
     * order changes and it must not be empty.
     */
    private CustomStopPointsModel findNearestStop(List<CustomStopPointsModel> stopPointsModels) {

        // Sorting
        Collections.sort(stopPointsModels, new Comparator<CustomStopPointsModel>() {

            @Override
            public int compare(CustomStopPointsModel o1, CustomStopPointsModel o2) {
                // Explicit comparisons order the double distances ascending; equal distances keep
                // their relative order because Collections.sort is stable.
                if (o1.getDistanceFromCurrentLocation() > o2.getDistanceFromCurrentLocation()) {
                    return 1;
                } else if (o1.getDistanceFromCurrentLocation() < o2.getDistanceFromCurrentLocation()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return stopPointsModels.get(0);
    }


    /**
     * Returns the stop points whose distance along the route from the current position is within
     * UpdateLocationPresets.stopPointRadius, and records that distance on every stop point.
     */
    private List<CustomStopPointsModel> checkStopPointsNearby(com.google.maps.model.LatLng newStartLocCoords) {
        // The loader is shown for the whole scan and hidden before returning.
        simpleLoader(true);
        stopPoints = selectedRouteModel.getCustomStopPoints();
        List<CustomStopPointsModel> stopPointsModels = new ArrayList<>();
        if (selectedRouteModel.getPoints().size() > 0) {
            // Only a null result is excluded here, so an empty map would reach the cast of a
            // missing "index".
            HashMap<String, Object> myClosest2 = findNearestObjectFromPoints(selectedRouteModel.getPoints(), newStartLocCoords);
            if (myClosest2 != null) {
                int indexOfLatLng = (Integer) myClosest2.get("index");
                for (int i = 0; i < stopPoints.size(); i++) {
                    CustomStopPointsModel pointsModel = stopPoints.get(i);
                    com.google.maps.model.LatLng pointLatLng = new com.google.maps.model.LatLng(pointsModel.getLatLng().lat, pointsModel.getLatLng().lng);
                    HashMap<String, Object> myClosestNew = findNearestObjectFromPoints(selectedRouteModel.getPoints(), pointLatLng);
                    // 999.0 marks a stop point as not near; points inside the radius overwrite it
                    // with their real distance.
                    pointsModel.setDistanceFromCurrentLocation(999.0);
                    if (myClosestNew != null) {
                        int indexOfLatLngStopPoint = (Integer) myClosestNew.get("index");
                        double dist = 0.0;
                        // The smaller index is always passed first, so a stop behind or ahead of
                        // the current position gets a distance either way; equal indices leave
                        // dist at 0, which counts as within the radius.
                        if (indexOfLatLng > indexOfLatLngStopPoint) {
                            dist = distanceFromIndexToIndex(indexOfLatLngStopPoint, selectedRouteModel.getPoints(), indexOfLatLng);
                        } else if (indexOfLatLng < indexOfLatLngStopPoint) {
                            dist = distanceFromIndexToIndex(indexOfLatLng, selectedRouteModel.getPoints(), indexOfLatLngStopPoint);
                        }
                        if (dist <= UpdateLocationPresets.stopPointRadius) {
                            pointsModel.setDistanceFromCurrentLocation(dist);
                            stopPointsModels.add(pointsModel);
                        }
                    }
                    // Each updated point is written back and the list is reassigned to the model
                    // on every pass, so the model holds the new distances even for points outside
                    // the radius.
                    stopPoints.set(i, pointsModel);
                    selectedRouteModel.setCustomStopPoints(stopPoints);
                }
            }
        }

        simpleLoader(false);
        return stopPointsModels;
    }

    /**
     * Returns the along-route length in miles from the nearest route point to the end, or from the
     * start up to it when fromStart is true; 999 means no stretch could be measured.
     */
    private double distanceFromPointsArray(com.google.maps.model.LatLng newStartLocCoords,boolean fromStart) {
        double dist = 0;
        List<LatLng> afterPointsList = new ArrayList<>();
        List<Double> distValues = new ArrayList<>();
        if (selectedRouteModel.getPoints().size() > 0) {
            HashMap<String, Object> myClosest2 = findNearestObjectFromPoints(selectedRouteModel.getPoints(), newStartLocCoords);
            if (myClosest2 != null && !myClosest2.isEmpty()) {
                int indexOfLatLng = (Integer) myClosest2.get("index");
                // With fromStart the slice ends before the nearest point, so a nearest index of 0
                // gives an empty slice and the 999 result.
                if (!fromStart) {
                    afterPointsList =
                            selectedRouteModel.getPoints().subList(indexOfLatLng, selectedRouteModel.getPoints().size());
                } else {
                    afterPointsList = selectedRouteModel.getPoints().subList(0, indexOfLatLng);
                }


            }
        }

        if (afterPointsList != null && !afterPointsList.isEmpty()) {

            // Adds the distance of each consecutive pair, so a single-point slice sums to 0; the
            // total is rounded, then divided by 1609.344 meters per mile.
            for (int i = 0; i < afterPointsList.size() - 1; i++) {
                double dist1 = distance(new LatLng(afterPointsList.get(i).latitude, afterPointsList.get(i).longitude),
                        new LatLng(afterPointsList.get(i + 1).latitude, afterPointsList.get(i + 1).longitude));
                distValues.add(dist1);
                dist += dist1;
            }

            // meters to miles
            dist = Constants.roundOffDouble(dist) / 1609.34400577650d;

        } else {
            dist = 999;
        }
        return dist;
    }

    /**
     * Needs fine or coarse location permission and a tracker able to locate; otherwise
     * startCoordsTemp stays unchanged.
     */
    private void getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (gpsTracker.canGetLocation()) {
                // A count of 1 left by an earlier call makes this call reset it and skip reading,
                // e.g. zero reading, retry, count 1, then next call skipped.
                if (currLocCount == 1) {
                    currLocCount = 0;
                } else {
                    // A zero latitude or longitude is treated as no fix.
                    if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                        startCoordsTemp = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                        currLocCount = 0;
                    } else {
                        // The retry runs before the increment, so even a successful retry that
                        // sets the count to 0 leaves it at 1 afterwards.
                        getCurrentLocationSecondAttempt();
                        currLocCount++;
                    }
                }
            }
        }
    }

    /**
     * Same checks as getCurrentLocation but with no further retry; a zero reading leaves both the
     * coordinates and the count unchanged.
     */
    private void getCurrentLocationSecondAttempt() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (gpsTracker.canGetLocation()) {
                if (currLocCount == 1) {
                    currLocCount = 0;
                } else {
                    if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                        startCoordsTemp = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                        currLocCount = 0;
                    }
                }
            }
        }
    }


    /**
     * Chooses the legend drawable from the search country and screen orientation; a null or empty
     * country leaves the current image in place.
     */
    private void setUpLegendImage() {
        int orientation = getResources().getConfiguration().orientation;
        if (globals.getSearchCountry() != null && !globals.getSearchCountry().isEmpty()) {
            // Country codes match case-insensitively: uk, gb and ca use the uk legends, every
            // other code uses the us legends.
            if (globals.getSearchCountry().equalsIgnoreCase("uk") || globals.getSearchCountry().equalsIgnoreCase("gb") || globals.getSearchCountry().equalsIgnoreCase("ca")) {
                // Only landscape picks the landscape image; any other orientation value falls back
                // to the portrait one.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    legendImage.setImageResource(R.drawable.uk_legend_landscape);
                else
                    legendImage.setImageResource(R.drawable.uk_legend_portrait);
            } else {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    legendImage.setImageResource(R.drawable.us_legend_landscape);
                else
                    legendImage.setImageResource(R.drawable.us_legend_portrait);
            }
        }
    }
}
