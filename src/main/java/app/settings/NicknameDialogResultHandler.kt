/*
 * Acts on the nickname dialog's result. A positive press with a nickname logs an analytics click
 * and requests a profile name update. The request is then passed to t0_2.i together with x_2.h of
 * the parent fragment and ShowFailureAction.
 */
package app.settings

import app.dialogs2.DialogButton
import app.friends3.ProfileStore
import analytics.AnalyticsTracker
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import com.sellerex.id.SupercellId

internal class NicknameDialogResultHandler(private val parentFragment: GeneralSettingsFragment
): (EditNicknameDialogFragment, DialogButton, String?) -> Unit {
    override fun invoke(dialog: EditNicknameDialogFragment, clickedButton: DialogButton, newNickname: String?) {

        if (clickedButton == DialogButton.POSITIVE && newNickname != null) {
            AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Edit nickname dialog", "click")

            val request = ProfileStore.updateProfile(SupercellId.sharedServices.profile, name = newNickname)
            t0_2.i(request, x_2.h(parentFragment), ShowFailureAction)
        }
    }
}
