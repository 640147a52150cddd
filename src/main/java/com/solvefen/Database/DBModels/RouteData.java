/*
 * Holds one route's details as two int ids, thirteen Strings and a Boolean flag, with no logic
 * beyond getters and setters. Every field carries @Expose and @SerializedName with its own name,
 * so Gson writes and reads it under that key. The constructor fills every field except id. Unlike
 * the other two models here, the class does not implement Serializable.
 */
package com.solvefen.Database.DBModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteData {

    /**
     * The constructor never sets this, so it stays 0 until setId is called.
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * A separate int from id; the constructor sets this one and leaves id alone.
     */
    @Expose
    @SerializedName("routeId")
    private int routeId;

    @Expose
    @SerializedName("pathName")
    private String pathName;

    /**
     * The record keeps two pairs of distance and duration Strings, this original pair and the
     * plain pair below; the class never relates, compares or converts them.
     */
    @Expose
    @SerializedName("originalDistance")
    private String originalDistance;

    @Expose
    @SerializedName("originalDuration")
    private String originalDuration;

    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("duration")
    private String duration;

    /**
     * Held as opaque Strings, like the other String fields; the class neither parses nor checks
     * their content.
     */
    @Expose
    @SerializedName("highResPoints")
    private String highResPoints;

    @Expose
    @SerializedName("stepsCoords")
    private String stepsCoords;

    @Expose
    @SerializedName("singleRoute")
    private String singleRoute;

    @Expose
    @SerializedName("waypoints")
    private String waypoints;

    @Expose
    @SerializedName("stoppoints")
    private String stoppoints;

    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;

    @Expose
    @SerializedName("startIcao")
    private String startIcao;

    @Expose
    @SerializedName("startPlaceID")
    private String startPlaceID;

    /**
     * Boxed Boolean. The constructor stores its primitive argument, so the field is never null
     * straight after construction. After setRouteTruncated(null), however, unboxing
     * getRouteTruncated() throws NullPointerException.
     */
    @Expose
    @SerializedName("routeTruncated")
    private Boolean routeTruncated;

    /**
     * Parameters run in a different order from the fields: distance and duration come before
     * originalDistance and originalDuration. All four are Strings, so a swap at a call site still
     * compiles. Match by position, e.g. the fifth argument lands in originalDistance.
     */
    public RouteData(int routeId, String pathName, String distance, String duration, String originalDistance, String originalDuration, String highResPoints, String stepsCoords, String singleRoute, String waypoints, String stoppoints, String timeStamp, String startIcao, String startPlaceID, boolean routeTruncated) {
        this.routeId = routeId;
        this.pathName = pathName;
        this.originalDistance = originalDistance;
        this.originalDuration = originalDuration;
        this.distance = distance;
        this.duration = duration;
        this.highResPoints = highResPoints;
        this.stepsCoords = stepsCoords;
        this.singleRoute = singleRoute;
        this.waypoints = waypoints;
        this.stoppoints = stoppoints;
        this.timeStamp = timeStamp;
        this.startIcao = startIcao;
        this.startPlaceID = startPlaceID;
        this.routeTruncated = routeTruncated;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getHighResPoints() {
        return highResPoints;
    }

    public void setHighResPoints(String highResPoints) {
        this.highResPoints = highResPoints;
    }

    public String getStepsCoords() {
        return stepsCoords;
    }

    public void setStepsCoords(String stepsCoords) {
        this.stepsCoords = stepsCoords;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Boolean getRouteTruncated() {
        return routeTruncated;
    }

    public void setRouteTruncated(Boolean routeTruncated) {
        this.routeTruncated = routeTruncated;
    }

    public String getOriginalDistance() {
        return originalDistance;
    }

    public void setOriginalDistance(String originalDistance) {
        this.originalDistance = originalDistance;
    }

    public String getOriginalDuration() {
        return originalDuration;
    }

    public void setOriginalDuration(String originalDuration) {
        this.originalDuration = originalDuration;
    }

    public String getSingleRoute() {
        return singleRoute;
    }

    public void setSingleRoute(String singleRoute) {
        this.singleRoute = singleRoute;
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

    public String getStartPlaceID() {
        return startPlaceID;
    }

    public void setStartPlaceID(String startPlaceID) {
        this.startPlaceID = startPlaceID;
    }

    public String getStartIcao() {
        return startIcao;
    }

    public void setStartIcao(String startIcao) {
        this.startIcao = startIcao;
    }
}
