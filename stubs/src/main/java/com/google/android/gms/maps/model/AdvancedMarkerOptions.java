// Stand-in for the Maps SDK's AdvancedMarkerOptions (18.2 API, which android-maps-utils 3.8.2's MarkerManager names):
// marker options added as a plain marker.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
    @Override public AdvancedMarkerOptions position(LatLng position) { super.position(position); return this; }
    @Override public AdvancedMarkerOptions title(String title) { super.title(title); return this; }
    @Override public AdvancedMarkerOptions snippet(String snippet) { super.snippet(snippet); return this; }
    @Override public AdvancedMarkerOptions icon(BitmapDescriptor icon) { super.icon(icon); return this; }
    @Override public AdvancedMarkerOptions zIndex(float zIndex) { super.zIndex(zIndex); return this; }
}
