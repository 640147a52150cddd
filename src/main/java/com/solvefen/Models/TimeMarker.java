/*
 * Pairs a time string with a Google Maps LatLng position; the constructor sets both, and the
 * getters return them unchanged.
 */
package com.solvefen.Models;

import com.google.android.gms.maps.model.LatLng;

public class TimeMarker {

    String time;
    LatLng latLng;

    public TimeMarker(String time, LatLng latLng) {
        this.time = time;
        this.latLng = latLng;
    }

    public String getTime() {
        return time;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
