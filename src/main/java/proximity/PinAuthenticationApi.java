package proximity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Follows the battery state for its timer: running on battery makes the timer idle, so the
 * timeout is scheduled; a plugged-in device never times out.
 */
public final class PinAuthenticationApi extends BroadcastReceiver {
    public final InactivityTimer timer;

    public PinAuthenticationApi(InactivityTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // A plugged value of 0 means the device runs on battery.
            boolean onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
            // Applied on the timer's handler thread.
            this.timer.handler.post(new IdleTimerUpdate(this, onBattery));
        }
    }
}
