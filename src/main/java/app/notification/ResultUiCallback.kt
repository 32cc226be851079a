package app.notification

import android.app.Activity
import app.friends4.FriendRequestCreatedNotification
import app.friends4.PublicProfile
import app.ui.Left
import coroutines.Signal
import java.lang.ref.WeakReference

/**
 * Reacts to a successful result and wraps the profile as a Left, then shows the notification on
 * the UI thread.
 */
class ResultUiCallback(private val job: Signal<Boolean?>, private val mapper: FriendRequestCreatedNotification) : (Activity, PublicProfile) -> Unit {
    override fun invoke(activity: Activity, value: PublicProfile) {
        // Nothing is shown unless the signal reports cancelled.
        if (job.isCancelled) {
            val left = Left(value)
            val notification = mapper.withResult(left)
            // The runnable holds the activity only weakly.
            activity.runOnUiThread(DelayedShowRunnable(WeakReference(activity), notification))
        }
    }
}
