/*
 * Starts the system location settings screen from the game activity and reports whether it could
 * be opened.
 */
package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.sellerex.titan.LocationService;

import java.util.concurrent.Callable;

/**
 * Opens the system location settings; true when the settings screen was started.
 */
public final class OpenLocationSettings implements Callable<Boolean> {
    private final LocationService service;

    public OpenLocationSettings(LocationService service) {
        this.service = service;
    }

    @Override
    public final Boolean call() {
        try {
            service.game.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
