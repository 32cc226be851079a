package app.publicprofile

import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus

/**
 * OK in the pending-request dialog: the sent request is cancelled, shown at once as Strangers.
 */
class PendingRequestClickAction(private val screen: PublicProfileScreen) : (ConfirmDialogFragment2) -> Unit {
    override fun invoke(dialog: ConfirmDialogFragment2) {
        val account = screen.account ?: return
        val profile = screen.profile ?: return
        screen.showProfile(RelationshipStatusChange(profile, IdRelationshipStatus.Strangers))
        screen.loader.bind(SupercellId.sharedServices.friends.addFriendAccount(account))
    }
}
