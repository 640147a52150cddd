// Stand-in for the Maps SDK's BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0, HUE_ORANGE = 30, HUE_YELLOW = 60, HUE_GREEN = 120, HUE_CYAN = 180,
            HUE_AZURE = 210, HUE_BLUE = 240, HUE_VIOLET = 270, HUE_MAGENTA = 300, HUE_ROSE = 330;

    private BitmapDescriptorFactory() {}

    /**
     * The SDK's factory methods fail unless Maps is initialized; these only record the argument.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(image, -1, null); }
    public static BitmapDescriptor fromPath(String absolutePath) { return new BitmapDescriptor(null, -1, absolutePath); }
    public static BitmapDescriptor defaultMarker() { return defaultMarker(HUE_RED); }
    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(null, hue, null); }
}
