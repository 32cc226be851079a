package app.callbacks

import android.app.PendingIntent
import coroutines.Signal
import kotlinx.coroutines.delay

/**
 * Sends a pending intent after a one second delay, ignoring any exception thrown while sending,
 * and then completes the provided signal with an empty string.
 */
internal suspend fun sendAfterDelay(
    intent: PendingIntent,
    storage: Signal<String>,
    key: String
) {
    delay(1000L)
    try {
        intent.send()
    } catch (_: Exception) {
        // ignore
    }
    // Emits even if the send threw, so collectors always resume.
    storage.complete("")
}
