/*
 * Erases the "GlobalState" preferences file, including the "data" entry that LoadGlobalState
 * reads, using GlobalStatePrefs from API level 24 on.
 */
package app.friends3

import android.content.Context
import android.os.Build

class ClearGlobalState(private val context: Context) : Function0<Any?> {

    override fun invoke(): Any? {
        return if(Build.VERSION.SDK_INT >= 24) {
            GlobalStatePrefs.clearGlobalState(context)
        } else {
            // Older devices clear the file in place, and the result is the Editor rather than a
            // success flag.
            context.getSharedPreferences("GlobalState", Context.MODE_PRIVATE)?.let { storage ->
                storage.edit().apply {
                    clear()
                    apply()
                }
            }
        }
    }
}
