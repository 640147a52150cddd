package com.solvefen.Helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

/**
 * Reads the device's last known position from the GPS or network provider, anew on each
 * canGetLocation(), so a tracker kept by a screen follows the device; the getters give the
 * position of that last read. canGetLocation is false when both providers are off, no
 * position is known yet, or the tracker was restored without its location service.
 */
public class GPSTracker implements Serializable {

    private final transient LocationManager locationManager;
    private boolean canGetLocation;
    private double latitude, longitude;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        read();
    }

    @SuppressLint("MissingPermission")
    private void read() {
        canGetLocation = false;
        if (locationManager == null) {
            return;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        canGetLocation = true;
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            canGetLocation = false;
        }
    }

    public boolean canGetLocation() {
        read();
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
