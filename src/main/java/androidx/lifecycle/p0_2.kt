package androidx.lifecycle

import android.content.Context

/**
 * Device feature checks.
 */
internal object p0_2 {

    /**
     * True when the device declares the system feature, for example "android.hardware.camera".
     */
    @JvmStatic
    fun a(context: Context, feature: String): Boolean = context.packageManager.hasSystemFeature(feature)
}
