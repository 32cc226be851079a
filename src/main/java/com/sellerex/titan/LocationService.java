/*
 * Follows the device location through LocationManager listener callbacks and passes only improved
 * fixes to the game view through LocationUpdate. isBetterLocation compares each new fix with the
 * static lastLocation, so the filter is shared by all instances. Starting updates, stopping them,
 * opening the settings and handling a granted permission are each posted to the UI thread as
 * bridge runnables that receive this service. showSystemSettings waits for its UI task to finish
 * and returns that task's result.
 */
package com.sellerex.titan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import app.bridge.LocationPermissionGranted;
import app.bridge.LocationUpdate;
import app.bridge.OpenLocationSettings;
import app.bridge.Presence2;
import app.bridge.RemoveLocationUpdates;

import java.util.concurrent.FutureTask;

public class LocationService implements LocationListener, GameApp.ActivityEventListener {
    public static Location lastLocation;
    /**
     * Native entry point that takes a network handle together with latitude and longitude.
     */
    public static native void locationChanged(long networkHandle, double lat, double lon);

    public final String[] requiredPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public final GameApp game = GameApp.getInstance();
    public final LocationManager locationManager = (LocationManager) game.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Set by init; kept as the minimum time between updates.
     */
    public long minTimeMs;

    public void init(long locationTimeDeltaMs) {
        minTimeMs = locationTimeDeltaMs;
    }

    public boolean isEnabled() {
        // If the setting cannot be read, the mode stays off and the method reports location as
        // disabled.
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(game.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) { }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public boolean showSystemSettings() {
        boolean result = false;
        try {
            FutureTask<Boolean> settingsTask = new FutureTask<>(new OpenLocationSettings(this));
            game.runOnUiThread(settingsTask);
            try {
                // get() blocks the calling thread until the UI thread has run the task; any
                // failure leaves the result false.
                result = settingsTask.get();
            } catch (Exception e) { e.getCause(); }
        } catch (Exception e) { }

        return result;
    }

    public void startUpdatingLocation() {
        GameApp.getInstance().runOnUiThread(new Presence2(this, this));
    }

    @SuppressLint("MissingPermission")
    public void stopUpdatingLocation() {
        GameApp.getInstance().runOnUiThread(new RemoveLocationUpdates(this, this));
    }

    @Override
    public void onLocationChanged(Location loc) {
        // Only a better fix than the kept one is passed on.
        if (!isBetterLocation(loc, lastLocation)) {
            return;
        }
        // Stored before the update is posted, so the next fix is compared against this one.
        lastLocation = loc;
        game.runOnView(new LocationUpdate(this, loc));
    }

    private static final int TWO_MINUTES = 1000 * 60 * 2;
    /**
     * Returns true when location should replace bestLocation, and false when location is null,
     * even if bestLocation is also null. A fix more than 120000 ms newer always wins, and one more
     * than 120000 ms older always loses. Otherwise accuracy decides, where a lower radius is
     * better.
     */
    public static boolean isBetterLocation(Location location, Location bestLocation) {
        if (bestLocation == null && location != null) {
            return true;
        }
        if (location == null) {
            return false;
        }
        long timeDelta = location.getTime() - bestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;
        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }
        // The float difference is truncated toward zero, so a fix only 0.7 m worse counts as
        // equally accurate.
        int accuracyDelta = (int)(location.getAccuracy() - bestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        String locationProvider = location.getProvider();
        String lastLocationProvider = bestLocation.getProvider();
        boolean isFromSameProvider = locationProvider == null ? lastLocationProvider == null : locationProvider.equals(lastLocationProvider);
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener is removed before the grants are checked, so it handles only one result for
        // this request code.
        if (requestCode == 1) {
            game.removeActivityEventListener(this);

            for (String permission : requiredPermissions) {
                boolean requestGranted = false;
                for (int i = 0; i < permissions.length; i++) {
                    // An empty result array, as when the request is cancelled, matches nothing and
                    // posts no action.
                    if (permissions[i].equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        requestGranted = true;
                        break;
                    }
                }
                if (requestGranted) {
                    // Posted once for each granted entry in requiredPermissions; that array has
                    // one entry, so this runs at most once.
                    GameApp.getInstance().runOnUiThread(new LocationPermissionGranted(this, this));
                }
            }
        }
    }
}
