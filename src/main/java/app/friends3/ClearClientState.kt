/*
 * Wipes every key in the "ClientState" preferences file when invoked, using ClientStatePrefs on
 * API level 24 and up.
 */
package app.friends3

import android.content.Context
import android.os.Build

class ClearClientState(private val context: Context) : Function0<Any?> {

    override fun invoke(): Any? {
        return if(Build.VERSION.SDK_INT >= 24) {
            ClientStatePrefs.clearClientState(context)
        } else {
            // Below API 24 the file is cleared in place, and the result is the Editor returned by
            // Kotlin's apply.
            context.getSharedPreferences("ClientState", Context.MODE_PRIVATE)?.let { storage ->
                storage.edit().apply {
                    clear()
                    apply()
                }
            }
        }
    }
}
