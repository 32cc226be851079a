/*
 * Undoes LocationPermissionGranted's registrations by unregistering the listener from every
 * provider at once.
 */
package app.bridge;

import android.location.LocationListener;

import com.sellerex.titan.LocationService;

/**
 * Stops the location updates sent to the listener.
 */
public final class RemoveLocationUpdates implements Runnable {
    private final LocationService service;
    private final LocationListener listener;

    public RemoveLocationUpdates(LocationService service, LocationListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Updates stop only if this is the same listener instance that was registered.
        service.locationManager.removeUpdates(listener);
    }
}
