// Stand-in for the Maps SDK's Marker: a marker kept on the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private static int next;
    private final String id = "m" + next++;
    private final List<Marker> owner;
    private final MarkerOptions o;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner) { o = options; this.owner = owner; }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public LatLng getPosition() { return o.position; }
    public void setPosition(LatLng position) { o.position = position; }
    public String getTitle() { return o.title; }
    public void setTitle(String title) { o.title = title; }
    public String getSnippet() { return o.snippet; }
    public void setSnippet(String snippet) { o.snippet = snippet; }
    public BitmapDescriptor getIcon() { return o.icon; }
    public void setIcon(BitmapDescriptor icon) { o.icon = icon; }
    public void setAnchor(float u, float v) { o.anchor(u, v); }
    public void setInfoWindowAnchor(float u, float v) { o.infoWindowAnchor(u, v); }
    public float getAlpha() { return o.alpha; }
    public void setAlpha(float alpha) { o.alpha = alpha; }
    public float getRotation() { return o.rotation; }
    public void setRotation(float rotation) { o.rotation = rotation; }
    public float getZIndex() { return o.zIndex; }
    public void setZIndex(float zIndex) { o.zIndex = zIndex; }
    public boolean isVisible() { return o.visible; }
    public void setVisible(boolean visible) { o.visible = visible; }
    public boolean isDraggable() { return o.draggable; }
    public void setDraggable(boolean draggable) { o.draggable = draggable; }
    public boolean isFlat() { return o.flat; }
    public void setFlat(boolean flat) { o.flat = flat; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    /**
     * Only sets a flag: several markers can report shown at once, and a hidden one too, whereas
     * the Maps SDK shows one info window at a time and only for a visible marker.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
}
