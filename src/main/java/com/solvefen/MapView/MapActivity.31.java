/*
 * Draws labelled markers on the map, finds the nearest point on a route, resets weather
 * thresholds, and runs background jobs for the route database and for weather stations. The
 * background tasks are inner AsyncTask classes. Their doInBackground steps read the activity's
 * shared fields (selectedRouteModel, routeDBID, wayPoints, stopPoints, the totals) and call the
 * Room DAOs; their onPostExecute steps, which run on the UI thread, change views and preferences.
 * So those fields must be filled before a task starts. Station truncation matches each station to
 * an index on the selected route to get its miles and ETA, then redraws the station markers.
 * Saving replaces the route table with one row for each alternative route.
 */
package com.solvefen.MapView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Database.DBModels.DirectionsRouteDBData;
import com.solvefen.Database.DBModels.RouteData;
import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.FieldType;
import com.solvefen.Enums.Min;
import com.solvefen.Enums.ThresholdType;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.SigmentResponseModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.DataStore;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.GeocodedWaypoint;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Serialization skips the transient fields (views, map, database, helpers), so only the route
 * list, totals, flags and ids are kept when the activity is serialized.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

  /**
   * addTextToPolygon calls addMarker on this field, so it must hold a ready map before that method
   * runs.
   */
  private transient GoogleMap mMap;
  private transient DataStore dataStore;
  private transient PreferenceManager preferenceManager;
  private transient AppDatabase appDatabase;
  private transient LinearLayout leaveLayout, arrivalLayout;
  private transient ImageView addStation;
  private transient List<StepDecodedModel> stepDecodedModelList;
  private transient List<StepDecodedModel> filteredModelList;
  /**
   * Passed unchanged to dataStore.processJsonNew by setTripsToDatastore.
   */
  int counter;
  private transient ProgressBar progressBar;
  private transient List<CustomWayPointsModel> wayPoints;
  private transient List<CustomStopPointsModel> stopPoints;
  /**
   * saveRouteData writes only when this is non-null; every saved RouteData row carries it.
   */
  private Integer routeDBID;
  private List<MultipleRoutesModel> multipleRoutesArrayList;
  private MultipleRoutesModel selectedRouteModel;
  private Boolean paidUser;
  /**
   * Stored as strings in each saved RouteData row; refreshed by the updatedRouteTotalDistDur call
   * that saveRouteData makes before building each row.
   */
  private long totalDist, totalDur, originalDist, originalDur;
  private transient String selectedRouteFromDB;
  private transient ArrayList<DirectionsRoute> directionsRouteList;
  private boolean routeTruncated;
  private transient CustomHSV horizontalScrollView;
  private transient View redLine;
  /**
   * truncateStations divides rounded route meters by this to get a station's ETA, so it must be
   * positive: with zero and a positive distance the quotient is Infinity, and the int cast gives
   * Integer.MAX_VALUE.
   */
  private double defaultSpeed;
  /**
   * Set back to false after each save for users who have not paid, just before
   * checkExceedMilesFreeUser runs.
   */
  private boolean freeUserExceedMilesPopupDisplayed;
  private String startPlaceId,startIcao;
  private MyApplication globals;
  /**
   * Must be created before addTextToPolygon runs, since every label marker is added to this list.
   */
  private List<Marker> polygonMarkerList;

  /**
   * Measures the label with a TextView's paint and makes a bitmap 25 px larger than the text
   * bounds in each direction. It fills the bitmap purple, draws the text in white and centred, and
   * places it as a marker whose bottom centre sits on the centroid. Example: bounds of 80x20 give
   * a 105x45 bitmap, with text drawn at x = 52 and a baseline at 35 - bounds.bottom.
   */
  public void addTextToPolygon(final LatLng centroid, final String activeRoadText) {

    TextView txtWeatherLbl = new TextView(this);
    txtWeatherLbl.setText(activeRoadText);
    txtWeatherLbl.setTextSize(15);
    txtWeatherLbl.setBackground(getDrawable(R.drawable.whiteroundbackpurplestroke));

    // The TextView is never added to a layout; it exists only to supply a Paint set to its text
    // size.
    Paint paintText = txtWeatherLbl.getPaint();
    Rect boundsText = new Rect();

    // txtWeatherLbl.length() is the length of the text just set, so the whole of activeRoadText is
    // measured.
    paintText.getTextBounds(activeRoadText, 0, txtWeatherLbl.length(), boundsText);
    // With CENTER alignment, the x passed to drawText is the midpoint of the text, so width/2
    // centres it horizontally.
    paintText.setTextAlign(Paint.Align.CENTER);
    Bitmap.Config conf = Bitmap.Config.ARGB_8888;
    //create a new bitmap
    Bitmap bitmapText = Bitmap.createBitmap(boundsText.width() + 25, boundsText.height() + 25, conf);
    //attach a canvas to it
    Canvas canvasText = new Canvas(bitmapText);

    //draw the text with your canvas
    paintText.setColor(Color.WHITE);
    // The background is filled before the text is drawn, otherwise the fill would paint over the
    // text.
    canvasText.drawColor(getResources().getColor(R.color.purple));
    canvasText.drawText(activeRoadText, canvasText.getWidth() / 2, canvasText.getHeight() - 10 - boundsText.bottom, paintText);

    MarkerOptions markerOptions = new MarkerOptions()
      .position(centroid)
      .icon(BitmapDescriptorFactory.fromBitmap(bitmapText))
      .anchor(0.5f, 1);

    Marker mlabel = mMap.addMarker(markerOptions);
    polygonMarkerList.add(mlabel);

  }

  /**
   * Treats PointList as a closed ring: j wraps to 0, so the last point joins back to the first
   * (A,B,C checks AB, BC, CA). The edge with the smallest PolyUtil.distanceToLine wins, and the
   * point projected onto that edge is returned. A null argument or an empty list returns target
   * unchanged.
   */
  private LatLng findNearestPoint(LatLng target, List<LatLng> PointList) {
    if (target == null || PointList == null) {
      return target;
    }
    LatLng closestPoint = target;
    // -1 marks that no edge has been measured yet, since real distances are never negative.
    double minDistance = -1;

    for (int i = 0; i < PointList.size(); i++) {
      final LatLng station1 = PointList.get(i);
      int j = i + 1;
      if (j >= PointList.size()) {
        j = 0;
      }
      final LatLng station2 = PointList.get(j);

      final double distance = PolyUtil.distanceToLine(target, station1, station2);

      if (minDistance == -1 || distance < minDistance) {
        closestPoint = findNearestPoint(target, station1, station2);
        minDistance = distance;
      }
    }
    return closestPoint;
  }

  /**
   * Projects pp onto segment ap1-ap2, treating lat/lng as plane coordinates. u is the projection's
   * fraction along the segment; the radian conversion scales the top and bottom of u alike, so u
   * matches degrees. Example: ap1 (0,0), ap2 (0,2), pp (1,1): aPair = 2 and the squared length =
   * 4, so u = 0.5 and the result is (0,1).
   */
  private LatLng findNearestPoint(final LatLng pp, final LatLng ap1, final LatLng ap2) {

    // Equal endpoints would make the squared length zero and u a division by zero, so the shared
    // point is returned first.
    if (ap1.equals(ap2)) {
      return ap1;
    }
    final double aPX = pp.latitude;
    final double aPY = pp.longitude;
    final double aX = ap1.latitude;
    final double aY = ap1.longitude;
    final double bX = ap2.latitude;
    final double bY = ap2.longitude;

    final double aPXRad = Math.toRadians(aPX);
    final double aPYRad = Math.toRadians(aPY);
    final double aXRad = Math.toRadians(aX);
    final double aYRad = Math.toRadians(aY);
    final double bXRad = Math.toRadians(bX);
    final double bYRad = Math.toRadians(bY);

    final double aBXRad = bXRad - aXRad;
    final double aBYRad = bYRad - aYRad;

    final double aPair = (aPXRad - aXRad) * (bXRad - aXRad) + (aPYRad - aYRad) * (bYRad - aYRad);
    final double pBDistPow2 = aBXRad * aBXRad + aBYRad * aBYRad;
    final double u = aPair / pBDistPow2;

    // u is clamped: a projection before ap1 or past ap2 snaps to that endpoint.
    if (u <= 0) {
      return ap1;
    }
    if (u >= 1) {
      return ap2;
    }

    final double xu = aX + u * (bX - aX);
    final double yu = aY + u * (bY - aY);
    final LatLng closestPoint = new LatLng(xu, yu);
    return closestPoint;
  }

  /**
   * Linear search for the first element whose getIdx equals idtoFind; returns null when nothing
   * matches or the collection is empty.
   */
  public SigmentResponseModel findCurrentSigmentObj(Collection<SigmentResponseModel> carnet, int idtoFind) {

    SigmentResponseModel sigment = carnet.stream().filter(c -> idtoFind == c.getIdx()).findFirst().orElse(null);
    return sigment;
  }

  /**
   * Multiplies by miles per kilometre: 10 km gives 6.21371 miles.
   */
  private double kmToMiles(double dist) {
    return dist * 0.621371;
  }

  /**
   * Sets the threshold type to ShowAll and puts a map of the four Min keys, each disabled with an
   * empty value, at index 0 of the globals' threshold list. That list must already have an element
   * at index 0, or set throws. The saved thresholds are replaced with an empty map only when they
   * are null or empty, so existing saved values survive.
   */
  private void resetThresholds() {
    globals.setSavedThresholdType(ThresholdType.ShowAll.getCode());
    // set default map
    HashMap<String, MinSegmentThresholdModel> minSegTheshold = new HashMap<>();
    // set saved threshold
    HashMap<String, MinSegmentThresholdModel> savedMinSegTheshold = new HashMap<>();

    List<MinimumIndexModel> minimumList = new ArrayList<>();
    minimumList.add(new MinimumIndexModel(Min.WIND, FieldType.TEXT, "Wind mph"));
    minimumList.add(new MinimumIndexModel(Min.HEAVY_PRECIP, FieldType.SWITCH, "Heavy Precipitation"));
    minimumList.add(new MinimumIndexModel(Min.LOW_TEMPERATURE, FieldType.TEXT, "Low Temperature"));
    minimumList.add(new MinimumIndexModel(Min.HIGH_TEMPERATURE, FieldType.TEXT, "High Temperature"));

    for (int i = 0; i < minimumList.size(); i++) {
      // Both the map key and the model's name come from Min.toString(), so each entry is found
      // under the same text it holds.
      minSegTheshold.put(((MinimumIndexModel) minimumList.get(i)).getMin().toString(), new MinSegmentThresholdModel(((MinimumIndexModel) minimumList.get(i)).getMin().toString(), false, ""));
    }

    globals.getMinimumSegmentThresholds().set(0, minSegTheshold);
    if (globals.getSavedThreshold() == null || globals.getSavedThreshold().isEmpty())
      globals.setSavedThreshold(savedMinSegTheshold);

  }

  /**
   * Loads the search-history record, the stored directions routes and the route rows for
   * databaseID on a worker thread. Each query has its own try block, so a failure leaves only that
   * result at its default and the later queries still run.
   */
  private class getLastSavedRoute extends AsyncTask<Void, Void, Void> {
    UserActivityType userActivityType;
    int databaseID;
    SearchHistoryDBData searchHistoryDBData = null;
    DirectionsRouteDBData directionsRouteDBData = null;
    RouteData selectedRouteData;
    List<RouteData> allRoutesData = new ArrayList<>();

    public getLastSavedRoute(int databaseID) {
      this.userActivityType = UserActivityType.ROUTE_SEARCH;
      this.databaseID = databaseID;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {
      //get route data by id
      try {
        searchHistoryDBData = appDatabase.searchHistoryDao().getSpecifcRouteData(databaseID);
        // When no route was chosen from the database, the result looked up by id is replaced with
        // the most recently added search-history record.
        if (selectedRouteFromDB == null) {
          searchHistoryDBData = appDatabase.searchHistoryDao().getLastAddedDBObject();
        }
      } catch (Exception e) {
        e.getLocalizedMessage();
      }
      try {
        directionsRouteDBData = appDatabase.directionsRouteDao().getSingleDirectionsRouteData(databaseID);
        // Writes the activity field directly: null when there is no record or its stored string is
        // null or empty, otherwise the list decoded by Converters.
        directionsRouteList = (directionsRouteDBData != null && directionsRouteDBData.getDirectionRoutesList() != null && !directionsRouteDBData.getDirectionRoutesList().isEmpty()) ?
          Converters.fromStringToDirectionsRouteList(directionsRouteDBData.getDirectionRoutesList()) : null;

      } catch (Exception e) {
        e.getLocalizedMessage();
      }
      try {
        //get route data by id
        allRoutesData = appDatabase.routeDataDao().getSpecifcRouteData(databaseID);

      } catch (Exception e) {
        e.getLocalizedMessage();
      }

      return null;
    }


  }


  /**
   * Parses the response string on the UI thread in onPreExecute. If parsing fails, result stays
   * null and that null is what doInBackground passes on.
   */
  class setTripsToDatastore extends AsyncTask<String, Integer, String> {


    String resultStr = "";
    JSONObject result;

    public setTripsToDatastore(String result) {
      this.resultStr = result;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();


      try {
        result = new JSONObject(resultStr);
      } catch (Exception e) {

      }

    }

    @Override
    protected String doInBackground(String... f_url) {
      // Processing runs only when the globals hold no stations, so an existing station list is
      // never rebuilt here.
      if (globals.getStationList() == null || globals.getStationList().isEmpty()
        || globals.getStationList().size() == 0) {
        dataStore.processJsonNew(result, progressBar, counter, false);
      }

      return null;
    }

    @Override
    protected void onPostExecute(String file_url) {

    }
  }

  /**
   * Empties the search-history, route-data and directions tables. Because onPostExecute runs only
   * after doInBackground returns, "dataCleaned" is saved as true only once all three deletions
   * have finished.
   */
  private class deleteOlderDBTables extends AsyncTask<Void, Void, Void> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {
      appDatabase.searchHistoryDao().nukeTable();
      appDatabase.routeDataDao().nukeTable();
      appDatabase.directionsRouteDao().nukeTable();
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      preferenceManager.savePrefBoolean("dataCleaned", true);
    }
  }

  /**
   * Needs at least two stations and a selected route with points. Each station except the last is
   * matched to its nearest route index, and its miles and ETA come from the route length up to
   * that index. The Stations objects in the list are changed in place, and the same list is then
   * stored in the globals and drawn.
   */
  private class truncateStations extends AsyncTask<Void, Void, Void> {
    List<Stations> allStationsLOC = new ArrayList<>();

    public truncateStations(List<Stations> allStationsLOC) {
      this.allStationsLOC = allStationsLOC;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      simpleLoader(true);
    }

    @Override
    protected Void doInBackground(Void... voids) {
      if (selectedRouteModel != null && selectedRouteModel.getPoints() != null
        && !selectedRouteModel.getPoints().isEmpty()) {
        List<LatLng> points = selectedRouteModel.getPoints();
        if (allStationsLOC != null && !allStationsLOC.isEmpty() && allStationsLOC.size() > 1) {
          for (int i = 0; i < allStationsLOC.size() - 1; i++) {
            Stations station = allStationsLOC.get(i);
            com.google.maps.model.LatLng stationLatLng = new com.google.maps.model.LatLng(station.getLat(), station.getLng());
            HashMap<String, Object> nearestObject = findNearestObjectFromPoints(points, stationLatLng);
            if (nearestObject != null && !nearestObject.isEmpty()) {
              int nearestIndex = (Integer) nearestObject.get("index");
              double distanceMeters = 0.0;
              // sum the route length up to and including the segment starting at the nearest index
              for (int j = 0; j < points.size() - 1; j++) {
                distanceMeters += distance(points.get(j), points.get(j + 1));
                if (nearestIndex <= j) {
                  break;
                }
              }
              // Rounds the distance up to whole metres: 1234.2 becomes 1235.0.
              double roundedMeters = (int) Math.ceil((float) Math.ceil(distanceMeters));
              int etaTime = (int) (roundedMeters / defaultSpeed);
              allStationsLOC.get(i).setHighResIndex(nearestIndex);
              allStationsLOC.get(i).setEtaTime(etaTime);
              allStationsLOC.get(i).setMiles(roundedMeters / 1609.34);
            }
            // The first station is always the start, so its ETA and miles are forced to zero
            // whatever its match gave.
            if (i == 0) {
              allStationsLOC.get(i).setEtaTime(0);
              allStationsLOC.get(i).setMiles(0.0);
            }
          }
        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      simpleLoader(false);
      // The list is stored in the globals even when it is null or empty; markers are redrawn and
      // the trip controls shown only when it has stations.
      globals.setTruncatedStations(allStationsLOC);
      if (allStationsLOC != null && !allStationsLOC.isEmpty()) {
        removeStationMarkers();
        LogsAndToasts.showLogI("stations_log", "draw fresh truncated called");
        drawStations(allStationsLOC);
        if (allStationsLOC != null && !allStationsLOC.isEmpty()) {
          leaveLayout.setVisibility(View.VISIBLE);
          arrivalLayout.setVisibility(View.VISIBLE);
          addStation.setVisibility(View.VISIBLE);
          enableButtons();
          redLine.setVisibility(View.VISIBLE);
          horizontalScrollView.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Saves every alternative route for routeDBID once the selected route, step list and filtered
   * list are all non-empty; multipleRoutesArrayList must then be non-null too. The table is
   * cleared first, so afterwards it holds only this search's rows.
   */
  private class saveRouteData extends AsyncTask<Void, Void, Void> {
    String highResPoints = "";
    String stepsCoords = "";
    RouteData routeData;
    long[] ids;

    public saveRouteData() {

    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
      if (routeDBID != null && selectedRouteModel != null && selectedRouteModel.getPoints() != null
        && !selectedRouteModel.getPoints().isEmpty() && stepDecodedModelList != null && !stepDecodedModelList.isEmpty()
        && filteredModelList != null && !filteredModelList.isEmpty()) {

        appDatabase.routeDataDao().nukeTable();

        appDatabase.routeDataDao().deleteDuplicates();
        List<RouteData> routeDataList = new ArrayList<>();
        for (int j = 0; j < multipleRoutesArrayList.size(); j++) {
          MultipleRoutesModel temp = multipleRoutesArrayList.get(j);
          // Copies a route's scalar fields but leaves its point and step lists empty, so the
          // serialized singleRoutes string stays small; the full points and step coordinates are
          // stored in their own columns.
          MultipleRoutesModel singlePathModel = new MultipleRoutesModel(temp.getPathName(),
            temp.getIndex(), temp.isSelected(), null,
            new ArrayList<>(), new ArrayList<>(), temp.isWeatherLoaded(), "",
            temp.getTime(), new ArrayList<>(), temp.getDuration(), temp.isCompareRoutes());

          String singleRoutes = Converters.fromSingleRouteToString(singlePathModel);

          updatedRouteTotalDistDur();

          highResPoints = Converters.fromPointsToString(temp.getPoints());
          stepsCoords = Converters.fromStepCoordsToString(temp.getStepDecodedModelList());

          routeData = new RouteData(routeDBID, temp.getPathName(), String.valueOf(totalDist), String.valueOf(totalDur),
            String.valueOf(originalDist), String.valueOf(originalDur), highResPoints,
            stepsCoords, singleRoutes, Converters.fromWaypointsListToString(wayPoints),
            Converters.fromStoppointsListToString(stopPoints), globals.getLastUpdate()+"", startIcao,startPlaceId,routeTruncated);
          appDatabase.routeDataDao().insertAll(routeData);
          routeDataList.add(routeData);

        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

      super.onPostExecute(aVoid);
      // The truncation flag is saved to preferences after the insert task ends, whether or not any
      // rows were written.
      preferenceManager.savePrefBoolean("trunc_route_status", routeTruncated);
      if (ids != null) {
        LogsAndToasts.showLogD("debug", "id:" + ids);
      }

      // paidUser must be non-null here, because the negation unboxes it.
      if (!paidUser) {
        freeUserExceedMilesPopupDisplayed = false;
        checkExceedMilesFreeUser();
      }
    }

  }

  /**
   * Clears only the route-data table; the search-history and directions tables are left as they
   * are.
   */
  private class nukeRouteHistory extends AsyncTask<Void, Void, Void> {

    public nukeRouteHistory() {

    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
      appDatabase.routeDataDao().nukeTable();
      appDatabase.routeDataDao().deleteDuplicates();
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
    }

  }

  private void displayConsentForm() {

  }

  @Override
  public void updateAdapter(boolean fromAdapter) {

  }

  @Override
  public void updateAdapterPlacesApi(boolean fromGeoCoder) {

  }

  @Override
  public void updateAdapterFromLocal(CharSequence constraint) {

  }

  @Override
  public void updateAdapterFromPlacesApi(CustomAutoCompleteTextView wayPointStation) {

  }

  @Override
  public void savePlaceId(GeocodedWaypoint[] geocodedWaypoints) {

  }

  @Override
  public void setAutoCompleteAdapters(CustomAutoCompleteTextView wayPointStation) {

  }

  @Override
  public void openTimePicker(CustomWayPointsModel currentItemObj, int position) {

  }

  @Override
  public void openPopupForWaypoint(int currentItemSelected, CustomWayPointsModel currentItemObj) {

  }

  private void checkBillingSubscription() {

  }

  private void loadAds() {

  }

  private void rateApp() {

  }

  /**
   * Divides by metres per mile: 16093 m gives about 9.9997 miles.
   */
  public static double metersToMiles(long meter) {
    return meter / 1609.3440057765;
  }
  /**
   * The int cast truncates toward zero: 3218 m gives 1, not 2.
   */
  public static int metersToMilesInt(long meter) {
    return (int)(meter / 1609.3440057765);
  }

  @Override
  public void onUpdateMapAfterUserInterection(Point point) {

  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }


}
