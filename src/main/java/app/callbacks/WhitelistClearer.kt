package app.callbacks

import android.content.Context
import android.os.Build


class WhitelistClearer(val context: Context) : () -> Unit {

    /**
     * Clear the whitelist
     */
    override fun invoke() {
        // From API 24 the preferences file is deleted. Older versions clear the
        // "SharedDataWhitelist" preferences directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences("SharedDataWhitelist")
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
