// Stand-in for the Maps SDK's PolygonOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolygonOptions {
    /**
     * Polygon.setPoints swaps this list, so polygon edits show in these options, unlike the SDK's.
     */
    List<LatLng> points = new ArrayList<>();
    final List<List<LatLng>> holes = new ArrayList<>();
    int fillColor, strokeColor = 0xff000000, strokeJointType;
    float strokeWidth = 10, zIndex;
    boolean visible = true, geodesic, clickable;

    public PolygonOptions add(LatLng point) { points.add(point); return this; }
    public PolygonOptions add(LatLng... points) { Collections.addAll(this.points, points); return this; }
    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolygonOptions addHole(Iterable<LatLng> points) { List<LatLng> h = new ArrayList<>(); for (LatLng p : points) h.add(p); holes.add(h); return this; }
    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }
    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public PolygonOptions strokeJointType(int type) { strokeJointType = type; return this; }
    public PolygonOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public PolygonOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolygonOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
    public PolygonOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public List<LatLng> getPoints() { return points; }
    public List<List<LatLng>> getHoles() { return holes; }
    public int getFillColor() { return fillColor; }
    public int getStrokeColor() { return strokeColor; }
    public int getStrokeJointType() { return strokeJointType; }
    public float getStrokeWidth() { return strokeWidth; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isClickable() { return clickable; }
}
