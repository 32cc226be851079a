/*
 * Serves as a two-argument callback with two modes chosen by variant. Mode 0 reacts to PIN text
 * changes on an email PIN screen, and any other value handles a button choice from a
 * friend-request confirmation dialog. In PIN mode the positive button stays dimmed until the PIN
 * entry is full. In dialog mode ordinal 0 accepts the request and ordinal 1 rejects it. Both paths
 * first show the new relationship status on the public profile screen, then start the matching
 * friends service call and bind its job to the screen's loader.
 */
package lanrorex

import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.ConfirmationDialogFragment
import app.dialogs2.DialogButton
import app.publicprofile.RelationshipStatusChange
import app.publicprofile.PublicProfileScreen
import app.ui.setTextDimmed
import java.util.Date

/**
 * fragment must be an EnterEmailPinFragment when variant is 0 and a PublicProfileScreen otherwise,
 * because each branch casts it before use.
 */
class FriendRequestDialogHandler(val variant: Int, val fragment: Fragment) : Function2<Any?, Any?, Unit> {

    override fun invoke(param1: Any?, param2: Any?) {
        when (variant) {
            0 -> {
                val pinEditText = param1 as PinEntryView
                // The changed text itself is not used; only whether the PIN view is full decides
                // the dimming.
                param2 as CharSequence
                val positiveButton = (fragment as EnterEmailPinFragment).findCachedView(R.id.positive_button)
                (positiveButton as WidthAdjustingMultilineButton).setTextDimmed(!pinEditText.isFull)
                return
            }
            else -> {
                param1 as ConfirmationDialogFragment
                val decision = param2 as DialogButton
                // Any ordinal other than 0 or 1 falls through and does nothing.
                when (decision.ordinal) {
                    0 -> {
                        AnalyticsTracker.track(SupercellId, "Public Profile - Friend Request Dialog", "click")
                        val publicProfileScreen = fragment as PublicProfileScreen
                        val account = publicProfileScreen.account
                        // A missing account, account id or profile skips both the status update
                        // and the request.
                        if (account != null) {
                            val accountId = account.accountId
                            if (accountId != null) {
                                val profile = publicProfileScreen.profile
                                if (profile != null) {
                                    // The Friends status is shown at once and dated now, before
                                    // acceptRequest has completed.
                                    publicProfileScreen.showProfile(
                                        RelationshipStatusChange(profile, IdRelationshipStatus.Acquaintance.Friends(Date()))
                                    )
                                    val job = SupercellId.sharedServices.friends.acceptRequest(accountId)
                                    publicProfileScreen.loader.bind(job)
                                }
                            }
                        }
                    }
                    1 -> {
                        AnalyticsTracker.track(SupercellId, "Public Profile - Friend Request Dialog", "click")
                        val publicProfileScreen = fragment as PublicProfileScreen
                        val account = publicProfileScreen.account
                        if (account != null) {
                            val accountId = account.accountId
                            if (accountId != null) {
                                val profile = publicProfileScreen.profile
                                if (profile != null) {
                                    publicProfileScreen.showProfile(
                                        RelationshipStatusChange(profile, IdRelationshipStatus.Strangers)
                                    )
                                    val job = SupercellId.sharedServices.friends.rejectRequest(accountId)
                                    publicProfileScreen.loader.bind(job)
                                }
                            }
                        }
                    }
                }
                return
            }
        }
    }

}
