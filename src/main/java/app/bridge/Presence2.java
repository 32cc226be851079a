package app.bridge;

import android.content.pm.PackageManager;
import android.location.LocationListener;

import com.sellerex.titan.LocationService;

/**
 * Starts location updates, asking for the location permission first when it is not granted yet.
 * The answer comes to LocationService.onRequestPermissionsResult with request code 1.
 */
public final class Presence2 implements Runnable {
    private final LocationService service;
    private final LocationListener listener;

    public Presence2(LocationService service, LocationListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (service.game.checkSelfPermission(service.requiredPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            new LocationPermissionGranted(service, listener).run();
        } else {
            service.game.addActivityEventListener(service);
            service.game.requestPermissions(service.requiredPermissions, 1);
        }
    }
}
