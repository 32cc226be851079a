package androidx.appcompat.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Notification helpers of the support SDK.
 */
public final class i0_2 {

    /**
     * The system notification manager, or null when the service cannot be reached.
     */
    public static NotificationManager b(Context context) {
        try {
            return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the app holds the vibrate permission, so notifications may vibrate.
     */
    public static boolean d(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.VIBRATE") == PackageManager.PERMISSION_GRANTED;
    }
}
