// Stand-in for the Maps SDK's CameraUpdateFactory: camera moves computed with Web Mercator over the map's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Unlike the SDK, which rejects the padding-only bounds update before the map has been laid out,
 * this stub fits the bounds to the map's current size, or to its 1080 by 1920 fallback.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) { return new CameraUpdate((c, w, h) -> position); }
    public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing)); }
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing)); }
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing)); }
    public static CameraUpdate zoomBy(float amount) { return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing)); }
    public static CameraUpdate zoomIn() { return zoomBy(1); }
    public static CameraUpdate zoomOut() { return zoomBy(-1); }
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(new Projection(c, w, h).fromScreenLocation(
                new android.graphics.Point(Math.round(w / 2f + xPixel), Math.round(h / 2f + yPixel))), c.zoom, c.tilt, c.bearing));
    }
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return newLatLngBounds(bounds, 0, 0, padding); }
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h) -> {
            int fw = (width > 0 ? width : w) - 2 * padding, fh = (height > 0 ? height : h) - 2 * padding;
            double lngSpan = Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude);
            if (lngSpan < 0) lngSpan += 256;
            double latSpan = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
            double zoom = Math.min(Math.log(Math.max(fw, 1) / Math.max(lngSpan, 1e-9)), Math.log(Math.max(fh, 1) / Math.max(latSpan, 1e-9))) / Math.log(2);
            // Tilt and bearing are kept from the current camera here, whereas the SDK's bounds
            // update sets both to 0.
            return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, zoom)), c.tilt, c.bearing);
        });
    }
}
