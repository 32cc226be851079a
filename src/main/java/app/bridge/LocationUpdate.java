package app.bridge;

import android.location.Location;

import com.sellerex.titan.LocationService;

/**
 * Reports a location fix to the game; runs on the game's view thread.
 */
public final class LocationUpdate implements Runnable {
    private final LocationService service;
    private final Location location;

    public LocationUpdate(LocationService service, Location location) {
        this.service = service;
        this.location = location;
    }

    @Override
    public final void run() {
        LocationService.locationChanged(location.getTime(), location.getLatitude(), location.getLongitude());
    }
}
