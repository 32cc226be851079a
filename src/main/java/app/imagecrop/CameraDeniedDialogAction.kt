/*
 * Runs one of three actions picked by kind when called with one argument, casting target to the
 * type that branch expects; a wrong target type throws ClassCastException. Kind 0 logs a
 * camera-denied dialog click and calls popOrDismiss on a MainActivity. Kind 1 fails a
 * GameVideoView's animationComplete with the argument as an Exception. Any other kind opens a
 * login entry built from a TokenLoginFragment's token.
 */
package app.imagecrop

import androidx.recyclerview.widget.x_2
import analytics.AnalyticsTracker
import app.profile.GameVideoView
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import login.TokenLoginFragment

class CameraDeniedDialogAction(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (this.kind) {
            0 -> {
                AnalyticsTracker.trackEvent(SupercellId, "Profile Picture Editor - Camera Denied Dialog", "click")
                (this.target as MainActivity).popOrDismiss()
            }
            1 -> {
                val exception = argument as Exception
                exception.message
                (this.target as GameVideoView).animationComplete.completeExceptionally(exception)
            }
            else -> {
                val fragment = this.target as TokenLoginFragment
                val activity = x_2.h(fragment)
                // When no activity comes back, nothing is opened.
                if (activity != null) {
                    val loginEntry = MainActivity.createLoginEntry(IdLoginDetails(fragment.token, true, false))
                    activity.replaceTop(loginEntry)
                }
            }
        }
    }
}
