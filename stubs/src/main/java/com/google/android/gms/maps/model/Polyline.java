// Stand-in for the Maps SDK's Polyline: a line kept on the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private static int next;
    private final String id = "pl" + next++;
    private final List<Polyline> owner;
    private final PolylineOptions o;
    private Object tag;

    /**
     * Setters write through to the given options object, so options reused for another line share
     * this state; the SDK copies options.
     */
    public Polyline(PolylineOptions options, List<Polyline> owner) { o = options; this.owner = owner; }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public List<LatLng> getPoints() { return new ArrayList<>(o.points); }
    public void setPoints(List<LatLng> points) { o.points = new ArrayList<>(points); }
    public int getColor() { return o.color; }
    public void setColor(int color) { o.color = color; }
    public float getWidth() { return o.width; }
    public void setWidth(float width) { o.width = width; }
    public float getZIndex() { return o.zIndex; }
    public void setZIndex(float zIndex) { o.zIndex = zIndex; }
    public boolean isVisible() { return o.visible; }
    public void setVisible(boolean visible) { o.visible = visible; }
    public boolean isGeodesic() { return o.geodesic; }
    public void setGeodesic(boolean geodesic) { o.geodesic = geodesic; }
    public boolean isClickable() { return o.clickable; }
    public void setClickable(boolean clickable) { o.clickable = clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
