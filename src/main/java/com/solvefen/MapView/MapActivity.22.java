/*
 * Lets the user edit or delete a custom stop point or waypoint stop by tapping its map marker.
 * waitPointDialog reads the point's key from the marker snippet and asks isMarkerDraggable whether
 * the key belongs to a stop point or a waypoint. It then shows a two-button dialog worded for that
 * kind of point. The edit path removes the point's old markers and wait time, rebuilds the point
 * with a recomputed wait, writes it back into selectedRouteModel and multipleRoutesArrayList, and
 * draws a new circle marker. The delete path drops the point from the route and the wait-time
 * maps, then redraws the routes. Both paths share the activity's marker lists, the globals
 * wait-time map and the route model, so they rely on selectedRouteModel and
 * selectedMultipleRouteArrayIndex already pointing at the route on screen.
 */
package com.solvefen.MapView;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.MyApplication;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.Adapters.RouteButtonsAdapter;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Map screen that receives map, touch, click and list-adapter callbacks through the interfaces it
 * implements. Because it is Serializable, the fields marked transient (map, views, markers,
 * adapter, stations and point lists) are left out of Java serialization, and only the plain state
 * fields are written.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        TouchableWrapper.UpdateMapAfterUserInterection,
        View.OnClickListener, WayPointsInterface, PlacesAdapterInterface,
        RoutesDataInterface, Serializable, AreaWeatherInterface {

    private transient GoogleMap mMap;
    /**
     * Index of the route currently chosen; the delete path compares it with
     * selectedRouteModel.getIndex() before changing the point lists.
     */
    int selectedRoute = 0;
    /**
     * Set to true once the edit handler runs with a map present.
     */
    boolean isEdit;


    private transient TextView stopTime;
    /**
     * draggableMarker is the marker reused for the point being edited; draggableMarkerCircle is
     * the circle overlay drawn at that point's position.
     */
    private transient Marker draggableMarker, draggableMarkerCircle;
    /**
     * All draggable markers and circle overlays added so far; they are scanned by position to hide
     * and remove matching ones before a new one is added.
     */
    private transient List<Marker> draggableMarkerList, draggableMarkerCircleList;
    private transient RecyclerView routesButtonsRecyclerView;
    private transient RouteButtonsAdapter adapter;


    /**
     * Set by the edit path to record whether a stop point or a waypoint stop is now being edited.
     */
    private boolean updateStopPtLocation, updateWayStopLocation;

    private transient List<CustomWayPointsModel> wayPoints;
    private transient List<CustomStopPointsModel> stopPoints;
    /**
     * Replacement models built by the edit path and added to the route's point lists in place of
     * the original entry.
     */
    private CustomWayPointsModel waypointToBeEdited;
    private CustomStopPointsModel stoppointToBeEdited;
    private Integer routeDBID;

    /**
     * Both are reset to false at the end of an edit.
     */
    boolean addPlusVisible, changeInMarkerVisibility;
    /**
     * Key of the marker last opened in the dialog, parsed from its snippet.
     */
    private Integer currentMarkerIndex;

    private MyApplication globals;
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    private MultipleRoutesModel selectedRouteModel;
    /**
     * selectedMultipleRouteArrayIndex is where selectedRouteModel sits in multipleRoutesArrayList,
     * and the model is written back there after each change. keyToBeUpdated holds the key under
     * edit and is cleared to null after a delete.
     */
    private Integer selectedMultipleRouteArrayIndex, keyToBeUpdated;
    /**
     * Subtracted from a stored wait to get editWaitTime, and added back when a wait is stored
     * again.
     */
    int delayExtraTime;
    private transient List<Stations> allStations;
    private transient TextView summaryviewSave;
    /**
     * Wait offered for editing, derived from the stored wait minus delayExtraTime.
     */
    double editWaitTime;

    // A marker is a draggable stop point unless its key belongs to a custom waypoint.
    private boolean isMarkerDraggable(int key) {
        // Starts true, so a key found in neither list, or only in the stop-point list, counts as
        // draggable.
        Boolean isDraggable = true;
        List<CustomStopPointsModel> custompoints = selectedRouteModel.getCustomStopPoints();
        List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints();
        // Strips null entries from the route's own lists in place, so getIndex() below is never
        // called on a null element.
        custompoints.removeAll(Collections.singleton(null));
        customWayPoints.removeAll(Collections.singleton(null));

        if (custompoints != null && !custompoints.isEmpty()) {

            for (int k = 0; k < custompoints.size(); k++) {

                if (custompoints.get(k).getIndex() == key) {
                }
            }
        }
        if (customWayPoints != null && !customWayPoints.isEmpty()) {

            for (int k = 0; k < customWayPoints.size(); k++) {

                // One matching waypoint is enough to make the result false, even if a stop point
                // shares the key.
                if (customWayPoints.get(k).getIndex() == key) {

                    isDraggable = false;
                }
            }
        }

        return isDraggable;
    }

    private void waitPointDialog(final Marker marker)
    {
        // The snippet is expected to start with the numeric key followed by a space, so "7
        // DraggableMarker" gives key 7. A non-numeric first word makes Integer.valueOf throw
        // NumberFormatException.
        final String snippet[] = marker.getSnippet().split(" ");
        final int key = Integer.valueOf(snippet[0]);
        LogsAndToasts.showLogE("key", "" + key);

        currentMarkerIndex = key;
        // Decided once before the dialog opens, so the dialog wording and both button handlers
        // agree on the kind of point.
        final boolean isDraggableMarker = isMarkerDraggable(key);
        final DialogManager dm = new DialogManager(MapActivity.this);
        // The handlers run later on a button press and capture marker and key, which must be final
        // to be used inside the anonymous class.
        dm.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {
                // Without a map, no marker or route work happens and the handler only dismisses
                // the dialog.
                if (mMap != null)
                {
                    keyToBeUpdated = key;
                    isEdit = true;
                    // Normalises the stored wait. A missing or negative value falls back to
                    // getDefaultWaitTime() times 60, and values under 900 are multiplied by 60.
                    // Values of 900 or more are kept as they are, so a stored 15 becomes 900 while
                    // a stored 1200 stays 1200.
                    Double stopTime = globals.getWaitTimes().get(key);
                    if (stopTime == null || stopTime < 0) {

                        stopTime = globals.getDefaultWaitTime() * 60.0;
                    } else if (stopTime < 900) {

                        stopTime *= 60;

                    }
                    LatLng position = marker.getPosition();

                    if (isDraggableMarker) {
                        // Boxing the key makes remove act on the key value rather than on a list
                        // position; this clears the point's wait from every station.
                        for (int n = 0; n < allStations.size(); n++) {
                            allStations.get(n).getWaitTimes().remove(Integer.valueOf(key));
                        }

                        // The global wait-time map is edited in place and handed back through
                        // setWaitTimes once the new wait has been put.
                        HashMap<Integer, Double> waitTimes = globals.getWaitTimes();
                        waitTimes.remove(key);

                        if (draggableMarker != null) {
                            for (int k = 0; k < draggableMarkerList.size(); k++) {
                                // Any listed marker at exactly draggableMarker's coordinates is
                                // hidden and removed from the map. draggableMarker itself is then
                                // taken out of the list and removed.
                                if (draggableMarkerList.get(k).getPosition().latitude == draggableMarker.getPosition().latitude && draggableMarkerList.get(k).getPosition().longitude == draggableMarker.getPosition().longitude) {
                                    draggableMarkerList.get(k).setVisible(false);
                                    draggableMarkerList.get(k).remove();
                                }
                                if (draggableMarkerList.contains(draggableMarker)) {
                                    draggableMarkerList.remove(draggableMarker);
                                }
                            }
                            draggableMarker.remove();
                        }
                        // The circle is cleared only when its marker id text equals the key.
                        if (draggableMarkerCircle != null && draggableMarkerCircle.getId().equalsIgnoreCase(String.valueOf(key))) {
                            for (int k = 0; k < draggableMarkerCircleList.size(); k++) {
                                if (draggableMarkerCircleList.get(k).getPosition().latitude == draggableMarkerCircle.getPosition().latitude && draggableMarkerCircleList.get(k).getPosition().longitude == draggableMarkerCircle.getPosition().longitude) {
                                    draggableMarkerCircleList.get(k).setVisible(false);
                                    draggableMarkerCircleList.get(k).remove();
                                }
                                if (draggableMarkerCircleList.contains(draggableMarkerCircle)) {
                                    draggableMarkerCircleList.remove(draggableMarkerCircle);
                                }
                            }
                            draggableMarkerCircle.remove();
                        }

                        // Stations stay hidden during the rebuild and are shown again by
                        // showStations at the end of the handler.
                        hideStations();

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        View marker1 = inflater.inflate(R.layout.draggablemarkr, null);
                        View marker2 = inflater.inflate(R.layout.notdraggablemarkr, null);

                        List<CustomStopPointsModel> custompoints = selectedRouteModel.getCustomStopPoints();
                        int tzdst = 0;
                        float pos = 0.0f;
                        // Copies position, tzdst and distance from the stop point with this key,
                        // then drops that entry, so the rebuilt entry keeps its place data.
                        if (custompoints != null && !custompoints.isEmpty()) {

                            for (int k = 0; k < custompoints.size(); k++) {

                                if (custompoints.get(k).getIndex() == key) {
                                    position = new LatLng(custompoints.get(k).getLatLng().lat, custompoints.get(k).getLatLng().lng);
                                    tzdst = custompoints.get(k).getTzdst();
                                    pos = custompoints.get(k).getDistance();
                                    custompoints.remove(k);
                                }
                            }
                        }

                        // Turns the normalised wait back into the edit value; for example,
                        // stopTime 900 with delayExtraTime 0 gives editWaitTime 15.
                        editWaitTime = (stopTime - delayExtraTime) / 60D;


                        com.google.maps.model.LatLng latlng = new com.google.maps.model.LatLng(position.latitude, position.longitude);
                        updateStopPtLocation = true;
                        // The replacement stop point keeps the original key, so later snippet
                        // lookups and wait-time entries still match it.
                        stoppointToBeEdited = new CustomStopPointsModel(key, latlng, editWaitTime, pos, tzdst);

                        custompoints.add(stoppointToBeEdited);

                        // The snippet keeps the key as its first word, so a later tap can parse it
                        // again in waitPointDialog.
                        draggableMarker.setTag("DraggableMarker");
                        draggableMarker.setSnippet(key+" DraggableMarker");
                        changeInMarkerVisibility = false;

                        draggableMarkerList.add(draggableMarker);
                        // The stop-point wait is stored as the normalised stopTime plus
                        // delayExtraTime; for example, 900 plus 0 stores 900.
                        waitTimes.put(key, stopTime + delayExtraTime);
                        globals.setWaitTimes(waitTimes);

                        stopPoints = custompoints;
                        selectedRouteModel.setCustomStopPoints(custompoints);
                        // Writes the model back into multipleRoutesArrayList so that the list and
                        // selectedRouteModel stay in step.
                        multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);

                        getTime1();

                        updateStations(allStations, false, true);

                        draggableMarker.showInfoWindow();

                        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View marker22 = inflater1.inflate(R.layout.draggablemarkercircle, null);
                        // Qualified with MapActivity.this because the local Double stopTime hides
                        // the TextView field of the same name; the field now points at the label
                        // inside the circle layout.
                        MapActivity.this.stopTime = marker22.findViewById(R.id.stopTime);
                        // The circle layout is drawn into a bitmap and centred on the point by the
                        // 0.5, 0.5 anchor. zIndex 1 places it above markers left at the default
                        // zIndex of 0.
                        Bitmap bmp = createDrawableFromView(MapActivity.this, marker22);
                        draggableMarkerCircle = mMap.addMarker(new MarkerOptions()
                                .position(position).anchor(0.5f, 0.5f).zIndex(1.0f)
                                .icon(BitmapDescriptorFactory.fromBitmap(bmp)));


                    } else {


                        // Same clearing as in the stop-point branch, but the rebuild below works
                        // on the route's waypoint list.
                        for (int n = 0; n < allStations.size(); n++) {
                            allStations.get(n).getWaitTimes().remove(Integer.valueOf(key));
                        }

                        HashMap<Integer, Double> waitTimes = globals.getWaitTimes();
                        waitTimes.remove(key);

                        if (draggableMarker != null) {
                            for (int k = 0; k < draggableMarkerList.size(); k++) {
                                if (draggableMarkerList.get(k).getPosition().latitude == draggableMarker.getPosition().latitude && draggableMarkerList.get(k).getPosition().longitude == draggableMarker.getPosition().longitude) {
                                    draggableMarkerList.get(k).setVisible(false);
                                    draggableMarkerList.get(k).remove();
                                }
                                if (draggableMarkerList.contains(draggableMarker)) {
                                    draggableMarkerList.remove(draggableMarker);
                                }
                            }
                            draggableMarker.remove();
                        }
                        if (draggableMarkerCircle != null && draggableMarkerCircle.getId().equalsIgnoreCase(String.valueOf(key))) {
                            for (int k = 0; k < draggableMarkerCircleList.size(); k++) {
                                if (draggableMarkerCircleList.get(k).getPosition().latitude == draggableMarkerCircle.getPosition().latitude && draggableMarkerCircleList.get(k).getPosition().longitude == draggableMarkerCircle.getPosition().longitude) {
                                    draggableMarkerCircleList.get(k).setVisible(false);
                                    draggableMarkerCircleList.get(k).remove();
                                }
                                if (draggableMarkerCircleList.contains(draggableMarkerCircle)) {
                                    draggableMarkerCircleList.remove(draggableMarkerCircle);
                                }
                            }
                            draggableMarkerCircle.remove();
                        }

                        hideStations();

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        View marker1 = inflater.inflate(R.layout.draggablemarkr, null);
                        View marker2 = inflater.inflate(R.layout.notdraggablemarkr, null);

                        List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints();
                        String name = "";

                        // Takes the name and position from the matching waypoint and drops that
                        // entry, so the rebuilt waypoint keeps its name.
                        if (customWayPoints != null && !customWayPoints.isEmpty()) {

                            for (int k = 0; k < customWayPoints.size(); k++) {

                                if (customWayPoints.get(k).getIndex() == key) {
                                    name = customWayPoints.get(k).getName();
                                    position = new LatLng(customWayPoints.get(k).getLatLng().lat, customWayPoints.get(k).getLatLng().lng);
                                    customWayPoints.remove(k);
                                }
                            }
                        }

                        editWaitTime = (stopTime - delayExtraTime) / 60D;


                        com.google.maps.model.LatLng latlng = new com.google.maps.model.LatLng(position.latitude, position.longitude);
                        updateWayStopLocation = true;
                        // The edit wait is passed both as text and as a number, with distance set
                        // to 0.0f.
                        waypointToBeEdited = new CustomWayPointsModel(key, latlng, name, "" + editWaitTime, editWaitTime, 0.0f,true);

                        customWayPoints.add(waypointToBeEdited);

                        draggableMarker.setTag("waypointStopMarker");
                        draggableMarker.setSnippet(key+" waypointStopMarker");
                        changeInMarkerVisibility = false;

                        draggableMarkerList.add(draggableMarker);
                        // Here the wait is stored from editWaitTime plus delayExtraTime; for
                        // example, editWaitTime 15 with delayExtraTime 0 stores 15.
                        waitTimes.put(key, editWaitTime + delayExtraTime);
                        globals.setWaitTimes(waitTimes);

                        wayPoints = customWayPoints;
                        selectedRouteModel.setCustomWayPoints(customWayPoints);
                        multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);

                        getTime1();

                        updateStations(allStations, false, true);

                        draggableMarker.showInfoWindow();

                        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View marker22 = inflater1.inflate(R.layout.draggablemarkercircle, null);
                        MapActivity.this.stopTime = marker22.findViewById(R.id.stopTime);
                        Bitmap bmp = createDrawableFromView(MapActivity.this, marker22);
                        draggableMarkerCircle = mMap.addMarker(new MarkerOptions()
                                .position(position).anchor(0.5f, 0.5f).zIndex(1.0f)
                                .icon(BitmapDescriptorFactory.fromBitmap(bmp)));

                    }

                    // Both branches have just created a fresh circle, so it is shown and recorded
                    // for the next cleanup.
                    draggableMarkerCircle.showInfoWindow();
                    draggableMarkerCircleList.add(draggableMarkerCircle);


                    // Passes whole units; for example, stopTime 900 gives 15. updateTimeMarker
                    // below gets the same quotient as a double, while populateVerticalSlider gets
                    // the raw value.
                    updateClickListener((int) (stopTime / 60), false, key);

                    // RecyclerView throws if an adapter is notified while it computes layout, so
                    // the refresh is skipped in that state.
                    if (!routesButtonsRecyclerView.isComputingLayout()) {

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();

                        }
                    }

                    updateTimeMarker(stopTime / 60, position, key);
                    populateVerticalSlider(stopTime);
                    changeInMarkerVisibility = false;
                    addPlusVisible = false;
                    showStations();
                }
                dm.dismissDialog();
            }

            @Override
            public void noButtonListener() {
                if (mMap != null) {
                    // On delete, a missing or negative wait falls back to getDefaultWaitTime()
                    // without the factor of 60. editWaitTime is then the stored value minus
                    // delayExtraTime, with no division.
                    Double stopTime = globals.getWaitTimes().get(key);
                    if (stopTime == null || stopTime < 0) {

                        stopTime = (double) globals.getDefaultWaitTime();

                    }

                   editWaitTime =  stopTime - delayExtraTime;
                    // Deleting removes the key from every station's wait map and from the global
                    // map, which is written back at once.
                    for (int n = 0; n < allStations.size(); n++) {
                        allStations.get(n).getWaitTimes().remove(Integer.valueOf(key));
                    }

                    HashMap<Integer, Double> waitTimes = globals.getWaitTimes();
                    waitTimes.remove(key);
                    globals.setWaitTimes(waitTimes);


                    // The dialog closes before the route work starts, whereas the edit handler
                    // closes it after its work.
                    dm.dismissDialog();
                    new ArrayList<>();
                    List<Stations> list = new ArrayList<>();

                    // The point lists change only when the selected route is the one held in
                    // selectedRouteModel; the wait-time maps were cleared either way.
                    if (selectedRoute == selectedRouteModel.getIndex()) {
                        List<CustomStopPointsModel> customStopPoints = selectedRouteModel.getCustomStopPoints();
                        List<CustomWayPointsModel> customWayPoints = selectedRouteModel.getCustomWayPoints();

                        for (int k = 0; k < customStopPoints.size(); k++) {
                            if (customStopPoints.get(k).getIndex() == key) {
                                customStopPoints.remove(k);
                            }
                        }

                        for (int k = 0; k < customWayPoints.size(); k++) {
                            if (customWayPoints.get(k).getIndex() == key) {
                                customWayPoints.remove(k);
                            }
                        }

                        stopPoints = customStopPoints;
                        selectedRouteModel.setCustomStopPoints(customStopPoints);
                        selectedRouteModel.setCustomWayPoints(customWayPoints);
                        multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                    }

                    // The save view follows stopPoints: it is hidden when the list is null or
                    // empty, and otherwise shown only if it is currently GONE or INVISIBLE.
                    if (stopPoints == null || stopPoints.isEmpty()) {

                        summaryViewSaveVisible(false);

                    } else {
                        if(summaryviewSave.getVisibility() == View.GONE || summaryviewSave.getVisibility() == View.INVISIBLE) {

                            summaryViewSaveVisible(true);
                        }
                    }

                    // Hides every draggable marker created from the tapped marker or sitting at
                    // its position, then removes the tapped marker from the map.
                    String createdFrom = marker.getId();
                    LatLng position = marker.getPosition();
                    for (int k = 0; k < draggableMarkerList.size(); k++) {
                        Marker draggableMarker = draggableMarkerList.get(k);
                        if (draggableMarker.getId().equalsIgnoreCase(createdFrom) || draggableMarker.getPosition().equals(position)) {
                            draggableMarker.setVisible(false);
                        }
                    }
                    marker.remove();

                    getTime1();

                    updateStations(allStations, false, true);

                    if (!routesButtonsRecyclerView.isComputingLayout()) {

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Clearing keyToBeUpdated ends the edit state before the routes are redrawn
                    // for the selected model's index.
                    keyToBeUpdated = null;
                    updateRoutes(selectedRouteModel.getIndex(), false);
                }

                // Runs even without a map: whenever the route has a database id,
                // updateSearchHistory is started with execute().
                if (routeDBID != null)
                {

                    new updateSearchHistory().execute();
                }
            }

        });

        final String positiveButton;
        final String negativeButton;
        final String msg;
        // Picks the wording from isDraggableMarker; the yes handler performs the edit and the no
        // handler the delete.
        if (isDraggableMarker) {
            msg = "Do you want to edit or delete Stop point?";
            positiveButton = "Edit Stop point";
            negativeButton = "Delete Stop point";

        } else {

            msg = "Do you want to edit or delete Waypoint Stop?";
            positiveButton = "Edit Waypoint Stop";
            negativeButton = "Delete Waypoint Stop";
        }
        // Skips the dialog when the activity is finishing, since a dialog cannot be attached to a
        // window that is going away.
        if (!isFinishing()) {
            dm.showAlertDialog("Alert", msg, negativeButton, positiveButton, 3, MapActivity.this);
        }
    }
}
