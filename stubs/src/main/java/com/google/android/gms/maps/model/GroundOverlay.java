// Stand-in for the Maps SDK's GroundOverlay: an image kept on the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay {
    private static int next;
    private final String id = "go" + next++;
    private final List<GroundOverlay> owner;
    private final GroundOverlayOptions o;
    private Object tag;

    public GroundOverlay(GroundOverlayOptions options, List<GroundOverlay> owner) { o = options; this.owner = owner; }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public BitmapDescriptor getImage() { return o.image; }
    public void setImage(BitmapDescriptor image) { o.image = image; }
    public LatLngBounds getBounds() { return o.bounds; }
    public void setPositionFromBounds(LatLngBounds bounds) { o.positionFromBounds(bounds); }
    public LatLng getPosition() { return o.location; }
    /**
     * Only the location changes; bounds kept from an earlier setPositionFromBounds stay as they
     * were, whereas the SDK moves them with the overlay.
     */
    public void setPosition(LatLng location) { o.location = location; }
    public float getBearing() { return o.bearing; }
    public void setBearing(float bearing) { o.bearing = bearing; }
    public float getZIndex() { return o.zIndex; }
    public void setZIndex(float zIndex) { o.zIndex = zIndex; }
    public float getTransparency() { return o.transparency; }
    public void setTransparency(float transparency) { o.transparency = transparency; }
    public boolean isVisible() { return o.visible; }
    public void setVisible(boolean visible) { o.visible = visible; }
    public void setClickable(boolean clickable) { o.clickable = clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
