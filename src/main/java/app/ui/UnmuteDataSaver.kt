/*
 * Saves the notification queue's unmute date to the NotificationQueue preferences and returns the
 * editor after apply().
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

internal class UnmuteDataSaver(private val storage: NotificationQueue) : () -> SharedPreferences.Editor {
    override fun invoke(): SharedPreferences.Editor {
        val storage = storage
        return storage.context.getSharedPreferences("NotificationQueue", Context.MODE_PRIVATE).edit().apply {
            val unmuteDate = storage.unmuteDate
            // Only a future date is kept, as epoch milliseconds; a past or missing date removes
            // the entry.
            if (unmuteDate != null && unmuteDate.after(Date())) {
                putLong("unmuteData", unmuteDate.time)
            } else {
                remove("unmuteData")
            }
            apply()
        }
    }
}
