package app.notification

import android.app.Activity
import app.friends4.FriendRequestCreatedNotification
import app.friends4.PublicProfile
import app.ui.Right
import coroutines.Signal
import java.lang.ref.WeakReference

/**
 * Reacts to a failed result and wraps the exception as a Right, then shows the notification on the
 * UI thread.
 */
class ErrorUiCallback(private val job: Signal<Boolean?>, private val mapper: FriendRequestCreatedNotification) : (Activity, Exception) -> Unit {
    override fun invoke(activity: Activity, value: Exception) {
        // Nothing is shown unless the signal reports cancelled.
        if (job.isCancelled) {
            val right = Right(value)
            val notification = mapper.withResult(right)
            activity.runOnUiThread(DelayedShowRunnable(WeakReference(activity), notification))
        }
    }
}
