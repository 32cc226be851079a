/*
 * Deletes the MyPreferences shared preferences file, or reads a frame's total duration, in
 * nanoseconds, from FrameMetrics.
 */
package app.friends3;

import android.content.Context;
import android.view.FrameMetrics;

public final class MyPreferencesUtils {
    public static boolean clearPreferences(Context context) {
        return context.deleteSharedPreferences("MyPreferences");
    }

    public static long getFrameDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
