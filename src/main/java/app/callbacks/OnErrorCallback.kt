/*
 * Handles a failed request in one of two ways chosen by kind. For kind 0 it acts only if the game
 * account token still matches the one captured with the request, so a failure from a request made
 * under an earlier token is ignored. It then reports the error code, or "generic" for any other
 * exception type, to the delegate. For kind 1 it shows the error and moves the online status
 * switch back to the state implied by the current profile.
 */
package app.callbacks

import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import app.friends3.FromServer
import app.friends3.ProfileSource
import app.settings.GeneralSettingsFragment
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.Switch

// Error callback shared by two call sites:
//   kind 0: guest account acquisition failed (payload: the game account token the request was made with)
//   kind 1: online status update failed (payload: GeneralSettingsFragment)
class OnErrorCallback(val payload: Any?, val kind: Int) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        when (kind) {
            0 -> {
                val capturedToken = payload as String?
                val token = SupercellId.sharedServices.config.gameAccountToken
                if (capturedToken == token) {
                    val isErrorCode = p1 is ErrorCodeException
                    if (isErrorCode) {
                        val e = p1 as ErrorCodeException
                        // An already-bound app account additionally opens the login screen on the
                        // presenting activity, if there is one; the delegate is still told the
                        // error code afterwards.
                        if (e.errorCode == "app_acc_already_bound") {
                            val pa = SupercellId.presentingActivity
                            pa?.let { activity ->
                                SupercellId.present(activity, PresentationInfo.Login.destination, null)
                            }
                        }
                    }
                    SupercellId.delegate?.acquireGuestAccountResult(
                        (p1 as? ErrorCodeException)?.errorCode ?: "generic"
                    )
                }
            }
            else -> {
                val capturedContext = payload as GeneralSettingsFragment
                // The error dialog is shown only when x_2.h returns a MainActivity for the
                // fragment; the switch is reset either way.
                val activity: MainActivity? = x_2.h(capturedContext)
                if (activity != null) {
                    activity.showErrorDialog(p1, null)
                }
                val onlineSwitch = capturedContext.findCachedView(R.id.onlineStatusSwitch) as Switch
                val source = SupercellId.sharedServices.profile.value
                // Online only when the server profile is known and not forced offline
                val online = if (source != null) {
                    val profile: IdProfile? = (source as? FromServer)?.fromServer
                    profile != null && !profile.forcedOfflineStatus
                } else {
                    false
                }
                onlineSwitch.isChecked = online
            }
        }
    }
}
