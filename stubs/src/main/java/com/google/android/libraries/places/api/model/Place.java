// Stand-in for the Places SDK's Place: id, name and position.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only four of the SDK's many Place.Field values.
     */
    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    private final String id, name;
    private final LatLng latLng;

    public Place(String id, String name, LatLng latLng) { this.id = id; this.name = name; this.latLng = latLng; }

    public String getId() { return id; }
    public String getName() { return name; }
    public LatLng getLatLng() { return latLng; }
}
