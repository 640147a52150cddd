/*
 * Drives an interactive route map. When the map becomes ready it centers on the last known
 * location, then installs drag, click and camera-idle listeners that edit the way points and stop
 * points of the selected route. In edit mode a finished drag snaps the point to the nearest point
 * of the selected route and writes it into wayPoints or stopPoints. The list is then copied into
 * selectedRouteModel, that route is stored at selectedMultipleRouteArrayIndex in
 * multipleRoutesArrayList, and a wait-time marker is redrawn. Clicks work out which point a marker
 * belongs to from its snippet, compute a wait time and open the confirm and slider flow. All
 * listeners share the activity's fields, so flags set in one callback (isEdit,
 * canChangeMarkerLocation, currentMarkerIndex) steer the next.
 */
package com.solvefen.MapView;
import android.Manifest;
import android.content.pm.PackageManager;
import android.icu.text.NumberFormat;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

/**
 * Besides the map callbacks, the class implements Serializable. Fields marked transient hold map
 * objects and live lists that Java serialization of the activity skips, so after deserialization
 * they are null until assigned again.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener,
        WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable,
        AreaWeatherInterface {

    /**
     * Set in onMapReady; every listener below reaches the map through this field rather than
     * through the callback parameter.
     */
    private transient GoogleMap mMap;
    /**
     * Temporary marker shown while a point is repositioned. Edit drags move it in step with the
     * dragged marker, and it is removed once the point is placed or the marker is clicked.
     */
    private transient Marker draggableMarker;
    /**
     * Circle marker paired with draggableMarker; it is set to the same position so the two move
     * and disappear together.
     */
    private transient Marker draggableMarkerCircle;
    /**
     * Routes on the map; after each completed move the selected route is stored back into this
     * list at selectedMultipleRouteArrayIndex.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private transient boolean addflagtwo;
    /**
     * Station list passed to updateStations each time the camera crosses the zoom threshold.
     */
    private transient List<Stations> allStations;
    /**
     * Receives currentMarkerIndex just before drawWaitTimeStopPoints is called after a move.
     */
    private Integer keyToBeUpdated;
    private MyApplication globals;
    /**
     * Index of the way point or stop point most recently clicked or dragged, read from the marker
     * snippet. Lookups compare it with getIndex() of the model points, not with list positions.
     */
    private Integer currentMarkerIndex;
    /**
     * Point chosen for editing; when both this and waypointToBeEdited are set, drag start uses the
     * stop point.
     */
    private CustomStopPointsModel stoppointToBeEdited;
    private CustomWayPointsModel waypointToBeEdited;
    /**
     * canChangeMarkerLocation together with isEdit selects the edit-drag path. callOnce lets
     * onMapReady run initializeData only the first time it finds the flag set.
     */
    private boolean canChangeMarkerLocation, callOnce;
    /**
     * Markers whose copies at the same coordinates are hidden and removed when a draggable marker
     * is clicked; copies are matched by exact latitude and longitude.
     */
    private transient List<Marker> draggableMarkerList;
    private transient List<Marker> draggableMarkerCircleList;
    private boolean waittimeSnipThread;
    /**
     * Position a dragged marker is put back to when a drag ends outside edit mode; captured at
     * drag start.
     */
    LatLng markerInitialPosition;
    private transient StationViewRefectored stationView;
    /**
     * isZoom remembers which side of the zoom threshold the camera was on at the last idle, so
     * stations are refreshed only when the threshold is crossed.
     */
    boolean isZoom;
    /**
     * Zoom level at map-ready time, the baseline for the camera-idle threshold.
     */
    double initialZoom;
    /**
     * Way points and stop points of the selected route, searched by getIndex(). After some drags
     * they are replaced by the lists read from selectedRouteModel.
     */
    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    /**
     * Route being edited. Every completed move writes its point lists back into it and stores it
     * at selectedMultipleRouteArrayIndex in multipleRoutesArrayList, so that index must be valid
     * for that list.
     */
    private MultipleRoutesModel selectedRouteModel;
    private Integer selectedMultipleRouteArrayIndex;
    /**
     * Set to true after a stop point or way point location has been changed by a drag.
     */
    private boolean updateStopPtLocation, updateWayStopLocation;
    /**
     * Added to a way-point wait time that would otherwise be 0 after a drag, and subtracted from
     * the stored or default wait time on click.
     */
    int delayExtraTime;
    /**
     * isEdit gates both the edit-drag handling and the hrs computation on click.
     * changeInMarkerVisibility and addPlusVisible are set to true after a draggable marker is
     * clicked.
     */
    boolean isEdit, changeInMarkerVisibility, addPlusVisible;
    /**
     * Wait time of the clicked point; a value of 0 or less makes the click handler fall back to a
     * stored or default wait time.
     */
    double editWaitTime;
    /**
     * Set when an edit drag begins and cleared on each marker click.
     */
    private boolean markerDragged;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Assigned even when the callback passes null, in which case the field stays null and all
        // setup below is skipped.
        mMap = googleMap;
        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Either fine or coarse location permission is enough. setMyLocationEnabled needs one
            // of them granted, otherwise the Maps SDK throws a SecurityException.
            if (ActivityCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
            }
            // Read before any camera animation, so it holds the map's starting zoom rather than
            // the zoom of the current-location view.
            initialZoom = mMap.getCameraPosition().zoom;
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            // With no last known location the camera keeps its start position and no
            // current-position marker is added.
            Location location = getLastKnownLocation();
            if (location != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(5)
                        .build();
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
                // Blue default marker titled "Current Position"; its snippet contains no digits,
                // so it never matches a way point or stop point index.
                markerOptions.title("Current Position").snippet("CurrentPosition").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                mMap.addMarker(markerOptions);
            }

            // Drag handling has two modes. With isEdit and canChangeMarkerLocation both true, the
            // drag relocates the point being edited; otherwise the marker only moves on screen and
            // is put back where it started when the drag ends.
            mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(Marker marker) {
                    String markerTag = (String) marker.getTag();
                    String snippet = marker.getSnippet();
                    // Resets the dragged marker and the draggable pair to the stored coordinates
                    // of the point under edit, so the drag starts from the model position;
                    // markerInitialPosition records that same point.
                    if (isEdit && canChangeMarkerLocation) {
                        markerDragged = true;
                        vibrateMore();
                        if (stoppointToBeEdited != null) {
                            LatLng dragPos = new LatLng(stoppointToBeEdited.getLatLng().lat, stoppointToBeEdited.getLatLng().lng);
                            draggableMarkerCircle.setPosition(dragPos);
                            draggableMarker.setPosition(dragPos);
                            markerInitialPosition = dragPos;
                            marker.setPosition(markerInitialPosition);
                        } else if (waypointToBeEdited != null) {
                            LatLng dragPos = new LatLng(waypointToBeEdited.getLatLng().lat, waypointToBeEdited.getLatLng().lng);
                            draggableMarkerCircle.setPosition(dragPos);
                            draggableMarker.setPosition(dragPos);
                            markerInitialPosition = dragPos;
                            marker.setPosition(markerInitialPosition);
                        }
                    } else {
                        // Index taken from the snippet by
                        // Constants.extractNumberFromAnyAlphaNumeric; used to find the model point
                        // whose stored position the marker returns to.
                        final int markerIndex = Constants.extractNumberFromAnyAlphaNumeric(marker.getSnippet());
                        // new Handler() binds to the calling thread's looper, so the lookup runs
                        // after this callback returns rather than inside it, and
                        // markerInitialPosition is set asynchronously.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Way points are searched first. A stop point with the same index
                                // is used only when no way point matched, and the marker's own
                                // position is the last fallback.
                                boolean ptFound = false;
                                if (wayPoints != null && !wayPoints.isEmpty()) {
                                    CustomWayPointsModel customWayPointsModel = null;
                                    customWayPointsModel = wayPoints.stream()
                                            .filter(waypoint -> waypoint.getIndex() == markerIndex).findAny().orElse(null);
                                    if (customWayPointsModel != null) {
                                        markerInitialPosition = new LatLng(customWayPointsModel.getLatLng().lat, customWayPointsModel.getLatLng().lng);
                                        ptFound = true;
                                    }
                                }
                                //Way Point was not found , searching in stop points
                                if (stopPoints != null && !stopPoints.isEmpty() && !ptFound) {
                                    //getting the stop point
                                    CustomStopPointsModel customStopPointsModel = stopPoints.stream()
                                            .filter(stoppoint -> stoppoint.getIndex() == markerIndex).findAny().orElse(null);
                                    if (customStopPointsModel != null) {
                                        markerInitialPosition = new LatLng(customStopPointsModel.getLatLng().lat, customStopPointsModel.getLatLng().lng);
                                        ptFound = true;
                                    }
                                }
                                if (!ptFound) {
                                    markerInitialPosition = marker.getPosition();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onMarkerDrag(Marker marker) {
                    // Keeps the draggable marker and its circle under the finger during an edit
                    // drag; non-edit drags move only the touched marker.
                    if (isEdit && canChangeMarkerLocation) {
                        draggableMarkerCircle.setPosition(marker.getPosition());
                        draggableMarker.setPosition(marker.getPosition());
                    }
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    // markerIndex stays null when the snippet is null or empty; otherwise
                    // Constants.extractNumberFromAnyAlphaNumeric supplies it.
                    Integer markerIndex = null;
                    String markerSnippet = marker.getSnippet();
                    if (markerSnippet != null && !markerSnippet.isEmpty()) {
                        markerIndex = Constants.extractNumberFromAnyAlphaNumeric(markerSnippet);
                        currentMarkerIndex = markerIndex;
                    }
                    String markerTag = (String) marker.getTag();
                    // Default to the points chosen for editing; they are replaced only when the
                    // index has to be recovered from the snippet below.
                    CustomWayPointsModel clickedWayPoint = waypointToBeEdited;
                    CustomStopPointsModel clickedStopPoint = stoppointToBeEdited;
                    LatLng dragEndLocation = marker.getPosition();
                    if (isEdit && canChangeMarkerLocation) {
                        if (markerIndex == null) {
                            // Fallback index lookup: the snippet's first space-separated word must
                            // be an integer, for example "7 stop" gives 7. A null tag, a null
                            // snippet or a non-numeric first word throws, and the catch leaves
                            // markerIndex null and the edit targets unchanged.
                            try {
                                marker.getTag().toString();
                                marker.getId().toString();
                                markerIndex = Integer.valueOf(marker.getSnippet().split(" ")[0]);
                                currentMarkerIndex = markerIndex;

                                // Both lists are searched by getIndex(), so if a way point and a
                                // stop point share an index, both are picked and the way-point
                                // branch below takes precedence.
                                if (wayPoints != null && !wayPoints.isEmpty() && markerIndex != null) {
                                    clickedWayPoint = wayPoints.stream().filter(dt -> (dt.getIndex() == currentMarkerIndex)).findAny().orElse(null);
                                }
                                if (stopPoints != null && !stopPoints.isEmpty() && markerIndex != null) {
                                    clickedStopPoint = stopPoints.stream()
                                            .filter(dt -> (dt.getIndex() == currentMarkerIndex))
                                            .findAny()
                                            .orElse(null);
                                }

                            } catch (Exception exp) {
                                exp.getLocalizedMessage();
                            }
                        }
                        // Computed from markerIndex, which may be null. Below, it decides between
                        // updating stop points (true) and way points (false) when neither edit
                        // target is known.
                        final boolean isMarkerDraggable = isMarkerDraggable(markerIndex);
                        Handler handler = new Handler();
                        // Relies on selectedRouteModel having been set before an edit drag ends.
                        List<LatLng> points = selectedRouteModel.getPoints();
                        // Snap the dragged marker to the nearest point on the selected route
                        LatLng closestpt = null;
                        if (points != null && !points.isEmpty()) {
                            closestpt = findNearestLocationFromPoints(points, dragEndLocation);
                        }
                        // Without a nearest route point nothing is moved. Otherwise the branch
                        // follows which edit target is known: a way point first, then a stop
                        // point, then a lookup by currentMarkerIndex.
                        if (closestpt != null) {
                            if (clickedWayPoint != null) {
                                // List position in wayPoints, used for the write below. getIndex()
                                // of the same point is a different number and keys the wait-time
                                // marker.
                                int index = wayPoints.indexOf(clickedWayPoint);
                                // Tags are tested with contains, so any tag that includes the text
                                // "DraggableMarker" takes this branch.
                                if (markerTag.contains("DraggableMarker") || markerTag.contains("waypointStopMarker")) {
                                    addflagtwo = false;
                                    if (closestpt != null) {
                                        // Moves the point onto the snapped route position and
                                        // clears its stored name.
                                        wayPoints.get(index).setLatLng(new com.google.maps.model.LatLng(closestpt.latitude, closestpt.longitude));
                                        wayPoints.get(index).setName("");
                                        // Replaces ":" with "." so Double.parseDouble can read the
                                        // text; for example "1:30" becomes 1.3.
                                        String waitTxt = clickedWayPoint.getWaitTime().replace(":", ".");
                                        Double waitTime = Double.parseDouble(waitTxt);

                                        // Worked example: getDoubleWaitTime() of 0 and text "1:30"
                                        // give 1.3, which is at most 48, so it becomes 78. A
                                        // stored value above 48, such as 90, is kept as is. A
                                        // result of 0 is replaced by delayExtraTime, and only a
                                        // positive result redraws the wait-time marker.
                                        double oldWaitTIme = clickedWayPoint.getDoubleWaitTime();

                                        if (oldWaitTIme == 0 && waitTime > 0) {
                                            oldWaitTIme = waitTime;
                                        }

                                        if (oldWaitTIme <= 48) {
                                            oldWaitTIme = oldWaitTIme * 60;
                                        }
                                        if (oldWaitTIme == 0) {
                                            oldWaitTIme = oldWaitTIme + delayExtraTime;
                                        }
                                        int index1 = clickedWayPoint.getIndex();
                                        keyToBeUpdated = currentMarkerIndex;
                                        // The temporary drag markers are removed before the
                                        // wait-time marker is drawn at the snapped point.
                                        draggableMarker.remove();
                                        draggableMarkerCircle.remove();
                                        if (oldWaitTIme > 0) {
                                            drawWaitTimeStopPoints(index1, closestpt, oldWaitTIme, false, false);
                                        }
                                    }
                                    // Marks way-point locations as changed, stores the updated
                                    // list back into the route and the route back into
                                    // multipleRoutesArrayList.
                                    updateWayStopLocation = true;
                                    selectedRouteModel.setCustomWayPoints(wayPoints);
                                    multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                                } else if (markerTag.contains("waypointStopMarker") || markerTag.contains("notDraggableMarker")) {
                                    addflagtwo = false;
                                    if (closestpt != null) {
                                        wayPoints.get(index).setLatLng(new com.google.maps.model.LatLng(closestpt.latitude, closestpt.longitude));
                                        String waitTxt = clickedWayPoint.getWaitTime().replace(":", ".");
                                        Double waitTime = Double.parseDouble(waitTxt);
                                        double oldWaitTIme = clickedWayPoint.getDoubleWaitTime();
                                        if (oldWaitTIme == 0 && waitTime > 0) {
                                            oldWaitTIme = waitTime;
                                        }
                                        if (oldWaitTIme <= 48) {
                                            oldWaitTIme = oldWaitTIme * 60;
                                        }
                                        if (oldWaitTIme == 0) {
                                            oldWaitTIme = oldWaitTIme + delayExtraTime;
                                        }
                                        int index1 = clickedWayPoint.getIndex();
                                        keyToBeUpdated = currentMarkerIndex;
                                        draggableMarker.remove();
                                        draggableMarkerCircle.remove();
                                        if (oldWaitTIme > 0) {
                                            drawWaitTimeStopPoints(index1, closestpt, oldWaitTIme, false, false);
                                        }
                                    }
                                    selectedRouteModel.setCustomWayPoints(wayPoints);
                                    multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                                }
                            } else if (clickedStopPoint != null) {
                                // Resolves a city for the new position before the stored position
                                // is updated. It runs online through findCityForStopPoints or
                                // offline through findCityStoppointsWithoutInternetFlow, depending
                                // on globals.haveNetworkConnection().
                                int index = stopPoints.indexOf(clickedStopPoint);
                                if (globals.haveNetworkConnection()) {
                                    findCityForStopPoints(closestpt.latitude, closestpt.longitude, index);
                                } else {
                                    findCityStoppointsWithoutInternetFlow(new com.google.maps.model.LatLng(closestpt.latitude, closestpt.longitude), index);
                                }
                                // index >= 0 skips the update when the clicked stop point is no
                                // longer in stopPoints.
                                if ((markerTag.contains("DraggableMarker") || markerTag.contains("waypointStopMarker")) && index >= 0) {
                                    addflagtwo = false;
                                    stopPoints.get(index).setLatLng(new com.google.maps.model.LatLng(closestpt.latitude, closestpt.longitude));
                                    double oldOnRouteWaittime;
                                    int index1 = clickedStopPoint.getIndex();
                                    // Reads the wait time from the route's stop-point list using
                                    // the position found in stopPoints, so the two lists are
                                    // expected to hold the same points in the same order.
                                    // Stop-point wait times are used as stored, without the ×60
                                    // scaling applied to way points.
                                    oldOnRouteWaittime = selectedRouteModel.getCustomStopPoints().get(index).getWaitTime();
                                    keyToBeUpdated = currentMarkerIndex;
                                    draggableMarker.remove();
                                    draggableMarkerCircle.remove();
                                    if (oldOnRouteWaittime > 0) {
                                        drawWaitTimeStopPoints(index1, closestpt, oldOnRouteWaittime, true, false);
                                    }
                                    updateStopPtLocation = true;
                                    selectedRouteModel.setCustomStopPoints(stopPoints);
                                    multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                                }
                            } else {
                                // Neither edit target is known, so the point is found by comparing
                                // getIndex() with currentMarkerIndex in the route's own lists.
                                if (markerTag.contains("DraggableMarker") || markerTag.contains("waypointStopMarker")) {
                                    try {
                                        addflagtwo = false;
                                        // Puts the circle on the draggable marker's position
                                        // before either may be removed.
                                        draggableMarkerCircle.setPosition(draggableMarker.getPosition());
                                        if (currentMarkerIndex != null) {
                                            // True means the stop-point list is searched; false
                                            // means the way-point list.
                                            if (isMarkerDraggable) {
                                                List<CustomStopPointsModel> customStopPoints = selectedRouteModel.getCustomStopPoints();
                                                if (customStopPoints != null && customStopPoints.size() > 0) {
                                                    // summaryViewSaveVisible is set to true only when
                                                    // the route has stop points.
                                                    summaryViewSaveVisible(true);
                                                    if (dragEndLocation != null) {
                                                        for (int i = 0; i < customStopPoints.size(); i++) {
                                                            if (customStopPoints.get(i).getIndex() == currentMarkerIndex) {
                                                                // The city lookup uses the raw drag-end position,
                                                                // while the stored position below uses the snapped
                                                                // route point.
                                                                if (globals.haveNetworkConnection()) {
                                                                    findCityForStopPoints(dragEndLocation.latitude, dragEndLocation.longitude, i);
                                                                } else {
                                                                    findCityStoppointsWithoutInternetFlow(new com.google.maps.model.LatLng(dragEndLocation.latitude, dragEndLocation.longitude), i);
                                                                }
                                                                try {
                                                                    if (points != null && !points.isEmpty() && closestpt != null) {
                                                                        // The stored position moves and the wait-time marker
                                                                        // is redrawn only with a snapped point. Failures are
                                                                        // logged, and the list is written back to the route
                                                                        // either way.
                                                                        customStopPoints.get(i).setLatLng(new com.google.maps.model.LatLng(closestpt.latitude, closestpt.longitude));
                                                                        Integer index = customStopPoints.get(i).getIndex();
                                                                        Double oldOnRouteWaittime = selectedRouteModel.getCustomStopPoints().get(i).getWaitTime();
                                                                        keyToBeUpdated = currentMarkerIndex;
                                                                        draggableMarker.remove();
                                                                        draggableMarkerCircle.remove();
                                                                        if (oldOnRouteWaittime > 0) {
                                                                            drawWaitTimeStopPoints(index, closestpt, oldOnRouteWaittime, true, false);
                                                                        }
                                                                    }
                                                                } catch (Exception exception) {
                                                                    LogsAndToasts.showLogE("issue", exception.getLocalizedMessage());
                                                                }
                                                                updateStopPtLocation = true;
                                                                // stopPoints now refers to the route's list, so
                                                                // later lookups by index see the moved point.
                                                                stopPoints = customStopPoints;
                                                                selectedRouteModel.setCustomStopPoints(customStopPoints);
                                                                multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    summaryViewSaveVisible(false);
                                                }
                                            } else {
                                                // NumberFormat.getInstance() parses with the
                                                // device's default locale. A ParseException leaves
                                                // oldWaitTime2 at 0, so only the stored double wait
                                                // time counts.
                                                NumberFormat format = NumberFormat.getInstance();
                                                List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints();
                                                if (customWayPoints != null && customWayPoints.size() > 0 && dragEndLocation != null) {
                                                    for (int i = 0; i < customWayPoints.size(); i++) {
                                                        if (customWayPoints.get(i).getIndex() == currentMarkerIndex) {
                                                            // Flagged as modified before the move, even when no
                                                            // snapped point is available.
                                                            customWayPoints.get(i).setModified(true);
                                                            if (points != null && !points.isEmpty() && closestpt != null) {
                                                                try {
                                                                    customWayPoints.get(i).setLatLng(new com.google.maps.model.LatLng(closestpt.latitude, closestpt.longitude));
                                                                    customWayPoints.get(i).setName("");
                                                                    int index = customWayPoints.get(i).getIndex();
                                                                    // Same conversion as the way-point branch above: a
                                                                    // stored double of 0 falls back to the parsed text,
                                                                    // values at most 48 are multiplied by 60, and a
                                                                    // final 0 becomes delayExtraTime.
                                                                    String formattedTxt = selectedRouteModel.getCustomWayPoints().get(i).getWaitTime();
                                                                    Double oldWaitTime2 = Double.valueOf(0);
                                                                    try {
                                                                        oldWaitTime2 = format.parse(formattedTxt.replace(":", ".")).doubleValue();
                                                                    } catch (ParseException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    double oldOnRouteWaittime = selectedRouteModel.getCustomWayPoints().get(i).getDoubleWaitTime();
                                                                    if (oldOnRouteWaittime == 0 && oldWaitTime2 > 0) {
                                                                        oldOnRouteWaittime = oldWaitTime2;
                                                                    }

                                                                    if (oldOnRouteWaittime <= 48) {
                                                                        oldOnRouteWaittime = oldOnRouteWaittime * 60;
                                                                    }
                                                                    if (oldOnRouteWaittime == 0) {
                                                                        oldOnRouteWaittime = oldOnRouteWaittime + delayExtraTime;
                                                                    }
                                                                    keyToBeUpdated = currentMarkerIndex;
                                                                    draggableMarker.remove();
                                                                    draggableMarkerCircle.remove();
                                                                    if (oldOnRouteWaittime > 0) {
                                                                        drawWaitTimeStopPoints(index, closestpt, oldOnRouteWaittime, false, false);
                                                                    }
                                                                } catch (Exception exception) {
                                                                    LogsAndToasts.showLogE("issue", exception.getLocalizedMessage());
                                                                }

                                                            }
                                                            // Runs for the matched way point even without a
                                                            // snapped point, so the list and route are then
                                                            // written back with the position unchanged.
                                                            updateWayStopLocation = true;
                                                            wayPoints = customWayPoints;
                                                            selectedRouteModel.setCustomWayPoints(customWayPoints);
                                                            multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                                                        }
                                                    }
                                                }
                                            }
                                            // Redraws the selected route after any index-based
                                            // move.
                                            updateRoutes(selectedRouteModel.getIndex(), false);
                                        }
                                    } catch (Exception exception) {
                                        LogsAndToasts.showLogE("issue", exception.getLocalizedMessage());
                                    }
                                } else if ((markerTag.contains("waypointStopMarker") || markerTag.contains("notDraggableMarker"))) {
                                    try {
                                        addflagtwo = false;
                                        NumberFormat format = NumberFormat.getInstance();
                                        draggableMarkerCircle.setPosition(draggableMarker.getPosition());
                                        if (currentMarkerIndex != null) {
                                            List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints();
                                            if (customWayPoints != null && customWayPoints.size() > 0) {
                                                if (dragEndLocation != null) {
                                                    for (int i = 0; i < customWayPoints.size(); i++) {
                                                        if (customWayPoints.get(i).getIndex() == currentMarkerIndex) {
                                                            try {
                                                                if (points != null && !points.isEmpty() && closestpt != null) {
                                                                    customWayPoints.get(i).setLatLng(new com.google.maps.model.LatLng(closestpt.latitude, closestpt.longitude));
                                                                    int index = customWayPoints.get(i).getIndex();
                                                                    double oldOnRouteWaittime = selectedRouteModel.getCustomWayPoints().get(i).getDoubleWaitTime();
                                                                    String formattedTxt = selectedRouteModel.getCustomWayPoints().get(i).getWaitTime();
                                                                    Double oldWaitTime2 = Double.valueOf(0);
                                                                    try {
                                                                        oldWaitTime2 = format.parse(formattedTxt.replace(":", ".")).doubleValue();
                                                                    } catch (ParseException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    oldOnRouteWaittime = selectedRouteModel.getCustomWayPoints().get(i).getDoubleWaitTime();
                                                                    if (oldOnRouteWaittime == 0 && oldWaitTime2 > 0) {
                                                                        oldOnRouteWaittime = oldWaitTime2;
                                                                    }
                                                                    if (oldOnRouteWaittime <= 48) {
                                                                        oldOnRouteWaittime = oldOnRouteWaittime * 60;
                                                                    }
                                                                    if (oldOnRouteWaittime == 0) {
                                                                        oldOnRouteWaittime = oldOnRouteWaittime + delayExtraTime;
                                                                    }
                                                                    keyToBeUpdated = currentMarkerIndex;
                                                                    draggableMarker.remove();
                                                                    draggableMarkerCircle.remove();
                                                                    if (oldOnRouteWaittime > 0) {
                                                                        drawWaitTimeStopPoints(index, closestpt, oldOnRouteWaittime, false, false);
                                                                    }
                                                                }
                                                            } catch (Exception exception) {
                                                                LogsAndToasts.showLogE("issue", exception.getLocalizedMessage());
                                                            }
                                                            wayPoints = customWayPoints;
                                                            selectedRouteModel.setCustomWayPoints(customWayPoints);
                                                            multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                                                        }
                                                    }
                                                }
                                            }
                                            updateRoutes(selectedRouteModel.getIndex(), false);
                                        }
                                    } catch (Exception exception) {
                                        LogsAndToasts.showLogE("issue", exception.getLocalizedMessage());
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-edit drags are undone: the marker returns to the position recorded
                        // at drag start, or set by the runnable posted then.
                        marker.setPosition(markerInitialPosition);
                    }
                }
            });

            // Clicks clear the edit and drag flags, show stations and find which stop point or way
            // point the marker represents. For draggable markers they also remove the temporary
            // markers and open the wait-time confirm and slider flow. Returning false lets the map
            // also run its default click behavior (camera move and info window); returning true
            // consumes the click.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // With canChangeMarkerLocation false, later drags use the snap-back path until
                    // it is set to true again.
                    canChangeMarkerLocation = false;
                    markerDragged = false;
                    addflagtwo = false;
                    showStations();
                    Integer markerIndex = null;
                    try {
                        // First word of the snippet as an integer; a null snippet or a non-numeric
                        // word leaves markerIndex null.
                        markerIndex = Integer.valueOf(marker.getSnippet().split(" ")[0]);
                    } catch (Exception ignored) {
                    }
                    try {
                        // Stop points are searched first and way points after, so a way-point
                        // match overwrites the currentMarkerIndex and editWaitTime set by a
                        // stop-point match.
                        if (selectedRouteModel.getCustomStopPoints() != null && selectedRouteModel.getCustomStopPoints().size() > 0) {
                            summaryViewSaveVisible(true);
                            List<CustomStopPointsModel> customStopPoints = selectedRouteModel.getCustomStopPoints();
                            for (int i = 0; i < customStopPoints.size(); i++) {
                                String markerItem = String.valueOf(customStopPoints.get(i).getIndex());
                                // Matching is by substring of the snippet: index 1 also matches a
                                // snippet starting "12", and the first matching list entry wins.
                                if (marker.getSnippet().contains(markerItem)) {
                                    currentMarkerIndex = customStopPoints.get(i).getIndex();
                                    editWaitTime = customStopPoints.get(i).getWaitTime();
                                    break;
                                }
                            }
                        } else {
                            summaryViewSaveVisible(false);
                        }
                        if (selectedRouteModel.getCustomWayPoints() != null && selectedRouteModel.getCustomWayPoints().size() > 0) {
                            List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints();
                            for (int i = 0; i < customWayPoints.size(); i++) {
                                String wayPointMarkerIndex = String.valueOf(customWayPoints.get(i).getIndex());
                                if (marker.getSnippet().contains(wayPointMarkerIndex)) {
                                    currentMarkerIndex = customWayPoints.get(i).getIndex();
                                    editWaitTime = customWayPoints.get(i).getDoubleWaitTime();
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        LogsAndToasts.showLogE("issue", ex.getLocalizedMessage());
                    }
                    // Falls back to the index found by the substring search when the snippet's
                    // first word was not a number.
                    if (markerIndex == null && currentMarkerIndex != null) {
                        markerIndex = currentMarkerIndex;
                    }
                    waittimeSnipThread = true;
                    try {
                        // Concatenation turns a null snippet into the text "null", which makes the
                        // click return false before any marker handling.
                        String waittimeStr = marker.getSnippet() + "";
                        if (waittimeStr != null && !waittimeStr.equalsIgnoreCase("null")) {
                        } else {
                            return false;
                        }
                        LogsAndToasts.showLogE("marker_log_id", marker.getId() + "");
                        LogsAndToasts.showLogE("marker_log_snipp", marker.getSnippet() + "");
                        LogsAndToasts.showLogE("marker_log_title", marker.getTitle() + "");
                        // Snippets containing "waitpointmarker" open waitPointDialog instead of
                        // the edit flow.
                        if (marker.getSnippet().contains("waitpointmarker")) {
                            waitPointDialog(marker);
                        } else {
                            // Default for hrs, kept whenever the edit wait time below does not
                            // apply.
                            double hrs = globals.getDefaultWaitTime();
                            // && binds tighter than ||, so the "waypointStopMarker" tag test
                            // applies on its own. The tag is read with toString(), so a marker
                            // without a tag throws, lands in the outer catch and the click returns
                            // false.
                            if (marker.equals(draggableMarker) || (marker.getSnippet() != null && marker.getTag().toString().contains("DraggableMarker")
                                    || marker.getTag().toString().contains("waypointStopMarker"))) {
                                draggableMarker.remove();
                                if (draggableMarkerCircle != null) {
                                    LatLng latLngOfRemovedItem = draggableMarkerCircle.getPosition();
                                    // Every circle in draggableMarkerCircleList at exactly the
                                    // latitude and longitude of draggableMarkerCircle is hidden
                                    // and removed from the map, and draggableMarkerCircle itself
                                    // is dropped from the list.
                                    for (int i = 0; i < draggableMarkerCircleList.size(); i++) {
                                        Marker circleMarker = draggableMarkerCircleList.get(i);
                                        if (draggableMarkerCircleList.get(i).getPosition().latitude == draggableMarkerCircle.getPosition().latitude && draggableMarkerCircleList.get(i).getPosition().longitude == draggableMarkerCircle.getPosition().longitude) {
                                            draggableMarkerCircleList.get(i).setVisible(false);
                                            draggableMarkerCircleList.get(i).remove();
                                        }
                                        if (draggableMarkerCircleList.contains(draggableMarkerCircle)) {
                                            draggableMarkerCircleList.remove(draggableMarkerCircle);
                                        }
                                    }
                                    // Worked example with no known wait time: a stored value of 15
                                    // is below 900, so it becomes 900. With delayExtraTime 0,
                                    // editWaitTime is 15, hrs is 0.25 in edit mode, and
                                    // confirmStopPoint and updateTimeMarker receive 15. An absent
                                    // or negative stored value uses globals.getDefaultWaitTime()
                                    // times 60 instead.
                                    if (editWaitTime <= 0) {
                                        Double defaultTime = globals.getWaitTimes().get(markerIndex);
                                        if (defaultTime == null || defaultTime < 0) {
                                            defaultTime = globals.getDefaultWaitTime();
                                            defaultTime = defaultTime * 60;
                                        } else {
                                            if (defaultTime < 900) {
                                                defaultTime = defaultTime * 60;
                                            }
                                        }
                                        editWaitTime = (defaultTime - delayExtraTime) / 60;
                                    }
                                    // Outside edit mode hrs keeps the value from
                                    // globals.getDefaultWaitTime().
                                    hrs = isEdit && editWaitTime > 0 ? (editWaitTime / 60) : hrs;
                                    // Without a resolved index the stop is neither confirmed nor
                                    // redrawn, but the slider still opens.
                                    if (markerIndex != null) {
                                        confirmStopPoint(hrs * 60, true, markerIndex);
                                        updateTimeMarker(hrs * 60, latLngOfRemovedItem, markerIndex);
                                    }
                                }
                                populateVerticalSlider(hrs);
                                // Set after a draggable marker is handled; the click then returns
                                // false, so the map's default handling still runs.
                                changeInMarkerVisibility = true;
                                addPlusVisible = true;
                                return false;
                            } else if (marker.equals(draggableMarker) || (marker.getSnippet() != null && marker.getTag().toString().contains("notDraggableMarker"))) {
                                for (int i = 0; i < draggableMarkerList.size(); i++) {
                                    Marker draggableMarker2 = draggableMarkerList.get(i);
                                    if (draggableMarkerList.get(i).getPosition().latitude == draggableMarker.getPosition().latitude && draggableMarkerList.get(i).getPosition().longitude == draggableMarker.getPosition().longitude) {
                                        draggableMarkerList.get(i).setVisible(false);
                                        draggableMarkerList.get(i).remove();
                                    }
                                    if (draggableMarkerList.contains(draggableMarker)) {
                                        draggableMarkerList.remove(draggableMarker);
                                    }
                                }
                                draggableMarker.remove();
                                if (draggableMarkerCircle != null) {
                                    LatLng latLngOfRemovedItem = draggableMarkerCircle.getPosition();
                                    draggableMarkerCircle.remove();
                                    Double defaultTime = globals.getWaitTimes().get(markerIndex);
                                    if (defaultTime == null || defaultTime < 0) {
                                        defaultTime = globals.getDefaultWaitTime();
                                        defaultTime = defaultTime * 60;
                                    } else {
                                        if (defaultTime < 900) {
                                            defaultTime = defaultTime * 60;
                                        }
                                    }
                                    editWaitTime = (defaultTime - delayExtraTime) / 60;
                                    hrs = isEdit ? (editWaitTime / 60) : hrs;
                                    if (markerIndex != null) {
                                        confirmStopPoint(hrs * 60, false, markerIndex);
                                        updateTimeMarker(hrs * 60, latLngOfRemovedItem, markerIndex);
                                    }
                                }
                                populateVerticalSlider(hrs);
                                changeInMarkerVisibility = true;
                                addPlusVisible = true;
                                return false;
                            }
                        }
                        // A marker with a snippet that matches neither branch consumes the click,
                        // so the map's default behavior does not run.
                        return true;
                    } catch (Exception exp) {
                        LogsAndToasts.showLogE("marker_issue", exp.getLocalizedMessage() + "");
                    }
                    return false;
                }
            });
            // Refreshes stations when the camera settles at least one zoom level above
            // initialZoom, and again when it settles back below that. Example: initialZoom 4 and
            // an idle at 5.5 give a difference of 1.5, so isZoom turns true and stations update
            // once. A later idle at 6 changes nothing; an idle at 4.8 turns isZoom false and
            // updates again. Nothing happens while stationView is null.
            googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {

                    if (stationView != null) {
                        if ((mMap.getCameraPosition().zoom - initialZoom) >= 1.0) {
                            if (!isZoom) {
                                isZoom = true;
                                updateStations(allStations, isZoom, true);
                            }
                        } else {
                            if (isZoom) {
                                isZoom = false;
                                updateStations(allStations, isZoom, true);
                            }
                        }
                    }
                }
            });
            // Clearing callOnce before initializeData keeps a later onMapReady from running the
            // initialization a second time.
            if (callOnce) {
                callOnce = false;
                initializeData();
            }
        }
    }
}
