/*
 * Holds the state of one route alternative: its name, its index, the DirectionsRoute result,
 * polyline points and options, custom stop and waypoint lists, two station strings, decoded and
 * filtered step lists, a station path and status flags. The constructor fills the core values.
 * databaseID, polylineOptions, areaStationsJson, loadedOnce and the step and station lists keep
 * their declared defaults until their setters run. Every list getter returns the stored list
 * itself, so changes made through it change this route. points uses the Android maps LatLng, while
 * the stop and waypoint models use com.google.maps.model.LatLng, so moving coordinates between
 * them needs a conversion.
 */
package com.solvefen.Models;

import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.model.DirectionsRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MultipleRoutesModel {
  private String pathName = "";
  private DirectionsRoute directionsRoute;
  private boolean selected = false, weatherLoaded = false;
  private String stationsJson = "", areaStationsJson = "";
  private List<CustomStopPointsModel> customStopPoints = new ArrayList<>();
  private List<CustomWayPointsModel> customWayPoints = new ArrayList<>();
  private int index;
  private List<LatLng> points = new ArrayList<>();
  /**
   * Boxed, so setDuration(null) is accepted and getDuration can then return null.
   */
  private Double duration = 0.0;
  private String time = null;
  private List<StepDecodedModel> stepDecodedModelList = new ArrayList<>();
  private List<StepDecodedModel> filteredModelList = new ArrayList<>();
  private boolean loadedOnce = false;
  private List<Stations> path = new ArrayList<>();
  private boolean compareRoutes = false, routeRemoved = false;
  /**
   * Null until setDatabaseID is called, so getDatabaseID can return null and must be checked
   * before unboxing.
   */
  private Integer databaseID = null;
  /**
   * Package-private, and null until setPolylineOptions is called.
   */
  PolylineOptions polylineOptions = null;

  /**
   * Both list arguments must be non-null, because each is passed to addAll on a new set and a null
   * argument throws NullPointerException. The lists themselves are stored by reference, and
   * routeRemoved always starts false.
   */
  public MultipleRoutesModel(String pathName, int index, boolean selected, DirectionsRoute directionsRoute, List<CustomStopPointsModel> customStopPointsModels,
                             List<CustomWayPointsModel> customWayPointsModels, boolean weatherLoaded, String stationsJson, String time, List<LatLng> points, Double duration, boolean compareRoute) {
    this.pathName = pathName;
    this.index = index;
    this.selected = selected;
    this.directionsRoute = directionsRoute;
    this.customStopPoints = customStopPointsModels;
    this.customWayPoints = customWayPointsModels;
    this.weatherLoaded = weatherLoaded;
    this.stationsJson = stationsJson;
    this.time = time;
    this.points = points;
    this.duration = duration;
    this.compareRoutes = compareRoute;
    this.routeRemoved = false;
    Set<CustomStopPointsModel> stops = Collections.synchronizedSet(new LinkedHashSet<CustomStopPointsModel>());
    Set<CustomWayPointsModel> ways =  Collections.synchronizedSet(new LinkedHashSet<CustomWayPointsModel>());
    stops.addAll(customStopPointsModels);
    ways.addAll(customWayPointsModels);
  }

  public PolylineOptions getPolylineOptions() {
    return polylineOptions;
  }

  public void setPolylineOptions(PolylineOptions polylineOptions) {
    this.polylineOptions = polylineOptions;
  }

  public Integer getDatabaseID() {
    return databaseID;
  }

  public void setDatabaseID(Integer databaseID) {
    this.databaseID = databaseID;
  }

  public String getPathName() {
    return pathName;
  }

  public void setPathName(String pathName) {
    this.pathName = pathName;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public DirectionsRoute getDirectionsRoute() {
    return directionsRoute;
  }

  public void setDirectionsRoute(DirectionsRoute directionsRoute) {
    this.directionsRoute = directionsRoute;
  }


  /**
   * Returns the stored list itself, which may be null. The work in the try block runs only for a
   * list of two or more entries. An exception there is caught, and its message is passed to
   * LogsAndToasts.showLogD with the tag error.
   */
  public List<CustomStopPointsModel> getCustomStopPoints() {
      Set<CustomStopPointsModel> customs = Collections.synchronizedSet(new LinkedHashSet<CustomStopPointsModel>());
    try{
      if(customStopPoints != null && !customStopPoints.isEmpty() && customStopPoints.size() > 1) {
        customs.addAll(customStopPoints);
      }
    }catch (Exception e){
      LogsAndToasts.showLogD("error",e.getLocalizedMessage());
    }
    return customStopPoints;
  }

  /**
   * Stores the given list by reference; a null argument throws NullPointerException from addAll
   * before the field changes.
   */
  public void setCustomStopPoints(List<CustomStopPointsModel> customStopPoints) {
    Set<CustomStopPointsModel> customs = Collections.synchronizedSet(new LinkedHashSet<CustomStopPointsModel>());
    customs.addAll(customStopPoints);
    this.customStopPoints = customStopPoints;
  }

  /**
   * Requires customWayPoints to be non-null: unlike getCustomStopPoints there is no null check, so
   * addAll throws NullPointerException on a null field. Otherwise the stored list itself is
   * returned.
   */
  public List<CustomWayPointsModel> getCustomWayPoints() {
    Set<CustomWayPointsModel> customs = Collections.synchronizedSet(new LinkedHashSet<CustomWayPointsModel>());
    customs.addAll(customWayPoints);
    return customWayPoints;
  }

  /**
   * Same rule as setCustomStopPoints: a null list throws before assignment, and a non-null list is
   * stored by reference.
   */
  public void setCustomWayPoints(List<CustomWayPointsModel> customWayPoints) {
    Set<CustomWayPointsModel> customs = Collections.synchronizedSet(new LinkedHashSet<CustomWayPointsModel>());
    customs.addAll(customWayPoints);
    this.customWayPoints = customWayPoints;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isWeatherLoaded() {
    return weatherLoaded;
  }

  public void setWeatherLoaded(boolean weatherLoaded) {
    this.weatherLoaded = weatherLoaded;
  }

  public String getStationsJson() {
    return stationsJson;
  }

  public void setStationsJson(String stationsJson) {
    this.stationsJson = stationsJson;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public void setPoints(List<LatLng> points) {
    this.points = points;
  }

  public Double getDuration() {
    return duration;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public List<StepDecodedModel> getStepDecodedModelList() {
    return stepDecodedModelList;
  }

  public void setStepDecodedModelList(List<StepDecodedModel> stepDecodedModelList) {
    this.stepDecodedModelList = stepDecodedModelList;
  }

  public List<StepDecodedModel> getFilteredModelList() {
    return filteredModelList;
  }

  public void setFilteredModelList(List<StepDecodedModel> filteredModelList) {
    this.filteredModelList = filteredModelList;
  }

  public boolean isLoadedOnce() {
    return loadedOnce;
  }

  public void setLoadedOnce(boolean loadedOnce) {
    this.loadedOnce = loadedOnce;
  }

  public List<Stations> getPath() {
    return path;
  }

  public void setPath(List<Stations> path) {
    this.path = path;
  }

  public boolean isCompareRoutes() {
    return compareRoutes;
  }

  public void setCompareRoutes(boolean compareRoutes) {
    this.compareRoutes = compareRoutes;
  }

  public boolean isRouteRemoved() {
    return routeRemoved;
  }

  public void setRouteRemoved(boolean routeRemoved) {
    this.routeRemoved = routeRemoved;
  }

  public String getAreaStationsJson() {
    return areaStationsJson;
  }

  public void setAreaStationsJson(String areaStationsJson) {
    this.areaStationsJson = areaStationsJson;
  }
}
