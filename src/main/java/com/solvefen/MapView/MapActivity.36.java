/*
 * Turns a chosen Directions route into map polylines and a thinned list of sample points that
 * carry distance and time. The nested task first works on the UI thread. It drops routes listed as
 * removed in saved data, restores the saved selection by path name, clears the map, and redraws
 * either the selected route alone or every alternative with the selected one highlighted. Its
 * background step then walks the selected route's legs and steps. It decodes each step polyline
 * into the shared full path and into StepDecodedModel samples, and adds up totals in miles and in
 * meters. State passes between the two phases through the activity fields and the application
 * object in globals.
 */
package com.solvefen.MapView;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.MyApplication;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection
        , View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Application-wide holder that the task reads for the user activity type and writes for the
     * full path, the drive coordinates and the total time.
     */
    private MyApplication globals;
    /**
     * Transient fields are skipped by Java serialization, which the class opts into through
     * Serializable.
     */
    private transient GoogleMap mMap;
    /**
     * Sample points built in doInBackground, or taken from the selected model when that model has
     * already been loaded once.
     */
    private transient List<StepDecodedModel> stepDecodedModelList;
    private transient List<StepDecodedModel> filteredModelList;
    /**
     * totalDistance is in miles (meters divided by 1609.344) and totalDuration is in seconds, both
     * kept as doubles.
     */
    double totalDistance, totalDuration;
    private transient List<PolylineOptions> alternatePolyoptions;
    /**
     * Holds the selected route's getIndex() value, not its position in multipleRoutesArrayList;
     * the two can differ once routes have been dropped.
     */
    int selectedRoute;
    private transient List<CustomWayPointsModel> wayPoints;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    private float routeWidth;
    /**
     * Position of the selected model within multipleRoutesArrayList, updated together with
     * selectedRoute and selectedRouteModel.
     */
    private Integer selectedMultipleRouteArrayIndex;
    private Boolean paidUser;
    private boolean fastestRouteEnabled;
    /**
     * totalDist is in meters and totalDur in seconds; the original pair is copied from them after
     * every full recompute.
     */
    private long totalDist, totalDur, originalDist, originalDur;
    /**
     * Path name of the saved selection, matched case-insensitively against getPathName().
     */
    private transient String selectedRouteFromDB;
    /**
     * Comma-separated route index values, for example "1,3", that are dropped from the list for
     * paid users.
     */
    private transient String removedRoutesFromDB;
    /**
     * Pruning of removed routes happens only when this is set and the user is paid.
     */
    private boolean lastSavedDataFlag;
    /**
     * Meters per second, derived from totalDist and totalDur in doInBackground.
     */
    private double defaultSpeed;

    /**
     * The caller must assign route before execute, because doInBackground reads route.legs without
     * checking route itself.
     */
    private class FilterDataAsyntask extends AsyncTask<Void, Void, Void> {
        DirectionsRoute route;
        /**
         * Stays false unless set by the caller; when true, a free user's saved selection narrows
         * the list to the single matching route.
         */
        boolean freeUserClick = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown before any list work or drawing starts.
            simpleLoader(true);
            // data is the same list object as multipleRoutesArrayList, so writing null into it
            // changes the field directly.
            List<MultipleRoutesModel> data = multipleRoutesArrayList;
            if (paidUser && lastSavedDataFlag) {
                if (removedRoutesFromDB != null && !removedRoutesFromDB.isEmpty() && removedRoutesFromDB.length() > 0) {
                    // Each entry must be a plain integer; Integer.parseInt throws
                    // NumberFormatException on anything else, for example " 2" with a space, and
                    // nothing in this method catches it.
                    String[] removedRouteArray = removedRoutesFromDB.split(",");
                    for (int index = 0; index < removedRouteArray.length; index++) {
                        Integer routeIndex = Integer.parseInt(removedRouteArray[index]);
                        if (routeIndex != null) {
                            // Matches are set to null rather than removed, so positions stay fixed
                            // while the scan runs; for removed "1,3" and routes with indexes 0 to
                            // 3 the list becomes [r0, null, r2, null].
                            for (int i = 0; i < data.size(); i++) {
                                MultipleRoutesModel model = data.get(i);
                                if (model != null && model.getIndex() == routeIndex) {
                                    data.set(i, null);
                                }
                            }
                        }
                    }
                    // Compacts the survivors in order, so the example above becomes [r0, r2].
                    ArrayList<MultipleRoutesModel> tempKeptData = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        MultipleRoutesModel model = data.get(i);
                        if (model != null) {
                            tempKeptData.add(model);
                        }
                    }
                    boolean itemSelected = false;
                    // The loop does not break, so if several kept models are flagged as selected,
                    // the last one wins.
                    for (int i = 0; i < tempKeptData.size(); i++) {
                        if (tempKeptData.get(i).isSelected()) {
                            selectedRouteModel = tempKeptData.get(i);
                            selectedRoute = tempKeptData.get(i).getIndex();
                            selectedMultipleRouteArrayIndex = i;
                            itemSelected = true;
                        }
                    }
                    // If the removed set contained the selected route, the first survivor becomes
                    // the selection.
                    if (!itemSelected && !tempKeptData.isEmpty()) {
                        tempKeptData.get(0).setSelected(true);
                        selectedRouteModel = tempKeptData.get(0);
                        selectedRoute = tempKeptData.get(0).getIndex();
                        selectedMultipleRouteArrayIndex = 0;
                    }
                    // Replaces the contents in place rather than assigning a new list, so every
                    // holder of the same list object sees the pruned routes.
                    multipleRoutesArrayList.clear();
                    multipleRoutesArrayList.addAll(tempKeptData);
                }
            }
            if (selectedRouteFromDB != null && !selectedRouteFromDB.isEmpty() && selectedRouteFromDB.length() > 0) {
                List<MultipleRoutesModel> tempList = new ArrayList<>();
                // Paid users keep every route, and only the models whose path name matches are
                // flagged. If nothing matches, all are deselected while the selection fields keep
                // their earlier values.
                if (paidUser) {
                    for (int i = 0; i < data.size(); i++) {
                        MultipleRoutesModel model = data.get(i);
                        if (model.getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                            data.get(i).setSelected(true);
                            selectedRouteModel = model;
                            selectedRoute = model.getIndex();
                            selectedMultipleRouteArrayIndex = i;
                        } else {
                            data.get(i).setSelected(false);
                        }
                        tempList.add(data.get(i));
                    }
                    multipleRoutesArrayList.clear();
                    multipleRoutesArrayList.addAll(tempList);
                } else if (freeUserClick) {
                    for (int i = 0; i < data.size(); i++) {
                        MultipleRoutesModel model = data.get(i);
                        if (model.getPathName().equalsIgnoreCase(selectedRouteFromDB)) {
                            data.get(i).setSelected(true);
                            selectedRouteModel = model;
                            selectedRoute = model.getIndex();
                            selectedMultipleRouteArrayIndex = i;
                            tempList.add(selectedRouteModel);
                            break;
                        }
                    }
                    multipleRoutesArrayList.clear();
                    multipleRoutesArrayList.addAll(tempList);
                }
            }
            // The map and the alternate drawing data are cleared so the redraw below starts from
            // nothing.
            if (mMap != null) {
                mMap.clear();
            }
            clearAlternateData();
            // In fastest-route mode only the selected model is kept and this branch draws nothing;
            // the call after the else block draws that route.
            if (fastestRouteEnabled && selectedRouteModel != null) {
                ArrayList<MultipleRoutesModel> list = new ArrayList<>();
                list.add(selectedRouteModel);
                multipleRoutesArrayList.clear();
                multipleRoutesArrayList.addAll(list);
            } else {
                // Visits every route, records which one is flagged as selected, and passes each
                // route's index, points and duration to drawAlternatePath.
                for (int i = 0; i < multipleRoutesArrayList.size(); i++) {
                    List<LatLng> mOverviewPolylines = multipleRoutesArrayList.get(i).getPoints();
                    double durationInSeconds = multipleRoutesArrayList.get(i).getDuration();
                    multipleRoutesArrayList.get(i).setPoints(mOverviewPolylines);
                    if (multipleRoutesArrayList.get(i).isSelected()) {
                        selectedRouteModel = multipleRoutesArrayList.get(i);
                        selectedMultipleRouteArrayIndex = i;
                        selectedRoute = selectedRouteModel.getIndex();
                        selectedRouteModel.setPoints(mOverviewPolylines);
                        selectedRouteModel.setDuration(durationInSeconds);
                    }
                    int temp = multipleRoutesArrayList.get(i).getIndex();

                    drawAlternatePath(temp, mOverviewPolylines, durationInSeconds);
                }
                try {
                    int finalPosition = 0;
                    Polyline polyline = null;
                    // Only free users get polylines added here. Every option is added once, and
                    // the one at position selectedRoute is added a second time and styled.
                    if (!paidUser) {
                        for (int i = 0; i < alternatePolyoptions.size(); i++) {
                            if (mMap != null) {
                                polyline = mMap.addPolyline(alternatePolyoptions.get(i));
                                // Compares a list position with a route index, so the highlight
                                // lands only where the two line up, for example the route with
                                // index 2 stored at position 2.
                                if (i == selectedRoute) {
                                    if (polyline != null) {
                                        polyline = mMap.addPolyline(alternatePolyoptions.get(i));
                                        // Blue for area search and magenta for route search; for
                                        // any other activity type the added line keeps the colour
                                        // from its options.
                                        if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                                            polyline.setColor(ContextCompat.getColor(MapActivity.this, R.color.path_blue));
                                        } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                                            polyline.setColor(Color.MAGENTA);
                                        }
                                        polyline.setWidth(routeWidth);
                                        polyline.setTag("" + i);
                                        polyline.setClickable(true);
                                        finalPosition = i;
                                    }
                                }
                            }
                        }
                    }
                    // polyline is non-null only when the free-user loop added something. The
                    // selected option is added once more so the highlighted line sits on top; for
                    // paid users this block is skipped.
                    if (polyline != null) {
                        polyline = mMap.addPolyline(alternatePolyoptions.get(finalPosition));
                        if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                            polyline.setColor(ContextCompat.getColor(MapActivity.this, R.color.path_blue));
                        } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                            polyline.setColor(Color.MAGENTA);
                        }
                        polyline.setWidth(routeWidth);
                        polyline.setTag(String.valueOf(finalPosition));
                        polyline.setClickable(true);
                    }
                } catch (Exception e) {
                    // Any failure while drawing, such as a null alternatePolyoptions, is logged,
                    // and onPreExecute goes on.
                    LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                }
            }
            // Requires selectedRouteModel to be non-null at this point; the selected route is
            // drawn again after the alternatives.
            drawAlternatePath(selectedRouteModel.getIndex(), selectedRouteModel.getPoints(), selectedRouteModel.getDuration());
            // The full path and drive coordinates start empty, so doInBackground appends only the
            // selected route's points.
            globals.setFullPath(new ArrayList<>());
            globals.setCoordinatesOfDrivePath(new ArrayList<>());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Fresh lists on every run, so samples from an earlier route never carry over.
            stepDecodedModelList = new ArrayList<>();
            filteredModelList = new ArrayList<>();
            // Any exception in this block is swallowed, leaving the lists and totals as far as
            // they were filled.
            try {
                // Steps are decoded only on a model's first load; later runs reuse the lists
                // cached on the model.
                if (selectedRouteModel != null && !selectedRouteModel.isLoadedOnce()) {
                    if (route.legs != null) {
                        totalDistance = 0;
                        totalDuration = 0;
                        totalDist = 0;
                        totalDur = 0;
                        // Legs are summed in order. setTotalTime receives the running total after
                        // each leg, so its final value covers the whole route.
                        for (int l = 0; l < route.legs.length; l++) {
                            DirectionsLeg leg = route.legs[l];
                            totalDistance += leg.distance.inMeters / 1609.344;
                            totalDuration += leg.duration.inSeconds;
                            totalDist += leg.distance.inMeters;
                            totalDur += leg.duration.inSeconds;
                            globals.setTotalTime(totalDuration);
                            if (leg.steps != null) {
                                for (int j = 0; j < leg.steps.length; j++) {
                                    DirectionsStep step = leg.steps[j];
                                    // Converts meters to miles; the three-mile short-step cutoff
                                    // below uses this value.
                                    double stepDistance = step.distance.inMeters / 1609.344;  //in miles
                                    double stepDuration = step.duration.inSeconds;
                                    EncodedPolyline points = step.polyline;
                                    if (points != null) {
                                        List<com.google.maps.model.LatLng> coords1 = points.decodePath();
                                        int size = coords1.size();
                                        // Spreads the step evenly over its decoded points. A 1.2
                                        // mile step (about 1931 m) with 50 points gives about 38.6
                                        // m and, over 120 s, 2.4 s per point.
                                        double distanceForEachLatLong = (stepDistance * 1609.344) / size;   //in meters
                                        double durationForEachLatLong = stepDuration / size;
                                        double distanceDiff;
                                        int index = 0;
                                        LatLng temp = null;
                                        int tempIndex = 0;
                                        for (com.google.maps.model.LatLng coord : coords1) {
                                            // Every decoded point goes into the full path, whether
                                            // or not it becomes a sample.
                                            globals.getFullPath().add(new LatLng(coord.lat, coord.lng));
                                            // Steps of three miles or less keep the first, middle
                                            // and last points; with 50 points that is indexes 0,
                                            // 25 and 49. Each sample stores the distance and time
                                            // since the previous sample, so index 25 gets 25 ×
                                            // 38.6 m.
                                            if (stepDistance <= 3) {
                                                if (index == 0 || index == (size / 2) || index == (size - 1)) {
                                                    stepDecodedModelList.add(new StepDecodedModel(new LatLng(coord.lat, coord.lng), distanceForEachLatLong * (index - tempIndex), durationForEachLatLong * (index - tempIndex)));
                                                    temp = new LatLng(coord.lat, coord.lng);
                                                    tempIndex = index;
                                                }
                                            } else {
                                                // Longer steps always keep both endpoints, plus any
                                                // middle point far enough from the last kept one.
                                                if (index == 0 || index == (size - 1)) {
                                                    stepDecodedModelList.add(new StepDecodedModel(new LatLng(coord.lat, coord.lng), distanceForEachLatLong * (index - tempIndex), durationForEachLatLong * (index - tempIndex)));

                                                    temp = new LatLng(coord.lat, coord.lng);
                                                    tempIndex = index;
                                                } else {
                                                    // Distance in miles from the last kept point; temp
                                                    // is already set because index 0 always takes the
                                                    // branch above.
                                                    distanceDiff = SphericalUtil.computeDistanceBetween(new LatLng(coord.lat, coord.lng), temp) / 1609.344;
                                                    // The threshold defaults to 10 miles. Paid users
                                                    // with waypoints raise it to 15 when the gap exceeds
                                                    // 300 miles. Otherwise gaps from 1000 up to 2000
                                                    // miles use 20, and gaps of 2000 or more use 30.
                                                    int getDivider = 10;
                                                    if (paidUser && wayPoints != null && !wayPoints.isEmpty()) {
                                                        if (distanceDiff > 300) {
                                                            getDivider = 15;
                                                        }
                                                    } else {
                                                        if (distanceDiff > 400 && distanceDiff < 1000) {
                                                            getDivider = 10;
                                                        } else if (distanceDiff >= 1000 && distanceDiff < 2000) {
                                                            getDivider = 20;
                                                        } else if (distanceDiff >= 2000) {
                                                            getDivider = 30;
                                                        }
                                                    }
                                                    // With the default threshold, a point 12 miles from
                                                    // the last kept point becomes a sample and the new
                                                    // reference point, while one 8 miles away is
                                                    // skipped.
                                                    if (distanceDiff >= getDivider) {
                                                        stepDecodedModelList.add(new StepDecodedModel(new LatLng(coord.lat, coord.lng), distanceForEachLatLong * (index - tempIndex), durationForEachLatLong * (index - tempIndex)));
                                                        temp = new LatLng(coord.lat, coord.lng);
                                                        tempIndex = index;
                                                    }
                                                }
                                            }
                                            // Counts decoded points within the step, which drives
                                            // the endpoint and midpoint checks and the per-sample
                                            // multipliers.
                                            index++;
                                        }
                                        try {
                                            // Logs the full path size after each step; a failure
                                            // to log is caught so decoding continues.
                                            LogsAndToasts.showLogD("sizeofdata ", " " + globals.getFullPath().size());
                                        } catch (Exception e) {
                                            LogsAndToasts.showLogE("issue_full_path", e.getLocalizedMessage());
                                        }
                                    }
                                }
                            }
                        }
                        // Snapshots the totals computed for the full route.
                        originalDist = totalDist;
                        originalDur = totalDur;
                        calculateCoveredMilesThreshold();
                        // Both operands are long, so the quotient is truncated before it is
                        // widened to double; 16093 m over 1200 s gives 13.0, not about 13.41.
                        defaultSpeed = totalDist / totalDur;
                    }
                } else {
                    // Reuses the sample lists cached on the already-loaded model instead of
                    // decoding again.
                    filteredModelList = selectedRouteModel.getFilteredModelList();
                    stepDecodedModelList = selectedRouteModel.getStepDecodedModelList();

                    // Totals are rebuilt from the legs only when either is zero; no steps are
                    // decoded on this path.
                    if (totalDist == 0 || totalDur == 0) {
                        totalDistance = 0;
                        totalDuration = 0;
                        totalDist = 0;
                        totalDur = 0;
                        for (int l = 0; l < route.legs.length; l++) {
                            DirectionsLeg leg = route.legs[l];
                            totalDistance += leg.distance.inMeters / 1609.344;
                            totalDuration += leg.duration.inSeconds;
                            totalDist += leg.distance.inMeters;
                            totalDur += leg.duration.inSeconds;
                            globals.setTotalTime(totalDuration);

                        }
                        originalDist = totalDist;
                        originalDur = totalDur;
                        calculateCoveredMilesThreshold();
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }

}
