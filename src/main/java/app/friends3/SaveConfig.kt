/*
 * Writes the configuration's values as a JSON string under "storedConfiguration", the key
 * ConfigStore parses at startup. It also writes the version when one exists.
 */
package app.friends3

import android.content.Context
import android.content.SharedPreferences
import app.ui.RemoteConfiguration

internal class SaveConfig(
        private val store: ConfigStore,
        private val config: RemoteConfiguration) : Function0<SharedPreferences.Editor> {

    override fun invoke(): SharedPreferences.Editor {
        val preferences = store.context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        return preferences.edit().apply {
            putString("storedConfiguration", config.values.toString())
            // A null version leaves "storedConfigurationVersion" as it was.
            config.version?.let {
                putString("storedConfigurationVersion", it)
            }
            apply()
        }
    }
}
