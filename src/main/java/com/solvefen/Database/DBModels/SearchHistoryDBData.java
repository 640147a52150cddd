/*
 * Holds one saved search as a Gson-mapped, Serializable record, with no behaviour beyond getters
 * and setters. It keeps start and end names, addresses, place ids and startIcao/endIcao values,
 * route, waypoint and stop data, an activity type, station and weather Strings, three Boolean
 * flags, a radius and a time stamp. The constructor fills every field except id and routesList,
 * which stay 0 and null until their setters run. Each JSON key equals its field name.
 */
package com.solvefen.Database.DBModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchHistoryDBData implements Serializable {

    /**
     * Not a constructor parameter, so it stays 0 until setId is called.
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Not a constructor parameter, so it stays null until setRoutesList. Gson skips null fields by
     * default, so a fresh instance serializes without this key.
     */
    @Expose
    @SerializedName("routesList")
    private String routesList;

    /**
     * The only constructor always overwrites this initial 0 with its radius argument.
     */
    @Expose
    @SerializedName("radius")
    private int radius = 0;

    @Expose
    @SerializedName("startName")
    private String startName;

    @Expose
    @SerializedName("startAddress")
    private String startAddress;

    @Expose
    @SerializedName("endName")
    private String endName;

    @Expose
    @SerializedName("endAddress")
    private String endAddress;

    /**
     * These Booleans, and favorite below, are boxed and stored as passed, so they may be null.
     * Unboxing a null from their getters throws NullPointerException.
     */
    @Expose
    @SerializedName("compareRoutes")
    private Boolean compareRoutes;

    @Expose
    @SerializedName("fromAdapter")
    private Boolean fromAdapter;

    @Expose
    @SerializedName("waypoints")
    private String waypoints;

    @Expose
    @SerializedName("stoppoints")
    private String stoppoints;

    /**
     * A plain String that the class neither parses nor validates.
     */
    @Expose
    @SerializedName("result")
    private String result;

    @Expose
    @SerializedName("favorite")
    private Boolean favorite;

    @Expose
    @SerializedName("removedRoutes")
    private String removedRoutes;

    @Expose
    @SerializedName("selectedRoute")
    private String selectedRoute;

    /**
     * The two place-id keys differ in case, startPlaceID here and endPlaceId below. Gson matches
     * keys exactly, so incoming JSON must use these spellings.
     */
    @Expose
    @SerializedName("startPlaceID")
    private String startPlaceID;

    @Expose
    @SerializedName("endPlaceId")
    private String endPlaceId;

    @Expose
    @SerializedName("startIcao")
    private String startIcao;

    @Expose
    @SerializedName("endIcao")
    private String endIcao;

    @Expose
    @SerializedName("activityType")
    private String activityType;

    /**
     * jsonStation and weatherJson are plain Strings. Nothing in this class parses them, so callers
     * must decode them themselves.
     */
    @Expose
    @SerializedName("jsonStation")
    private String jsonStation;

    @Expose
    @SerializedName("weatherJson")
    private String weatherJson;

    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;

    /**
     * Takes twenty-one arguments in an order that mostly follows the fields, but radius comes
     * second to last, just before timeStamp. Many neighbouring arguments share a type, so a swap
     * such as endName for startAddress compiles silently. id and routesList are not parameters.
     */
    public SearchHistoryDBData(String startName, String startAddress, String endName, String endAddress, Boolean compareRoutes, Boolean fromAdapter, String waypoints, String stoppoints, String result, Boolean favorite, String removedRoutes, String selectedRoute, String startPlaceID, String endPlaceId, String startIcao, String endIcao, String activityType, String jsonStation, String weatherJson, int radius, String timeStamp) {
        this.startName = startName;
        this.startAddress = startAddress;
        this.endName = endName;
        this.endAddress = endAddress;
        this.compareRoutes = compareRoutes;
        this.fromAdapter = fromAdapter;
        this.waypoints = waypoints;
        this.stoppoints = stoppoints;
        this.result = result;
        this.favorite = favorite;
        this.removedRoutes = removedRoutes;
        this.selectedRoute = selectedRoute;
        this.startPlaceID = startPlaceID;
        this.endPlaceId = endPlaceId;
        this.startIcao = startIcao;
        this.endIcao = endIcao;
        this.activityType = activityType;
        this.jsonStation = jsonStation;
        this.weatherJson = weatherJson;
        this.radius = radius;
        this.timeStamp = timeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Boolean getCompareRoutes() {
        return compareRoutes;
    }

    public void setCompareRoutes(Boolean compareRoutes) {
        this.compareRoutes = compareRoutes;
    }

    public Boolean getFromAdapter() {
        return fromAdapter;
    }

    public void setFromAdapter(Boolean fromAdapter) {
        this.fromAdapter = fromAdapter;
    }

    public String getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }

    public String getStoppoints() {
        return stoppoints;
    }

    public void setStoppoints(String stoppoints) {
        this.stoppoints = stoppoints;
    }

    public String getRoutesList() {
        return routesList;
    }

    public void setRoutesList(String routesList) {
        this.routesList = routesList;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public String getRemovedRoutes() {
        return removedRoutes;
    }

    public void setRemovedRoutes(String removedRoutes) {
        this.removedRoutes = removedRoutes;
    }

    public String getSelectedRoute() {
        return selectedRoute;
    }

    public void setSelectedRoute(String selectedRoute) {
        this.selectedRoute = selectedRoute;
    }

    public String getWeatherJson() {
        return weatherJson;
    }

    public void setWeatherJson(String weatherJson) {
        this.weatherJson = weatherJson;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getStartIcao() {
        return startIcao;
    }

    public void setStartIcao(String startIcao) {
        this.startIcao = startIcao;
    }

    public String getEndIcao() {
        return endIcao;
    }

    public void setEndIcao(String endIcao) {
        this.endIcao = endIcao;
    }

    public String getStartPlaceID() {
        return startPlaceID;
    }

    public void setStartPlaceID(String startPlaceID) {
        this.startPlaceID = startPlaceID;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getJsonStation() {
        return jsonStation;
    }

    public void setJsonStation(String jsonStation) {
        this.jsonStation = jsonStation;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * No range check; any int, negative values included, is stored as given.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
