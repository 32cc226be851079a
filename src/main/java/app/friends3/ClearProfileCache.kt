/*
 * Empties the in-memory ProfileStore map and the IdProfiles preferences, the two places
 * LoadProfilesFunction reads profiles from.
 */
package app.friends3

import android.content.Context
import android.os.Build

class ClearProfileCache(private val context: Context) : () -> Unit {

    override fun invoke() {
        ProfileStore.profiles.clear()

        // deleteSharedPreferences exists only from API 24 (N), so older versions clear the entries
        // and apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences("IdProfiles")
        } else {
            context.getSharedPreferences("IdProfiles", Context.MODE_PRIVATE)?.edit()?.run {
                clear()
                apply()
            }
        }
    }
}
