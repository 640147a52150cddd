// Stand-in for the Maps SDK's GoogleMap (play-services-maps 18.0.2): no Play services here, so this map
// keeps what the app adds (markers, polylines, polygons, overlays, circles, camera, listeners) for a run to read back.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.*;
import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn or fetched here: added shapes sit in public lists, camera moves apply at once,
 * and listeners are called only from tap, camera updates and the map-loaded callback.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0, MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_TERRAIN = 3, MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1, REASON_API_ANIMATION = 2, REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface InfoWindowAdapter { View getInfoWindow(Marker marker); View getInfoContents(Marker marker); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface OnGroundOverlayClickListener { void onGroundOverlayClick(GroundOverlay groundOverlay); }
    public interface SnapshotReadyCallback { void onSnapshotReady(Bitmap snapshot); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }

    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    public final List<GroundOverlay> groundOverlays = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    int width, height, mapType = MAP_TYPE_NORMAL;
    int[] padding = new int[4];
    boolean myLocationEnabled;
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    public OnMapClickListener mapClickListener;
    public OnMapLongClickListener mapLongClickListener;
    public OnCameraIdleListener cameraIdleListener;
    public OnCameraMoveListener cameraMoveListener;
    public OnCameraMoveStartedListener cameraMoveStartedListener;
    public OnMarkerClickListener markerClickListener;
    public OnMarkerDragListener markerDragListener;
    public OnInfoWindowClickListener infoWindowClickListener;
    public OnInfoWindowLongClickListener infoWindowLongClickListener;
    public InfoWindowAdapter infoWindowAdapter;
    public OnPolylineClickListener polylineClickListener;
    public OnPolygonClickListener polygonClickListener;
    public OnCircleClickListener circleClickListener;
    public OnGroundOverlayClickListener groundOverlayClickListener;

    GoogleMap() {}

    public final Marker addMarker(MarkerOptions o) { Marker m = new Marker(o, markers); markers.add(m); return m; }
    public final Polyline addPolyline(PolylineOptions o) { Polyline p = new Polyline(o, polylines); polylines.add(p); return p; }
    public final Polygon addPolygon(PolygonOptions o) { Polygon p = new Polygon(o, polygons); polygons.add(p); return p; }
    public final GroundOverlay addGroundOverlay(GroundOverlayOptions o) { GroundOverlay g = new GroundOverlay(o, groundOverlays); groundOverlays.add(g); return g; }
    public final Circle addCircle(CircleOptions o) { Circle c = new Circle(o, circles); circles.add(c); return c; }
    public final void clear() { markers.clear(); polylines.clear(); polygons.clear(); groundOverlays.clear(); circles.clear(); }

    /** A tap at (x, y) on the map's view: as the SDK does, the topmost clickable line within slop pixels hears it, else the map. */
    void tap(float x, float y, float slop) {
        // Only polylines are hit-tested; the SDK also delivers taps to clickable markers,
        // polygons, circles and ground overlays, which this stub passes to the map click listener
        // instead.
        Projection projection = getProjection();
        Polyline hit = null;
        for (Polyline line : polylines) {
            if (!line.isClickable() || !line.isVisible() || (hit != null && line.getZIndex() < hit.getZIndex())) continue;
            List<LatLng> points = line.getPoints();
            for (int i = 0; i < points.size(); i++) {
                Point a = projection.toScreenLocation(points.get(i)), b = projection.toScreenLocation(points.get(Math.max(0, i - 1)));
                double dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
                double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len));
                if (Math.hypot(a.x + t * dx - x, a.y + t * dy - y) <= slop) { hit = line; break; }
            }
        }
        if (hit != null) { if (polylineClickListener != null) polylineClickListener.onPolylineClick(hit); }
        else if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    public final CameraPosition getCameraPosition() { return camera; }
    public final Projection getProjection() { return new Projection(camera, viewWidth(), viewHeight()); }
    public final UiSettings getUiSettings() { return uiSettings; }
    int viewWidth() { return width > 0 ? width : 1080; }
    int viewHeight() { return height > 0 ? height : 1920; }

    public final void moveCamera(CameraUpdate update) { animateCamera(update, 0, null); }
    public final void animateCamera(CameraUpdate update) { animateCamera(update, 0, null); }
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) { animateCamera(update, 0, callback); }
    /**
     * The camera jumps at once and durationMs is ignored, while the SDK animates over it and
     * rejects a value that is not positive; the listeners then run once, together, on a later
     * main-thread turn.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        camera = update.apply(camera, viewWidth() - padding[0] - padding[2], viewHeight() - padding[1] - padding[3]);
        main.post(() -> {
            if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (callback != null) callback.onFinish();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }
    public final void stopAnimation() {}

    public final void setMapType(int type) { mapType = type; }
    public final int getMapType() { return mapType; }
    /**
     * Always true, and the style is ignored; the SDK returns false when the style cannot be
     * parsed.
     */
    public boolean setMapStyle(MapStyleOptions style) { return true; }
    public final void setPadding(int left, int top, int right, int bottom) { padding = new int[]{left, top, right, bottom}; }
    /**
     * Only the flag is stored; the SDK throws a SecurityException without location permission and
     * draws a location layer.
     */
    public final void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public final boolean isMyLocationEnabled() { return myLocationEnabled; }
    public final void setTrafficEnabled(boolean enabled) {}
    public final void setBuildingsEnabled(boolean enabled) {}
    public final void setIndoorEnabled(boolean enabled) {}
    /**
     * Min and max zoom preferences are dropped, so camera updates are not held to them as they are
     * in the SDK.
     */
    public final void setMinZoomPreference(float zoom) {}
    public final void setMaxZoomPreference(float zoom) {}

    public final void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public final void setOnMapLongClickListener(OnMapLongClickListener l) { mapLongClickListener = l; }
    public final void setOnCameraIdleListener(OnCameraIdleListener l) { cameraIdleListener = l; }
    public final void setOnCameraMoveListener(OnCameraMoveListener l) { cameraMoveListener = l; }
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { cameraMoveStartedListener = l; }
    public final void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public final void setOnMarkerDragListener(OnMarkerDragListener l) { markerDragListener = l; }
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener l) { infoWindowLongClickListener = l; }
    public final void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }
    public final void setOnPolylineClickListener(OnPolylineClickListener l) { polylineClickListener = l; }
    public final void setOnPolygonClickListener(OnPolygonClickListener l) { polygonClickListener = l; }
    public final void setOnCircleClickListener(OnCircleClickListener l) { circleClickListener = l; }
    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener l) { groundOverlayClickListener = l; }
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { if (callback != null) main.post(callback::onMapLoaded); }

    public final void snapshot(SnapshotReadyCallback callback) { snapshot(callback, null); }
    public final void snapshot(SnapshotReadyCallback callback, Bitmap bitmap) {
        // The bitmap stays blank because nothing is drawn; the SDK hands back an image of the
        // rendered map.
        Bitmap b = bitmap != null ? bitmap : Bitmap.createBitmap(viewWidth(), viewHeight(), Bitmap.Config.ARGB_8888);
        main.post(() -> callback.onSnapshotReady(b));
    }
}
