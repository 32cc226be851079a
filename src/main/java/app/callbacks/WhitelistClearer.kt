package app.callbacks

import android.content.Context
import android.os.Build
import prefs.WhitelistStorage

class WhitelistClearer(val context: Context) : () -> Unit {

    /**
     * Clear the whitelist
     */
    override fun invoke() {
        // From API 24 clearing goes through WhitelistStorage. Older versions clear the
        // "SharedDataWhitelist" preferences directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WhitelistStorage.clear(context)
        } else {
            context.getSharedPreferences("SharedDataWhitelist", Context.MODE_PRIVATE)
                ?.edit()?.run {
                    clear()
                    // apply() writes to disk asynchronously.
                    apply()
                }
        }
    }
}
