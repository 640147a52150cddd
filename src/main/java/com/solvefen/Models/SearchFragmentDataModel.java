/*
 * Holds the inputs of one route search: start and end location text, waypoints as a single string,
 * an ICAO code and a place id for each end, and each end's coordinates as an Android LatLng. Every
 * string starts as an empty string and both coordinates start null until their setters are called.
 * The setters store whatever they are given, null included, with no checking.
 */
package com.solvefen.Models;

import com.google.android.gms.maps.model.LatLng;

public class SearchFragmentDataModel {
String startLocation = "", endLocation = "", waypoints = "", startIcao = "", startPlaceId = "", endIcao = "", endPlaceId = "";
LatLng startCoords = null, endCoords = null;

    public SearchFragmentDataModel() {
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }

    public String getStartIcao() {
        return startIcao;
    }

    public void setStartIcao(String startIcao) {
        this.startIcao = startIcao;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(String startPlaceId) {
        this.startPlaceId = startPlaceId;
    }

    public String getEndIcao() {
        return endIcao;
    }

    public void setEndIcao(String endIcao) {
        this.endIcao = endIcao;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public LatLng getStartCoords() {
        return startCoords;
    }

    public void setStartCoords(LatLng startCoords) {
        this.startCoords = startCoords;
    }

    public LatLng getEndCoords() {
        return endCoords;
    }

    public void setEndCoords(LatLng endCoords) {
        this.endCoords = endCoords;
    }
}
