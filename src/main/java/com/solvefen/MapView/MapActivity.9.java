/*
 * Shows the map screen that draws routes and area weather searches on a Google Map and moves the
 * camera to fit them. An area search resets the route state, puts the start, middle and stored
 * start point on the chosen area, then asks for area weather. reInit reapplies the saved threshold
 * setting and, for route searches, calls drawRouteNew. drawRouteNew copies the filtered steps into
 * request parameters, builds or reuses the selected route's station path, moves the camera, then
 * calls drawPath to replace the two route polylines. Drive coordinates, request parameters,
 * stations and wait times live in the shared MyApplication object, so later calls such as
 * doneUpdateButtonPressed read what drawRouteNew stored there.
 */
package com.solvefen.MapView;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.HeadingMode;
import com.solvefen.Enums.TRIPE_TYPE;
import com.solvefen.Enums.ThresholdType;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Enums.WeatherMode;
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
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapActivity extends FragmentActivity
        implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener,
        WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

    /**
     * Station points of the selected route; drawPath and recenter treat fewer than two entries as
     * having no route to draw or fit.
     */
    private transient List<Stations> path;
    /**
     * Decoded route steps; drawRouteNew reads each step's coordinate, distance and duration from
     * this list.
     */
    private transient List<StepDecodedModel> filteredModelList;
    /**
     * Rebuilt by drawRouteNew with one coordinate per filtered step, in step order.
     */
    private transient List<LatLng> filteredPath;

    /**
     * Request map that drawRouteNew fills with step lists, totals and flags before storing it in
     * globals; it must be non-null whenever filtered steps exist.
     */
    private transient HashMap<String, Object> parameters;
    private MyApplication globals;
    private transient ConstraintLayout departureTime;
    /**
     * Set to true by reInit when no wait times are stored, so the wait-time marker update can drop
     * those markers.
     */
    boolean changeInMarkerVisibility;
    private transient HeadingMode headingMode;
    /**
     * Stroke width used for both the visible and the transparent route polyline.
     */
    private float routeWidth;
    private WeatherMode weatherMode;

    /**
     * apiDistances, apiCooords and apiDurations are parallel lists: index i in each describes the
     * i-th filtered step.
     */
    private transient List<Integer> apiDistances;
    private transient List<HashMap<String, Object>> apiCooords;
    private transient List<Integer> apiDurations;
    private ThresholdType thresholdType;
    private String startPlaceId;
    private String startCity;

    private transient PreferenceManager preferenceManager;
    // temp variables for start, mid and end
    private transient LatLng startCoordsTemp;
    private transient LatLng midRouteCoords;
    private transient LatLng endCoords;
    private transient GoogleMap mMap;
    /**
     * Visible route polyline built from the selected route's decoded points; kept so the next
     * drawPath can remove it before redrawing.
     */
    private transient Polyline geoDesicPolyline;
    private transient PolylineOptions polylineOptionsGeoDesic;
    /**
     * Transparent polyline through the station path; doneUpdateButtonPressed reads the points of
     * its options object.
     */
    private transient Polyline geoDesicPolylineTrans;
    private transient PolylineOptions polylineOptionsGeoDesicTrans;

    private transient StationViewRefectored stationView;
    /**
     * Database id of the last saved route, parsed from the preference string.
     */
    private Integer routeDBID;
    private transient LatLng startCoords;
    private String startIcao, areaICAO;
    private transient ImageView minsImageView;
    private transient RelativeLayout minsNew;
    boolean isTutorial = false;
    private transient ConstraintLayout bottomBar;

    /**
     * Alternative routes for the current search; selectedMultipleRouteArrayIndex points into this
     * list, and drawPath picks compare colours when it holds more than one route.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;

    private MultipleRoutesModel selectedRouteModel;
    private Integer selectedMultipleRouteArrayIndex;
    private Boolean paidUser;

    private boolean compareRoutesFlag;
    private boolean fastestRouteEnabled;

    private boolean routeRemoved;
    /**
     * When true, reInit skips all redrawing and only refreshes the time and hides the loaders.
     */
    private transient boolean freeUserRouteSelection;

    /**
     * totalDist is in meters and is converted with metersToMilesInt before sending; totalDur is
     * sent unchanged. Each is sent only when positive.
     */
    private  long totalDist,totalDur;

    private transient List<CustomStopPointsModel> stopPoints;
    private transient List<CustomWayPointsModel> wayPoints;

    private transient JsonStation selectedArea;
    private boolean freshSearch;
    private boolean ignoreAreaWeatherApi;
    /**
     * zoomRoute moves the camera only while this is true.
     */
    private boolean isMapMoving;

    /**
     * Reloads the last saved route when a usable id is stored; null, empty and the literal text
     * "null" are all treated as no saved route.
     */
    private void lastSavedData() {
        // Cleared before the lookup, so it starts false whether or not a saved route is found.
        routeRemoved = false;
        // show the last saved route if its db id is stored
        String lastSavedRouteId = preferenceManager.getPrefString(
                "LAST_SAVED_DB_ID", null);
        if (lastSavedRouteId != null && !lastSavedRouteId.isEmpty() &&
                !lastSavedRouteId.equalsIgnoreCase("")
                && !lastSavedRouteId.equalsIgnoreCase("null")) {
            // Integer.parseInt throws NumberFormatException for non-numeric text, so the stored
            // value has to hold digits only.
            routeDBID = Integer.parseInt(lastSavedRouteId);
            // make a call to get the previous saved details here
            new getLastSavedRoute(routeDBID).execute();
        }
    }

    /**
     * Starts a new area search: rejects a missing area code or the code "999" with an error
     * dialog, otherwise resets all route state around the chosen area and requests its weather.
     */
    @Override
    public void callAreaWeatherAPI(UserActivityType page, String placeName, String areaIcao, String placeID,
                                   JsonStation selectedAreaFavorite1, int radiusContainedFavorite) {
        if (areaIcao == null || areaIcao.isEmpty()
                || areaIcao.equalsIgnoreCase("999")) {
            errorDialog("Error", "Please try again!");
            return;
        } else {
            // The favourite station object must be non-null, because its latitude and longitude
            // are read just below.
            selectedArea = selectedAreaFavorite1;
            freshSearch(true);
            resetButtonsReset(true);
            startIcao = "";
            areaICAO = areaIcao;
            startPlaceId = placeID;
            startCity = placeName;

            // Coordinates arrive as strings; for example "40.7" and "-74.0" become LatLng(40.7,
            // -74.0), and a null or non-numeric value makes parseDouble throw.
            String areaDefaultLat = selectedAreaFavorite1.getLat();
            String areaDefaultLng = selectedAreaFavorite1.getLng();
            LatLng latlng1 = new LatLng(Double.parseDouble(areaDefaultLat),
                    Double.parseDouble(areaDefaultLng));

            // Start, middle and stored start all point at the area, so camera moves and map links
            // begin from the searched place.
            midRouteCoords = latlng1;
            startCoords = latlng1;
            startCoordsTemp = latlng1;

            ignoreAreaWeatherApi = false;
            closeSearchPopup();

            // Clears results from any earlier route search so no stale route, stop or waypoint
            // carries into the area view.
            multipleRoutesArrayList = new ArrayList<>();
            selectedRouteModel = null;
            stopPoints = new ArrayList<>();
            wayPoints = new ArrayList<>();
            globals.setWaitTimes(new HashMap<>());// empty this with every area search
            // Without a connection the state is still reset but no weather request is made.
            if (isInternetConnected()) {
                getAreaWeather(page, areaICAO, radiusContainedFavorite);
            }
        }
    }

    /**
     * Reapplies the saved threshold setting and redraws the map content that depends on it; a
     * saved code that matches none of the three types leaves thresholdType as it was.
     */
    private void reInit() {
        int thresholdValue = globals.getSavedThresholdType();
        if (thresholdValue == ThresholdType.ShowAll.getCode()) {
            thresholdType = ThresholdType.ShowAll;
        } else if (thresholdValue == ThresholdType.WxOnly.getCode()) {
            thresholdType = ThresholdType.WxOnly;
        } else if (thresholdValue == ThresholdType.Thresholds.getCode()) {
            thresholdType = ThresholdType.Thresholds;
        }
        // used for changing the color
        if (thresholdType.getCode() == ThresholdType.ShowAll.getCode()) {
            minsNew.setBackground(ContextCompat.getDrawable(this, R.drawable.mapunselected));
            minsImageView.setColorFilter(ContextCompat.getColor(this, R.color.purple),
                    android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            minsNew.setBackground(ContextCompat.getDrawable(this, R.drawable.mapselected));
            minsImageView.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        configStartTimeText();
        checkTz();

        // During free-user route selection the map is left as it is; the time refresh and loader
        // hiding below still run.
        if (!freeUserRouteSelection) {
            // A new station view is built on every call, so it always uses the current
            // weatherMode.
            stationView = new StationViewRefectored(MapActivity.this, globals, weatherMode);
            if (mMap != null) {
                // The whole map is cleared only when the fastest route is enabled; drawPath resets
                // that flag for paid users.
                if (fastestRouteEnabled) {
                    mMap.clear();
                }
            }
            // Only route searches draw a route line; a plain area search goes straight to the
            // stations.
            if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH || globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                drawRouteNew();
            }

            drawStations();

            // An empty or missing wait-time map makes the marker update drop any wait-time markers
            // left from an earlier search.
            if ((globals.getWaitTimes() == null || globals.getWaitTimes().isEmpty() || globals.getWaitTimes().size() == 0)) {
                // if wait times not available, ensure to drop wait time markers
                changeInMarkerVisibility = true;
            }
            updateGetWaittimesMap();

            refreshView(true);
        }

        // Loaders are hidden last, after all redrawing has been queued.
        getTime1();
        fullScreenLoader(false);
        simpleLoader(false);
    }

    // hides the departure time view after one second
    private void departureTimeDisappear() {
        // Equal total and interval give a single finish callback after one second; onTick does
        // nothing because only the end matters.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                departureTime.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Opens a maps link with saddr and daddr set from the start and end points; for example start
     * (40.7, -74.0) and end (42.3, -71.1) give "saddr=40.7,-74.0&daddr=42.3,-71.1".
     */
    private void openMapIntent() {
        if (startCoords != null && endCoords != null) {
            Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?" + "saddr=" + startCoords.latitude + "," + startCoords.longitude + "&daddr=" + endCoords.latitude + "," + endCoords.longitude));
            startActivity(i);
        } else {
            Toast.makeText(MapActivity.this, "Choose valid start and end address", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs both a start and an end point, but the link built here carries only the start
     * coordinates, as the query with navigate=yes.
     */
    private void openWazeMapIntent() {
        if (startCoords != null && endCoords != null) {
            try {
                String url = "https://waze.com/ul?q="
                        + startCoords.latitude
                        + ","
                        + startCoords.longitude + "&navigate=yes&zoom=17";
                Intent wazeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Limiting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is not installed, which sends control to
                // the catch block.
                wazeIntent.setPackage("com.waze");
                startActivity(wazeIntent);
            } catch (ActivityNotFoundException ex) {
                // Waze is not installed, open its store page instead
                LogsAndToasts.showLogD("issue", ex.getLocalizedMessage());
                Intent wazeIntent = new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
                startActivity(wazeIntent);
            }


        } else {
            Toast.makeText(MapActivity.this, "Choose valid start and end address", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the most accurate last fix across enabled providers, or null when no provider has a
     * fix or no location permission is granted.
     */
    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(MapActivity.this.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // A provider is skipped only when both fine and coarse permission are missing; the
            // literal 0 equals PackageManager.PERMISSION_GRANTED.
            if (ActivityCompat.checkSelfPermission(this,
                    "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this,
                    "android.permission.ACCESS_COARSE_LOCATION") != 0)
                continue;

            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy value is a tighter radius in meters, so a 5 m GPS fix replaces a
            // 30 m network fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Runs only outside demo mode: turns the filtered steps into drive-path request parameters,
     * prepares the selected route's path, moves the camera and redraws the polylines.
     */
    private void drawRouteNew() {
        if (globals.getDemoMode() == 0) {
            filteredPath = new ArrayList<>();
            if (globals.getCoordinatesOfDrivePath() != null)
                globals.setCoordinatesOfDrivePath(new ArrayList<>());
            // Without filtered steps the request parameters stay as they were and only the path,
            // camera and polyline steps run.
            if ((filteredModelList != null && !filteredModelList.isEmpty()) && filteredModelList.size() > 0) {
                apiCooords = new ArrayList<>();
                apiDistances = new ArrayList<>();
                apiDurations = new ArrayList<>();
                for (int a = 0; a < filteredModelList.size(); a++) {
                    HashMap<String, Object> coords = new HashMap<>();
                    coords.put("lat", filteredModelList.get(a).getCoord().latitude);
                    coords.put("lng", filteredModelList.get(a).getCoord().longitude);
                    apiCooords.add(coords);
                    // Values are rounded before the int cast, so a 1234.6 m step is sent as 1235.
                    apiDistances.add((int) Math.round(filteredModelList.get(a).getDistance()));
                    apiDurations.add((int) Math.round(filteredModelList.get(a).getDuration()));
                    filteredPath.add(filteredModelList.get(a).getCoord());
                    // Appends to the shared drive path list, which holds one coordinate per step
                    // once the loop ends.
                    globals.getCoordinatesOfDrivePath().add(filteredModelList.get(a).getCoord());

                    filteredModelList.get(a).getDistance();
                    filteredModelList.get(a).getDuration();

                }
                parameters.put("step_coordinates", apiCooords);
                parameters.put("step_distance", apiDistances);
                parameters.put("step_duration", apiDurations);
                // Zero or negative totals are left out of the request; distance goes through
                // metersToMilesInt and both totals are sent as strings.
                if (totalDist > 0) {
                    int total_distance = metersToMilesInt(totalDist);
                    parameters.put("total_distance", String.valueOf(total_distance));
                }
                if (totalDur > 0) {
                    parameters.put("total_duration", String.valueOf(totalDur));
                }
                // Marks the route as still editable; doneUpdateButtonPressed later sets this to
                // "no".
                parameters.put("is_editable", "yes");
                parameters.put("drive_route", HeadingMode.route);

                globals.setDrivePathRequestParameters(parameters);
            }
            // The path stays empty unless a valid selected route exists, and an empty path makes
            // drawPath return without drawing.
            path = new ArrayList<>();
            // The size check keeps the set call below inside the list bounds.
            if (selectedRouteModel != null &&
                    selectedMultipleRouteArrayIndex != null &&
                    multipleRoutesArrayList != null &&
                    multipleRoutesArrayList.size() > selectedMultipleRouteArrayIndex) {

                // The path is built once from the drive coordinates and stored back in both the
                // model and the list, so later calls reuse it through the else branch.
                if (selectedRouteModel.getPath() == null || selectedRouteModel.getPath().isEmpty()) {
                    // build the path from the drive coordinates and store it in the selected route
                    for (LatLng point : globals.getCoordinatesOfDrivePath()) {
                        Stations stop = new Stations();
                        stop.setLng(point.longitude);
                        stop.setLat(point.latitude);
                        stop.setType(TRIPE_TYPE.POINT);
                        path.add(stop);
                    }
                    selectedRouteModel.setPath(path);
                    multipleRoutesArrayList.set(selectedMultipleRouteArrayIndex, selectedRouteModel);
                } else {
                    path = selectedRouteModel.getPath();
                }
            }

            // Route searches fit the camera to the route, area-based searches call refocusMap, and
            // other activity types leave the camera alone.
            if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                recenter();
            } else if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH
                    || globals.getUserActivityType() == UserActivityType.AREA_SEARCH) {
                refocusMap();
            }

            drawPath();
        }
    }

    /**
     * Replaces the two route polylines: a transparent one through the station path and a coloured
     * one through the selected route's decoded points. Nothing is drawn without a map or with
     * fewer than two path points.
     */
    private void drawPath() {
        if (mMap != null) {
            if (path.size() < 2) return;
            // Old polylines are removed first so repeated redraws do not stack lines on the map.
            if (geoDesicPolyline != null) geoDesicPolyline.remove();
            if (geoDesicPolylineTrans != null) geoDesicPolylineTrans.remove();

            polylineOptionsGeoDesic = new PolylineOptions();
            polylineOptionsGeoDesicTrans = new PolylineOptions();

            for (int i = 0; i < path.size(); i++) {
                polylineOptionsGeoDesicTrans.add(new LatLng(
                        path.get(i).getLat(),
                        path.get(i).getLng()));
            }
            // decoded polyline points of the selected route
            if (selectedRouteModel != null && selectedRouteModel.getPoints() != null &&
                    !selectedRouteModel.getPoints().isEmpty()) {
                for (int i = 0; i < selectedRouteModel.getPoints().size(); i++) {
                    polylineOptionsGeoDesic.add(new LatLng(
                            selectedRouteModel.getPoints().get(i).latitude,
                            selectedRouteModel.getPoints().get(i).longitude));
                }
            }
            // Paid and free branches pick the same colours: ROUTE_AREA_SEARCH always uses
            // path_blue, and ROUTE_SEARCH uses purple when comparing more than one route and
            // magenta otherwise; other activity types get no colour set. Only the paid branch
            // resets fastestRouteEnabled.
            if (paidUser) {
                fastestRouteEnabled = false;
                polylineOptionsGeoDesicTrans.color(Color.TRANSPARENT).width(routeWidth)
                        .geodesic(true);
                // The route list is read only when compareRoutesFlag is true, because && stops
                // early otherwise.
                if (compareRoutesFlag && multipleRoutesArrayList.size() > 1) {
                    if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                        polylineOptionsGeoDesic.color(ContextCompat.getColor(this,
                                R.color.path_blue)).width(routeWidth).geodesic(true);
                    } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                        polylineOptionsGeoDesic.color(ContextCompat.getColor(this,
                                R.color.purple)).width(routeWidth).geodesic(true);
                    }
                } else {
                    if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                        polylineOptionsGeoDesic.color(ContextCompat.getColor(this,
                                R.color.path_blue)).width(routeWidth).geodesic(true);
                    } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                        polylineOptionsGeoDesic.color(Color.MAGENTA).width(routeWidth)
                                .geodesic(true);
                    }
                }
            } else {
                polylineOptionsGeoDesicTrans.color(Color.TRANSPARENT).width(routeWidth)
                        .geodesic(true);
                if (compareRoutesFlag && multipleRoutesArrayList.size() > 1) {
                    if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                        polylineOptionsGeoDesic.color(ContextCompat.getColor(this,
                                R.color.path_blue)).width(routeWidth).geodesic(true);
                    } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                        polylineOptionsGeoDesic.color(ContextCompat.getColor(this,
                                R.color.purple)).width(routeWidth).geodesic(true);
                    }
                } else {
                    if (globals.getUserActivityType() == UserActivityType.ROUTE_AREA_SEARCH) {
                        polylineOptionsGeoDesic.color(ContextCompat.getColor(this,
                                R.color.path_blue)).width(routeWidth).geodesic(true);
                    } else if (globals.getUserActivityType() == UserActivityType.ROUTE_SEARCH) {
                        polylineOptionsGeoDesic.color(Color.MAGENTA).width(routeWidth)
                                .geodesic(true);
                    }
                }
            }

            if (mMap != null) {
                Polyline testGeoDesicPolyline = mMap.addPolyline(polylineOptionsGeoDesic);
                Polyline testGeoDesicPolylineTrans = mMap.addPolyline(polylineOptionsGeoDesicTrans);
                testGeoDesicPolyline.remove();
                testGeoDesicPolylineTrans.remove();
                // The stored references are what the next drawPath call removes.
                geoDesicPolyline = mMap.addPolyline(polylineOptionsGeoDesic);
                geoDesicPolylineTrans = mMap.addPolyline(polylineOptionsGeoDesicTrans);
            }
        }
    }

    /**
     * Fits the camera to the route when the path has at least two points; otherwise it fits the
     * stations stored for the current ICAO.
     */
    private void recenter() {

        List<LatLng> routeCoords = new ArrayList<>();

        if (path.size() < 2) {
            if (globals.getStationsMapView().size() == 0) return;
            if ((globals.getStationsMapView() == null ||
                    !globals.getStationsMapView().containsKey(globals.getCurrentIcao()))) return;
            List<Stations> stationsMapView = globals.getStationsMapView().get(globals.getCurrentIcao());
            // Falls back to the global station list when no stations are stored for the current
            // ICAO.
            if (stationsMapView.size() == 0) stationsMapView = globals.getStations();

            if (stationsMapView.size() == 0) {
                return;
            }
            // skip the nearest station when choosing the initial bounds
            int startStop = 0;
            if (stationsMapView.get(0).isNearest() && stationsMapView.size() > 1) startStop = 1;

            // Bounds start at the first station that is not marked nearest, and the loop widens
            // them over every other such station; for example stations at (40, -75) and (41, -74)
            // give southwest (40, -75) and northeast (41, -74).
            double lat1 = stationsMapView.get(startStop).getLat();
            double lat2 = stationsMapView.get(startStop).getLat();
            double lng1 = stationsMapView.get(startStop).getLng();
            double lng2 = stationsMapView.get(startStop).getLng();

            List<LatLng> pathLatLng = new ArrayList();
            for (Stations station : stationsMapView) {
                if (station.isNearest()) continue;
                lng2 = Math.max(station.getLng(), lng2);
                lng1 = Math.min(station.getLng(), lng1);
                lat2 = Math.max(station.getLat(), lat2);
                lat1 = Math.min(station.getLat(), lat1);
                pathLatLng.add(new LatLng(station.getLat(), station.getLng()));
            }
            LatLng southwest = new LatLng(lat1, lng1);
            LatLng northeast = new LatLng(lat2, lng2);

            routeCoords.add(northeast);
            routeCoords.add(southwest);
            if (mMap != null) {
                // A single point cannot be fitted as bounds, so a fixed zoom is used: 15 in
                // landscape and 6 in portrait.
                if (southwest.equals(northeast)) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(northeast, 15));
                    } else {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(northeast, 6));
                    }
                } else if (!routeCoords.isEmpty()) {
                    zoomRoute(mMap, routeCoords);
                }
            }
        } else {
            // In route heading mode every path point is fitted; otherwise the shared full path is
            // used, built from this path only when it is missing or empty.
            if (headingMode == HeadingMode.route) {
                routeCoords = new ArrayList<>();
                for (int i = 0; i < path.size(); i++) {
                    routeCoords.add(new LatLng(path.get(i).getLat(), path.get(i).getLng()));
                }
                if (!routeCoords.isEmpty()) {
                    zoomRoute(mMap, routeCoords);
                }
            } else {
                if (globals.getFullPath() == null || globals.getFullPath().size() == 0) {
                    globals.setFullPath(new ArrayList<>());
                    for (int i = 0; i < path.size(); i++) {
                        globals.getFullPath().add(new LatLng(path.get(i).getLat(), path.get(i).getLng()));
                    }
                }
                if (globals.getFullPath() != null && !globals.getFullPath().isEmpty())
                    zoomRoute(mMap, globals.getFullPath());
            }
        }
    }

    /**
     * Fits the camera to the bounds of the given points; points that fail to be added are logged
     * and skipped, and any other exception is logged with the camera left unchanged.
     */
    public void zoomRoute(GoogleMap googleMap, List<LatLng> lstLatLngRoute) {
        try {
            if (googleMap == null || lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng latLngPoint : lstLatLngRoute)
                try {
                    boundsBuilder.include(latLngPoint);
                } catch (Exception e) {
                    LogsAndToasts.showLogD("issue", e.getLocalizedMessage());
                }

            // Example: a 150 px bottom bar gives 450 + DAYSLIDERHEIGHT + 300 px reserved for the
            // screen's bars.
            int routePadding = bottomBar.getHeight() * 3 +
                    Constants.DAYSLIDERHEIGHT + 300;
            globals.checkSubscrptionAccess();

            LatLngBounds latLngBounds = boundsBuilder.build();
            // These two values are passed as the width and height of the box the bounds must fit;
            // for example a 1080 x 2340 screen with routePadding 1000 gives a 980 x 1340 px box
            // with zero padding.
            int horizontalPadding = getResources().getDisplayMetrics().widthPixels - 100;
            int verticalPadding = getResources().getDisplayMetrics().heightPixels - routePadding;
            CameraUpdateFactory.newLatLngBounds(latLngBounds, horizontalPadding, verticalPadding, 0);
            // In landscape the bounds fit the whole map view with a 25 px padding; portrait uses
            // the reduced box computed above.
            if (isMapMoving) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 25));
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,
                            horizontalPadding, verticalPadding, 0));
                }
            }
        } catch (Exception e) {
            LogsAndToasts.showLogD("issue", e.getLocalizedMessage());
        }
    }

    /**
     * Ends editing: leaves demo mode, writes the transparent polyline's points into the shared
     * request parameters as lat/lng maps, marks the route as not editable, replaces the drive path
     * with those points and calls updateFlightPath1.
     */
    private void doneUpdateButtonPressed() {
        globals.setDemoMode(0);
        isTutorial = false;
        List<LatLng> points = new ArrayList<>();
        List<Map<String, Double>> mapsArray = new ArrayList<>();

        // Without polyline options the points stay an empty list, step_coordinates keeps its old
        // value, and the drive path is still replaced by that empty list.
        if (polylineOptionsGeoDesicTrans != null) {
            points = polylineOptionsGeoDesicTrans.getPoints();
            if (points.size() > 0) {
                for (LatLng point : points) {
                    HashMap<String, Double> eachLatLng = new HashMap<>();
                    eachLatLng.put("lat", point.latitude);
                    eachLatLng.put("lng", point.longitude);
                    mapsArray.add(eachLatLng);
                }
                globals.getDrivePathRequestParameters().put("step_coordinates", mapsArray);
            }
        }
        // The shared request parameters must already exist, because they are written here even
        // when no points were copied.
        globals.getDrivePathRequestParameters().put("is_editable", "no");
        globals.setCoordinatesOfDrivePath(new ArrayList<>());
        globals.setCoordinatesOfDrivePath(points);
        updateFlightPath1();
    }
}
