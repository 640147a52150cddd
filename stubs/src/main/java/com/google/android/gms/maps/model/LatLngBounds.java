// Stand-in for the Maps SDK's LatLngBounds: a south-west/north-east box (may cross the 180th meridian).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Corners are not checked; the SDK throws an IllegalArgumentException when the north-east
     * latitude is below the south-west one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) { this.southwest = southwest; this.northeast = northeast; }

    public static Builder builder() { return new Builder(); }

    public boolean contains(LatLng p) {
        boolean lng = southwest.longitude <= northeast.longitude
                ? southwest.longitude <= p.longitude && p.longitude <= northeast.longitude
                : southwest.longitude <= p.longitude || p.longitude <= northeast.longitude;
        return southwest.latitude <= p.latitude && p.latitude <= northeast.latitude && lng;
    }

    public LatLngBounds including(LatLng p) { return new Builder().include(southwest).include(northeast).include(p).build(); }

    public LatLng getCenter() {
        double east = northeast.longitude < southwest.longitude ? northeast.longitude + 360 : northeast.longitude;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + east) / 2);
    }

    @Override public boolean equals(Object o) { return o instanceof LatLngBounds && southwest.equals(((LatLngBounds) o).southwest) && northeast.equals(((LatLngBounds) o).northeast); }
    @Override public int hashCode() { return southwest.hashCode() * 31 + northeast.hashCode(); }
    @Override public String toString() { return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}"; }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY, west = Double.NaN, east = Double.NaN;

        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            if (Double.isNaN(west)) { west = east = p.longitude; }
            else if (!(west <= east ? west <= p.longitude && p.longitude <= east : west <= p.longitude || p.longitude <= east)) {
                // widen towards the side that makes the smaller box
                if (((west - p.longitude) % 360 + 360) % 360 < ((p.longitude - east) % 360 + 360) % 360) west = p.longitude; else east = p.longitude;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
