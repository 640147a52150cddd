// Stand-in for the Maps SDK's UiSettings: keeps the switches the app sets.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Only stored; unlike the SDK, no controls are drawn.
     */
    boolean zoomControls, myLocationButton = true, compass = true, mapToolbar = true, rotateGestures = true, tiltGestures = true, zoomGestures = true, scrollGestures = true;

    UiSettings() {}

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public void setAllGesturesEnabled(boolean enabled) { rotateGestures = tiltGestures = zoomGestures = scrollGestures = enabled; }
}
