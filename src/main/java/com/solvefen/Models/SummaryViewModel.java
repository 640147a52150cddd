/*
 * Holds one row of a route summary: a named point with its coordinates, wait and leave times,
 * distance, leg number and flags for stop points and waypoint stops. Each constructor fills the
 * shared fields and links the point to finer route data in one of two ways: a StepDecodedModel, or
 * a high-resolution map LatLng plus an index. The model field a constructor does not use stays
 * null. Route steps, the closest station and the leave time are attached later through setters, so
 * they can be null until a caller sets them.
 */
package com.solvefen.Models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.model.DirectionsStep;

public class SummaryViewModel {

    public Integer index;
    public String name;
    /**
     * Uses the Google Maps Services client LatLng, unlike highResModel below, which uses the
     * Android Play services type; the two are not interchangeable.
     */
    public com.google.maps.model.LatLng latLng;
    public String waitTime;
    public int stpPtWaitTime=0;
    public String leaveTime;
    boolean isStopPt;
    boolean isWayPtStop;
    double distance=0.0;
    int legNo=0;
    /**
     * Null until setClosestStep is called; no constructor sets it or stepsArray.
     */
    DirectionsStep closestStep=null;
    DirectionsStep[] stepsArray=null;
    StepDecodedModel lowResModel=null;
    int highResIndex=0;
    LatLng highResModel=null;
    Stations closestStation = null;
    int timezone = 0;
    /**
     * Builds a row linked to a StepDecodedModel. The lowResIndex argument is stored in
     * highResIndex and highResModel stays null, so callers tell the two kinds of row apart by
     * which model field is non-null. The pathTime argument becomes waitTime.
     */
    public SummaryViewModel(int index, String name, com.google.maps.model.LatLng latLng, String pathTime, int stpPtWaitTime, boolean isStopPt, boolean isWayPtStop, double distance, int lowResIndex, StepDecodedModel closestWxModel, int timezone) {
        this.index = index;
        this.name = name;
        this.latLng = latLng;
        this.waitTime = pathTime;
        this.stpPtWaitTime=stpPtWaitTime;
        this.isStopPt = isStopPt;
        this.isWayPtStop = isWayPtStop;
        this.distance=distance;
        this.highResIndex = lowResIndex;
        lowResModel = closestWxModel;
        this.closestStation = closestStation;
        this.timezone = timezone;
    }

    /**
     * Builds a row linked to a high-resolution LatLng and sets lowResModel to null explicitly. The
     * constructor is chosen by the type of the tenth argument, so passing a literal null there is
     * ambiguous and does not compile.
     */
    public SummaryViewModel(int index, String name, com.google.maps.model.LatLng latLng, String pathTime, int stpPtWaitTime, boolean isStopPt, boolean isWayPtStop, double distance, int highResIndex, LatLng highResModel, int timezone) {
        this.index = index;
        this.name = name;
        this.latLng = latLng;
        this.waitTime = pathTime;
        this.stpPtWaitTime=stpPtWaitTime;
        this.isStopPt = isStopPt;
        this.isWayPtStop = isWayPtStop;
        this.distance=distance;
        this.highResIndex = highResIndex;
        this.lowResModel = null;
        this.highResModel = highResModel;
        this.closestStation = closestStation;
        this.timezone = timezone;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * Accepts null because index is a boxed Integer, so getIndex can return null even though both
     * constructors take an int.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public com.google.maps.model.LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(com.google.maps.model.LatLng latLng) {
        this.latLng = latLng;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public boolean isStopPt() {
        return isStopPt;
    }

    public void setStopPt(boolean stopPt) {
        isStopPt = stopPt;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getStpPtWaitTime() {
        return stpPtWaitTime;
    }

    public void setStpPtWaitTime(int durationInMtsPoint) {
        this.stpPtWaitTime=durationInMtsPoint;
    }

    public int getLegNo(){
        return legNo;
    }

    /**
     * legNo stays 0 until this is called.
     */
    public void setLegNo(int pointLegNo){
        legNo=pointLegNo;
    }

    public DirectionsStep getClosestStep(){
        return closestStep;
    }

    public void setClosestStep(DirectionsStep el){
        closestStep=el;
    }

    public DirectionsStep[] getStepsArray() {
        return stepsArray;
    }

    public void setStepsArray(DirectionsStep[] stepsArray) {
        this.stepsArray = stepsArray;
    }

    public boolean isWayPtStop() {
        return isWayPtStop;
    }

    public void setWayPtStop(boolean wayPtStop) {
        isWayPtStop = wayPtStop;
    }

    public StepDecodedModel getLowResModel() {
        return lowResModel;
    }

    public void setLowResModel(StepDecodedModel lowResModel) {
        this.lowResModel = lowResModel;
    }

    public int getHighResIndex() {
        return highResIndex;
    }

    public void setHighResIndex(int highResIndex) {
        this.highResIndex = highResIndex;
    }

    public LatLng getHighResModel() {
        return highResModel;
    }

    public void setHighResModel(LatLng highResModel) {
        this.highResModel = highResModel;
    }

    public Stations getClosestStation() {
        return closestStation;
    }

    public void setClosestStation(Stations closestStation) {
        this.closestStation = closestStation;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }
}
