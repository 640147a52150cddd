/*
 * Holds one stop on a route: its place in the stop order, coordinates, wait time and distance,
 * plus values that are filled in later through setters. Both constructors set the same four core
 * fields. The longer constructor also takes tzdst, while the shorter one leaves tzdst at 999.
 */
package com.solvefen.Models;

import com.google.maps.model.LatLng;

import java.io.Serializable;

public class CustomStopPointsModel implements Serializable {
    Integer index = 0;
    public String name;
    LatLng latLng;
    double waitTime = 0.0;
    float distance = 0f;
    /**
     * Stays null until setPathTime is called, and getPathTime returns that null, so unboxing the
     * result into an int throws NullPointerException.
     */
    public Integer pathTime = null;
    int tzdst = 999;
    double distanceFromCurrentLocation = 0.0;

    /**
     * Leaves name and pathTime null and distanceFromCurrentLocation at 0.0; those change only
     * through their setters.
     */
    public CustomStopPointsModel(Integer index, LatLng latLng, double waitTime, float distance) {
        this.index = index;
        this.latLng = latLng;
        this.waitTime = waitTime;
        this.distance = distance;
        this.tzdst = 999;
    }

    public CustomStopPointsModel(Integer index, LatLng latLng, double waitTime, float distance,int tzdst) {
        this.index = index;
        this.latLng = latLng;
        this.waitTime = waitTime;
        this.distance = distance;
        this.tzdst = tzdst;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public double getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(double waitTime) {
        this.waitTime = waitTime;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public Integer getPathTime() {
        return pathTime;
    }

    public void setPathTime(Integer pathTime) {
        this.pathTime = pathTime;
    }

    public int getTzdst() {
        return tzdst;
    }

    public void setTzdst(int tzdst) {
        this.tzdst = tzdst;
    }

    public double getDistanceFromCurrentLocation() {
        return distanceFromCurrentLocation;
    }

    public void setDistanceFromCurrentLocation(double distanceFromCurrentLocation) {
        this.distanceFromCurrentLocation = distanceFromCurrentLocation;
    }
}
