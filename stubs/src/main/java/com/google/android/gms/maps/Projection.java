// Stand-in for the Maps SDK's Projection: Web Mercator screen points around the camera of the stand-in GoogleMap.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) { this.camera = camera; this.width = width; this.height = height; }

    static double x(double lng) { return (lng + 180) / 360 * 256; }
    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }
    static double lat(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 256)))); }

    /**
     * Tilt, bearing and display density are ignored: the world at zoom 0 spans 256 pixels here,
     * where the SDK makes it about 256dp and projects through tilt and bearing.
     */
    public Point toScreenLocation(LatLng p) {
        double scale = Math.pow(2, camera.zoom);
        return new Point((int) Math.round(width / 2.0 + (x(p.longitude) - x(camera.target.longitude)) * scale),
                (int) Math.round(height / 2.0 + (y(p.latitude) - y(camera.target.latitude)) * scale));
    }

    public LatLng fromScreenLocation(Point p) {
        double scale = Math.pow(2, camera.zoom);
        double px = x(camera.target.longitude) + (p.x - width / 2.0) / scale, py = y(camera.target.latitude) + (p.y - height / 2.0) / scale;
        return new LatLng(lat(py), px / 256 * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height)), nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0)), farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
