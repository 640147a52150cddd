// Stand-in for the Maps SDK's Polygon: a shape kept on the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private static int next;
    private final String id = "pg" + next++;
    private final List<Polygon> owner;
    private final PolygonOptions o;
    private Object tag;

    /**
     * Setters write through to the given options object, so options reused for another polygon
     * share this state; the SDK copies options.
     */
    public Polygon(PolygonOptions options, List<Polygon> owner) { o = options; this.owner = owner; }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public List<LatLng> getPoints() { return new ArrayList<>(o.points); }
    public void setPoints(List<LatLng> points) { o.points = new ArrayList<>(points); }
    public int getFillColor() { return o.fillColor; }
    public void setFillColor(int color) { o.fillColor = color; }
    public int getStrokeColor() { return o.strokeColor; }
    public void setStrokeColor(int color) { o.strokeColor = color; }
    public float getStrokeWidth() { return o.strokeWidth; }
    public void setStrokeWidth(float width) { o.strokeWidth = width; }
    public float getZIndex() { return o.zIndex; }
    public void setZIndex(float zIndex) { o.zIndex = zIndex; }
    public boolean isVisible() { return o.visible; }
    public void setVisible(boolean visible) { o.visible = visible; }
    public boolean isClickable() { return o.clickable; }
    public void setClickable(boolean clickable) { o.clickable = clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
