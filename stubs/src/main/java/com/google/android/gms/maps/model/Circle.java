// Stand-in for the Maps SDK's Circle: a circle kept on the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private static int next;
    private final String id = "c" + next++;
    private final List<Circle> owner;
    /**
     * State lives in the options object passed in, so the setters here also change that
     * CircleOptions, which the SDK's circle does not.
     */
    private final CircleOptions o;
    private Object tag;

    public Circle(CircleOptions options, List<Circle> owner) { o = options; this.owner = owner; }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public LatLng getCenter() { return o.center; }
    public void setCenter(LatLng center) { o.center = center; }
    public double getRadius() { return o.radius; }
    public void setRadius(double radius) { o.radius = radius; }
    public int getFillColor() { return o.fillColor; }
    public void setFillColor(int color) { o.fillColor = color; }
    public int getStrokeColor() { return o.strokeColor; }
    public void setStrokeColor(int color) { o.strokeColor = color; }
    public boolean isVisible() { return o.visible; }
    public void setVisible(boolean visible) { o.visible = visible; }
    public void setClickable(boolean clickable) { o.clickable = clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
