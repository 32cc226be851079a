package proximity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;

/**
 * A class which deals with reading sensor data from the device. Whenever the value passes a
 * particular threshold, we update the provided listener accordingly. There is no debouncing logic
 * here, so the client of this code should debounce if required.
 */
public final class ProximitySensorListener implements SensorEventListener {
    public final CameraManager listener;
    public final Handler handler;

    /**
     * The handler binds to the constructing thread's looper, so construct on a looper thread. The
     * context and callbacks are not kept.
     */
    public ProximitySensorListener(Context context,
                                   CameraManager listener,
                                   @SuppressWarnings("unused") CameraSettings callbacks) {
        this.listener = listener;
        handler = new Handler();
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do nothing
    }

    public final void onSensorChanged(SensorEvent sensorEvent) {
        float distance = sensorEvent.values[0];

        if (listener != null) {
            // Readings between the two thresholds post nothing, so the last state holds. For
            // example, 200 after 40 stays near.
            if (distance <= 45.0F) {
                handler.post(new ProximityUpdate(this, true));
            } else if (distance >= 450.0F) {
                handler.post(new ProximityUpdate(this, false));
            }
        }
    }
}
