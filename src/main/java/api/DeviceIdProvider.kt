/*
 * Returns the device's ANDROID_ID and caches it in BaseApi.logTag after the first successful read.
 */
package api

import android.annotation.SuppressLint
import android.provider.Settings
import com.sellerex.id.SupercellId

internal object DeviceIdProvider {

    @get:SuppressLint("HardwareIds")
    val deviceId: String?
        get() {
            // While no presenting activity exists the value stays null, so each later access
            // retries the lookup.
            if (BaseApi.logTag == null) {
                val activity = SupercellId.presentingActivity
                BaseApi.logTag = activity?.let {
                    Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
                }
            }
            return BaseApi.logTag
        }
}
