// Stand-in for the Maps SDK's CameraPosition: target, zoom, tilt and bearing of the stand-in map's camera.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Without equals or hashCode, two positions compare by identity here, unlike the SDK's value
 * equality.
 */
public final class CameraPosition implements Parcelable {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Values are stored unchecked; the SDK rejects a null target or a tilt outside 0 to 90, and
     * wraps the bearing.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) { this.target = target; this.zoom = zoom; this.tilt = tilt; this.bearing = bearing; }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) { return new CameraPosition(target, zoom, 0, 0); }
    public static Builder builder() { return new Builder(); }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeParcelable(target, flags); out.writeFloat(zoom); out.writeFloat(tilt); out.writeFloat(bearing); }
    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override public CameraPosition createFromParcel(Parcel in) {
            return new CameraPosition(in.readParcelable(LatLng.class.getClassLoader()), in.readFloat(), in.readFloat(), in.readFloat());
        }
        @Override public CameraPosition[] newArray(int size) { return new CameraPosition[size]; }
    };

    @Override public String toString() { return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}"; }

    public static final class Builder {
        private LatLng target;
        private float zoom, tilt, bearing;

        public Builder() {}
        public Builder(CameraPosition p) { target = p.target; zoom = p.zoom; tilt = p.tilt; bearing = p.bearing; }
        public Builder target(LatLng target) { this.target = target; return this; }
        public Builder zoom(float zoom) { this.zoom = zoom; return this; }
        public Builder tilt(float tilt) { this.tilt = tilt; return this; }
        public Builder bearing(float bearing) { this.bearing = bearing; return this; }
        public CameraPosition build() { return new CameraPosition(target, zoom, tilt, bearing); }
    }
}
