package app.publicprofile

import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus

/**
 * OK in the remove-friend dialog: the friend is removed, shown at once as Strangers.
 */
class RemoveFriendClickAction(private val screen: PublicProfileScreen) : (ConfirmDialogFragment2) -> Unit {
    override fun invoke(dialog: ConfirmDialogFragment2) {
        val accountId = screen.account?.accountId ?: return
        val profile = screen.profile ?: return
        screen.showProfile(RelationshipStatusChange(profile, IdRelationshipStatus.Strangers))
        screen.loader.bind(SupercellId.sharedServices.friends.removeFriend(accountId))
    }
}
