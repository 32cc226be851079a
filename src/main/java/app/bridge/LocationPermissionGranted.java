/*
 * Registers the listener with each currently enabled location provider, rate-limited by the
 * service's minTimeMs.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.location.LocationListener;

import com.sellerex.titan.LocationService;

/**
 * Requests updates from every enabled location provider, at most one per minTimeMs.
 */
public final class LocationPermissionGranted implements Runnable {
    private final LocationService service;
    private final LocationListener listener;

    public LocationPermissionGranted(LocationService service, LocationListener listener) {
        this.service = service;
        this.listener = listener;
    }

    /**
     * Presence2 runs this only once the permission is granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public final void run() {
        for (String provider : service.locationManager.getProviders(true)) {
            // A minimum distance of 0 leaves the time interval as the only limit on updates.
            service.locationManager.requestLocationUpdates(provider, service.minTimeMs, 0.0f, listener);
        }
    }
}
