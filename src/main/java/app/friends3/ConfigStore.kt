/*
 * Holds the remote configuration in memory and mirrors it into "MyPreferences". The constructor
 * restores it, a later change between two non-null values is saved through SaveConfig, and reset
 * sets it to null and wipes the file through ClearConfig.
 */
package app.friends3

import android.content.Context
import androidx.core.widget.t0_2
import app.ui.RemoteConfiguration
import org.json.JSONException
import org.json.JSONObject

internal class ConfigStore(val context: Context) : ObservableValue<RemoteConfiguration?>() {

    init {
        val preference = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        // A missing or malformed stored string becomes an empty JSONObject, so a configuration
        // object is always dispatched.
        val config =
                preference.getString("storedConfiguration", null)
                ?.let {
                        try {
                            JSONObject(it)
                        } catch (e: JSONException) {
                            null
                        }
                    }
                    ?: JSONObject()
        val version =
                preference.getString("storedConfigurationVersion", null)
        this.dispatch(ResetConfig(RemoteConfiguration(config, version)))
    }

    override fun onValueChanged(prevState: RemoteConfiguration?, newState: RemoteConfiguration?) {
        // Transitions from or to null never save, so the null set by reset is not written back.
        if (prevState != null && newState != null && prevState != newState) {
            t0_2.A(SaveConfig(this, newState))
        }
    }

    fun reset() {
        this.dispatch(ResetConfig(null))
        t0_2.A(ClearConfig(this))
    }
}
