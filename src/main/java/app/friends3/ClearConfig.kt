/*
 * Empties the "MyPreferences" file that ConfigStore reads and SaveConfig writes; ConfigStore.reset
 * queues it after setting the in-memory config to null.
 */
package app.friends3

import android.content.Context
import android.os.Build

internal class ClearConfig(private val store: ConfigStore) : Function0<Any?> {

    override fun invoke(): Any? {
        return if(Build.VERSION.SDK_INT >= 24) {
            MyPreferencesUtils.clearPreferences(store.context)
        } else {
            // On the pre-24 path, clear() drops every key, including the stored configuration and
            // its version, and apply() commits the change asynchronously.
            store.context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)?.let {
                it.edit().apply {
                    clear()
                    apply()
                }
            }
        }
    }
}
