/*
 * Callback for the camera-denied dialog: logs a "click" event through the shared analytics
 * service. It then opens the system app-details settings page, addressed by a "package" URI of the
 * activity's package name, where the camera permission can be granted.
 */
package ui.scancode

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import analytics.AnalyticsTracker
import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity

class OpenAppSettingsAction(private val activity: MainActivity) : (ConfirmDialogFragment2) -> Unit {

    override operator fun invoke(dialogFragment: ConfirmDialogFragment2) {
        AnalyticsTracker.trackEvent(
            SupercellId.sharedServices.analytics,
            "Scan Code - Camera Denied Dialog",
            "click"
        )
        activity.startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        })
    }
}
