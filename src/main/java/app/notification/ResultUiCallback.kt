package app.notification

import android.app.Activity
import app.friends4.FriendRequestCreatedNotification
import app.friends4.PublicProfile
import app.ui.Right
import coroutines.Signal
import java.lang.ref.WeakReference

/**
 * Reacts to a successful result and wraps the profile as a Right, then shows the notification on
 * the UI thread.
 */
class ResultUiCallback(private val job: Signal<Boolean?>, private val mapper: FriendRequestCreatedNotification) : (Activity, PublicProfile) -> Unit {
    override fun invoke(activity: Activity, value: PublicProfile) {
        // Nothing is shown unless the signal reports cancelled.
        if (job.isCancelled) {
            val right = Right<Exception?, PublicProfile?>(value)
            val notification = mapper.withResult(right)
            // The runnable holds the activity only weakly.
            activity.runOnUiThread(DelayedShowRunnable(WeakReference(activity), notification))
        }
    }
}
