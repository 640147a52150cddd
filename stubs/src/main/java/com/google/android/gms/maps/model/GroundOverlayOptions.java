// Stand-in for the Maps SDK's GroundOverlayOptions.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    BitmapDescriptor image;
    LatLngBounds bounds;
    LatLng location;
    float width, height, bearing, zIndex, transparency, anchorU = 0.5f, anchorV = 0.5f;
    boolean visible = true, clickable;

    public GroundOverlayOptions image(BitmapDescriptor image) { this.image = image; return this; }
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) { this.bounds = bounds; location = bounds.getCenter(); return this; }
    public GroundOverlayOptions position(LatLng location, float width) { return position(location, width, -1); }
    /**
     * Called after positionFromBounds, this just overwrites the location and keeps the bounds,
     * where the SDK throws an IllegalStateException.
     */
    public GroundOverlayOptions position(LatLng location, float width, float height) { this.location = location; this.width = width; this.height = height; return this; }
    public GroundOverlayOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public GroundOverlayOptions bearing(float bearing) { this.bearing = bearing; return this; }
    public GroundOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public GroundOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public GroundOverlayOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public BitmapDescriptor getImage() { return image; }
    public LatLngBounds getBounds() { return bounds; }
    public LatLng getLocation() { return location; }
    public float getBearing() { return bearing; }
    public float getZIndex() { return zIndex; }
    public float getTransparency() { return transparency; }
    public boolean isVisible() { return visible; }
}
