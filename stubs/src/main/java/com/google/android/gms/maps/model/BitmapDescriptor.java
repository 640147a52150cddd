// Stand-in for the Maps SDK's BitmapDescriptor: holds the image (or marker hue / file path) it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final float hue;
    public final String path;

    BitmapDescriptor(Bitmap bitmap, float hue, String path) { this.bitmap = bitmap; this.hue = hue; this.path = path; }
}
